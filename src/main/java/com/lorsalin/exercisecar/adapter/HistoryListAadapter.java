/*
 * Feeds a list widget with one row per history order, showing plate number, creation time and a
 * status label. The list is given at construction and read through getCount and getItem. getView
 * inflates a row only when no recycled view is offered, caches its three text views in a
 * ViewHolder stored as the view's tag, and then fills them from the item at that position.
 */
package com.lorsalin.exercisecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.HistoryVO;

import java.util.List;

public class HistoryListAadapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<HistoryVO> listdata;

	public HistoryListAadapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public HistoryListAadapter(Context context, List<HistoryVO> listdata) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listdata = listdata;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget asks for no rows and never reaches getItem
		// through it.
		return listdata == null ? 0 : listdata.size();
	}

	@Override
	public HistoryVO getItem(int i) {
		return listdata.get(i);

	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids follow list order rather than the item itself.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_history, null);
			holder = new ViewHolder();

			holder.car_number_txt = (TextView) convertView.findViewById(R.id.car_number_txt);
			holder.car_time_txt = (TextView) convertView.findViewById(R.id.car_time_txt);
			holder.car_status_txt = (TextView) convertView.findViewById(R.id.car_status_txt);
			// The holder travels with the view as its tag, so when this view comes back as
			// convertView the three lookups are skipped.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HistoryVO mHistoryVO = getItem(position);
		holder.car_number_txt.setText(mHistoryVO.getPlateNumber());
		holder.car_time_txt.setText(mHistoryVO.getCreateTime());
		// Status codes are compared as strings: "0" and "1" get the blue color and "2" through "6"
		// the black one, each with its own fixed label. A code outside 0–6, or null, sets neither
		// text nor color, so a recycled row keeps what it showed before.
		if ("0".equals(mHistoryVO.getOrderStatus())) {
			holder.car_status_txt.setText("预约中");
			holder.car_status_txt.setTextColor(context.getResources().getColor(R.color.main_color_blue));
		} else if ("1".equals(mHistoryVO.getOrderStatus())) {
			holder.car_status_txt.setText("进行中");
			holder.car_status_txt.setTextColor(context.getResources().getColor(R.color.main_color_blue));
		} else if ("2".equals(mHistoryVO.getOrderStatus())) {
			holder.car_status_txt.setText("取消");
			holder.car_status_txt.setTextColor(context.getResources().getColor(R.color.font_color_black1));
		}  else if ("3".equals(mHistoryVO.getOrderStatus())) {
			holder.car_status_txt.setText("未支付");
			holder.car_status_txt.setTextColor(context.getResources().getColor(R.color.font_color_black1));
		} else if ("4".equals(mHistoryVO.getOrderStatus())) {
			holder.car_status_txt.setText("违章查询");
			holder.car_status_txt.setTextColor(context.getResources().getColor(R.color.font_color_black1));
		} else if ("5".equals(mHistoryVO.getOrderStatus())) {
			holder.car_status_txt.setText("违章处理");
			holder.car_status_txt.setTextColor(context.getResources().getColor(R.color.font_color_black1));
		} else if ("6".equals(mHistoryVO.getOrderStatus())) {
			holder.car_status_txt.setText("已完成");
			holder.car_status_txt.setTextColor(context.getResources().getColor(R.color.font_color_black1));
		} 
		return convertView;
	}

	class ViewHolder {
		public TextView car_number_txt,car_time_txt,car_status_txt;

	}

}
