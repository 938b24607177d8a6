/*
 * Fills the three text fields of a myxiuchouAdapter row holder from its row view; each id is
 * required, and reset nulls the fields.
 */
package com.melsanex.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

public class myxiuchouAdapter$ViewHolder$$ViewInjector {
    /**
     * A missing id makes findRequiredView throw, naming the field.
     */
    public static void inject(ButterKnife.Finder finder, final myxiuchouAdapter.ViewHolder target, Object source) {
        target.xiuname = (TextView) finder.findRequiredView(source, R.id.xiuname, "field 'xiuname'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    }

    public static void reset(myxiuchouAdapter.ViewHolder target) {
        target.xiuname = null;
        target.tvTime = null;
        target.tvPrice = null;
    }
}
