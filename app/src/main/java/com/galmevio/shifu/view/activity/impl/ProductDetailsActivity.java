/*
 * Shows one product and lets the user buy it or wish for it. onCreate reads the Product from the
 * intent, binds the views, injects the dependencies and attaches the presenter. setupUi then fills
 * every view from that product and logs a view event. onBuyClick sends products with options to
 * ProductModifierActivity; otherwise, after stock and award checks, it adds the product through
 * the presenter and broadcasts the change through EventManager. The wish box defers to the
 * presenter, and onDestroy detaches the presenter.
 */
package com.galmevio.shifu.view.activity.impl;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder;
import com.galmevio.shifu.view.customView.BuyButtonView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Details of one product (passed as Parcelable under Constants.PRODUCT_ID): photo, description,
 * price and discount, stock, bonus, rating, wish box and the add-to-basket button.
 */
public class ProductDetailsActivity extends BaseActivity implements FlexibleToolbar.OnToolbarEventObserver {
    ImageView mProductImage;
    TextView mProductName;
    TextView mProductDescription;
    TextView mPrice;
    TextView mPriceOld;
    TextView mBonus;
    TextView storageLeftovers;
    RelativeLayout rlBonus;
    AppCompatCheckBox wishAddButton;
    View mStocksView;
    AppCompatTextView mDiscountPercent;
    BuyButtonView mBuyButtonNew;
    FlexibleToolbar mFlexibleToolbar;
    FrameLayout mContent;
    TextView mBonusCountText;
    ViewGroup mVgRatingBar;
    TextView mTvRating;
    TextView mTvReviewsCount;
    View mBtnAllReviews;

    @Inject
    ProductDetailsPresenter mPresenter;
    @Inject
    Constants mConstants;
    @Inject
    IPreferencesManager mPreferencesManager;
    @Inject
    GoogleAnalytics mGoogleAnalytics;
    @Inject
    AppEventsLogger mAppEventsLogger;
    @Inject
    ProductListSingleton mProductListSingleton;
    @Inject
    BasketUseCase mBasketUseCase;

    /**
     * Set once in onCreate, and every later method assumes it is non-null; that holds because the
     * activity finishes when the product is missing.
     */
    private Product mProduct;

