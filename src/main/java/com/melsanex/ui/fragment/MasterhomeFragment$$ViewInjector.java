/*
 * Copies views found through the finder in the layout source into the fragment's package-private
 * fields, casting each to the field's widget type, and reset sets the same four fields back to
 * null. inject has to run before the fragment touches these fields.
 */
package com.melsanex.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.melsanex.R;

/**
 * Binds the four views of MasterhomeFragment and wires the commit click to onViewClicked. A missing
 * required id throws.
 */
public class MasterhomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MasterhomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.tvCommiy = (ImageView) view;
    // The commit view is stored and also given a listener that calls back into the target, so the
    // listener keeps a reference to the fragment.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (LuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Only the field references are cleared; the click listener set on the commit view stays on that
   * view.
   */
  public static void reset(MasterhomeFragment target) {
    target.tvCommiy = null;
    target.commit = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
