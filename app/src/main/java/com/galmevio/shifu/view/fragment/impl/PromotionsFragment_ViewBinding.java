/*
 * Looks up PromotionsFragment's six views in the given root and assigns them to its fields, then
 * clears them all again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * fails, naming the quoted field, if the id is missing or the view has another type. The binding
 * holds the target until unbind, which nulls all six fields so the fragment keeps no views after
 * its view is gone.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** Binds PromotionsFragment's views, as ButterKnife's processor would generate it. */
public final class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  /**
   * Must run on the main thread, with source being the already inflated root that contains every
   * id below.
   */
  @UiThread
  public PromotionsFragment_ViewBinding(PromotionsFragment target, View source) {
    this.target = target;
    target.refreshPromotions = Utils.findRequiredViewAsType(source, R.id.refreshPromotions, "field 'refreshPromotions'", SwipeRefreshLayout.class);
    target.mEmptyPromotions = Utils.findRequiredViewAsType(source, R.id.emptyPromotionsPic, "field 'mEmptyPromotions'", ImageView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.svDotsIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_view_dots_indicator, "field 'svDotsIndicator'", HorizontalScrollView.class);
    target.sliderDotsPanel = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'sliderDotsPanel'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PromotionsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.refreshPromotions = null;
    target.mEmptyPromotions = null;
    target.dotsIndicator = null;
    target.svDotsIndicator = null;
    target.sliderDotsPanel = null;
    target.viewPager = null;
  }
}
