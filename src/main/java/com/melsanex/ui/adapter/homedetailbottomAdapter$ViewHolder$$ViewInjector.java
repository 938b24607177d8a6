/*
 * Binds the nested Ipd_Mylistview and the two TextViews of a homedetailbottomAdapter row holder by
 * id; reset nulls the same three fields.
 */
package com.melsanex.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;
import com.melsanex.utils.Ipd_Mylistview;

public class homedetailbottomAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final homedetailbottomAdapter.ViewHolder target, Object source) {
    // The lookups are required, so a missing id makes inject fail with a message naming the quoted
    // field instead of leaving it null.
    target.lvLicai = (Ipd_Mylistview) finder.findRequiredView(source, R.id.lv_licai, "field 'lvLicai'");
    target.tvText = (TextView) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvXiugai = (TextView) finder.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai'");
  }

  public static void reset(homedetailbottomAdapter.ViewHolder target) {
    target.lvLicai = null;
    target.tvText = null;
    target.tvXiugai = null;
  }
}
