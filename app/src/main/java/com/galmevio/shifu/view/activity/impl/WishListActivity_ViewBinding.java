/*
 * Implements ButterKnife's Unbinder for WishListActivity. The constructor looks up four views by
 * id under source and assigns them to the activity's fields with a type check; a missing view
 * fails at that point, with the quoted field name in the message. unbind clears those fields and
 * the stored target, so a second unbind throws.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.FlexibleToolbar;

/** Binds WishListActivity's list, empty image, content frame and toolbar. */
public class WishListActivity_ViewBinding implements Unbinder {
  private WishListActivity target;

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wish_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContent'", FrameLayout.class);
    target.mWishEmpty = Utils.findRequiredViewAsType(source, R.id.wish_empty, "field 'mWishEmpty'", AppCompatImageView.class);
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListActivity target = this.target;
    // Guards against unbinding twice; target is nulled before the fields, so the guard trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContent = null;
    target.mWishEmpty = null;
    target.mFlexibleToolbar = null;
  }
}
