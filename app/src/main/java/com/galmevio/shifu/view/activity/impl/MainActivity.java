/*
 * Hosts the app's tabbed main screen. It swaps fragments into a container below a toolbar,
 * highlights the chosen tab icon, and reacts to EventBus events to show or hide the tab bar,
 * floating button and basket badge. Push-notification extras and Branch deep-link sessions both
 * end in ProductDetailsActivity for a matched product. A static FirstFragmentIdHolder decides
 * which screen showTabBar opens, and ProductListSingleton's product map and category list gate
 * every tab switch. onStop schedules a basket reminder alarm that onResume cancels; EventBus
 * registration starts in setupUi or onResume and ends in onDestroy.
 */
package com.galmevio.shifu.view.activity.impl;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.BasketPushSingleton;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.notification.notification.AlarmReceiver;
import com.galmevio.shifu.notification.utils.PushNotificationUtil;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.customView.BasketView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.CheckBranchLink;
import com.galmevio.shifu.view.event_manager.callback.EventFAB;
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct;
import com.galmevio.shifu.view.event_manager.callback.EventProductAdded;
import com.galmevio.shifu.view.event_manager.callback.HideTabBar;
import com.galmevio.shifu.view.event_manager.callback.ItemClickEvent;
import com.galmevio.shifu.view.event_manager.callback.ShowTabBar;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory;
import com.galmevio.shifu.view.utils.CheckUserIsLogin;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.branch.referral.Branch;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tabBar)
    LinearLayout mTabBar;
    @BindView(R.id.content)
    FrameLayout mainFrame;
    @BindView(R.id.fragmentContainer)
    FrameLayout mFrameLayout;
    @BindView(R.id.flexibleToolBar)
    FlexibleToolbar mFlexibleToolbar;
    @BindView(R.id.promotions)
    LinearLayout mLlPromotions;
    @BindView(R.id.myOrder)
    LinearLayout myOrder;
    @BindView(R.id.ivMenu)
    AppCompatImageView mIvMenu;
    @BindView(R.id.ivPromotions)
    AppCompatImageView mIvPromotions;
    @BindView(R.id.ivSettings)
    AppCompatImageView mIvSettings;
    @BindView(R.id.ivMyOrders)
    AppCompatImageView mIvMyOrders;
    @BindView(R.id.basketView)
    BasketView mBasketView;
    @BindView(R.id.amountView)
    FrameLayout mAmountView;
    @BindView(R.id.counter)
    TextView mCounter;
    @BindView(R.id.fabDelivery)
    FloatingActionButton fabDelivery;
    @Inject
    ProductListSingleton mProductListSingleton;
    @Inject
    Constants mConstants;
    @Inject
    EventManager mEventManager;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    DatabaseReference mDatabaseReference;

    /**
     * Arms the double-back exit in onBackPressed; a delayed handler clears it again after 2000 ms.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Holds the one-shot database read started by showStartAlert, so onDestroy can dispose it if
     * the activity goes away first.
     */
    private RxCompositeDisposable mDisposable = new RxCompositeDisposable();

    public MainActivity() {
        super(new AppCompatActivity());
    }

    /**
     * Schedules a one-time RTC alarm that broadcasts to AlarmReceiver at the current time plus the
     * configured postpone in minutes; RTC alarms do not wake the device. The PendingIntent matches
     * the one cancelBasketPush builds, so a later cancel removes the alarm, and a repeated call
     * replaces the pending alarm instead of adding a second.
     */
    public static void generateBasketPush(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            Calendar calendar = Calendar.getInstance();

            try {
                calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                // Calendar is lenient, so an overflowing minute rolls forward: at 14:50 with a
                // postpone of 20 the alarm lands at 15:10. If reading the postpone throws, the
                // exception is swallowed and the alarm is set for the current time.
                calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + Constants.Companion.getInstance().getBasketReminderPushPostpone());
            } catch (Exception ignored) {
            }
            alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), getBasketPendingIntent(context));
        }
    }

    /**
     * Finds the alarm from generateBasketPush because getBasketPendingIntent yields an equal
     * intent with the same request code.
     */
    public static void cancelBasketPush(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            alarmManager.cancel(getBasketPendingIntent(context));
        }
    }

    /**
     * Scheduling and cancelling both depend on this exact target class and request code 101. With
     * FLAG_UPDATE_CURRENT an existing PendingIntent is reused and its extras are replaced, so
     * changing the target or the code here would leave earlier alarms impossible to cancel.
     */
    private static PendingIntent getBasketPendingIntent(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("notificationType", "basket");

        return PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The prefs file is opened before super.onCreate only to read and write the onBoarding
        // flag below.
        SharedPreferences appPrefs = getSharedPreferences("user_id", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_layout);

        // Injection and view binding must run before anything below touches the @Inject fields or
        // bound views; for example, handleFirebaseNotification reads mProductListSingleton.
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        if (PushNotificationUtil.checkBundle(getIntent().getExtras())) {
            handleFirebaseNotification(getIntent().getExtras());
        }

        // On first launch with onboarding enabled in Constants, the flag is saved at once so
        // onboarding shows only once. The basket is emptied and OnBoardingActivity replaces this
        // task. setupUi is skipped on that path, so EventBus registration falls to onResume.
        if (!appPrefs.getBoolean("onBoarding", false)
                && Constants.Companion.getInstance().getShowOnBoarding()) {
            prefsEditor.putBoolean("onBoarding", true).apply();

            Basket.getInstance().removeAllPurchases();

            Intent intent = new Intent(this, OnBoardingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        } else {
            setupUi();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (PushNotificationUtil.checkBundle(intent.getExtras())) {
            handleFirebaseNotification(intent.getExtras());
        }
    }

    /**
     * If products have not loaded yet, the id is parked in PushNotificationUtil.productId.
     * Otherwise it is looked up first as a product id and then as an article, and details open
     * only on a match. The bundle is passed to cleanBundle on both paths.
     */
    private void handleFirebaseNotification(@NonNull Bundle bundle) {
        String productId = PushNotificationUtil.getProductId(bundle);

        if (mProductListSingleton.getAllProducts().isEmpty()) {
            PushNotificationUtil.productId = productId;
        } else {
            Product product = EventGetProduct.Companion.getProduct(productId);

            if (product == null) {
                product = EventGetProduct.Companion.getProductByArticle(productId);
            }

            if (product != null) showProductDetailsFragment(product);
        }

        PushNotificationUtil.cleanBundle(bundle);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void setupUi() {
        // Registering here is why onResume checks isRegistered first, because EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);

        mFlexibleToolbar.setVisibility(View.GONE);
        mFlexibleToolbar.setMainStyle();

        CheckUserIsLogin.getInstance().checkUserIsLogin(this);

        EventManager.Companion.getInstance().hideTabBar();

        // The container starts with fragment 25 while the toolbar and tab bar stay hidden; a
        // ShowTabBar event later reveals them through showTabBar.
        Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(25), getContainerId(), null, false);

        // Moves the fragment container down by the toolbar height so content is not drawn under
        // the toolbar.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) mFrameLayout.getLayoutParams();
        flp.topMargin = ResourcesHelper.getToolbarSize(this);
        mFrameLayout.setLayoutParams(flp);
        setTabIconSelected(1);
    }

    @SuppressLint("RestrictedApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrHideFAB(EventFAB eventFAB) {
        // Uses GONE rather than INVISIBLE, so the layout reflows when the button is hidden.
        if (eventFAB.isShow()) {
            fabDelivery.setVisibility(View.VISIBLE);
        } else {
            fabDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this starts ProductDetailsActivity and passes the product as a Parcelable
     * under Constants' PRODUCT_ID key; openScreenDetails builds the same intent inline.
     */
    public void showProductDetailsFragment(Product product) {
        Bundle bundleBasket = new Bundle();
        bundleBasket.putParcelable(Constants.Companion.getPRODUCT_ID(), product);

        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtras(bundleBasket);
        startActivity(intent);
    }

    public FlexibleToolbar getToolbar() {
        return mFlexibleToolbar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBranchLink(CheckBranchLink checkBranchLink) {
        initBranchServices();

        Intent intent = getIntent();
        if (intent.getStringExtra("branch") != null) {
            initBranchServices();
            BasketPushSingleton.getInstance().setOpenPromotionsPush(true);
            mFirebaseAnalytics.logEvent("openPush", null);
        } else if (intent.getStringExtra("basket") != null) {
            BasketPushSingleton.getInstance().setBuyFromBasketPush(true);
            FirstFragmentIdHolder.setFirstFragmentId(6);
            mBasketView.setSelectTint();

            checkProductListNonNull(6, 3);

            mFirebaseAnalytics.logEvent("openPushBasket", null);
        }
    }

    /**
     * Branch calls back with the link's parameters. The ~feature and ~channel values are copied
     * into ProductListSingleton as medium and channel, then the id parameter goes to
     * openScreenDetails. The two try blocks are separate so that a missing feature or channel key,
     * which makes getString throw, does not stop the product lookup. The intent's data URI is
     * passed as the link to resolve.
     */
    private void initBranchServices() {
        Branch branch = Branch.getInstance(getApplicationContext());

        branch.initSession((referringParams, error) -> {
            try {
                if (referringParams.getString("~feature") != null) {
                    ProductListSingleton.getInstance().setMedium(referringParams.getString("~feature"));
                }
                if (referringParams.getString("~channel") != null) {
                    ProductListSingleton.getInstance().setChanel(referringParams.getString("~channel"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                openScreenDetails(referringParams.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, getIntent().getData(), this);
    }

    @OnClick({R.id.basket, R.id.menu, R.id.settings, R.id.myOrder, R.id.promotions, R.id.fabDelivery})
    public void onClick(View v) {
        // The keyboard is hidden before any switch. The floating button's fragment goes into the
        // outer content frame rather than the tab container. Every other button routes through
        // checkProductListNonNull with the tab index that setTabIconSelected should highlight.
        hideSoftKeyboard();

        switch (v.getId()) {
            case R.id.fabDelivery:
                Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(24), getMainFrame(), null, false);
                break;
            case R.id.menu:
                checkProductListNonNull(16, 1);
                break;
            case R.id.promotions:
                checkProductListNonNull(33, 2);
                mFirebaseAnalytics.logEvent("PromotionStoryboard", null);
                break;
            case R.id.basket:
                checkProductListNonNull(6, 3);
                break;
            case R.id.myOrder:
                checkProductListNonNull(19, 4);
                break;
            case R.id.settings:
                checkProductListNonNull(20, 5);
                break;
        }
    }

    /**
     * The tab icon is highlighted before the data check, so the chosen tab lights up even when the
     * fallback runs. If either the product map or the category list is still null, fragment 25
     * replaces the requested fragment, the toolbar is hidden and EventManager is asked to hide the
     * tab bar. For example, tapping settings before data loads shows fragment 25 while tab 5 is
     * highlighted.
     */
    void checkProductListNonNull(int fragment, int tabId) {
        setTabIconSelected(tabId);
        if (ProductListSingleton.getInstance().getProductList() == null || ProductListSingleton.getInstance().getCategoriesList() == null) {
            mFlexibleToolbar.setVisibility(View.GONE);
            EventManager.Companion.getInstance().hideTabBar();

            Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(25), getContainerId(), null, false);
        } else {
            Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(fragment), getContainerId(), null, false);
        }
    }

    /**
     * Every icon is first shrunk to 0.8 scale over 200 ms and tinted gray_middle; then only the
     * matching one is tinted colorPrimary and scaled back to 1. Tab 1 is the menu, 2 promotions, 3
     * basket, 4 my orders and 5 settings; any other value leaves all five unselected.
     */
    void setTabIconSelected(int tab) {
        mBasketView.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvMyOrders.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvMenu.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvPromotions.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvSettings.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();

        mBasketView.setTintDefault();
        mIvMyOrders.setColorFilter(getResources().getColor(R.color.gray_middle));
        mIvMenu.setColorFilter(getResources().getColor(R.color.gray_middle));
        mIvPromotions.setColorFilter(getResources().getColor(R.color.gray_middle));
        mIvSettings.setColorFilter(getResources().getColor(R.color.gray_middle));

        switch (tab) {
            case 1:
                mIvMenu.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvMenu.clearAnimation();
                mIvMenu.animate().scaleY(1f).scaleX(1f).setDuration(200).start();
                break;
            case 2:
                mIvPromotions.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvPromotions.clearAnimation();
                mIvPromotions.animate().scaleY(1f).scaleX(1f).setDuration(200).start();
                break;
            case 3:
                mBasketView.setSelectTint();
                mBasketView.clearAnimation();
                mBasketView.animate().scaleY(1f).scaleX(1f).setDuration(200).start();
                break;
            case 4:
                mIvMyOrders.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvMyOrders.clearAnimation();
                mIvMyOrders.animate().scaleY(1f).scaleX(1f).setDuration(200).start();
                break;
            case 5:
                mIvSettings.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvSettings.clearAnimation();
                mIvSettings.animate().scaleY(1f).scaleX(1f).setDuration(200).start();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void animateAddingToBucket(EventProductAdded message) {
        // A throwaway BasketView is built just to compute the current basket amount, which drives
        // the counter badge: 0 hides it, and 3 shows "3".
        BasketView basketView = new BasketView(getApplicationContext());
        basketView.checkAmount();

        if (basketView.getAmount() == 0) {
            mAmountView.setVisibility(View.GONE);
        } else {
            mAmountView.setVisibility(View.VISIBLE);
            mCounter.setText(String.valueOf(basketView.getAmount()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideTabBar(HideTabBar hideTabBar) {
        if (mTabBar.getVisibility() == View.VISIBLE) {
            mTabBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTabBar(ShowTabBar showTabBar) {
        // Shows the tab bar and toolbar together; the my-orders and promotions tabs appear only
        // when Constants enables them.
        mTabBar.setVisibility(View.VISIBLE);
        mFlexibleToolbar.setVisibility(View.VISIBLE);
        myOrder.setVisibility(Constants.Companion.getInstance().isOrderList() ? View.VISIBLE : View.GONE);
        mLlPromotions.setVisibility(Constants.Companion.getInstance().isPromotion() ? View.VISIBLE : View.GONE);

        if (Constants.Companion.getInstance().isOpenAppAlert()) showStartAlert();

        // FirstFragmentIdHolder picks the starting screen. 6 opens the basket tab; 8 opens the
        // basket tab and then starts OrderingActivity. Any other value, including the default 16,
        // opens fragment 16 on tab 1 and calls mEventManager.checkBranchLink().
        switch (MainActivity.FirstFragmentIdHolder.getFirstFragmentId()) {
            case 6:
                setTabIconSelected(3);
                Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(6), getContainerId(), null, false);
                break;
            case 8:
                setTabIconSelected(3);
                Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(6), getContainerId(), null, false);
                runActivity(OrderingActivity.class, false);
                break;
            default:
                setTabIconSelected(1);
                BaseFragment fragment = FragmentFactory.Companion.getInstance().createFragment(16);
                // commitAllowingStateLoss lets the replace go through even if this event arrives
                // after the state was saved, at the cost of losing the change if the activity is
                // later restored.
                getSupportFragmentManager().beginTransaction().replace(getContainerId(), fragment).commitAllowingStateLoss();

                mEventManager.checkBranchLink();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(ItemClickEvent itemClickEvent) {
        // After opening product details, the holder is reset to 16, so a later showTabBar takes
        // the default branch to the menu tab instead of repeating a basket start.
        showProductDetailsFragment(itemClickEvent.getProduct());
        FirstFragmentIdHolder.setFirstFragmentId(16);
    }

    /**
     * The OK callback does nothing. A non-empty alert_start string is shown at once. An empty one
     * triggers a single read of settings/Alerts/openAppAlert on an io thread, shown on the main
     * thread, with read errors ignored; the read is kept in mDisposable so onDestroy can cancel
     * it.
     */
    protected void showStartAlert() {
        ShowAlert showAlert = new ShowAlert(isOk -> {
        });

        String alertText = getString(R.string.alert_start);

        if (alertText.isEmpty()) {
            DatabaseReference startAppDialogReference = mDatabaseReference
                    .child("settings")
                    .child("Alerts")
                    .child("openAppAlert");

            mDisposable.add(RxFirebaseDatabase.observeSingleValueEvent(startAppDialogReference, String.class)
                    .toSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(alertMessage -> showAlert.showAlertOk(MainActivity.this, alertMessage), throwable -> {

                    }));
        } else {
            showAlert.showAlertOk(MainActivity.this, alertText);
        }
    }

    public int getMainFrame() {
        return mainFrame.getId();
    }

    public int getContainerId() {
        return mFrameLayout.getId();
    }

    /**
     * Returns at once when the product map is null. Otherwise it walks every category in order,
     * flattens that category's products from the map, and starts ProductDetailsActivity for each
     * product whose id equals productId, so duplicate ids across categories open more than one
     * screen. With no scheduler, the chain runs synchronously on the calling thread.
     */
    private void openScreenDetails(String productId) {
        ArrayMap<String, ArrayList<Product>> productArrayMap = ProductListSingleton.getInstance().getProductList();

        if (productArrayMap == null) {
            return;
        }

        Observable.fromIterable(ProductListSingleton.getInstance().getCategoriesList())
                .flatMap((Function<Categories, ObservableSource<Product>>) categories ->
                        Observable.fromIterable(Objects.requireNonNull(productArrayMap.get(categories.getCategoryId()))))
                .map(product -> {
                    if (Objects.equals(product.getIdProduct(), productId)) {
                        Bundle bundleBasket = new Bundle();
                        bundleBasket.putParcelable(Constants.Companion.getPRODUCT_ID(), product);

                        Intent intent = new Intent(MainActivity.this, ProductDetailsActivity.class);
                        intent.putExtras(bundleBasket);
                        startActivity(intent);
                    }
                    return product;
                })
                .subscribe();
    }

    @Override
    public void onBackPressed() {
        // With an empty fragment back stack, the first press shows a toast and opens a two-second
        // window; a second press inside that window falls through to the default back handling.
        // With entries on the stack, super pops one; if that throws IllegalArgumentException,
        // every entry is popped back to the root.
        FragmentManager fm = getSupportFragmentManager();

        if (fm.getBackStackEntryCount() == 0) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        } else {
            try {
                super.onBackPressed();
            } catch (IllegalArgumentException e) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and disposes pending Rx work, so no events or database
        // callbacks reach a destroyed activity.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        mDisposable.dispose();
    }

    @Override
    protected void onStop() {
        // A reminder is scheduled only when Constants gives a positive postpone and the basket is
        // not empty. onResume cancels it, so it fires only if the user stays away past the
        // postpone.
        super.onStop();

        if (Constants.Companion.getInstance().getBasketReminderPushPostpone() > 0
                && mBasketView.getAmount() != 0) {
            generateBasketPush(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers again when onCreate skipped setupUi for onboarding; the check avoids a second
        // registration otherwise.
        cancelBasketPush(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Process-wide static state that is not saved with the activity, so it returns to 16 only when
     * the process restarts. checkBranchLink writes 6, onItemClick writes 16, and showTabBar reads
     * it to choose the first screen.
     */
    public static class FirstFragmentIdHolder {
        private static int mFirstFragmentId = 16;

        public static int getFirstFragmentId() {
            return mFirstFragmentId;
        }

        public static void setFirstFragmentId(int firstFragmentId) {
            mFirstFragmentId = firstFragmentId;
        }
    }
}
