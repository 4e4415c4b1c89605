/*
 * The constructor looks up the status text and the buy container in the row view and stores them
 * in the holder's fields. It fails at once if an id is missing or the status view is not a
 * TextView. unbind clears the target and nulls both fields, so the holder stops referencing the
 * row's views.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

/** Binds an order row's status and repeat button, as ButterKnife's processor would generate it. */
public final class MyOrdersParentViewHolder_ViewBinding implements Unbinder {
  private MyOrdersParentViewHolder target;

  @UiThread
  public MyOrdersParentViewHolder_ViewBinding(MyOrdersParentViewHolder target, View source) {
    this.target = target;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTvStatus'", TextView.class);
    target.mBtnBuyContainer = Utils.findRequiredView(source, R.id.btn_buy_container, "field 'mBtnBuyContainer'");
  }

  @Override
  public void unbind() {
    MyOrdersParentViewHolder target = this.target;
    // The target reference is the guard: it is cleared on the first unbind, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTvStatus = null;
    target.mBtnBuyContainer = null;
  }
}
