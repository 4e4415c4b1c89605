/*
 * Menu screen built on BaseFragment and ProductListPresenter. init sets up the horizontal category
 * list, the product list and the optional search field from ProductListSingleton's data, logs
 * analytics and asks the presenter for the current orders. Each change of category or search text,
 * and each resume, rebuilds the product adapter through showProducts. Between onResume and onPause
 * the fragment and its presenter are registered with EventBus, so the sign-in alert posted when a
 * signed-out user touches a wish box is handled here.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.BasketPushSingleton;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.SelectedCategories;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;
import com.galmevio.shifu.presenter.impl.WishListPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.adapter.adapters.CategoriesAdapter;
import com.galmevio.shifu.view.adapter.adapters.ProductListAdapter;
import com.galmevio.shifu.view.dialog.GiftProductDialog;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The menu (fragment 16): category tabs, the selected category's products (or the search
 * results), wish boxes, and the first-order gift dialog. Product taps reach the presenter as
 * EventShowProductDetails, which opens ProductDetailsActivity.
 */
public class MainDrawerFragment extends BaseFragment {
    @Inject
    ProductListPresenter mPresenter;
    @Inject
    BasketUseCase mBasketUseCase;
    @Inject
    IPreferencesManager mPreferencesManager;
    @Inject
    GoogleAnalytics mGoogleAnalytics;
    @Inject
    AppEventsLogger mAppEventsLogger;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    Constants mConstants;
    @Inject
    ProductListSingleton mProductListSingleton;

    private RecyclerView mProductsView;
    private TextView mEmptyText;
    private EditText mSearch;
    private String mCategoryId;
    /**
     * These are the ids of wished products. They are reloaded from WishListPresenter on each
     * resume and handed to every new adapter.
     */
    private Set<String> mWishedIds = new HashSet<>();

    @Override
    protected int setLayoutRes() {
        return R.layout.fragment_main_drawer;
    }

    @Override
    protected void inject() {
        App.getComponent().inject(this);
    }

    @Override
    protected void init(View v) {
        mPresenter.setView(this);
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).getToolbar().setMainStyle();

        List<Categories> categories = mProductListSingleton.getCategoriesList();
        // A null category list from the singleton is treated as empty, which leaves the category
        // id null and the category bar blank.
        if (categories == null) categories = Collections.emptyList();
        SelectedCategories selected = mProductListSingleton.getSelectedCategories();
        // A selection saved in the singleton wins. Otherwise the first category is used, and with
        // no categories the id is null, so showProducts finds no list.
        mCategoryId = selected != null ? selected.getCategoryId()
                : categories.isEmpty() ? null : categories.get(0).getCategoryId();
        RecyclerView categoriesView = v.findViewById(R.id.categories_list);
        categoriesView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoriesView.setAdapter(new CategoriesAdapter(categories, mCategoryId, category -> {
            // The choice is saved in the singleton, which init reads, so a new view of the menu
            // starts on the same category.
            mProductListSingleton.setSelectedCategories(
                    new SelectedCategories(category.getCategoryId(), category.getCategoryName(), true));
            mCategoryId = category.getCategoryId();
            showProducts();
        }));

        mProductsView = v.findViewById(R.id.product_list);
        mProductsView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEmptyText = v.findViewById(R.id.empty_text);

