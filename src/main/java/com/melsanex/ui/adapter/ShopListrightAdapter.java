/*
 * Shows a goods list where each row gets a picture loaded by Glide from a server path built from
 * the item's PIC, plus the item's name and price. getView reuses row views through a ViewHolder
 * kept in the view's tag, so a layout is inflated only when no recycled view is offered, and after
 * that the row is only rebound.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.R;
import com.melsanex.bean.goodListbean;

import java.util.ArrayList;
import java.util.List;

public class ShopListrightAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The constructor replaces this empty list with the caller's list by reference, so the row
	 * count always follows the caller's list.
	 */
	private List<goodListbean> datalist2 = new ArrayList<goodListbean>();
    public String name;
	private LayoutInflater inflater;
	public int temp = 0;
	
	public ShopListrightAdapter(Context context, List<goodListbean> datalist2) {
		this.mContext = context;
		this.datalist2 = datalist2;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return datalist2.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must read rows from the list they passed in.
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
			convertView = inflater.inflate(R.layout.activity_right_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A failed load shows the zanwei mipmap, and ALL keeps both the source and the transformed
		// image in the disk cache.
		RequestOptions options =  new RequestOptions().error(R.mipmap.zanwei)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(mContext).load("http://shop-server.example/"+datalist2.get(position).getPIC()).apply(options).into(holder.cartPhoto);
		holder.cartName.setText(datalist2.get(position).getGOOD_NAME());
		holder.cartDelete.setText(datalist2.get(position).getPRICE());

		return convertView;
	}
		
		
		static class ViewHolder {
			@InjectView(R.id.cart_photo)
			ImageView cartPhoto;
			@InjectView(R.id.cart_name)
			TextView cartName;
			@InjectView(R.id.cart_delete)
			TextView cartDelete;
			ViewHolder(View view) {
				ButterKnife.inject(this, view);
			}
		}
}
