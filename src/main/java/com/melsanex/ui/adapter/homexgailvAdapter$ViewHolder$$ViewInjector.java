/*
 * Binds the name label, editable price field, type label and delete icon of a homexgailvAdapter
 * row holder by id; reset nulls those four fields and leaves the holder's watcher as it is.
 */
package com.melsanex.ui.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

public class homexgailvAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final homexgailvAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // Bound as an EditText, so the layout's tv_lvmorry view must be one for the cast to succeed.
    target.tvLvmorry = (EditText) finder.findRequiredView(source, R.id.tv_lvmorry, "field 'tvLvmorry'");
    target.tvLvcontext = (TextView) finder.findRequiredView(source, R.id.tv_lvcontext, "field 'tvLvcontext'");
    target.ImDle = (ImageView) finder.findRequiredView(source, R.id.Im_Dle, "field 'ImDle'");
  }

  public static void reset(homexgailvAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvLvmorry = null;
    target.tvLvcontext = null;
    target.ImDle = null;
  }
}
