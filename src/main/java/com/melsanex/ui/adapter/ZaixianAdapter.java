/*
 * Shows each equipment type from the caller's list as a cell with its name and a picture that
 * Glide loads from HttpUrl.IMAGE_URL joined with the entry's PIC path. getItem returns the list
 * entry, so a click handler can read the bean by position.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.R;
import com.melsanex.bean.homelist2bean;
import com.melsanex.http.HttpUrl;

import java.util.List;

/**
 * Grid of equipment types: the type's picture and its name. Clicks are handled by the caller.
 */
public class ZaixianAdapter extends BaseAdapter {
    private Context mContext;
    private List<homelist2bean> list;
    private LayoutInflater inflater;

    public ZaixianAdapter(Context context, List<homelist2bean> list) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public homelist2bean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view when one is given, so inflation happens once per visible cell; no
        // holder is kept, so both views are looked up again on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_zaixian, parent, false);
        }
        ImageView ivZaixian = convertView.findViewById(R.id.iv_zaixian);
        TextView tvZaixian = convertView.findViewById(R.id.tv_zaixian);
        tvZaixian.setText(list.get(position).getEQUIPMENT_TYPE_NAME());
        // A failed load shows the zanwei placeholder, and unlike the shop lists no disk cache
        // strategy is set here.
        RequestOptions options = new RequestOptions().error(R.mipmap.zanwei);
        Glide.with(mContext).load(HttpUrl.IMAGE_URL + list.get(position).getPIC()).apply(options).into(ivZaixian);
        return convertView;
    }
}
