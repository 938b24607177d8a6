/*
 * Shows the editable project lines of an order: each row has a name, a type label chosen from
 * STATUS, a price field and a delete icon. A delete removes the item from the caller's list,
 * refreshes the view and passes the index to setdata. Typing in the one editable price field
 * writes PRICE onto the bean bound to that field and hands the whole list to setdata3. The list is
 * changed in place, so the caller and the adapter work on the same list object.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melsanex.R;
import com.melsanex.bean.order_projectListbean;
import com.melsanex.utils.orderinterface;

import java.util.List;

/**
 * Editable list of order projects; deletions and price edits are reported through the orderinterface
 * callback.
 */
public class homexgailvAdapter extends BaseAdapter {
	private Context mContext;
	private List<order_projectListbean> order_projectList;
	private LayoutInflater inflater;
	orderinterface callback;

	public homexgailvAdapter(Context context,
			List<order_projectListbean> order_projectList, orderinterface callback) {
		this.mContext = context;
		this.order_projectList = order_projectList;
		this.callback = callback;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return order_projectList.size();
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
			convertView = inflater.inflate(R.layout.homexiugaidetallvitem, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvName.setText(order_projectList.get(position).getPROJECT_NAME());
		// STATUS must not be null. Codes 0 to 4 each pick a fixed label; any other code leaves a
		// recycled row's previous label in place.
		if (order_projectList.get(position).getSTATUS().equals("0")) {
			holder.tvLvcontext.setText("增收服务费");
		}else if (order_projectList.get(position).getSTATUS().equals("1")) {
			holder.tvLvcontext.setText("上门服务费");
		}else if (order_projectList.get(position).getSTATUS().equals("2")) {
			holder.tvLvcontext.setText("更换配件");
		}else if (order_projectList.get(position).getSTATUS().equals("3")) {
			holder.tvLvcontext.setText("厂家发货");
		}else if (order_projectList.get(position).getSTATUS().equals("4")) {
			holder.tvLvcontext.setText("查看物流 ");
		}
		
		holder.ImDle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Lines with status 1 are kept. Any other line is removed at the index captured
				// when the row was bound, the view is refreshed, and then setdata receives that
				// index.
				if (order_projectList.get(position).getSTATUS().equals("1")) {
				} else {
					order_projectList.remove(position);
					notifyDataSetChanged();
					callback.setdata(position);
				}
			}
		});

		// The tag holds the row's bean, so the watcher writes to whichever item the view currently
		// shows rather than to one captured when the watcher was made.
		holder.tvLvmorry.setTag(order_projectList.get(position));
		// Only the row whose name matches this literal is editable; every other row has focus
		// disabled. The watcher an earlier bind gave the recycled view is removed first.
		holder.tvLvmorry.removeTextChangedListener(holder.watcher);
		if (order_projectList.get(position).getPROJECT_NAME().equals("增收服务费")) {
			holder.tvLvmorry.setFocusable(true);
			holder.tvLvmorry.setFocusableInTouchMode(true);
			holder.tvLvmorry.addTextChangedListener(holder.watcher = new TextWatcher() {
				// 输入之前
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				// 正在输入
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					((order_projectListbean) holder.tvLvmorry.getTag())
							.setPRICE(s + "");
					callback.setdata3(order_projectList);
				}

				// 输入之后
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			// Called after the watcher is attached, so a recycled field does not keep focus
			// carried over from an earlier row.
			holder.tvLvmorry.clearFocus();
		} else {
			holder.tvLvmorry.setFocusable(false);
			holder.tvLvmorry.setFocusableInTouchMode(false);
		}
		// Runs after the watcher is attached, so on the editable row setText itself fires
		// onTextChanged, which calls setdata3 with the stored price; a null or empty PRICE shows
		// as a blank field.
		if (!TextUtils.isEmpty(order_projectList.get(position).getPRICE()) ) {
			holder.tvLvmorry.setText(order_projectList.get(position).getPRICE());
		} else {
			holder.tvLvmorry.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.tv_name)
		TextView tvName;
		@InjectView(R.id.tv_lvmorry)
		EditText tvLvmorry;
		@InjectView(R.id.tv_lvcontext)
		TextView tvLvcontext;
		@InjectView(R.id.Im_Dle)
		ImageView ImDle;
		/**
		 * Holds the watcher most recently attached to tvLvmorry in this view, so the next bind can
		 * detach it; it stays null until an editable row is bound here.
		 */
		TextWatcher watcher;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
