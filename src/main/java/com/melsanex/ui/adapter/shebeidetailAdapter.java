/*
 * Lists repair reports. getView inflates or reuses an activity_baojiaitem row and shows the
 * report's CREATETIME, MASTER_NAME and TOTAL_MONEY. It makes tvDateial open OrderActivity for that
 * report's ORDER_ID. Row views keep their ViewHolder in the tag, so recycled rows skip the id
 * lookups.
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
import com.melsanex.bean.jxiubaogaobean;
import com.melsanex.ui.activity.order.OrderActivity;

import java.util.List;

public class shebeidetailAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<jxiubaogaobean> repair_infoList;

    /**
     * The list is kept by reference, not copied.
     */
    public shebeidetailAdapter(Context mContext, List<jxiubaogaobean> repair_infoList) {
        this.mContext = mContext;
        this.repair_infoList = repair_infoList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return repair_infoList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.activity_baojiaitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTime.setText(repair_infoList.get(position).getCREATETIME());
        holder.tvOrdername.setText(repair_infoList.get(position).getMASTER_NAME());
        holder.tvNum.setText(repair_infoList.get(position).getTOTAL_MONEY());
        // A new listener replaces the old one on every bind, so a recycled view opens the order of
        // the row it now shows. position is final for this capture, and the list is read at click
        // time.
        holder.tvDateial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, OrderActivity.class);
                // OrderActivity gets an empty "pos" extra alongside ORDER_ID.
                intent.putExtra("pos","");
                intent.putExtra("ORDER_ID",repair_infoList.get(position).getORDER_ID());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * getItem returns null, and getItemId returns the position unchanged.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    class ViewHolder {
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_ordername)
        TextView tvOrdername;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_dateial)
        TextView tvDateial;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
