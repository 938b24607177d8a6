/*
 * Lists evaluationListbean reviews. Each row gets the reviewer's nickname, a star rating, the
 * time, the review text, and the equipment type and name, and Glide loads the reviewer's logo into
 * the round image. Rows are recycled through the ViewHolder stored as the view's tag.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.R;
import com.melsanex.bean.evaluationListbean;
import com.melsanex.tool.RoundAngleImageView;

import java.util.List;

public class OrderpjiaAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<evaluationListbean> evaluationList;

    public OrderpjiaAdapter(Context context, List<evaluationListbean> evaluationList) {
        this.mContext = context;
        this.evaluationList = evaluationList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return evaluationList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.orderdetalpjiaitem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvPjianame.setText(evaluationList.get(i).getNICKNAME());
        // SCORE is parsed as a float, so "4.5" sets a rating of 4.5 on the bar. A non-numeric
        // SCORE throws NumberFormatException and a null one throws NullPointerException, and
        // either fails the bind.
        viewHolder.rbNormal.setRating(Float.parseFloat(evaluationList.get(i).getSCORE()));
        viewHolder.tvPjiatime.setText(evaluationList.get(i).getCREATETIME());
        viewHolder.tvPjiacotext.setText(evaluationList.get(i).getCONTENT());
        // The two fixed prefixes label the type line and the equipment name line.
        viewHolder.tvPjiatype1.setText("类别：" + evaluationList.get(i).getEQUIPMENT_TYPE_NAME());
        viewHolder.tvPjiatype2.setText("设备名称：" + evaluationList.get(i).getEQUIPMENT_NAME());
        // ct_13 replaces the photo when loading fails, and DiskCacheStrategy.ALL keeps both the
        // downloaded and the resized image on disk. LOGO is appended to a fixed server prefix.
        // into() on the recycled photo view cancels that view's earlier request, so an old logo
        // does not land in a reused row.
        RequestOptions options = new RequestOptions()//构建一个请求选项，用于指定资源加载的过程，比较重要的是diskCacheStrategy
                .error(R.mipmap.ct_13)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //通过Glide加载图片
        Glide.with(mContext).load("http://app-server.example/" + evaluationList.get(i).getLOGO()).apply(options).into(viewHolder.photo);
        return view;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        @InjectView(R.id.photo)
        RoundAngleImageView photo;
        @InjectView(R.id.tv_pjianame)
        TextView tvPjianame;
        @InjectView(R.id.rb_normal)
        RatingBar rbNormal;
        @InjectView(R.id.tv_pjiatime)
        TextView tvPjiatime;
        @InjectView(R.id.tv_pjiatype1)
        TextView tvPjiatype1;
        @InjectView(R.id.tv_pjiatype2)
        TextView tvPjiatype2;
        @InjectView(R.id.tv_pjiacotext)
        TextView tvPjiacotext;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
