/*
 * Binds the three views of a ShopListrightAdapter row holder by id; ButterKnife.inject in the
 * holder's constructor leads here, and reset clears the same fields back to null.
 */
package com.melsanex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

public class ShopListrightAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopListrightAdapter.ViewHolder target, Object source) {
    // Each lookup is required, so a row layout missing any of these ids makes inject fail with a
    // message naming the quoted field.
    target.cartPhoto = (ImageView) finder.findRequiredView(source, R.id.cart_photo, "field 'cartPhoto'");
    target.cartName = (TextView) finder.findRequiredView(source, R.id.cart_name, "field 'cartName'");
    target.cartDelete = (TextView) finder.findRequiredView(source, R.id.cart_delete, "field 'cartDelete'");
  }

  public static void reset(ShopListrightAdapter.ViewHolder target) {
    target.cartPhoto = null;
    target.cartName = null;
    target.cartDelete = null;
  }
}
