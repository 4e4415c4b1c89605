/*
 * Binds ReservationAcceptedFragment's description text and routes the close and share buttons to
 * onBtnCloseClick and onBtnShareClick. The constructor finds each required view by id. It keeps
 * both buttons so that unbind can detach their listeners and clear the text field.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class ReservationAcceptedFragment_ViewBinding implements Unbinder {
  private ReservationAcceptedFragment target;

  private View view7f0801bc;

  private View view7f0802a7;

  @UiThread
  public ReservationAcceptedFragment_ViewBinding(final ReservationAcceptedFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id or it isn't a TextView.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClick'");
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
    // The buttons are not stored on the fragment; their clicks call methods that take no
    // arguments.
    view = Utils.findRequiredView(source, R.id.share, "method 'onBtnShareClick'");
    view7f0802a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationAcceptedFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;

    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0802a7.setOnClickListener(null);
    view7f0802a7 = null;
  }
}
