/*
 * Shows the stored wish list, opens product details or reviews, lets the user go back or clear the
 * list, and asks unauthorised users to log in. onCreate sets the layout, binds views with
 * ButterKnife and injects the presenter and analytics through App's component, in that order,
 * before setupUi uses them. setupUi sets up the toolbar, attaches this activity to the presenter,
 * renders the presenter's list and logs a "wishlist" analytics event. The activity registers with
 * the default EventBus in onResume and, in onDestroy, unregisters and detaches from the presenter.
 */
package com.galmevio.shifu.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.impl.WishListPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.callback.BtnAllReviewsClickEvent;
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * As the toolbar's observer, it receives left and right button taps in onToolbarItemClick.
 */
public class WishListActivity extends BaseActivity implements FlexibleToolbar.OnToolbarEventObserver {

    @BindView(R.id.wish_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.contentContainer)
    FrameLayout mContent;
    @BindView(R.id.wish_empty)
    AppCompatImageView mWishEmpty;
    @BindView(R.id.flexibleToolBar)
    FlexibleToolbar mFlexibleToolbar;

    @Inject
    WishListPresenter mPresenter;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Replaced with a new adapter on each showProductWishList call. It stays null until setupUi
     * first renders, which is why onResume checks it.
     */
    WishListAdapter mAdapter;

    public WishListActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wishlist);

        // Binding and injection must both come before setupUi. It reads mFlexibleToolbar and
        // mContent and calls mPresenter and mFirebaseAnalytics, and these are null until bound or
        // injected.
        ButterKnife.bind(this);
        App.getComponent().inject(this);

        setupUi();
    }

    @Override
    protected void setupUi() {

        mFlexibleToolbar.setTextStyle(getString(R.string.back), "Wish List", ResourcesHelper.getStr(Objects.requireNonNull(this), R.string.clear));
        mFlexibleToolbar.setOnToolbarEventObserver(this);
        mPresenter.setView(this);
        mPresenter.getDBProductList();
        showProductWishList(mPresenter.getDBProductList());

        // Sets the content container's top margin to ResourcesHelper.getToolbarSize, so the
        // container starts that far down from the top of its parent.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        layoutParams.topMargin = ResourcesHelper.getToolbarSize(WishListActivity.this);
        mContent.setLayoutParams(layoutParams);
        mFirebaseAnalytics.logEvent("wishlist", null);
    }

    /**
     * Puts the whole Product in as a Parcelable, stored under the key named by Constants'
     * PRODUCT_ID.
     */
    public void showProductDetailsFragment(Product product) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.Companion.getPRODUCT_ID(), product);
        final Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Always builds a new adapter, even for an empty list, so mAdapter is not null afterwards. In
     * the empty branch that adapter is not attached. The RecyclerView keeps whatever adapter it
     * had but is hidden with INVISIBLE, which still holds its layout space, and the empty-state
     * image is shown.
     */
    public void showProductWishList(ArrayList<Product> productList) {
        mAdapter = new WishListAdapter(this, productList, mPresenter.getBasketUseCase(), mPresenter.getPreferencesManager());
        if (productList.isEmpty()) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mWishEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mWishEmpty.setVisibility(View.GONE);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        }

    }

    /**
     * Runs on the main thread because it shows a dialog. isWish only selects the message text.
     * Only a positive result sets MainActivity's first fragment id and opens LogInActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAlert(EventShowAlert event) {

        ShowAlert showAlert = new ShowAlert((result) -> {
            if (result) {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                runActivity(LogInActivity.class, false);
            }
        });

        if (event.isWish()) {
            showAlert.showCustomAlert(this, getString(R.string.please_authorization_wish), getString(android.R.string.ok), getString(R.string.cancel));
        } else {
            showAlert.showCustomAlert(this, getString(R.string.please_authorization), getString(android.R.string.ok), getString(R.string.cancel));
        }


    }

    @Override
    public void onToolbarItemClick(int id) {

        // LEFT acts as back. RIGHT hands the adapter's current list to the presenter to clear,
        // then redraws with an empty list. This relies on mAdapter, which setupUi has already set.
        switch (id) {
            // back button
            case FlexibleToolbar.LEFT:
                onBackPressed();
                break;
            // clear button
            case FlexibleToolbar.RIGHT:
                mPresenter.clearWishList(mAdapter.getmProductList());
                showProductWishList(new ArrayList<>());
                break;
        }

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the existing rows each time the activity returns to the foreground, without
        // rebuilding the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // onResume runs on every return to the foreground, and EventBus throws if an already
        // registered subscriber registers again, so registration happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unbindView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens reviews for the event's product, passing its id under the "product_id" extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBtnAllReviewsClick(BtnAllReviewsClickEvent ev) {
        startActivity(new Intent(this, ReviewsActivity.class).putExtra("product_id", ev.getProduct().getIdProduct()));
    }
}
