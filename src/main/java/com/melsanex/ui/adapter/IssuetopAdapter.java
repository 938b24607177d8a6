/*
 * Turns each equipmentbean in listtop into a row with a title, a last-repair-time line, a repairer
 * line, a selection icon and a delete icon. The caller moves the selection with setdata, which
 * rebinds every row against the new index.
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

import com.melsanex.R;
import com.melsanex.bean.equipmentbean;
import com.melsanex.utils.Deleteinter;

import java.util.ArrayList;
import java.util.List;

/**
 * Equipment list with single selection. selected holds the selected position, and -1 means none.
 * Each row's delete icon reports through deleteinter.
 */
public class IssuetopAdapter extends BaseAdapter {
    private int selected = -1;
    private Context mContext;
    private LayoutInflater inflater;
    private List<equipmentbean> listtop = new ArrayList<>();
    Deleteinter deleteinter;
    public IssuetopAdapter(Context context, List<equipmentbean> listtop, Deleteinter deleteinter) {
        this.mContext = context;
        this.listtop = listtop;
        this.deleteinter = deleteinter;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Any int is accepted. -1, or any index past the end, leaves every row unselected, and only
     * the row whose position equals id gets the checked icon.
     */
    public void setdata(int id) {
        this.selected = id;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listtop.size();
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
            view = inflater.inflate(R.layout.homeissuelvitem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The title is the name alone when the brand is "", and otherwise name-brand: name "X"
        // with brand "Y" gives "X-Y". A null brand throws here, because equals is called on it.
        if (listtop.get(position).getMY_EQUIPMENT_BRAND().equals("")) {
            viewHolder.tvTelti.setText(listtop.get(position).getMY_EQUIPMENT_NAME());
        } else {
            viewHolder.tvTelti.setText(listtop.get(position).getMY_EQUIPMENT_NAME() + "-" + listtop.get(position).getMY_EQUIPMENT_BRAND());
        }
        // An empty LASTTIME shows the placeholder text instead of a time.
        if (listtop.get(position).getLASTTIME().equals("")) {
            viewHolder.tvTeltitime.setText("上次维修时间：暂无");
        } else {
            viewHolder.tvTeltitime.setText("上次维修时间：" + listtop.get(position).getLASTTIME());
        }

        // The repairer line is also decided by LASTTIME. An empty time gives the placeholder, and
        // otherwise REPAIR_NAME is shown.
        if (listtop.get(position).getLASTTIME().equals("")) {
            viewHolder.tvTeltiname.setText("上次维修师傅：暂无");
        } else {
            viewHolder.tvTeltiname.setText("上次维修师傅：" + listtop.get(position).getREPAIR_NAME());
        }
        // The icon is set in both branches, so a recycled row never keeps a checked icon from the
        // row it showed before.
        if (selected == position) {
            viewHolder.imoval.setImageResource(R.mipmap.morenxuanzhong);
        } else {
            viewHolder.imoval.setImageResource(R.mipmap.moren);
        }
        // The listener is set again on each bind so the click reports the current row's equipment
        // id and position. The adapter itself neither removes the item nor rebinds.
        viewHolder.tvTeltidele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteinter.setdata(listtop.get(position).getMY_EQUIPMENT_ID(),position);
            }
        });
        return view;
    }

    class ViewHolder {
        @InjectView(R.id.imoval)
        ImageView imoval;
        @InjectView(R.id.tv_telti)
        TextView tvTelti;
        @InjectView(R.id.tv_teltidele)
        ImageView tvTeltidele;
        @InjectView(R.id.tv_teltitime)
        TextView tvTeltitime;
        @InjectView(R.id.tv_teltiname)
        TextView tvTeltiname;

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
