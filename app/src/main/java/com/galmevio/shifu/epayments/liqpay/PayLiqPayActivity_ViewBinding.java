/*
 * Links a PayLiqPayActivity's webView field to the web_view view and its cancel button to
 * onBtnCancelClick. Binding only works once the layout is in the decor view, or the required-view
 * lookup throws. unbind is allowed once and releases both the field and the listener.
 */
package com.galmevio.shifu.epayments.liqpay;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class PayLiqPayActivity_ViewBinding implements Unbinder {
  private PayLiqPayActivity target;

  private View view7f0900aa;

  @UiThread
  public PayLiqPayActivity_ViewBinding(PayLiqPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayLiqPayActivity_ViewBinding(final PayLiqPayActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClick'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayLiqPayActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
