/*
 * Connects MainActivity's fields to views in an inflated layout and routes six clickable views to
 * the activity's onClick. The constructor looks up each view by id and fails if one is missing or
 * has the wrong type. It then attaches a debouncing listener to every id in the click list and
 * keeps those views. unbind reverses both steps once; afterwards the activity's fields are null,
 * so code that runs after unbind must not touch them.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BasketView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binds MainActivity's tab bar, containers and toolbar; the tabs and the FAB go to onClick. */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View[] clickViews;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The text passed with each lookup names the field in the exception raised when the view is
    // absent.
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", LinearLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.content, "field 'mainFrame'", FrameLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'mFrameLayout'", FrameLayout.class);
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
    target.mLlPromotions = Utils.findRequiredViewAsType(source, R.id.promotions, "field 'mLlPromotions' and method 'onClick'", LinearLayout.class);
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.myOrder, "field 'myOrder' and method 'onClick'", LinearLayout.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", AppCompatImageView.class);
    target.mIvPromotions = Utils.findRequiredViewAsType(source, R.id.ivPromotions, "field 'mIvPromotions'", AppCompatImageView.class);
    target.mIvSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'mIvSettings'", AppCompatImageView.class);
    target.mIvMyOrders = Utils.findRequiredViewAsType(source, R.id.ivMyOrders, "field 'mIvMyOrders'", AppCompatImageView.class);
    target.mBasketView = Utils.findRequiredViewAsType(source, R.id.basketView, "field 'mBasketView'", BasketView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'mAmountView'", FrameLayout.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'mCounter'", TextView.class);
    target.fabDelivery = Utils.findRequiredViewAsType(source, R.id.fabDelivery, "field 'fabDelivery' and method 'onClick'", FloatingActionButton.class);

    // myOrder, promotions and fabDelivery are also bound as fields above, so their views are
    // looked up twice, and both the field and onClick refer to them.
    int[] ids = {R.id.basket, R.id.menu, R.id.settings, R.id.myOrder, R.id.promotions, R.id.fabDelivery};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i] = view;
      // The debouncing listener drops clicks that arrive before the main thread re-enables it, so
      // a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabBar = null;
    target.mainFrame = null;
    target.mFrameLayout = null;
    target.mFlexibleToolbar = null;
    target.mLlPromotions = null;
    target.myOrder = null;
    target.mIvMenu = null;
    target.mIvPromotions = null;
    target.mIvSettings = null;
    target.mIvMyOrders = null;
    target.mBasketView = null;
    target.mAmountView = null;
    target.mCounter = null;
    target.fabDelivery = null;

    // Uses the kept views rather than the fields, which are already null at this point, to detach
    // the listeners.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
