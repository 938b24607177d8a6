/*
 * Lists the bill groups of an order: each row holds a nested list of the group's order projects,
 * built with homezdanlvAdapter2 and the shared status, plus an action text. An unpaid group's
 * action opens XiugaiorderActiity with its ORDER_ID and ORDER_JOIN_ID, and a paid group gets no
 * click handler. Order statuses 6 and 7 replace the action with tvText.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melsanex.R;
import com.melsanex.bean.order_joinListbean;
import com.melsanex.ui.activity.user.XiugaiorderActiity;
import com.melsanex.utils.Ipd_Mylistview;

import java.util.List;

public class homedetailbottomAdapter extends BaseAdapter {
	private Context mContext;
	private List<order_joinListbean> order_joinList;
	private LayoutInflater inflater;
	private String status;

	/**
	 * status is the order-level status, shared by every row and passed on to each nested adapter.
	 */
	public homedetailbottomAdapter(Context mContext,
			List<order_joinListbean> order_joinList, String status) {
		this.mContext = mContext;
		this.order_joinList = order_joinList;
		this.status = status;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return order_joinList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_homezdanitem, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A new nested adapter is built on every bind, so the inner list always matches this row's
		// getOrder_projectList even when the row view is recycled.
		homezdanlvAdapter2 homezdlvadapter2 = new homezdanlvAdapter2(mContext,
				status, order_joinList.get(position).getOrder_projectList());
		holder.lvLicai.setAdapter(homezdlvadapter2);
		// STATUS must not be null, and 2 marks the group as paid. The listener is cleared because
		// a recycled view may still carry an earlier row's edit handler.
		if (order_joinList.get(position).getSTATUS().equals("2")) {// 已付款
			holder.tvXiugai.setText("已付款");
			holder.tvText.setVisibility(View.GONE);
			holder.tvXiugai.setOnClickListener(null);
		} else {// 修改账单
			holder.tvXiugai.setText("修改账单");
			// tvText is hidden in both branches; only the order-status check below can show it
			// again.
			holder.tvText.setVisibility(View.GONE);
			holder.tvXiugai.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, XiugaiorderActiity.class);
					// position is the row index captured when the row was bound, so the intent
					// carries the ids of the group this view showed at that bind.
					intent.putExtra("ORDER_ID",order_joinList.get(position).getORDER_ID());//订单
					intent.putExtra("ORDER_JOIN_ID",order_joinList.get(position).getORDER_JOIN_ID());//订单
					mContext.startActivity(intent);
				}
			});
		}

		// Runs after the per-row branch, so for status "6" or "7" the action is hidden and tvText
		// shown whatever STATUS is; status must not be null.
		if (status.equals("6") || status.equals("7")) {
			holder.tvXiugai.setVisibility(View.GONE);
			holder.tvText.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.lv_licai)
		Ipd_Mylistview lvLicai;
		@InjectView(R.id.tv_xiugai)
		TextView tvXiugai;
		@InjectView(R.id.tv_text)
		TextView tvText;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
