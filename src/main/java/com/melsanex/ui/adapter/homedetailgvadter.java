package com.melsanex.ui.adapter;

import android.content.Context;

/**
 * Thumbnail grid of server-relative image paths, as OrderAdapter.
 */
public class homedetailgvadter extends OrderAdapter {

    public homedetailgvadter(Context context, String[] paths) {
        super(context, paths);
    }
}
