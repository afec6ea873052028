/*
 * Feeds a list widget with one row per account record: an icon for how it was paid, a title for
 * the kind of record, a signed amount and a time. Rows are inflated only when no recycled view is
 * offered. Their views are cached in a ViewHolder kept as the view's tag and refilled from the
 * item at each position.
 */
package com.lorsalin.exercisecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.MyCardListVO;

import java.util.List;

public class MyAccountListAadapter extends BaseAdapter {
	private List<MyCardListVO> listdata;
	private LayoutInflater inflater;

	private Context context;

	public MyAccountListAadapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public MyAccountListAadapter(Context context, List<MyCardListVO> listdata) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listdata = listdata;
	}

	public void setCount() {

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return listdata == null ? 0 : listdata.size();
	}

	@Override
	public MyCardListVO getItem(int i) {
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
			convertView = this.inflater.inflate(R.layout.account_list_item, null);
			holder = new ViewHolder();
			holder.pfj_item_lyout = (LinearLayout) convertView.findViewById(R.id.pfj_item_lyout);
			holder.circleImageView = (ImageView) convertView.findViewById(R.id.profile_image);
			holder.logo_img = (ImageView) convertView.findViewById(R.id.logo_img);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.create_time_txt = (TextView) convertView.findViewById(R.id.create_time_txt);
			holder.fb_name = (TextView) convertView.findViewById(R.id.fb_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyCardListVO mMyCardListVO = getItem(position);
		// "0" and "1" pick their own drawables, and every other value, null included, falls back
		// to a third, so the icon is always replaced on a recycled row.
		if ("0".equals(mMyCardListVO.getPay_type())) {
			holder.circleImageView.setImageResource(R.drawable.weixin);
		} else if ("1".equals(mMyCardListVO.getPay_type())) {
			holder.circleImageView.setImageResource(R.drawable.zfb);
		} else {
			holder.circleImageView.setImageResource(R.drawable.zfmx);
		}
		// Only detail types "0" to "2" set a title; any other value leaves the recycled row's
		// earlier title in place.
		if ("0".equals(mMyCardListVO.getDetail_type())) {
			holder.title.setText("现金购卡");
		} else if ("1".equals(mMyCardListVO.getDetail_type())) {
			holder.title.setText("练车消费");
		} else if ("2".equals(mMyCardListVO.getDetail_type())) {
			holder.title.setText("活动赠送");
		}
		// Pay mode "0" prefixes a plus sign and "1" a minus sign, each with its own color; for
		// money "20" and mode "1" the text is "-20". Other modes leave the amount text untouched.
		if ("0".equals(mMyCardListVO.getPay_mode())) {
			holder.fb_name.setText("+" + mMyCardListVO.getMoney());
			holder.fb_name.setTextColor(context.getResources().getColor(R.color.account_txt_color1));
		} else if ("1".equals(mMyCardListVO.getPay_mode())) {
			holder.fb_name.setText("-" + mMyCardListVO.getMoney());
			holder.fb_name.setTextColor(context.getResources().getColor(R.color.account_txt_color2));
		}
		holder.create_time_txt.setText(mMyCardListVO.getShow_time());
		return convertView;
	}

	class ViewHolder {
		public LinearLayout pfj_item_lyout;
		public ImageView circleImageView, logo_img;
		public TextView title, fb_name, create_time_txt;

	}

}
