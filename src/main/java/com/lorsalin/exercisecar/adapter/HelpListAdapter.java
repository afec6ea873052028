/*
 * Feeds a ListView with help entries, one row per HelpListVO showing only its title. Rows are
 * recycled: a new row is inflated only when the list offers none, and its TextView is cached in a
 * ViewHolder stored as the row's tag.
 */
package com.lorsalin.exercisecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.HelpListVO;

import java.util.List;

/**
 * Lists help entries by title.
 */
public class HelpListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HelpListVO> listdata;

	public HelpListAdapter(Context context, List<HelpListVO> listdata) {
		this.inflater = LayoutInflater.from(context);
		this.listdata = listdata;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of throwing.
		return listdata == null ? 0 : listdata.size();
	}

	@Override
	public HelpListVO getItem(int i) {
		return listdata.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the inflater does not apply the item root's layout_
			// attributes.
			convertView = this.inflater.inflate(R.layout.item_help, null);
			holder = new ViewHolder();
			holder.help_title_txt = (TextView) convertView.findViewById(R.id.help_title_txt);
			convertView.setTag(holder);
		} else {
			// A recycled row always carries the tag set above, so the cast holds as long as only
			// this adapter fills these rows.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.help_title_txt.setText(getItem(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		public TextView help_title_txt;
	}

}
