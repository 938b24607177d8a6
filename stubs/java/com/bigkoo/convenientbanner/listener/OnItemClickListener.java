// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner), which no registry
// serves here: told the data index of the tapped banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
