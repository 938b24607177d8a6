/*
 * Binds the name label, editable price field and type label of a homezdanlvAdapter row holder by
 * id; reset nulls those three fields and leaves the watcher alone.
 */
package com.melsanex.ui.adapter;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

public class homezdanlvAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final homezdanlvAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // A required lookup: a layout without tv_lvmorry makes inject fail with a message naming
    // tvLvmorry.
    target.tvLvmorry = (EditText) finder.findRequiredView(source, R.id.tv_lvmorry, "field 'tvLvmorry'");
    target.tvLvcontext = (TextView) finder.findRequiredView(source, R.id.tv_lvcontext, "field 'tvLvcontext'");
  }

  public static void reset(homezdanlvAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvLvmorry = null;
    target.tvLvcontext = null;
  }
}
