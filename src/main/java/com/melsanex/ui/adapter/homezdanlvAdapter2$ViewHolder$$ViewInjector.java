/*
 * Fills the five view fields of a homezdanlvAdapter2 row holder from its row view, and reset
 * clears them.
 */
package com.melsanex.ui.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

public class homezdanlvAdapter2$ViewHolder$$ViewInjector {
    /**
     * Each id must exist in source: findRequiredView throws, naming the field, rather than leaving
     * a null. Each cast must match the widget type in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final homezdanlvAdapter2.ViewHolder target, Object source) {
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvLvmorry = (EditText) finder.findRequiredView(source, R.id.tv_lvmorry, "field 'tvLvmorry'");
        target.tvLvcontext = (TextView) finder.findRequiredView(source, R.id.tv_lvcontext, "field 'tvLvcontext'");
        target.tvBooton = (LinearLayout) finder.findRequiredView(source, R.id.tv_booton, "field 'tvBooton'");
        target.Voew = (TextView) finder.findRequiredView(source, R.id.Voew, "field 'Voew'");
    }

    /**
     * Drops all five references so the holder no longer points at the row's views.
     */
    public static void reset(homezdanlvAdapter2.ViewHolder target) {
        target.tvName = null;
        target.tvLvmorry = null;
        target.tvLvcontext = null;
        target.tvBooton = null;
        target.Voew = null;
    }
}
