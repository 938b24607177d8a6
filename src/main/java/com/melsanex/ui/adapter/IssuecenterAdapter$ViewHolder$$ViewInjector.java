/*
 * Binds and unbinds the six view fields of IssuecenterAdapter.ViewHolder for ButterKnife. inject
 * looks up each view by its resource id in source and casts it to the field's type. reset sets
 * every field back to null.
 */
package com.melsanex.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

 public class IssuecenterAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final IssuecenterAdapter.ViewHolder target, Object source)
  {
    // findRequiredView throws when source has no view with the id, and puts the quoted field name
    // in the message. So a row layout that lacks any of these six ids fails on its first inject.
    target.imOval = ((ImageView)finder.findRequiredView(source, R.id.im_oval, "field 'imOval'"));
    target.tvTelti = ((TextView)finder.findRequiredView(source, R.id.tv_telti, "field 'tvTelti'"));
    target.llOnck = ((LinearLayout)finder.findRequiredView(source, R.id.ll_onck, "field 'llOnck'"));
    target.EDContext = ((EditText)finder.findRequiredView(source, R.id.ED_context, "field 'EDContext'"));
    target.recycler = ((RecyclerView)finder.findRequiredView(source, R.id.recycler, "field 'recycler'"));
    target.llPhoto = ((LinearLayout)finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'"));
  }

  public static void reset(IssuecenterAdapter.ViewHolder target)
  {
    target.imOval = null;
    target.tvTelti = null;
    target.llOnck = null;
    target.EDContext = null;
    target.recycler = null;
    target.llPhoto = null;
  }
}
