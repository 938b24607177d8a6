package com.melsanex.ui.adapter;

import android.content.Context;

/**
 * Thumbnail grid of server-relative image paths, as OrderAdater.
 */
public class homedetailgvadter extends OrderAdater {

    public homedetailgvadter(Context context, String[] paths) {
        super(context, paths);
    }
}
