/*
 * Each bind joins the array entry at its position onto the base URL and has Glide load the result
 * into the row's ImageView, so a recycled row is always refilled.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.R;
import com.melsanex.http.HttpUrl;

/**
 * Thumbnail grid of server-relative image paths (HttpUrl.IMAGE_URL + path). Taps are handled by
 * the caller.
 */
public class OrderAdapter extends BaseAdapter {
    private Context mContext;
    private String[] paths;
    private LayoutInflater inflater;

    /**
     * The array is kept as given and must not be null, since getCount reads its length.
     */
    public OrderAdapter(Context context, String[] paths) {
        this.mContext = context;
        this.paths = paths;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public String getItem(int position) {
        return paths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false gives the row its layout params without attaching it; the
            // list attaches it.
            convertView = inflater.inflate(R.layout.item_orderimg, parent, false);
        }
        ImageView ivOrderimg = convertView.findViewById(R.id.iv_orderimg);
        RequestOptions options = new RequestOptions().error(R.mipmap.zanwei);
        // Loading into the same ImageView replaces its earlier request, so a recycled row shows no
        // stale image.
        Glide.with(mContext).load(HttpUrl.IMAGE_URL + paths[position]).apply(options).into(ivOrderimg);
        return convertView;
    }
}