        mSearch = v.findViewById(R.id.search);
        mSearch.setVisibility(mConstants.isSearch() ? View.VISIBLE : View.GONE);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the list. Once the text is blank again, the list goes back
                // to the selected category.
                showProducts();
            }
        });
        mSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is logged. Returning false leaves the action to its default
            // handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, view.getText().toString());
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
            return false;
        });

        mFirebaseAnalytics.logEvent("menu", null);
        // The Google Analytics screen view is sent only when the setting allows it, while the
        // Firebase event above is always logged.
        if (mConstants.isSaveStatisticToGAI()) {
            Tracker tracker = mGoogleAnalytics.newTracker(mConstants.getAnalyticsId());
            tracker.setScreenName("Menu");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        mPresenter.getMyCurrentOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus.register throws for a subscriber that is already registered, hence the checks.
        // onPause unregisters both, so they receive events only while the fragment is resumed.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (!EventBus.getDefault().isRegistered(mPresenter)) EventBus.getDefault().register(mPresenter);
        // Details or the wish list may have changed wishes meanwhile.
        mWishedIds = WishListPresenter.getWishedIds(requireContext());
        showProducts();
        // A promotions push (MainActivity.checkBranchLink) goes on from the menu to the promotions tab.
        if (BasketPushSingleton.getInstance().isOpenPromotionsPush()) {
            // The flag is cleared before the click, so one push opens promotions only once.
            BasketPushSingleton.getInstance().setOpenPromotionsPush(false);
            requireActivity().findViewById(R.id.promotions).performClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(mPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unbindView();
    }

    /** Shows the products matching the search text, or the selected category's products. */
    private void showProducts() {
        // Search ignores case and surrounding spaces: typing " Roll " matches any product whose
        // text contains "roll".
        String query = mSearch.getText().toString().trim().toLowerCase(Locale.getDefault());
        List<Product> products = new ArrayList<>();
        if (!query.isEmpty()) {
            Set<String> ids = new HashSet<>();
            for (Product p : mProductListSingleton.getAllProducts()) {
                // The name and the description parts are joined with spaces and searched as one
                // text, so a query can span the end of the name and the first description part.
                String text = (p.getName() + " " + TextUtils.join(" ", p.getDescription())).toLowerCase(Locale.getDefault());
                // ids.add returns false for an id already seen, so a product that appears under
                // several categories is listed only once. Because of &&, an id is recorded only
                // when its text matches.
                if (text.contains(query) && ids.add(p.getId())) products.add(p);
            }
        } else {
            ArrayMap<String, ArrayList<Product>> map = mProductListSingleton.getProductList();
            // A missing map or category leaves the empty list. Otherwise the singleton's own list
            // for that category is handed to the adapter.
            if (map != null && map.get(mCategoryId) != null) products = map.get(mCategoryId);
        }
        mEmptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        // Each call builds a new adapter that gets the current wish ids and onWishChanged for wish
        // toggles.
        mProductsView.setAdapter(new ProductListAdapter(products, mWishedIds, mBasketUseCase, this::onWishChanged));
    }

    private boolean onWishChanged(Product product, boolean wished) {
        // An empty user number means nobody is signed in. The alert asks the user to sign in, and
        // false reports that the wish was not stored.
        if (mPreferencesManager.getUserNumber().isEmpty()) {
            EventBus.getDefault().post(new EventShowAlert(true));
            return false;
        }
        if (wished) mPresenter.addProductDB(product);
        else mPresenter.removeProductDB(product);
        return true;
    }

    /** Tells the user about the first-order gift; product is the gift product for type 1. */
    public void showGift(Gift gift, Product product) {
        // When the fragment is not attached, the gift notice is dropped. The child fragment
        // manager ties the dialog to this fragment.
        if (isAdded()) GiftProductDialog.newInstance(gift.getDescription(), product).show(getChildFragmentManager(), "gift");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAlert(EventShowAlert event) {
        ShowAlert alert = new ShowAlert(ok -> {
            if (ok) {
                // Stores 16, the id the class comment gives this menu, in
                // MainActivity.FirstFragmentIdHolder before LogInActivity starts.
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                ((BaseActivity) requireActivity()).runActivity(LogInActivity.class, false);
            }
        });
        // The wish wording is used when the alert came from a wish box, as with the
        // EventShowAlert(true) posted by onWishChanged.
        alert.showCustomAlert(requireActivity(), getString(event.isWish() ? R.string.please_authorization_wish : R.string.please_authorization),
                getString(android.R.string.ok), getString(R.string.cancel));
    }
}
