// Stand-in for LRecyclerView's LuRecyclerView (com.github.jdsjlzx), which no registry serves here:
// a RecyclerView that asks its OnLoadMoreListener for the next page when the list is scrolled to its
// end, and shows the state of that loading in the footer row that LuRecyclerViewAdapter adds.
// Pull-to-refresh is done by the screens' SwipeRefreshLayout; here "refreshing" is only a flag.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {
    private OnLoadMoreListener mLoadMoreListener;
    private LuRecyclerViewAdapter mWrapAdapter;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoading;
    private boolean mRefreshing;
    private boolean mNoMore;
    private int mIndicatorColor;
    private int mHintColor;
    private int mFooterBackgroundColor;
    private String mLoadingHint;
    private String mNoMoreHint;
    private String mNoNetWorkHint;

    public LuRecyclerView(Context context) {
        super(context);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter instanceof LuRecyclerViewAdapter ? (LuRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterShown(mLoadMoreEnabled);
        }
        super.setAdapter(adapter);
        spanFooter();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Colour resource ids of the footer's spinner, its text and its background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mIndicatorColor = ContextCompat.getColor(getContext(), indicatorColor);
        mHintColor = ContextCompat.getColor(getContext(), hintColor);
        mFooterBackgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        updateFooter();
    }

    /** Footer texts while loading, when everything is loaded, and on a network error (kept only). */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetWorkHint = noNetWork;
        updateFooter();
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    /**
     * Ends the running load. A completion that ends no load-more is a refresh or the first page:
     * the list starts again, so the no-more state is cleared as well.
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing || !mLoading) {
            mNoMore = false;
        }
        mLoading = false;
        mRefreshing = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoading = false;
        updateFooter();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterShown(enabled);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dx != 0 || dy != 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || mWrapAdapter == null || !mLoadMoreEnabled
                || mLoading || mRefreshing || mNoMore || mWrapAdapter.getInnerAdapter().getItemCount() == 0) {
            return;
        }
        int last;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (getChildCount() > 0) {
            last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        } else {
            return;
        }
        if (last != NO_POSITION && last >= mWrapAdapter.getItemCount() - 1) {
            mLoading = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    /** Draws the footer's current state; the adapter calls it when it binds or attaches the footer. */
    void bindFooter(LoadingFooter footer) {
        boolean empty = mWrapAdapter == null || mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        if (mNoMore) {
            footer.show(false, mNoMoreHint, mIndicatorColor, mHintColor, mFooterBackgroundColor);
        } else if (mLoading || !empty) {
            footer.show(true, mLoadingHint, mIndicatorColor, mHintColor, mFooterBackgroundColor);
        } else {
            footer.show(false, null, mIndicatorColor, mHintColor, mFooterBackgroundColor);
        }
    }

    private void updateFooter() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LoadingFooter) {
                bindFooter((LoadingFooter) child);
            }
        }
    }

    /** In a grid the footer takes a whole row. */
    private void spanFooter() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
        if (inner instanceof FooterSpanSizeLookup) {
            return;
        }
        grid.setSpanSizeLookup(new FooterSpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mWrapAdapter != null && mWrapAdapter.isFooter(position)) {
                    return grid.getSpanCount();
                }
                return inner.getSpanSize(position);
            }
        });
    }

    private abstract static class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    }
}
