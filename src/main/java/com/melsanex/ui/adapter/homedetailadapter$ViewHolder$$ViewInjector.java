/*
 * Binds the six views of a homedetailadapter row holder by id, including the nested Ipd_Gridview
 * and the LinearLayout that getView shows or hides; reset sets every bound field back to null.
 */
package com.melsanex.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;
import com.melsanex.utils.Ipd_Gridview;

public class homedetailadapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final homedetailadapter.ViewHolder target, Object source) {
    // Every lookup is required: a layout missing any of these ids makes inject fail with a message
    // naming the quoted field, instead of leaving a null field to fail later in getView.
    target.userphoto = (ImageView) finder.findRequiredView(source, R.id.userphoto, "field 'userphoto'");
    target.tvUsername = (TextView) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUserphone = (TextView) finder.findRequiredView(source, R.id.tv_userphone, "field 'tvUserphone'");
    target.tvImg = (TextView) finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'");
    target.GVItem = (Ipd_Gridview) finder.findRequiredView(source, R.id.GV_item, "field 'GVItem'");
    target.llVos = (LinearLayout) finder.findRequiredView(source, R.id.ll_vos, "field 'llVos'");
  }

  public static void reset(homedetailadapter.ViewHolder target) {
    target.userphoto = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvImg = null;
    target.GVItem = null;
    target.llVos = null;
  }
}