    public ProductDetailsActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product is read before any layout is inflated, so a missing extra finishes the
        // activity without binding views, injecting fields or attaching the presenter.
        Bundle extras = getIntent().getExtras();
        mProduct = extras == null ? null : extras.getParcelable(Constants.Companion.getPRODUCT_ID());
        if (mProduct == null) {
            finish();
            return;
        }
        // The order matters: views must be bound and fields injected before setView and setupUi,
        // which use both.
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        mPresenter.setView(this);
        setupUi();
    }

    @Override
    protected void setupUi() {
        mFlexibleToolbar.setTextStyle(getString(R.string.back), mProduct.getName(), "");
        mFlexibleToolbar.setOnToolbarEventObserver(this);
        // The content frame's top margin is set to the toolbar height so the content starts below
        // the toolbar; the cast assumes the frame sits in a FrameLayout parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        params.topMargin = ResourcesHelper.getToolbarSize(this);
        mContent.setLayoutParams(params);

        Glide.with(mProductImage).load(mProduct.getPhoto()).placeholder(R.drawable.product_placeholder).into(mProductImage);
        mProductName.setText(mProduct.getName());
        // The description parts are joined one per line, so "Rice" and "Salmon" become two lines.
        mProductDescription.setText(TextUtils.join("\n", mProduct.getDescription()));
        mPrice.setText(ProductListViewHolder.formatPrice(this, mProduct.getPrice()));

        double discount = mProduct.getDiscountValue();
        // The discount is shown only for a value strictly between 0 and 100; a value of 100 would
        // divide by zero in the old-price formula below.
        boolean isDiscount = mProduct.isDiscount() && discount > 0 && discount < 100;
        mPriceOld.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
        mDiscountPercent.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
        // The stocks badge follows the product flag alone, so it can appear even when the
        // percentage is out of range.
        mStocksView.setVisibility(mProduct.isDiscount() ? View.VISIBLE : View.GONE);
        if (isDiscount) {
            // Rebuilds the price before the discount: price 80 with discount 20 gives 80 * 100 /
            // 80 = 100, shown struck through, and the badge reads -20%.
            mPriceOld.setText(ProductListViewHolder.formatPrice(this, mProduct.getPrice() * 100 / (100 - discount)));
            mPriceOld.setPaintFlags(mPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mDiscountPercent.setText(String.format(Locale.US, "-%.0f%%", discount));
        }

        storageLeftovers.setVisibility(mProduct.hasStorageLeftovers() ? View.VISIBLE : View.GONE);
        if (mProduct.hasStorageLeftovers()) {
            // The amount is cast to long, so any fraction of the stock amount is dropped before
            // formatting.
            storageLeftovers.setText(getString(R.string.storage_leftovers, (long) mProduct.getStorageLeftovers()));
        }

        double bonusPercent = mPreferencesManager.getDiscountPercent();
        // A bonus is offered only on products without a discount, only when bonuses are enabled
        // and the stored percent is positive; a price of 200 at 5 percent shows 10.
        boolean showBonus = mConstants.isBonuses() && !mProduct.isDiscount() && bonusPercent > 0;
        rlBonus.setVisibility(showBonus ? View.VISIBLE : View.GONE);
        if (showBonus) {
            mBonusCountText.setText(R.string.bonus_for_product);
            mBonus.setText(ProductListViewHolder.formatPrice(this, mProduct.getPrice() * bonusPercent / 100));
        }

        // The rating text is filled even when the bar is hidden; Locale.US keeps a dot as the
        // decimal mark, as in 4.5.
        mVgRatingBar.setVisibility(mProduct.getRating() > 0 ? View.VISIBLE : View.GONE);
        mTvRating.setText(String.format(Locale.US, "%.1f", mProduct.getRating()));
        mTvReviewsCount.setVisibility(View.GONE);
        // Reviews are opened with the product's getIdProduct value under the "product_id" extra,
        // which ReviewsActivity passes on to its fragment.
        mBtnAllReviews.setOnClickListener(v -> startActivity(
                new Intent(this, ReviewsActivity.class).putExtra("product_id", mProduct.getIdProduct())));

        wishAddButton.setVisibility(mConstants.isWishList() ? View.VISIBLE : View.GONE);
        wishAddButton.setChecked(mPresenter.isWished(mProduct));
        mBuyButtonNew.setOnClickListener(v -> onBuyClick());

        // Every opening logs a viewed-content event to Facebook app events. A Google Analytics
        // screen view is sent only when the constants enable it, through a new tracker built from
        // the configured analytics id.
        Bundle event = new Bundle();
        event.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, mProduct.getId());
        event.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, mProduct.getCategoryName());
        mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, event);
        if (mConstants.isSaveStatisticToGAI()) {
            Tracker tracker = mGoogleAnalytics.newTracker(mConstants.getAnalyticsId());
            tracker.setScreenName("Product: " + mProduct.getName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    private void onBuyClick() {
        // Products with modifications or variants need a choice first, so they go to the modifier
        // screen instead of the basket.
        if (mProduct.hasModifications() || !mProduct.getProductVariants().isEmpty()) {
            startActivity(ProductModifierActivity.newIntent(this, mProduct));
            return;
        }
        BasketUseCase basket = App.getComponent().getBasketUseCase();
        // If either check fails, the purchase stops before anything is added or announced.
        if (!ProductDetailsPresenter.stockAllows(this, basket, mProduct) || !ProductDetailsPresenter.awardsAllow(this, basket, mProduct)) return;
        mPresenter.addToBasket(mProduct);
        // Listeners are told both that a product was added and that the basket total changed.
        EventManager.Companion.getInstance().notifyThatProductAdded();
        EventManager.Companion.getInstance().notifyTotalSumHasChanged();
        Toast.makeText(this, getString(R.string.product_added, mProduct.getName()), Toast.LENGTH_SHORT).show();
    }

    /** Switches the photo between the cropped and the whole picture. */
    void onImageClick() {
        mProductImage.setScaleType(mProductImage.getScaleType() == ImageView.ScaleType.CENTER_CROP
                ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    /** The wish box: a signed-out user is asked to sign in and the box goes back. */
    void onClick(View view) {
        boolean wished = wishAddButton.isChecked();
        // The presenter returns true when it accepts the change; only a false result reaches the
        // revert and the prompt.
        if (mPresenter.onWishChanged(mProduct, wished)) return;
        wishAddButton.setChecked(!wished);
        new ShowAlert(ok -> {
            // Only a confirmed alert opens LogInActivity; cancelling leaves the user on this
            // screen.
            if (ok) runActivity(LogInActivity.class, false);
        }).showCustomAlert(this, getString(R.string.please_authorization_wish), getString(android.R.string.ok), getString(R.string.cancel));
    }

    @Override
    public void onToolbarItemClick(int id) {
        // Only the left toolbar item reacts, and it acts like the system back key.
        if (id == FlexibleToolbar.LEFT) onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early finish in onCreate, where the presenter was never
        // injected.
        if (mPresenter != null) mPresenter.unbindView();
    }
}
