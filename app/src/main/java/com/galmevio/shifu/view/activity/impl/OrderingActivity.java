/*
 * Runs the checkout screen as the passive side of OrderingActivityPresenter. onCreate wires the
 * views and config flags and binds itself to the presenter; the presenter then reads the form
 * through the getters and pushes data and messages back through the public setters and show
 * methods. updateUI is the one place that recomputes the order-type fields, the payment options
 * and the total, and it runs again whenever the user, the bonus choice or Google Pay readiness
 * changes. After confirmation, the checked payment option chooses between a card gateway started
 * for a result, the in-page WayForPay form, or a plain payment method handed to the presenter.
 */
package com.galmevio.shifu.view.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.SingletonSuccessOrder;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CardPaymentSystem;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryZone;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Address;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.epayments.unipay.PayUniPayActivity;
import com.galmevio.shifu.epayments.vivawallet.PayVivaWalletActivity;
import com.galmevio.shifu.epayments.wayforpay.WayForPay;
import com.galmevio.shifu.epayments.wayforpay.WayForPayBody;
import com.galmevio.shifu.epayments.wayforpay.googlepay.PayWayForPayGpActivity;
import com.galmevio.shifu.epayments.yandex.PayYandexKassaActivity;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;
import com.galmevio.shifu.view.customView.TimePickerPopupWindow.Period;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.PaymentMethods;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import ru.yandex.money.android.sdk.PaymentMethodType;

/**
 * Checkout screen driven by OrderingActivityPresenter: delivery or pickup, address, time, sticks,
 * payment method, bonuses, comment; starts the card gateways and hands their status back.
 */
public class OrderingActivity extends AppCompatActivity {
    /**
     * One request code is shared by all card gateways started below.
     */
    private static final int REQUEST_CARD_PAYMENT = 57;
    /**
     * Step of the time picker: 15 minutes in milliseconds, which is 900000.
     */
    private static final long SLOT = 15 * 60 * 1000;

    @Inject
    Constants mConstants;
    @Inject
    IPreferencesManager mPref;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    OrderingActivityPresenter mPresenter;

    /**
     * True for delivery, false for pickup; it starts from whether delivery is enabled, and the
     * presenter changes it through setDelivery.
     */
    private boolean mDelivery;
    /**
     * Chosen order time in epoch milliseconds; 0 means no time chosen or as soon as possible, and
     * getOrderTime then falls back.
     */
    private long mSelectedTime;
    private int mSticks, mTrainingSticks;
    /**
     * The presenter sets this when Google Pay can be used; updateUI shows the Google Pay option
     * only while it is true.
     */
    private boolean mGooglePayReady;
    @Nullable
    private User mUser;
    /**
     * Total sum captured as text when the confirmation dialog opens, and later passed to the
     * new-user bonus check.
     */
    private String mOrderSum = "0";
    /**
     * Request body of the last WayForPay payment, kept so the done button can pass it to the
     * presenter.
     */
    @Nullable
    private WayForPayBody mWayForPayBody;
    @Nullable
    private Disposable mWayForPayDisposable;
    /**
     * Pickup points in spinner order, so a spinner position indexes this list directly.
     */
    private List<DeliveryId> mPoints = new ArrayList<>();

