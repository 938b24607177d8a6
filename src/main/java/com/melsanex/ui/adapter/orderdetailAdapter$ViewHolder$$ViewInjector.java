/*
 * Fills the four fields of an orderdetailAdapter row holder from the row's view: the nested
 * Ipd_Mylistview and three text views. reset clears them again.
 */
package com.melsanex.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;
import com.melsanex.utils.Ipd_Mylistview;

public class orderdetailAdapter$ViewHolder$$ViewInjector {
    /**
     * Every id must be present in source, or findRequiredView throws with the field named. Each
     * cast must match the layout's widget.
     */
    public static void inject(ButterKnife.Finder finder, final orderdetailAdapter.ViewHolder target, Object source) {
        target.lvLicai = (Ipd_Mylistview) finder.findRequiredView(source, R.id.lv_licai, "field 'lvLicai'");
        target.tvYhuprice = (TextView) finder.findRequiredView(source, R.id.tv_yhuprice, "field 'tvYhuprice'");
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPay = (TextView) finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    }

    public static void reset(orderdetailAdapter.ViewHolder target) {
        target.lvLicai = null;
        target.tvYhuprice = null;
        target.tvPrice = null;
        target.tvPay = null;
    }
}
