// Stand-in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx), which no registry serves here:
// called by LuRecyclerView when the list is scrolled to its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
