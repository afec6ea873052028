/*
 * Feeds a ListView with reward-money records, one row per RewardgoListVO. Each row shows the
 * remark, the creation time and the amount. Rows are recycled, and their three TextViews are
 * cached in a ViewHolder kept as the row's tag, so findViewById runs only when a new row is
 * inflated.
 */
package com.lorsalin.exercisecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.RewardgoListVO;

import java.util.List;

/**
 * Lists reward-money records as remark, time and "+amount".
 */
public class WithdrawDepositListAadapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<RewardgoListVO> listdata;

	public WithdrawDepositListAadapter(Context context, List<RewardgoListVO> listdata) {
		this.inflater = LayoutInflater.from(context);
		this.listdata = listdata;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list; getItem is only safe for positions below this count.
		return listdata == null ? 0 : listdata.size();
	}

	@Override
	public RewardgoListVO getItem(int i) {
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
			// Inflated without a parent view, so the root's layout_ attributes from
			// item_withdraw_deposit are not applied.
			convertView = this.inflater.inflate(R.layout.item_withdraw_deposit, null);
			holder = new ViewHolder();
			holder.remark_txt = (TextView) convertView.findViewById(R.id.remark_txt);
			holder.create_time_txt = (TextView) convertView.findViewById(R.id.create_time_txt);
			holder.amount_txt = (TextView) convertView.findViewById(R.id.amount_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RewardgoListVO mRewardgoListVO = getItem(position);
		holder.remark_txt.setText(mRewardgoListVO.getRemark());
		holder.create_time_txt.setText(mRewardgoListVO.getCreateTime());
		// Prefixes the amount text, so "12.50" shows as "+12.50"; string concatenation turns a
		// null amount into "+null".
		holder.amount_txt.setText("+" + mRewardgoListVO.getAmount());
		return convertView;
	}

	class ViewHolder {
		public TextView remark_txt, create_time_txt, amount_txt;
	}

}
