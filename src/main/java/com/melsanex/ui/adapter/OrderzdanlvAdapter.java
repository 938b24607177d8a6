/*
 * Lists the order's project items as rows showing a name, a price and a status line. A status of
 * "4" turns the status line into a link that opens HtmlActivity on a parcel tracking page. The
 * last row gets a different bottom background from the others, so the end of the list can be
 * styled on its own.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melsanex.R;
import com.melsanex.bean.order_projectListbean;
import com.melsanex.ui.activity.user.HtmlActivity;

import java.util.List;

public class OrderzdanlvAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<order_projectListbean> order_projectList;

    public OrderzdanlvAdapter(Context context, List<order_projectListbean> order_projectList) {
        this.mContext = context;
        this.order_projectList = order_projectList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return order_projectList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.orderdetallvitem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setText(order_projectList.get(position).getPROJECT_NAME());
        viewHolder.tvLvmorry.setText(order_projectList.get(position).getPRICE());
        // a recycled row may still carry the logistics click handler
        viewHolder.tvLvcontext.setOnClickListener(null);
        // STATUS picks the label. "0" to "3" each map to a fixed fee or parts text, and "4" maps
        // to the logistics link. STATUS must not be null, because equals is called on it.
        if (order_projectList.get(position).getSTATUS().equals("0")) {
            viewHolder.tvLvcontext.setText("增收服务费");
        } else if (order_projectList.get(position).getSTATUS().equals("1")) {
            viewHolder.tvLvcontext.setText("上门服务费");
        } else if (order_projectList.get(position).getSTATUS().equals("2")) {
            viewHolder.tvLvcontext.setText("更换配件");
        } else if (order_projectList.get(position).getSTATUS().equals("3")) {
            viewHolder.tvLvcontext.setText("厂家发货");
        } else if (order_projectList.get(position).getSTATUS().equals("4")) {
            viewHolder.tvLvcontext.setText("查看物流 ");
            // Only this branch sets a listener, which is why the earlier reset to null matters for
            // rows with other statuses.
            viewHolder.tvLvcontext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // HtmlActivity receives the page title under "name" and the address under
                    // "url". The address is built with COURIER_NUMBER as the type parameter and
                    // LOGISTICS as postid.
                    Intent intent = new Intent(mContext, HtmlActivity.class);
                    intent.putExtra("name", "查看物流");
                    intent.putExtra("url", "https://m.kuaidi100.com/index_all.html?type="+order_projectList.get(position).getCOURIER_NUMBER()+"&postid="+order_projectList.get(position).getLOGISTICS());
                    mContext.startActivity(intent);
                }
            });
        }
        // The position is compared with the list's current size on every bind. With three items
        // only position 2 gets yuanjiaobtoom. If an item is added and the list rebinds, the former
        // last row switches to btotembg.
        if (position == order_projectList.size() - 1) {
            viewHolder.llBtm.setBackgroundResource(R.mipmap.yuanjiaobtoom);
        } else {
            viewHolder.llBtm.setBackgroundResource(R.mipmap.btotembg);
        }
        return view;
    }

    /**
     * Holds one row's four views, filled by ButterKnife.inject from the row's root view.
     */
    class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_lvmorry)
        TextView tvLvmorry;
        @InjectView(R.id.tv_lvcontext)
        TextView tvLvcontext;
        @InjectView(R.id.ll_btm)
        LinearLayout llBtm;

        /**
         * 构造方法
         *
         * @param view
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
