/*
 * Lists the equipment of an order: each row shows a cropped picture, a type-name title, the
 * equipment's fault texts one per line and, when the item has extra pictures, a grid of them. The
 * PICS string is split on semicolons into URLs that feed the grid's adapter and a click listener
 * that opens ImgActivity at the tapped picture. Rows reuse views through a ViewHolder kept in the
 * view's tag, so each bind resets every shown field, including whether the picture section is
 * visible.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.R;
import com.melsanex.bean.order_equipmentListbean;
import com.melsanex.ui.activity.order.ImgActivity;
import com.melsanex.utils.Ipd_Gridview;

import java.util.List;

public class homedetailadapter extends BaseAdapter {
	private Context mContext;
	private List<order_equipmentListbean> order_equipmentList;
	private LayoutInflater inflater;
	/**
	 * Scratch buffer rebuilt for each row inside getView; it carries nothing from one row to the
	 * next.
	 */
	private String str;

	public homedetailadapter(Context context,
			List<order_equipmentListbean> order_equipmentList) {
		this.mContext = context;
		this.order_equipmentList = order_equipmentList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return order_equipmentList.size();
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
			convertView = inflater.inflate(R.layout.activity_homedetailitem,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RequestOptions options =  new RequestOptions().error(R.mipmap.zanwei).centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(mContext)
				.load("http://shop-server.example/"
						+ order_equipmentList.get(position).getPIC())
				.apply(options)
				.into(holder.userphoto);

		// Joined as EQUIPMENT_TYPE_NAME, a hyphen, then EQUIPMENT_NAME; for example, the values
		// Pump and A1 give Pump-A1.
		holder.tvUsername.setText(order_equipmentList.get(position)
				.getEQUIPMENT_TYPE_NAME()
				+ "-"
				+ order_equipmentList.get(position).getEQUIPMENT_NAME());

		// Reset before the loop, or the previous row's text would carry over. Each fault ends with
		// a newline, so faults a and b give "a\nb\n", and an empty fault list gives an empty
		// string.
		str = "";
		for (int i = 0; i < order_equipmentList.get(position)
				.getOrder_faultList().size(); i++) {
			str = str
					+ order_equipmentList.get(position).getOrder_faultList()
							.get(i).getFAULT() + "\n";
		}
		holder.tvUserphone.setText(str);
		// A null or empty PICS hides both the label and the grid container, so a recycled row
		// never keeps showing an earlier row's pictures.
		if (order_equipmentList.get(position).getPICS() != null && !order_equipmentList.get(position).getPICS().equals("")) {
			holder.tvImg.setVisibility(View.VISIBLE);
			holder.llVos.setVisibility(View.VISIBLE);
			final String url[] = order_equipmentList.get(position).getPICS()
					.split(";");
			homedetailgvadapter gvadapter = new homedetailgvadapter(
					mContext, url);
			holder.GVItem.setAdapter(gvadapter);
			OrderAdapter adapter = new OrderAdapter(mContext, url);
			holder.GVItem.setAdapter(adapter);
			holder.GVItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(mContext, ImgActivity.class);
					// ImgActivity receives the whole URL array and the tapped index; this inner
					// position is the grid cell's position, which hides the row position.
					intent.putExtra("url", url);
					intent.putExtra("position", position);
					mContext.startActivity(intent);
				}
			});
		} else {
			holder.tvImg.setVisibility(View.GONE);
			holder.llVos.setVisibility(View.GONE);

		}

		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.userphoto)
		ImageView userphoto;
		@InjectView(R.id.tv_username)
		TextView tvUsername;
		@InjectView(R.id.tv_userphone)
		TextView tvUserphone;
		@InjectView(R.id.tv_img)
		TextView tvImg;
		@InjectView(R.id.GV_item)
		Ipd_Gridview GVItem;
		@InjectView(R.id.ll_vos)
		LinearLayout llVos;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
