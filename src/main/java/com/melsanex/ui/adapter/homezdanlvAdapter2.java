/*
 * Shows a list of project rows. getView inflates or recycles a homedetallvitem view and binds the
 * row's name and price. It turns the row's STATUS into a label, with a click that opens
 * HtmlActivity for one value. It then styles the bottom strip from the adapter-wide status and
 * from whether the row is the last one. Each row view carries its ViewHolder in its tag, and
 * ButterKnife fills the holder's fields.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melsanex.R;
import com.melsanex.bean.order_projectListbean;
import com.melsanex.ui.activity.user.HtmlActivity;
import com.melsanex.utils.orderinterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds order_projectListbean rows into homedetallvitem views. status picks the bottom styling and
 * must be non-null, because getView calls status.equals on it.
 */
public class homezdanlvAdapter2 extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<order_projectListbean> liste = new ArrayList<>();
    orderinterface callback;
    String status;
    /**
     * The list is kept by reference, not copied, so getCount and getView see later changes the
     * caller makes to it.
     */
    public homezdanlvAdapter2(Context mContext,String status, List<order_projectListbean> liste) {
        this.mContext = mContext;
        this.liste = liste;
        this.status=status;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return liste.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homedetallvitem, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled views skip the id lookups. The else
            // branch relies on every view passed back having been made here.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(liste.get(position).getPROJECT_NAME());
        holder.tvLvmorry.setText(liste.get(position).getPRICE());
        // The price sits in an EditText. Turning off both focus modes keeps it display-only, so it
        // cannot take focus or input from a touch.
        holder.tvLvmorry.setFocusable(false);
        holder.tvLvmorry.setFocusableInTouchMode(false);
        // Only STATUS values "0" to "4" set a label, and only "4" attaches a click handler; the
        // handler a recycled view had is dropped first. A null STATUS throws here.
        holder.tvLvcontext.setOnClickListener(null);
        if (liste.get(position).getSTATUS().equals("0")){
            holder.tvLvcontext.setText("增收服务费");
        }else if (liste.get(position).getSTATUS().equals("1")){
            holder.tvLvcontext.setText("上门服务费");

        }else if (liste.get(position).getSTATUS().equals("2")){
            holder.tvLvcontext.setText("更换配件");

        }else if (liste.get(position).getSTATUS().equals("3")){
            holder.tvLvcontext.setText("厂家发货");
        }else if (liste.get(position).getSTATUS().equals("4")){
            holder.tvLvcontext.setText("查看物流 ");
            // The listener captures the final position, and the row's fields are read when it is
            // clicked, not when it is bound.
            holder.tvLvcontext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // HtmlActivity receives a title in "name" and a page address in "url", built
                    // from this row's COURIER_NUMBER and LOGISTICS.
                    Intent intent=new Intent(mContext, HtmlActivity.class);
                    intent.putExtra("name","查看物流");
                    intent.putExtra("url","https://m.kuaidi100.com/index_all.html?type="+liste.get(position).getCOURIER_NUMBER()+"&postid="+liste.get(position).getLOGISTICS());
                    mContext.startActivity(intent);
                }
            });
        }
        // With status "6" or "7" the last row gets bgetop1, and otherwise every row uses btotembg.
        // In both cases Voew is hidden only on the last row, for example position 4 of 5.
        if (status.equals("6")||status.equals("7")){
            if (liste.size()==position+1){
                holder.tvBooton.setBackgroundResource(R.drawable.bgetop1);
                holder.Voew.setVisibility(View.GONE);
            }else {
                holder.tvBooton.setBackgroundResource(R.mipmap.btotembg);
                holder.Voew.setVisibility(View.VISIBLE);

            }
        }else {
            if (liste.size()==position+1){
                holder.tvBooton.setBackgroundResource(R.mipmap.btotembg);
                holder.Voew.setVisibility(View.GONE);
            }else {
                holder.tvBooton.setBackgroundResource(R.mipmap.btotembg);
                holder.Voew.setVisibility(View.VISIBLE);

            }

        }




        return convertView;
    }

    /**
     * Returns null for every position, because rows are read straight from liste; callers cannot
     * get a row through getItem.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * The id is just the position, so ids do not stay with a row when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Field names match the injector's assignments. Changing a field's type or id means the
     * injector's cast and lookup must change with it.
     */
    class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_lvmorry)
        EditText tvLvmorry;
        @InjectView(R.id.tv_lvcontext)
        TextView tvLvcontext;
        @InjectView(R.id.tv_booton)
        LinearLayout tvBooton;
        @InjectView(R.id.Voew)
        TextView Voew;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
