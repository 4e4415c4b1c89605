/*
 * Binds an OrderReviewFragment to its layout: four toggle buttons for rating the courier and the
 * food, a send button with a separate background view, and a close button. All four toggles feed
 * one onBntRateClick(View) handler, while send and close each have their own handler with no
 * arguments. Each view that carries a listener is also kept in a field of the binding. This lets
 * unbind, which may run only once, detach the listeners after it has cleared the fragment's
 * fields.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class OrderReviewFragment_ViewBinding implements Unbinder {
  private OrderReviewFragment target;

  private View view7f090088;

  private View view7f090087;

  private View view7f09008a;

  private View view7f090089;

  private View view7f0900cd;

  private View view7f0900ae;

  @UiThread
  public OrderReviewFragment_ViewBinding(final OrderReviewFragment target, View source) {
    this.target = target;

    View view;
    // Each rating toggle is looked up once and then cast to ToggleButton; castView throws if the
    // layout uses another class for that id.
    view = Utils.findRequiredView(source, R.id.bnt_rate_courier_one, "field 'bntRateCourierOne' and method 'onBntRateClick'");
    target.bntRateCourierOne = Utils.castView(view, R.id.bnt_rate_courier_one, "field 'bntRateCourierOne'", ToggleButton.class);
    view7f090088 = view;
    // The clicked view is passed on, and it is the only way onBntRateClick can tell which of the
    // four toggles was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBntRateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_rate_courier_five, "field 'bntRateCourierFive' and method 'onBntRateClick'");
    target.bntRateCourierFive = Utils.castView(view, R.id.bnt_rate_courier_five, "field 'bntRateCourierFive'", ToggleButton.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBntRateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_rate_food_one, "field 'bntRateFoodOne' and method 'onBntRateClick'");
    target.bntRateFoodOne = Utils.castView(view, R.id.bnt_rate_food_one, "field 'bntRateFoodOne'", ToggleButton.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBntRateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_rate_food_five, "field 'bntRateFoodFive' and method 'onBntRateClick'");
    target.bntRateFoodFive = Utils.castView(view, R.id.bnt_rate_food_five, "field 'bntRateFoodFive'", ToggleButton.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBntRateClick(p0);
      }
    });
    // The send button is stored as a plain View, so the fragment can work with it only through
    // View methods; its background is a separate view that has no listener.
    view = Utils.findRequiredView(source, R.id.btn_send_review, "field 'bntSendReview' and method 'onBtnSendReviewClick'");
    target.bntSendReview = view;
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendReviewClick();
      }
    });
    target.bntSendReviewBackground = Utils.findRequiredView(source, R.id.btn_send_review_background, "field 'bntSendReviewBackground'");
    // The close button has no fragment field, so the binding holds the only reference to it, which
    // unbind uses.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClick'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a repeated unbind throw rather than act on a
    // fragment that has already been released.
    OrderReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bntRateCourierOne = null;
    target.bntRateCourierFive = null;
    target.bntRateFoodOne = null;
    target.bntRateFoodFive = null;
    target.bntSendReview = null;
    target.bntSendReviewBackground = null;

    // All six listeners capture the fragment, so they are removed to stop the views from keeping
    // it reachable.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
