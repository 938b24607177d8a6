/*
 * Fills the four text fields of a shebeidetailAdapter row holder from its row view, and reset
 * nulls them again.
 */
package com.melsanex.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

public class shebeidetailAdapter$ViewHolder$$ViewInjector {
    /**
     * Each id is required: findRequiredView throws, naming the field, if source lacks it.
     */
    public static void inject(ButterKnife.Finder finder, final shebeidetailAdapter.ViewHolder target, Object source) {
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvOrdername = (TextView) finder.findRequiredView(source, R.id.tv_ordername, "field 'tvOrdername'");
        target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvDateial = (TextView) finder.findRequiredView(source, R.id.tv_dateial, "field 'tvDateial'");
    }

    /**
     * Afterwards the holder refers to none of the row's views.
     */
    public static void reset(shebeidetailAdapter.ViewHolder target) {
        target.tvTime = null;
        target.tvOrdername = null;
        target.tvNum = null;
        target.tvDateial = null;
    }
}