    private View mProgress, mDeliveryContainer, mPointContainer, mZoneContainer, mTrainingContainer,
            mSticksContainer, mWayForPayContainer;
    private TextView mTvTime, mTvSticks, mTvTrainingSticks, mTvTotal, mTvDeliveryInfo;
    private AutoCompleteTextView mEtStreet;
    private EditText mEtHome, mEtApartment, mEtEntrance, mEtFloor, mEtComment;
    private CheckBox mCbBonuses, mCbNotCall, mCbSaveAddress;
    private RadioGroup mRgPayment;
    private RadioButton mRbDelivery, mRbPickup;
    private Spinner mSpPoint, mSpZone;
    private ChipGroup mChipGroup;
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordering);
        // Injection follows setContentView but comes before every use of mConstants, mPref and
        // mPresenter below.
        App.getComponent().inject(this);

        mProgress = findViewById(R.id.progress);
        mDeliveryContainer = findViewById(R.id.delivery_container);
        mPointContainer = findViewById(R.id.point_container);
        mZoneContainer = findViewById(R.id.zone_container);
        mSticksContainer = findViewById(R.id.sticks_container);
        mTrainingContainer = findViewById(R.id.training_sticks_container);
        mWayForPayContainer = findViewById(R.id.way_for_pay_container);
        mTvTime = findViewById(R.id.tv_time);
        mTvSticks = findViewById(R.id.tv_sticks_count);
        mTvTrainingSticks = findViewById(R.id.tv_training_sticks_count);
        mTvTotal = findViewById(R.id.tv_total);
        mTvDeliveryInfo = findViewById(R.id.tv_delivery_info);
        mEtStreet = findViewById(R.id.et_street);
        mEtHome = findViewById(R.id.et_home);
        mEtApartment = findViewById(R.id.et_apartment);
        mEtEntrance = findViewById(R.id.et_entrance);
        mEtFloor = findViewById(R.id.et_floor);
        mEtComment = findViewById(R.id.et_comment);
        mCbBonuses = findViewById(R.id.cb_bonuses);
        mCbNotCall = findViewById(R.id.cb_not_call);
        mCbSaveAddress = findViewById(R.id.cb_save_address);
        mRgPayment = findViewById(R.id.rg_payment);
        mRbDelivery = findViewById(R.id.rb_delivery);
        mRbPickup = findViewById(R.id.rb_pickup);
        mSpPoint = findViewById(R.id.sp_point);
        mSpZone = findViewById(R.id.sp_zone);
        mChipGroup = findViewById(R.id.chip_group_addresses);
        mWebView = findViewById(R.id.way_for_pay_web_view);

        // The screen starts on delivery only when delivery is enabled; otherwise it opens on
        // pickup.
        mDelivery = mConstants.isDelivery();
        mRbDelivery.setVisibility(mConstants.isDelivery() ? View.VISIBLE : View.GONE);
        mRbPickup.setVisibility(mConstants.isPickup() ? View.VISIBLE : View.GONE);
        mRbDelivery.setOnClickListener(v -> mPresenter.onBtnDeliveryClick());
        mRbPickup.setOnClickListener(v -> mPresenter.onBtnPickupClick());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> mPresenter.onBtnConfirmationClick());
        findViewById(R.id.btn_order_by_phone).setOnClickListener(v -> mPresenter.onBtnOrderByPhoneClick());
        // Done on the WayForPay page does nothing until postWayForPay has built a body.
        findViewById(R.id.btn_way_for_pay_done).setOnClickListener(v -> {
            if (mWayForPayBody != null) mPresenter.onWayForPayFinished(mWayForPayBody);
        });
        mTvTime.setOnClickListener(v -> showTimePicker());
        // Toggling bonuses changes the total, so the whole screen is recomputed.
        mCbBonuses.setOnCheckedChangeListener((b, checked) -> updateUI());
        mCbNotCall.setVisibility(mConstants.getCallMeCheckBoxEnabled() ? View.VISIBLE : View.GONE);
        mCbSaveAddress.setVisibility(mConstants.isSaveAddresses() ? View.VISIBLE : View.GONE);
        // Entrance, floor and apartment share one config flag.
        mEtEntrance.setVisibility(mConstants.isAdditionalAddressFieldsEnabled() ? View.VISIBLE : View.GONE);
        mEtFloor.setVisibility(mConstants.isAdditionalAddressFieldsEnabled() ? View.VISIBLE : View.GONE);
        mEtApartment.setVisibility(mConstants.isAdditionalAddressFieldsEnabled() ? View.VISIBLE : View.GONE);

        // One stick by default, or none when sticks are turned off; training sticks start at 0
        // through setSticks below.
        mSticks = mConstants.isDontNeedSticks() ? 0 : 1;
        mSticksContainer.setVisibility(mConstants.isDontNeedSticks() ? View.GONE : View.VISIBLE);
        mTrainingContainer.setVisibility(mConstants.isTrainingSticks() ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_sticks_minus).setOnClickListener(v -> setSticks(mSticks - 1, mTrainingSticks));
        findViewById(R.id.btn_sticks_plus).setOnClickListener(v -> setSticks(mSticks + 1, mTrainingSticks));
        findViewById(R.id.btn_training_sticks_minus).setOnClickListener(v -> setSticks(mSticks, mTrainingSticks - 1));
        findViewById(R.id.btn_training_sticks_plus).setOnClickListener(v -> setSticks(mSticks, mTrainingSticks + 1));
        setSticks(mSticks, 0);

        // Spinner labels follow mPoints order, so getDeliveryId can map a position back. The
        // spinner also reports its initial selection, which reaches the presenter as a point
        // change.
        mPoints = mPresenter.getPointsList();
        List<String> names = new ArrayList<>();
        for (DeliveryId point : mPoints) names.add(point.getNamePoint());
        mSpPoint.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        mSpPoint.setOnItemSelectedListener(new SimpleSelectedListener(position -> mPresenter.onPointStoreChanged()));

        List<DeliveryZone> zones = mConstants.getDeliveryZones();
        // A zone spinner shows only when zones exist and the city does not pick the zone itself;
        // its first entry is a prompt.
        if (zones != null && !zones.isEmpty() && !mConstants.getCity().getDeliveryZoneAutoSelectEnable()) {
            List<String> zoneNames = new ArrayList<>();
            zoneNames.add(getString(R.string.ordering_select_zone));
            for (DeliveryZone zone : zones) zoneNames.add(zone.getName());
            mSpZone.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, zoneNames));
            mSpZone.setOnItemSelectedListener(new SimpleSelectedListener(position -> {
                // Position 0 is the prompt and is ignored, including the spinner's initial report.
                // With zones [A, B], position 2 selects zones.get(1), which is B.
                if (position > 0) mPresenter.onDeliveryZoneChanged(zones.get(position - 1));
            }));
        } else {
            mZoneContainer.setVisibility(View.GONE);
        }

        // The WayForPay page is shown in this WebView and needs JavaScript and DOM storage; a
        // plain WebViewClient keeps its navigation inside the WebView instead of opening an
        // outside browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());

        // The view is bound after every widget is set up, so presenter callbacks find them;
        // updateUI below already asks the presenter for the zone and the sum.
        mPresenter.setView(this);
        if (mConstants.isSaveAddresses()) mPresenter.getAddressList();
        clearTime();
        updateUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a pending WayForPay request keeps its callback from touching this finished
        // screen.
        if (mWayForPayDisposable != null) mWayForPayDisposable.dispose();
        mPresenter.unbindView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open WayForPay page, and leaves the screen only when no page is
        // shown.
        if (mWayForPayContainer.getVisibility() == View.VISIBLE) closeWayForPay();
        else super.onBackPressed();
    }

    /** Every gateway finishes with RESULT_OK and its status in the "status" extra. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a gateway that finished with a status reaches the presenter; a cancelled one, or
        // one with no status, leaves the screen unchanged.
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("status") != null)
            mPresenter.onCardPaymentFinished(data.getStringExtra("status"));
    }

    // ---- state read by the presenter

    public boolean isDelivery() {
        return mDelivery;
    }

    public void setDelivery(boolean delivery) {
        mDelivery = delivery;
    }

    public long getSelectedTime() {
        return mSelectedTime;
    }

    /** The chosen time, or the nearest available one when none is chosen. */
    public long getOrderTime() {
        // Example: no time chosen, the presenter offers none (0) and an interval of 3600000 ms, so
        // the order time is one hour from now.
        if (mSelectedTime != 0) return mSelectedTime;
        long time = mPresenter.getAvailableOrderTime();
        return time != 0 ? time : System.currentTimeMillis() + mPresenter.getOrderTimeInterval();
    }

    public int getStickCount() {
        return mSticks;
    }

    public int getCountStick() {
        return mSticks;
    }

    public int getTrainingStickCount() {
        return mTrainingSticks;
    }

    public boolean isCheckBonuses() {
        // A hidden checkbox counts as unchecked even if it is ticked.
        return mCbBonuses.getVisibility() == View.VISIBLE && mCbBonuses.isChecked();
    }

    public boolean isNotCallCheck() {
        return mCbNotCall.getVisibility() == View.VISIBLE && mCbNotCall.isChecked();
    }

    public String getUserComment() {
        return mEtComment.getText().toString().trim();
    }

    /** Bonuses that can pay part of [sum]: the balance, limited by the share of the order allowed. */
    public double getBonusesForSum(double sum) {
        double balance = 0;
        // The balance arrives as text and may use a comma as the decimal mark, so "120,5" is read
        // as 120.5; empty or unreadable text counts as 0.
        if (mUser != null && !TextUtils.isEmpty(mUser.getBonus())) {
            try {
                balance = Double.parseDouble(mUser.getBonus().replace(",", "."));
            } catch (NumberFormatException e) {
                AppLogger.e(e);
            }
        }
        // A positive discountOnOrder is the percent of the sum that bonuses may cover; otherwise
        // they may cover the whole sum. Example: balance 120.5, percent 30, sum 200 gives a limit
        // of 60 and a result of 60. A negative balance gives 0.
        double limit = mConstants.getDiscountOnOrder() > 0 ? sum * mConstants.getDiscountOnOrder() / 100 : sum;
        return Math.max(0, Math.min(balance, limit));
    }

    public Address getAddress() {
        // The extra fields are read even when they are hidden.
        return new Address(mPref.getUserCityName(), mEtStreet.getText().toString().trim(),
                mEtHome.getText().toString().trim(), mEtApartment.getText().toString().trim(),
                mEtEntrance.getText().toString().trim(), mEtFloor.getText().toString().trim());
    }

    @Nullable
    public DeliveryId getDeliveryId() {
        // No point is sent while the point row is hidden. An empty spinner reports position -1,
        // and the range check turns that into null.
        if (mPointContainer.getVisibility() != View.VISIBLE) return null;
        int position = mSpPoint.getSelectedItemPosition();
        return position >= 0 && position < mPoints.size() ? mPoints.get(position) : null;
    }

    public PaymentMethods getPaymentMethod() {
        int id = mRgPayment.getCheckedRadioButtonId();
        if (id == R.id.rb_cash) return PaymentMethods.CASH;
        if (id == R.id.rb_cash_or_card) return PaymentMethods.CASH_OR_CARD;
        if (id == R.id.rb_card_courier) return PaymentMethods.CARD_FOR_COURIER;
        if (id == R.id.rb_card_at_point) return PaymentMethods.CARD_AT_POINT;
        // Card and Google Pay share one method; showConfirmAlert decides which gateway runs.
        if (id == R.id.rb_card || id == R.id.rb_google_pay) return PaymentMethods.CARD;
        // With nothing checked, delivery falls back to cash and pickup falls back to cash or card.
        return mDelivery ? PaymentMethods.CASH : PaymentMethods.CASH_OR_CARD;
    }

    // ---- data from the presenter

    public void setUser(User user) {
        mUser = user;
        // With an unlimited sum, the limit is far above any balance: for 30 percent,
        // Double.MAX_VALUE * 30 overflows to Infinity. So this is the whole usable balance shown
        // on the checkbox.
        double bonus = getBonusesForSum(Double.MAX_VALUE);
        // Bonuses are offered only when they are turned on, discounts are off and there is a
        // positive balance to spend.
        boolean allowed = mConstants.isBonuses() && !mConstants.isDiscounts() && bonus > 0;
        mCbBonuses.setVisibility(allowed ? View.VISIBLE : View.GONE);
        mCbBonuses.setText(getString(R.string.ordering_pay_with_bonuses,
                TextHelper.getInstance().formatDoubleToPriceString(bonus)));
        // Refreshes the total, since the bonus option may have appeared or vanished.
        updateUI();
    }

    public void setStreets(List<String> streets) {
        mEtStreet.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, streets));
    }

    public void setChipGroup(List<SaveAddressItem> items) {
        // A new list replaces the previous chips rather than adding to them.
        mChipGroup.removeAllViews();
        for (SaveAddressItem item : items) addChipToChipGroup(item);
    }

    public void addChipToChipGroup(SaveAddressItem item) {
        Chip chip = new Chip(this);
        chip.setText(item.getStreet() + " " + item.getHome());
        // Tapping a saved address overwrites all five address fields, hidden ones included.
        chip.setOnClickListener(v -> {
            mEtStreet.setText(item.getStreet());
            mEtHome.setText(item.getHome());
            mEtApartment.setText(item.getApartment());
            mEtEntrance.setText(item.getEntrance());
            mEtFloor.setText(item.getFloor());
        });
        mChipGroup.addView(chip);
    }

    /** Shows the fields and payment methods for the current order type, and the sum. */
    public void updateUI() {
        // The order-type buttons are checked again from mDelivery, since the presenter may have
        // changed it through setDelivery.
        mRbDelivery.setChecked(mDelivery);
        mRbPickup.setChecked(!mDelivery);
        mDeliveryContainer.setVisibility(mDelivery ? View.VISIBLE : View.GONE);
        mChipGroup.setVisibility(mDelivery && mConstants.isSaveAddresses() ? View.VISIBLE : View.GONE);
        // Pickup always wants the point picker, and delivery wants it only when terminals are
        // enabled for delivery; an empty point list hides it in both cases.
        boolean points = !mDelivery || mConstants.getApp().getIsTerminalsForDeliveryEnabled();
        mPointContainer.setVisibility(points && !mPoints.isEmpty() ? View.VISIBLE : View.GONE);

        // Expects the presenter to have a delivery zone from the first call. Online card payment
        // needs card enabled, a card system in that zone, and the presenter not hiding card
        // payment.
        CardPaymentSystem card = mPresenter.getDeliveryZone().getCardPaymentSystem();
        boolean online = mConstants.isCard() && card != null && !mPresenter.hideCardPayment();
        // Cash shows when it is enabled, for pickup without the cash-or-card option, or as a
        // fallback when neither online card, courier terminal nor cash-or-card is offered.
        // Example: delivery, cash off and a card system present make online true, so cash stays
        // hidden.
        boolean cash = mConstants.getCash() || !mDelivery && !mConstants.getCashOrCardForPickup();
        setPaymentVisible(R.id.rb_cash, cash || !online && !mConstants.isCardTerminalCourier()
                && !mConstants.getCashOrCardForPickup());
        // For pickup exactly one of cash-or-card and card-at-point shows, depending on the
        // cash-or-card flag; for delivery neither shows.
        setPaymentVisible(R.id.rb_cash_or_card, !mDelivery && mConstants.getCashOrCardForPickup());
        setPaymentVisible(R.id.rb_card_at_point, !mDelivery && !mConstants.getCashOrCardForPickup());
        setPaymentVisible(R.id.rb_card_courier, mDelivery && mConstants.isCardTerminalCourier());
        setPaymentVisible(R.id.rb_card, online);
        // Google Pay needs online card payment, readiness reported by the presenter, and the
        // button enabled in config.
        setPaymentVisible(R.id.rb_google_pay, online && mGooglePayReady && mConstants.getGooglePayButtonEnable());
        // If the checked option was just hidden, or nothing is checked (id -1, for which
        // findViewById returns null), the first visible option in layout order is checked. When no
        // option is visible, nothing changes.
        View checked = findViewById(mRgPayment.getCheckedRadioButtonId());
        if (checked == null || checked.getVisibility() != View.VISIBLE) {
            for (int i = 0; i < mRgPayment.getChildCount(); i++) {
                if (mRgPayment.getChildAt(i).getVisibility() == View.VISIBLE) {
                    mRgPayment.check(mRgPayment.getChildAt(i).getId());
                    break;
                }
            }
        }

        DeliveryZone zone = mPresenter.getDeliveryZone();
        // The zone's info text shows only for delivery, and only when it is not empty.
        mTvDeliveryInfo.setVisibility(mDelivery && !TextUtils.isEmpty(zone.getDeliveryInfoText()) ? View.VISIBLE : View.GONE);
        mTvDeliveryInfo.setText(zone.getDeliveryInfoText());
        mTvTotal.setText(getString(R.string.ordering_total, formatPrice(mPresenter.getFinalSum())));
    }

    private void setPaymentVisible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void clearTime() {
        mSelectedTime = 0;
        // Resets to no chosen time; the label depends on whether as-soon-as-possible ordering is
        // on.
        mTvTime.setText(mConstants.isOrderAutoTime() ? R.string.ordering_time_asap : R.string.ordering_select_time);
    }

    private void setSticks(int sticks, int training) {
        // Both counts are clamped at 0 with no upper bound, so minus on 0 stays at 0.
        mSticks = Math.max(0, sticks);
        mTrainingSticks = Math.max(0, training);
        mTvSticks.setText(String.valueOf(mSticks));
        mTvTrainingSticks.setText(String.valueOf(mTrainingSticks));
    }

    /** Offers times in 15-minute steps inside the working periods the presenter allows. */
    private void showTimePicker() {
        List<Long> times = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // The as-soon-as-possible entry has value 0, so choosing it resets mSelectedTime and
        // getOrderTime falls back to the nearest available time.
        if (mConstants.isOrderAutoTime() && mPresenter.isOrderAvailableForToday()) {
            times.add(0L);
            labels.add(getString(R.string.ordering_time_asap));
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd.MM HH:mm", Locale.getDefault());
        for (Period period : mPresenter.getWorkingHoursForTimePicker()) {
            // Periods with a missing start or end are skipped.
            if (period.getStart() == null || period.getEnd() == null) continue;
            // The start is rounded up to the next 15-minute mark in epoch time: a start of 1000000
            // gives (1000000 + 899999) / 900000 = 2, so 1800000, while a start already on a mark
            // stays. The 300 cap counts entries across all periods, the as-soon-as-possible entry
            // included.
            for (long t = (period.getStart() + SLOT - 1) / SLOT * SLOT; t <= period.getEnd() && times.size() < 300; t += SLOT) {
                times.add(t);
                labels.add(format.format(new Date(t)));
            }
        }
        // With no entries the user gets a message instead of an empty dialog.
        if (times.isEmpty()) {
            showMessage(getString(R.string.ordering_no_time));
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.ordering_select_time)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    // The dialog index matches both lists because they always grow together.
                    mSelectedTime = times.get(which);
                    mTvTime.setText(labels.get(which));
                })
                .show();
    }

    // ---- progress and messages

    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showOkMsg(@StringRes int resId) {
        showMessage(getString(resId));
    }

    public void errorToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showPaymentErrorMsg() {
        showOkMsg(R.string.ordering_payment_error);
    }

    public void showErrorConfirmation() {
        showOkMsg(R.string.ordering_payment_confirmation_error);
    }

    public void showErrorConnection() {
        showOkMsg(R.string.ordering_connection_error);
    }

    public void errorServer() {
        showOkMsg(R.string.ordering_server_error);
    }

    public void showLoadingDataErrorMessage() {
        showOkMsg(R.string.ordering_loading_error);
    }

    public void showMinDeliverySumMsg(double sum) {
        showMessage(getString(R.string.ordering_min_delivery_sum, formatPrice(sum)));
    }

    public void showMinDeliverySumForAreaMsg(double sum) {
        showMessage(getString(R.string.ordering_min_delivery_sum_area, formatPrice(sum)));
    }

    public void showSelectTimeMsg() {
        showOkMsg(R.string.ordering_select_time);
    }

    public void showNoPointsMsg() {
        showOkMsg(R.string.ordering_no_points);
    }

    public void showSelectPointMsg() {
        showOkMsg(R.string.ordering_select_point);
    }

    public void showSelectSticksMsg() {
        showOkMsg(R.string.ordering_select_sticks);
    }

    public void showWeAreClosedTodayMessage() {
        showOkMsg(R.string.ordering_closed_today);
    }

    public void showWeAreOpenFromMessage() {
        // Uses the start of today's working hours from the presenter.
        showMessage(getString(R.string.ordering_open_from, mPresenter.getWorkingHoursForToday().getBegin()));
    }

    public void showSetApartmentMsg() {
        showOkMsg(R.string.ordering_enter_apartment);
    }

    public void showSetEntranceMsg() {
        showOkMsg(R.string.ordering_enter_entrance);
    }

    public void showSetFloorMsg() {
        showOkMsg(R.string.ordering_enter_floor);
    }

    public void showStreetNotFoundMsg() {
        showOkMsg(R.string.ordering_street_not_found);
    }

    public void showUnavailableStreetMsg() {
        showOkMsg(R.string.ordering_street_unavailable);
    }

    public void showSelectDeliveryZoneMsg() {
        showOkMsg(R.string.ordering_select_zone);
    }

    public void showGift(Product product) {
        showMessage(getString(R.string.ordering_first_order_gift, product.getName()));
    }

    /** Last question before the order goes out; the chosen payment method decides what follows. */
    public void showConfirmAlert() {
        // The total is captured now, before payment, for the new-user bonus check in successOrder.
        mOrderSum = mPresenter.getTotalSum();
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.ordering_confirm, formatPrice(mPresenter.getFinalSum())))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // A delivery address is saved only when saving is offered and ticked; id 0
                    // marks a new entry.
                    if (mDelivery && mCbSaveAddress.getVisibility() == View.VISIBLE && mCbSaveAddress.isChecked()) {
                        Address a = getAddress();
                        mPresenter.saveAddress(new SaveAddressItem(0L, a.getCity(), a.getStreet(), a.getHome(),
                                a.getApartment(), a.getEntrance(), a.getFloor()));
                    }
                    int id = mRgPayment.getCheckedRadioButtonId();
                    // Google Pay and card start their gateway through the presenter, then report a
                    // card payment as started; every other option goes to the presenter as a
                    // payment method.
                    if (id == R.id.rb_google_pay) {
                        mPresenter.onGooglePayClick();
                        mPresenter.onCardPaymentStarted();
                    } else if (id == R.id.rb_card) {
                        mPresenter.payCard();
                        mPresenter.onCardPaymentStarted();
                    } else {
                        mPresenter.onPaymentMethodClick(getPaymentMethod());
                    }
                })
                .show();
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** The order went out: remembers its time, gives the new-user bonus if due, then shows the result. */
    public void successOrder() {
        long time = getOrderTime();
        Calendar order = Calendar.getInstance();
        order.setTimeInMillis(time);
        SingletonSuccessOrder.getInstance().setTime(time);
        // The order counts as next day when its day of the year differs from today's: ordering at
        // 23:50 for 00:30 gives two different days, so the flag is true.
        SingletonSuccessOrder.getInstance().setNextDay(order.get(Calendar.DAY_OF_YEAR)
                != Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // Only a logged-in user (user id not 0), with the new-user bonus turned on, goes through
        // the country check; everyone else sees the accepted screen at once.
        if (mConstants.isBonusForNewUser() && mPref.getUserId() != 0) {
            mPresenter.checkUserCountry(mOrderSum);
        } else {
            showOrderAcceptWindow();
        }
    }

    public void showOrderAcceptWindow() {
        startActivity(new Intent(this, OrderAcceptedActivity.class));
        // Finishing here takes checkout off the back stack behind the accepted screen.
        finish();
    }

    // ---- Google Pay and card gateways

    public void activatePaymentItemGooglePay() {
        mGooglePayReady = true;
        // Recomputes the payment options so the Google Pay row appears or hides at once.
        updateUI();
    }

    public void deactivatePaymentItemGooglePay() {
        mGooglePayReady = false;
        updateUI();
    }

    private CardPaymentSystem paymentSystem() {
        // Read from the presenter's current zone on every call, so each gateway uses the zone
        // chosen at payment time.
        return mPresenter.getDeliveryZone().getCardPaymentSystem();
    }

    /**
     * Builds text such as "Roll x2; Soup x1; ", keeping the trailing separator.
     */
    private String orderDescription() {
        StringBuilder builder = new StringBuilder();
        for (Product product : mPresenter.getPurchases()) {
            builder.append(product.getName()).append(" x").append(product.getAmount()).append("; ");
        }
        return builder.toString();
    }

    /**
     * Shared by card and Google Pay through this gateway: it passes the app name, the order text,
     * the user's number and the zone's settings, and the status comes back through
     * onActivityResult.
     */
    private void yandex(double sum, PaymentMethodType type) {
        startActivityForResult(PayYandexKassaActivity.Companion.newIntent(this, sum, getString(R.string.app_name),
                orderDescription(), mPref.getUserNumber(), type, paymentSystem().getYandex()), REQUEST_CARD_PAYMENT);
    }

    public void yandexTokenization(double sum) {
        yandex(sum, PaymentMethodType.BANK_CARD);
    }

    public void payYandexGp(double sum) {
        yandex(sum, PaymentMethodType.GOOGLE_PAY);
    }

    public void payUniPay(double sum) {
        // Starts this gateway with the current zone's merchant credentials; like the others, it
        // reports through onActivityResult.
        CardPaymentSystem.UniPay uniPay = paymentSystem().getUniPay();
        startActivityForResult(PayUniPayActivity.Companion.newIntent(this, sum, uniPay.getMerchantId(),
                uniPay.getSecretKey()), REQUEST_CARD_PAYMENT);
    }

    public void payVivaWallet(double sum) {
        CardPaymentSystem.VivaWallet viva = paymentSystem().getVivaWallet();
        startActivityForResult(PayVivaWalletActivity.Companion.newIntent(this, sum, viva.getMerchantId(),
                viva.getApiKey(), viva.getSourceCode()), REQUEST_CARD_PAYMENT);
    }

    public void payWayForPayGp(double sum) {
        // Google Pay through WayForPay, also reporting through onActivityResult.
        CardPaymentSystem.WayForPay w = paymentSystem().getWayForPay();
        startActivityForResult(PayWayForPayGpActivity.newIntent(this, sum, w.getMerchantLogin(),
                w.getMerchantSecretKey(), orderDescription()), REQUEST_CARD_PAYMENT);
    }

    /** Fondy needs its SDK, which this build does not have: the payment is refused. */
    public void payFondy(double sum) {
        showPaymentErrorMsg();
    }

    /** Portmone needs its SDK, which this build does not have: the payment is refused. */
    public void payPortmone(double sum) {
        showPaymentErrorMsg();
    }

    /** WayForPay card payment: its payment page opens here; "done" lets the presenter check the status. */
    public void postWayForPay(double sum) {
        CardPaymentSystem.WayForPay w = paymentSystem().getWayForPay();
        WayForPayBody body = WayForPay.createBody(this, sum, w.getMerchantLogin(), w.getMerchantSecretKey(), orderDescription());
        // Stored for the done button; a later call replaces it.
        mWayForPayBody = body;
        // The load start is reported here. A response reports the load's end, while an error
        // reports only the failure.
        mPresenter.onWayForPayLoadStarted();
        mWayForPayDisposable = mPresenter.getApiWayForPay().pay(body.toRequestBody()).subscribe(response -> {
            mPresenter.onWayForPayLoadFinished();
            // A failed status or an empty body counts as failure and leaves the page hidden.
            if (!response.isSuccessful() || response.body() == null) {
                mPresenter.onWayForPayFailed();
                return;
            }
            mWayForPayContainer.setVisibility(View.VISIBLE);
            // The HTML is loaded with the URL of the request that produced it as its base, so
            // relative links and form targets resolve against the gateway; the body is read whole,
            // and only once.
            mWebView.loadDataWithBaseURL(response.raw().request().url().toString(), response.body().string(),
                    "text/html", "UTF-8", null);
        }, throwable -> {
            AppLogger.e(throwable);
            mPresenter.onWayForPayFailed();
        });
    }

    public void closeWayForPay() {
        // Stops loading and hides the page; the last body stays stored.
        mWebView.stopLoading();
        mWayForPayContainer.setVisibility(View.GONE);
    }

    private String formatPrice(double sum) {
        return TextHelper.getInstance().formatDoubleToPriceString(sum) + " " + getString(R.string.currency);
    }

    /** Spinner selection callback without the "nothing selected" case. */
    private static class SimpleSelectedListener implements AdapterView.OnItemSelectedListener {
        interface OnSelected {
            void onSelected(int position);
        }

        private final OnSelected mCallback;

        SimpleSelectedListener(OnSelected callback) {
            mCallback = callback;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            mCallback.onSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
