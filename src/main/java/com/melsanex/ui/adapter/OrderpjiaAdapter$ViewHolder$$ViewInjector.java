/*
 * Fills the seven fields of OrderpjiaAdapter.ViewHolder from the views in source, found by
 * resource id and cast to their declared types. reset sets them back to null so the holder stops
 * referring to those views.
 */
package com.melsanex.ui.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;
import com.melsanex.tool.RoundAngleImageView;

 public class OrderpjiaAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final OrderpjiaAdapter.ViewHolder target, Object source)
  {
    // photo is cast to RoundAngleImageView, so the layout must use that view class for R.id.photo.
    // findRequiredView throws for any id it cannot find and names the field in its message.
    target.photo = ((RoundAngleImageView)finder.findRequiredView(source, R.id.photo, "field 'photo'"));
    target.tvPjianame = ((TextView)finder.findRequiredView(source, R.id.tv_pjianame, "field 'tvPjianame'"));
    target.rbNormal = ((RatingBar)finder.findRequiredView(source, R.id.rb_normal, "field 'rbNormal'"));
    target.tvPjiatime = ((TextView)finder.findRequiredView(source, R.id.tv_pjiatime, "field 'tvPjiatime'"));
    target.tvPjiatype1 = ((TextView)finder.findRequiredView(source, R.id.tv_pjiatype1, "field 'tvPjiatype1'"));
    target.tvPjiatype2 = ((TextView)finder.findRequiredView(source, R.id.tv_pjiatype2, "field 'tvPjiatype2'"));
    target.tvPjiacotext = ((TextView)finder.findRequiredView(source, R.id.tv_pjiacotext, "field 'tvPjiacotext'"));
  }

  public static void reset(OrderpjiaAdapter.ViewHolder target)
  {
    target.photo = null;
    target.tvPjianame = null;
    target.rbNormal = null;
    target.tvPjiatime = null;
    target.tvPjiatype1 = null;
    target.tvPjiatype2 = null;
    target.tvPjiacotext = null;
  }
}
