// Stand-in for LRecyclerView's OnItemClickListener (com.github.jdsjlzx), which no registry serves here:
// told by LuRecyclerViewAdapter which row was tapped, with the position in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
