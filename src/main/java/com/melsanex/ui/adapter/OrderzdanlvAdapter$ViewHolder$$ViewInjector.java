/*
 * Wires the four views of OrderzdanlvAdapter.ViewHolder by id through the ButterKnife finder.
 * reset nulls them again so a holder stops referring to its views.
 */
package com.melsanex.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

 public class OrderzdanlvAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final OrderzdanlvAdapter.ViewHolder target, Object source)
  {
    target.tvName = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
    target.tvLvmorry = ((TextView)finder.findRequiredView(source, R.id.tv_lvmorry, "field 'tvLvmorry'"));
    target.tvLvcontext = ((TextView)finder.findRequiredView(source, R.id.tv_lvcontext, "field 'tvLvcontext'"));
    // llBtm is the container whose background getView switches depending on whether the row is
    // last.
    target.llBtm = ((LinearLayout)finder.findRequiredView(source, R.id.ll_btm, "field 'llBtm'"));
  }

  public static void reset(OrderzdanlvAdapter.ViewHolder target)
  {
    target.tvName = null;
    target.tvLvmorry = null;
    target.tvLvcontext = null;
    target.llBtm = null;
  }
}
