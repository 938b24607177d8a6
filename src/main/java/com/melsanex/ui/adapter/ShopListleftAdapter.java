/*
 * Feeds a category list from the caller's list, showing each entry's type name and painting the
 * row whose position equals the selected index white with blue text, while every other row stays
 * grey. setData is the only way to move the highlight, and it redraws all visible rows.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsanex.R;
import com.melsanex.bean.baojiabean;

import java.util.List;

/**
 * Left-hand category list; the selected row (row 0 at first) is highlighted.
 */
public class ShopListleftAdapter extends BaseAdapter {
    private Context mContext;
    private List<baojiabean> list;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is highlighted before any setData call; a position outside the
     * list highlights no row.
     */
    private int selected = 0;

    public ShopListleftAdapter(Context context, List<baojiabean> list) {
        this.mContext = context;
        // Keeps the caller's list itself, so the caller's later changes show after
        // notifyDataSetChanged.
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Marks row position as selected and redraws.
     */
    public void setData(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public baojiabean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shopleft, parent, false);
        }
        TextView tvShopleft = convertView.findViewById(R.id.tv_shopleft);
        tvShopleft.setText(list.get(position).getGOOD_TYPE_NAME());
        // Both branches set both colours because a recycled view keeps the colours of the row it
        // showed before.
        if (position == selected) {
            tvShopleft.setBackgroundColor(Color.WHITE);
            tvShopleft.setTextColor(Color.rgb(0, 138, 255));
        } else {
            tvShopleft.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tvShopleft.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
