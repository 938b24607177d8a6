/*
 * Lists money records. getView inflates or reuses an activity_xiuchouitem row, shows the record's
 * CREATETIME, and picks a label and a sign for MONEY from CATEGORY.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melsanex.R;
import com.melsanex.bean.moneyInfoListbean;

import java.util.List;

public class myxiuchouAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<moneyInfoListbean> moneyInfoList;

    /**
     * The list is held by reference, so the adapter shows whatever the caller's list holds at each
     * getCount and getView call.
     */
    public myxiuchouAdapter(Context mContext, List<moneyInfoListbean> moneyInfoList) {
        this.mContext = mContext;
        this.moneyInfoList = moneyInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return moneyInfoList.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_xiuchouitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTime.setText(moneyInfoList.get(i).getCREATETIME());
        // Only CATEGORY "1" gets the first label and a "+" prefix; every other value gets the
        // second label and "-". With MONEY "30", category "1" shows +30 and "2" shows -30. A null
        // CATEGORY throws.
        if (moneyInfoList.get(i).getCATEGORY().equals("1")){
            holder.xiuname.setText("设备维修");
            holder.tvPrice.setText("+"+moneyInfoList.get(i).getMONEY());
        }else {
            holder.xiuname.setText("提现");
            holder.tvPrice.setText("-"+moneyInfoList.get(i).getMONEY());

        }
        return convertView;
    }

    /**
     * getItem returns null for all positions; getView reads moneyInfoList directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @InjectView(R.id.xiuname)
        TextView xiuname;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
