/*
 * Puts the activity's web_view into its webView field and sends clicks on btn_cancel to
 * onBtnCancelClick; unbind undoes both. The one-argument constructor searches under the window's
 * decor view, so the activity's content view must already be set. If a required view is missing,
 * the lookup throws.
 */
package com.galmevio.shifu.epayments.clever;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class PayCleverActivity_ViewBinding implements Unbinder {
  private PayCleverActivity target;

  private View view7f0900aa;

  @UiThread
  public PayCleverActivity_ViewBinding(PayCleverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCleverActivity_ViewBinding(final PayCleverActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClick'");
    view7f0900aa = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps gives one cancel.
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
    PayCleverActivity target = this.target;
    // target is cleared before the views, so a second unbind throws here and does not run again on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
