package com.melsanex.ui.adapter;

import android.content.Context;

/**
 * Thumbnail grid of server-relative image paths, as OrderAdapter.
 */
public class homedetailgvadapter extends OrderAdapter {

    public homedetailgvadapter(Context context, String[] paths) {
        super(context, paths);
    }
}
