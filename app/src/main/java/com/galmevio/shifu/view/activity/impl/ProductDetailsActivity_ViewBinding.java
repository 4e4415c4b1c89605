/*
 * Links ProductDetailsActivity's view fields to views in its layout and wires two click handlers,
 * as a ButterKnife Unbinder. The one-argument constructor searches from the activity window's
 * decor view. The two-argument one looks up every view by id and fails through Utils if an id is
 * absent or the view has the wrong type, putting the quoted description into the error. The
 * product image and the wish checkbox are kept in fields so that unbind can detach their
 * listeners. unbind clears every field and can succeed only once.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BuyButtonView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and the next unbind call uses that null to detect
   * a repeat.
   */
  private ProductDetailsActivity target;

  /**
   * Holds the product image view so unbind can remove its click listener.
   */
  private View view7f090324;

  /**
   * Holds the wish checkbox view so unbind can remove its click listener.
   */
  private View view7f09049c;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // The lookups search the decor view, so the layout must already be set on the window, meaning
    // setContentView has run. Otherwise the required-view checks fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.product_image, "field 'mProductImage' and method 'onImageClick'");
    target.mProductImage = Utils.castView(view, R.id.product_image, "field 'mProductImage'", ImageView.class);
    view7f090324 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted reset runs, so
    // a rapid double tap calls onImageClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductName'", TextView.class);
    target.mProductDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'mProductDescription'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mPriceOld = Utils.findRequiredViewAsType(source, R.id.priceOld, "field 'mPriceOld'", TextView.class);
    target.mBonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'mBonus'", TextView.class);
    target.storageLeftovers = Utils.findRequiredViewAsType(source, R.id.storageLeftovers, "field 'storageLeftovers'", TextView.class);
    target.rlBonus = Utils.findRequiredViewAsType(source, R.id.rlBonus, "field 'rlBonus'", RelativeLayout.class);
    // The same view is both bound to a field and given a click handler. castView fails with the
    // field description if the view is not an AppCompatCheckBox.
    view = Utils.findRequiredView(source, R.id.wish_add_details, "field 'wishAddButton' and method 'onClick'");
    target.wishAddButton = Utils.castView(view, R.id.wish_add_details, "field 'wishAddButton'", AppCompatCheckBox.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity's onClick can act on the checkbox it
        // came from.
        target.onClick(p0);
      }
    });
    // mStocksView and mBtnAllReviews are taken as plain Views, so these two get only the presence
    // check and no type check.
    target.mStocksView = Utils.findRequiredView(source, R.id.stocksView, "field 'mStocksView'");
    target.mDiscountPercent = Utils.findRequiredViewAsType(source, R.id.discountPercent, "field 'mDiscountPercent'", AppCompatTextView.class);
    target.mBuyButtonNew = Utils.findRequiredViewAsType(source, R.id.orderBtnNew, "field 'mBuyButtonNew'", BuyButtonView.class);
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContent'", FrameLayout.class);
    target.mBonusCountText = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mBonusCountText'", TextView.class);
    target.mVgRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mVgRatingBar'", ViewGroup.class);
    target.mTvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mTvRating'", TextView.class);
    target.mTvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_reviews_count, "field 'mTvReviewsCount'", TextView.class);
    target.mBtnAllReviews = Utils.findRequiredView(source, R.id.btn_all_reviews, "field 'mBtnAllReviews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Reads target and clears it before anything else. A second call therefore sees null and
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductDescription = null;
    target.mPrice = null;
    target.mPriceOld = null;
    target.mBonus = null;
    target.storageLeftovers = null;
    target.rlBonus = null;
    target.wishAddButton = null;
    target.mStocksView = null;
    target.mDiscountPercent = null;
    target.mBuyButtonNew = null;
    target.mFlexibleToolbar = null;
    target.mContent = null;
    target.mBonusCountText = null;
    target.mVgRatingBar = null;
    target.mTvRating = null;
    target.mTvReviewsCount = null;
    target.mBtnAllReviews = null;

    // Detaches the two anonymous listeners. Each of them captures target.
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
