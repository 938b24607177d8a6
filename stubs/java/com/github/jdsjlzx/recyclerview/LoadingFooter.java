// Part of the stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves here:
// the load-more footer row, a spinner and a hint centred in one line.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingFooter extends LinearLayout {
    private final ProgressBar progress;
    private final TextView hint;

    LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(50));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        hint = new TextView(context);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(8);
        addView(hint, params);
    }

    /** Shows the spinner or not and the text; colours are ARGB values, 0 keeps the default. */
    void show(boolean spinning, String text, int indicatorColor, int hintColor, int backgroundColor) {
        progress.setVisibility(spinning ? View.VISIBLE : View.GONE);
        hint.setVisibility(text != null ? View.VISIBLE : View.GONE);
        hint.setText(text);
        if (indicatorColor != 0) {
            Drawable drawable = progress.getIndeterminateDrawable();
            if (drawable != null) {
                drawable.mutate().setColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN);
            }
        }
        if (hintColor != 0) {
            hint.setTextColor(hintColor);
        }
        if (backgroundColor != 0) {
            setBackgroundColor(backgroundColor);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
