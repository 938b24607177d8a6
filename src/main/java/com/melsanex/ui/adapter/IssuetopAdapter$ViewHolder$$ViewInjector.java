/*
 * Looks up the five row views of IssuetopAdapter.ViewHolder by id through the ButterKnife finder
 * and casts each one to its field type. reset nulls every field again.
 */
package com.melsanex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

 public class IssuetopAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final IssuetopAdapter.ViewHolder target, Object source)
  {
    target.imoval = ((ImageView)finder.findRequiredView(source, R.id.imoval, "field 'imoval'"));
    target.tvTelti = ((TextView)finder.findRequiredView(source, R.id.tv_telti, "field 'tvTelti'"));
    // tv_teltidele is cast to ImageView, so the layout must declare that id as an ImageView or the
    // cast throws ClassCastException.
    target.tvTeltidele = ((ImageView)finder.findRequiredView(source, R.id.tv_teltidele, "field 'tvTeltidele'"));
    target.tvTeltitime = ((TextView)finder.findRequiredView(source, R.id.tv_teltitime, "field 'tvTeltitime'"));
    target.tvTeltiname = ((TextView)finder.findRequiredView(source, R.id.tv_teltiname, "field 'tvTeltiname'"));
  }

  public static void reset(IssuetopAdapter.ViewHolder target)
  {
    target.imoval = null;
    target.tvTelti = null;
    target.tvTeltidele = null;
    target.tvTeltitime = null;
    target.tvTeltiname = null;
  }
}
