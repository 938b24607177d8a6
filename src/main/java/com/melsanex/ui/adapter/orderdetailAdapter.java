/*
 * Lists joined orders, each with its project rows in a nested list. getView shows the REAL_PAY
 * price and makes tvPay a pay button when STATUS is "1", or a paid marker otherwise. It gives
 * lvLicai a fresh OrderzdanlvAdapter over the row's order_projectList. A pay click runs goPay,
 * which signs a request from the stored APPUSER_ID and the two order ids, sends it through RxHttp,
 * and opens PaymssageActivity or PaysuccActivity from the reply.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melsanex.R;
import com.melsanex.bean.order_joinListbean;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;
import com.melsanex.ui.activity.home.PaymssageActivity;
import com.melsanex.ui.activity.home.PaysuccActivity;
import com.melsanex.utils.Ipd_Mylistview;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class orderdetailAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<order_joinListbean> order_joinList;
    private SharedPreferences sp;
    /**
     * Holds the data of the last goPay reply whose data1 was "1"; only that branch writes it.
     */
    order_joinListbean useinfo;

    public orderdetailAdapter(Context mContext, List<order_joinListbean> order_joinList) {
        this.mContext = mContext;
        this.order_joinList = order_joinList;
        inflater = LayoutInflater.from(mContext);
        // goPay reads APPUSER_ID from this private preferences file on each call; the value is not
        // cached here.
        sp = mContext.getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return order_joinList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_orderzdanitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvPrice.setText("¥" + order_joinList.get(position).getREAL_PAY());
        // A null STATUS throws here, and any value other than "1" counts as paid.
        if (order_joinList.get(position).getSTATUS().equals("1")) {
            holder.tvPay.setText("立即付款");
            holder.tvPay.setTextColor(0xff008aff);
            holder.tvPay.setBackgroundResource(R.mipmap.orderbtm2);
            // position is final so the listener can use it, and the order ids are read from the
            // list at click time.
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPay(order_joinList.get(position).getORDER_JOIN_ID(), order_joinList.get(position).getORDER_ID());
                }
            });
        } else {
            holder.tvPay.setText("已付款");
            holder.tvPay.setTextColor(0xff333333);
            holder.tvPay.setBackgroundResource(R.mipmap.orderfreise);
            // Clearing the listener matters because a recycled view may still carry the pay
            // listener of an unpaid row.
            holder.tvPay.setOnClickListener(null);
        }
        OrderzdanlvAdapter adapter = new OrderzdanlvAdapter(mContext, order_joinList.get(position).getOrder_projectList());
        holder.lvLicai.setAdapter(adapter);
        return convertView;
    }

    private void goPay(final String orderjoinid, final String orderid) {
        String createTime = MyTimeUtils.getStringDate();
        // Both maps are TreeMaps, so keys iterate in sorted order. With these three keys Gson
        // writes APPUSER_ID, ORDER_ID, ORDER_JOIN_ID every time, which keeps the signed string the
        // same for the same values.
        SortedMap<String, Object> dataMap = new TreeMap<>();
        SortedMap<String, String> jsonMap = new TreeMap<>();
        // A missing APPUSER_ID is sent as an empty string.
        jsonMap.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        jsonMap.put("ORDER_JOIN_ID", orderjoinid);
        jsonMap.put("ORDER_ID", orderid);
        dataMap.put("createTime", createTime);
        GlobalParams.encrypt(jsonMap, dataMap);
        Gson gson = new Gson();
        String json = gson.toJson(jsonMap);
        // The sign is the MD5 of createTime followed by the JSON of jsonMap as it stands after
        // GlobalParams.encrypt. It joins dataMap last, after createTime.
        String signbefore = createTime + json;
        String md5code = MD5.getMD5Str(signbefore);
        dataMap.put("sign", md5code);
        new RxHttp<BaseResult<order_joinListbean>>().send(ApiManager.getService().goPay(dataMap), new Response<BaseResult<order_joinListbean>>(mContext, true, "") {
            @Override
            public void onNext(BaseResult<order_joinListbean> info) {
                super.onNext(info);
                // Only a response of "0" navigates. With data1 "1" it opens PaymssageActivity with
                // the returned REAL_PAY and type "1"; any other data1 opens PaysuccActivity with
                // the ids that were sent.
                if (info.response.toString().equals("0")) {
                    if (info.data1.equals("1")) {
                        useinfo = info.data;
                        Intent intent = new Intent(mContext, PaymssageActivity.class);
                        intent.putExtra("price", useinfo.getREAL_PAY());
                        intent.putExtra("name", "余额支付");
                        intent.putExtra("type", "1");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PaysuccActivity.class);
                        intent.putExtra("ORDER_JOIN_ID", orderjoinid);
                        intent.putExtra("ORDER_ID", orderid);
                        mContext.startActivity(intent);
                    }

                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @InjectView(R.id.lv_licai)
        Ipd_Mylistview lvLicai;
        @InjectView(R.id.tv_yhuprice)
        TextView tvYhuprice;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_pay)
        TextView tvPay;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
