/*
 * Runs the checkout screen for the ordering activity. It works out order totals from the basket,
 * including discounts, bonuses and the delivery fee. It builds ordering time windows from working
 * hours, checks the form and starts card payments. Nearly every method reads state back from the
 * attached OrderingActivity, so setView must come before any other call, and unbindView cancels
 * the Rx work on teardown. A typical run goes through onBtnConfirmationClick, then either a
 * cash-style onPaymentMethodClick or payCard plus a payment callback. Both end in postOrder, which
 * posts the order, copies it to Telegram or e-mail, lowers the awards balance and passes the
 * result to handleServerResponse.
 */
package com.galmevio.shifu.presenter.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Predicate;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.maps.android.PolyUtil;
import com.google.maps.model.LatLng;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.Singleton.SingletonSuccessOrder;
import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI;
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CardPaymentSystem;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CategoryDiscount;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryZone;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.TelegramSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours;
import com.galmevio.shifu.data.net.api.googlemap.IGoogleMapApi;
import com.galmevio.shifu.data.net.api.googlemap.entities.GeoCodingResponse;
import com.galmevio.shifu.data.net.api.googlemap.entities.GeoCodingResult;
import com.galmevio.shifu.data.net.api.googlemap.entities.Geometry;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface;
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponsePostOrder;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.AddOrderToIiko;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Address;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Customer;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Item;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Order;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.PaymentItems;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.PaymentType;
import com.galmevio.shifu.domain.model.shifu.PostOrderData;
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.domain.model.yandex.createPay.Amount;
import com.galmevio.shifu.domain.model.yandex.createPay.Confirmation;
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay;
import com.galmevio.shifu.epayments.liqpay.PayLiqPayActivity;
import com.galmevio.shifu.epayments.wayforpay.WayForPayBody;
import com.galmevio.shifu.epayments.wayforpay.WayForPayInterface;
import com.galmevio.shifu.epayments.wayforpay.entities.CheckStatusRequest;
import com.galmevio.shifu.epayments.wayforpay.entities.CheckStatusResponse;
import com.galmevio.shifu.epayments.wayforpay.googlepay.PayWayForPayGpActivity;
import com.galmevio.shifu.epayments.yandex.PayYandexKassaActivity;
import com.galmevio.shifu.epayments.yandex.api.IYandexKassaAPI;
import com.galmevio.shifu.exceptions.PostReserveOrderException;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.customView.TimePickerPopupWindow.Period;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.CheckPayment;
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct;
import com.galmevio.shifu.view.event_manager.callback.Show3DSecure;
import com.galmevio.shifu.view.utils.HmacMD5Generator;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.TimeParser;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.PaymentMethods;
import com.galmevio.shifu.view.utils.constants.PaymentTypes;
import com.galmevio.shifu.view.utils.constants.ServerTypes;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Keeps three pieces of mutable state between calls: the attached activity, the delivery zone
 * (picked by the user or found by geocoding), and the street list loaded in getUserData.
 * Everything else is read on demand from the injected Constants and the preferences manager.
 */
public class OrderingActivityPresenter {


    @Inject
    APIInterfacePoster mApiPosterObservers;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    AppEventsLogger mAppEventsLogger;
    @Inject
    IGoogleMapApi mGoogleMapApi;
    @Inject
    Constants mConstants;
    @Inject
    ProductListSingleton mProductListSingleton;
    @Inject
    IDataRepository mDataRepository;
    @Inject
    IAwardsApi mAwardsApi;

    /**
     * Order-type keys that getCategoryDiscount compares with CategoryDiscount.getOrderType() to
     * pick the discount for the current mode.
     */
    public static String DELIVERY = "DELIVERY";
    public static String PICKUP = "PICKUP";

    private APIIikoInterface mApiIiko;

    private BasketUseCase mBasket;
    private Disposable officeDisposable;
    private boolean alertGoToSettings = false;
    /**
     * Street names from getUserData. When street checking is on, onBtnConfirmationClick needs an
     * exact, case-sensitive match against this list. If loading fails before any success, the list
     * stays empty and every delivery address is rejected.
     */
    private List<String> mStreets = new ArrayList<>();
    private OrderingActivity orderingActivity;
    private User mUser;
    private String mName;
    private ISaveAddressDataBase iSaveAddressDataBase;
    private IYandexKassaAPI mApiYandexKasa;
    private IPreferencesManager preferencesManager;
    /**
     * Zone chosen by the user through onDeliveryZoneChanged or found from the geocoded address
     * during confirmation. It only counts while delivery is on, and unbindView resets it to null.
     */
    @Nullable
    private DeliveryZone mSelectedDeliveryZone;
    private IApiPanda mIApiPanda;
    private IThinkersAPI mIThinkersAPI;
    private IFirebaseSettings mFirebaseSettings;
    private IPlaziusAPI iPlaziusAPI;
    private WayForPayInterface apiWayForPay;
    /**
     * Holds this presenter's own subscriptions so unbindView can cancel them. The Yandex,
     * saved-address and iiko calls go to the global DisposableManager instead.
     */
    private RxCompositeDisposable mDisposable;
    /**
     * Handle on the WayForPay status polling, kept apart so the success callback can stop the
     * interval after the first result.
     */
    private Disposable mCardWaitDisposable;


    public OrderingActivityPresenter(BasketUseCase basket, APIIikoInterface apiIiko,
                                     IYandexKassaAPI apiYandexKasa, IPreferencesManager preferencesManager,
                                     IApiPanda apiPanda, IThinkersAPI thinkersAPI,
                                     IFirebaseSettings firebaseSettings, ISaveAddressDataBase saveAddressDataBase,
                                     IPlaziusAPI plaziusAPI, WayForPayInterface apiWayForPay) {
        this.mBasket = basket;
        this.mApiIiko = apiIiko;
        this.iSaveAddressDataBase = saveAddressDataBase;
        mApiYandexKasa = apiYandexKasa;
        this.preferencesManager = preferencesManager;
        this.mIApiPanda = apiPanda;
        this.mIThinkersAPI = thinkersAPI;
        this.mFirebaseSettings = firebaseSettings;
        this.iPlaziusAPI = plaziusAPI;
        this.apiWayForPay = apiWayForPay;
        mDisposable = new RxCompositeDisposable();
        // Field injection runs last, so any use of mConstants or the other @Inject fields before
        // this line would see null.
        App.getComponent().inject(this);
    }

    /**
     * Attaches the activity and logs begin-checkout analytics. Firebase gets one event with the
     * final sum and the pickup discount as coupon. The app-events logger gets one event per
     * purchased product at its unit price. It then starts loading the user and the street list.
     */
    public void setView(@NonNull OrderingActivity activity) {
        orderingActivity = activity;
        // getFinalSum reads the delivery mode and bonuses from the activity, so it must run after
        // the assignment above.
        double sum = getFinalSum();

        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.COUPON,
                mConstants.getPickupDiscount() + "");
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, getString(R.string.currency_code));
        parameters.putString(FirebaseAnalytics.Param.VALUE, sum + "");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, parameters);


        for (Product product : getPurchases()) {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.getIdProduct());
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, product.getCategoryName()); //категория
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, product.getAmount());
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.getName()); //имя продукта
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, getString(R.string.currency_code));
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, product.getPrice(), params);
        }
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
        // Starts two independent requests; see getUserData.
        getUserData();
    }

    public IPreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    /**
     * Formats with the pattern 00.00, so 5.5 becomes 05.50 and 1234.5 becomes 1234.50.
     * DecimalFormat uses the default locale's decimal separator.
     */
    public String getTotalSum() {
        BigDecimal sum = mBasket.getTotalSumForOrdering();
        return new DecimalFormat("00.00").format(sum);
    }

    public WayForPayInterface getApiWayForPay() {
        return apiWayForPay;
    }

    /**
     * Turns statuses into the localized text used in the order comment. success and Approved map
     * to the success string and Pending to the pending string. Any other value, including statuses
     * of other payment systems, is returned unchanged.
     */
    private String convertWayForPayStatus(@NonNull String status) {
        switch (status) {
            case "success":
            case "Approved":
                return getString(R.string.way_for_pay_status_success);
            case "Pending":
                return getString(R.string.way_for_pay_status_pending);
        }
        return status;
    }

    /**
     * Confirms a WayForPay payment by polling its status, then posts the card order. The request
     * carries the merchant login of the current zone, the order reference of the finished payment,
     * and an HMAC-MD5 signature of the request's signature string under the merchant secret key.
     */
    public void onWayForPayFinished(@NonNull WayForPayBody body) {
        orderingActivity.showProgress();

        DeliveryZone deliveryZone = getDeliveryZone();

        String merchantLogin = deliveryZone.getCardPaymentSystem().getWayForPay().getMerchantLogin();

        CheckStatusRequest request = new CheckStatusRequest();
        request.setMerchantAccount(merchantLogin);
        request.setOrderReference(body.getOrderReference());
        // If the signature cannot be built, the flow stops here with the payment error, so no
        // status request is sent.
        try {
            request.setMerchantSignature(HmacMD5Generator.calculateMD5(request.toMerchantSignatureString(), deliveryZone.getCardPaymentSystem().getWayForPay().getMerchantSecretKey()));
        } catch (Exception e) {
            AppLogger.e(e);
            AppLogger.toCrashlytics("WayForPay HmacMD5Generator error", e);

            orderingActivity.hideProgress();
            orderingActivity.showPaymentErrorMsg();
            return;
        }

        AppLogger.asJson("Check status request :", request);

        // Sends a new status request every 500 ms. flatMap lets responses overlap, so each emitted
        // value is one transaction status.
        Observable<String> timer = Observable.interval(500, TimeUnit.MILLISECONDS)
                .flatMap(aLong -> apiWayForPay.checkStatus(request).toObservable())
                .map(CheckStatusResponse::getTransactionStatus);

        // The filter drops every status except Approved, so the 10 s timeout fires when no
        // Approved arrives in that time; failed requests also end up in onErrorReturn. That step
        // makes one blocking status check and passes on Approved or Pending. For any other status
        // the Maybe is empty and blockingGet yields null, which RxJava delivers as an error to the
        // error handler.
        long timeout = 10;

        // Polls until the payment is approved; on timeout checks the status once more
        mCardWaitDisposable = timer.filter("Approved"::equals)
                .timeout(timeout, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> apiWayForPay.checkStatus(request)
                        .map(CheckStatusResponse::getTransactionStatus)
                        .filter(s -> "Approved".equals(s) || "Pending".equals(s))
                        .blockingGet())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Runs on the main thread. Each delivered status leads to postOrder with CARD,
                    // and the comment records the translated status, so a Pending result shows the
                    // pending text.
                    orderingActivity.hideProgress();
                    orderingActivity.closeWayForPay();
                    AppLogger.log("status " + s);

                    postOrder(PaymentMethods.CARD, convertWayForPayStatus(s));
                    // The interval keeps ticking after the first Approved value. Disposing here
                    // stops further polls, each of which would call postOrder again.
                    if (mCardWaitDisposable != null) {
                        mCardWaitDisposable.dispose();
                    }
                }, throwable -> {
                    // Reached for any failure, including the null produced when the last status
                    // was neither Approved nor Pending.
                    orderingActivity.hideProgress();
                    orderingActivity.closeWayForPay();
                    orderingActivity.showPaymentErrorMsg();

                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics("WayForPay checking status error", throwable);
                });
        // Added to mDisposable so unbindView also stops the polling.
        mDisposable.add(mCardWaitDisposable);
    }

    public void onWayForPayLoadStarted() {
        orderingActivity.showProgress();
    }

    public void onWayForPayLoadFinished() {
        orderingActivity.hideProgress();
    }

    public void onWayForPayFailed() {
        orderingActivity.hideProgress();
        orderingActivity.showPaymentErrorMsg();
    }

    /**
     * Универсальный метод для запуска активити оплаты,
     * базируясь на данных из {@link #getDeliveryZone()}
     */
    public void payCard() {
        DeliveryZone deliveryZone = getDeliveryZone();

        // One flag controls card discounts. When it is off, the charge is based on the
        // undiscounted basket, which matches what postOrder later sends for CARD.
        double sum;
        if (mConstants.getEnableDiscountForCard())
            sum = getFinalSum();
        else
            sum = getFinalSumWithOutDiscounts();

        // The bank commission is added as a percentage of the sum: 1000 with 2.5 percent becomes
        // 1000 + 2.5 * 1000 / 100 = 1025. No commission is added when the zone has no card payment
        // system.
        if (deliveryZone.getCardPaymentSystem() != null) {
            sum += deliveryZone.getCardPaymentSystem().getBankCommissionPercent() * sum / 100;
        }

        payCard(sum, deliveryZone.getTypeOfPayment());
    }

    /**
     * Dispatches the charge to the payment flow set for the zone. Each branch only starts that
     * flow in the activity or a payment activity. A type without a case here does nothing.
     */
    protected void payCard(double sum, @NonNull PaymentTypes type) {
        switch (type) {
            case YANDEX:
                orderingActivity.yandexTokenization(sum);
                break;
            case LIQPAY:
                payLiqPayNew(sum);
                break;
            case WAYFORPAY:
                orderingActivity.postWayForPay(sum);
                break;
            case FONDY:
                orderingActivity.payFondy(sum);
                break;
            case PORTMONE:
                orderingActivity.payPortmone(sum);
                break;
            case UNIPAY:
                orderingActivity.payUniPay(sum);
                break;
            case VIVAWALLET:
                orderingActivity.payVivaWallet(sum);
                break;
        }
    }

    /**
     * Opens the LiqPay activity with the zone's LiqPay settings, the formatted user phone, the sum
     * and a product description. The description has one entry per purchase: the name, the piece
     * count and a semicolon, for example Roll шт: 2 ;Soup шт: 1 ;. The result comes back under
     * request code 56.
     */
    protected void payLiqPayNew(double sum) {
        DeliveryZone deliveryZone = getDeliveryZone();
        String number = TextHelper.formatPhoneNumber(preferencesManager.getUserNumber());
        CardPaymentSystem.LiqPay paymentSystem = deliveryZone.getCardPaymentSystem().getLiqPay();

        StringBuilder productDescriptionStringBuilder = new StringBuilder();

        for (int i = 0; i < getPurchases().size(); i++) {
            productDescriptionStringBuilder.append(getPurchases().get(i).getName())
                    .append(" шт: ").append(getPurchases().get(i).getAmount())
                    .append(" ;");
        }

        Intent intent = PayLiqPayActivity.Companion.newIntent(orderingActivity,
                new PayLiqPayActivity.Data(paymentSystem, number, sum, productDescriptionStringBuilder.toString()));
        orderingActivity.startActivityForResult(intent, 56);
    }

    /**
     * Метод получения статуса подтверждения транзакции. Платёжные системы разные и у каждой свои
     * статусы: успешные отправляют заказ, отменённые ничего не делают, остальные показывают ошибку
     */
    public void onCardPaymentFinished(@NonNull String status) {
        DeliveryZone deliveryZone = getDeliveryZone();
        boolean checkResult = false;

        // Statuses are compared with exact case for each system, and the same word differs between
        // systems: Yandex and UniPay use CANCELED, LiqPay uses canceled. A cancel status leaves
        // checkResult false and shows nothing. Portmone has no cancel case, so any status other
        // than PAYED or PREAUTH shows the error.
        switch (deliveryZone.getTypeOfPayment()) {
            case YANDEX:
                switch (status) {
                    case "succeeded":
                        checkResult = true;
                        break;
                    case "CANCELED":
                        break;
                    default:
                        orderingActivity.showPaymentErrorMsg();
                        break;
                }
                break;
            case LIQPAY:
                switch (status) {
                    case "success":
                    case "wait_accept":
                        checkResult = true;
                        break;
                    case "canceled":
                        break;
                    default:
                        orderingActivity.showPaymentErrorMsg();
                        break;
                }
                break;
            case WAYFORPAY:
                switch (status) {
                    case "Pending":
                    case "Approved":
                        checkResult = true;
                        break;
                    case "Cancel":
                        break;
                    default:
                        orderingActivity.showPaymentErrorMsg();
                        break;
                }
                break;
            case FONDY:
                // Only the exact status approved counts. Every other Fondy status, including a
                // cancellation, shows the error.
                checkResult = "approved".equals(status);
                if (!checkResult)
                    orderingActivity.showPaymentErrorMsg();
                break;
            case PORTMONE:
                switch (status) {
                    case "PAYED":
                    case "PREAUTH":
                        checkResult = true;
                        break;
                    default:
                        orderingActivity.showPaymentErrorMsg();
                        break;
                }
                break;
            case UNIPAY:
                switch (status) {
                    case "COMPLETED":
                        checkResult = true;
                        break;
                    case "CANCELED":
                        break;
                    default:
                        orderingActivity.showPaymentErrorMsg();
                        break;
                }
                break;
            case VIVAWALLET:
                switch (status) {
                    case "F":
                        checkResult = true;
                        break;
                    case "CANCELED":
                        break;
                    default:
                        orderingActivity.showPaymentErrorMsg();
                        break;
                }
                break;
            default:
                // Reached only when the zone carries a payment type not listed above.
                throw new IllegalStateException("Payment type not identified");
        }

        // The raw status goes through convertWayForPayStatus. A LiqPay success becomes the
        // localized success text, while succeeded or COMPLETED stay as they are in the comment.
        // The payment method comes from the activity, not a fixed CARD.
        if (checkResult)
            postOrder(orderingActivity.getPaymentMethod(), convertWayForPayStatus(status));
    }

    /**
     * When orders are to be sent before the payment is approved, sends the full info message to
     * the backup channels as soon as card payment starts, with the start status as pay state. The
     * result is ignored, and errors are only logged, including the error raised when no backup
     * channel is configured.
     */
    public void onCardPaymentStarted() {
        if (mConstants.getApp().getSendOrderBeforeApproving()) {
            String paymentMethod = convertPaymentMethodToString(orderingActivity.getPaymentMethod());
            String info = createInfoMessage(paymentMethod, getString(R.string.pay_card_start_status));
            mDisposable.add(createReserveSendOrder(info)
                    .subscribe(o -> {
                    }, throwable -> {
                        AppLogger.e(throwable);
                        AppLogger.toCrashlytics(throwable);
                    }));
        }
    }

    /**
     * Creates a Yandex payment for the tokenized method, with the amount in RUB and redirect
     * confirmation. It then posts a Show3DSecure event with the confirmation URL and payment id.
     * Each call uses a new random idempotence key, so repeated calls are not treated as the same
     * request. A response without confirmation shows the confirmation error, and a failed request
     * shows the connection error.
     */
    public void get3DSecureLink(String paymentMethodID, Double sum, String description) {
        CreatePay createPay = new CreatePay(paymentMethodID, new Amount(sum.toString(), "RUB"),
                new Confirmation("redirect", "https://www.merchant-website.com/return_url"),
                false,
                description);

        String idempotenceKey = UUID.randomUUID().toString();

        DisposableManager.add(mApiYandexKasa.createPay(idempotenceKey, createPay)
                .subscribe(response -> {
                    if (response.getConfirmation() != null) {
                        EventBus.getDefault().post(new Show3DSecure(response.getConfirmation().getConfirmationUrl(),
                                response.getId()));
                    } else {
                        orderingActivity.showErrorConfirmation();
                    }
                }, throwable -> orderingActivity.showErrorConnection()));

    }

    /**
     * Fetches a Yandex payment status and broadcasts it as a CheckPayment event on the default
     * EventBus. A failed request shows the connection error instead.
     */
    public void checkPayment(String transactionID) {
        DisposableManager.add(mApiYandexKasa.checkStatus(transactionID).subscribe(response -> {
            EventBus.getDefault().post(new CheckPayment(response.getStatus()));
        }, throwable -> {
            orderingActivity.showErrorConnection();
        }));
    }

    /**
     * Confirms a Yandex payment for the given RUB amount with a new idempotence key, then
     * broadcasts the resulting status the same way as checkPayment.
     */
    public void confirmPay(String paymentID, Double sum) {
        String idempotenceKey = UUID.randomUUID().toString();

        DisposableManager.add(mApiYandexKasa.confirmPay(paymentID, idempotenceKey, new Amount(sum.toString(), "RUB"))
                .subscribe(response -> {
                    EventBus.getDefault().post(new CheckPayment(response.getStatus()));
                }, throwable -> {
                    orderingActivity.showErrorConnection();
                }));

    }


    /**
     * Loads saved addresses into the chip group. On a read error, doOnError shows the toast and
     * the subscriber then logs the error.
     */
    public void getAddressList() {
        DisposableManager.add(iSaveAddressDataBase
                .getSaveAddressList()
                .doOnError(throwable -> orderingActivity.errorToast("Ошибка считывания списка адресов"))
                .subscribe(saveAddressItems -> {
                    orderingActivity.setChipGroup(saveAddressItems);
                }, throwable -> {
                    AppLogger.logErr(throwable.toString());
                }));
    }

    /**
     * Saves an address and adds its chip only after the save succeeds. A failed save leaves the
     * chip group unchanged and only shows the error toast.
     */
    public void saveAddress(SaveAddressItem saveAddressItem) {
        DisposableManager.add(iSaveAddressDataBase
                .saveAddress(saveAddressItem)
                .doOnError(throwable -> orderingActivity.errorToast("Ошибка сохранения адреса"))
                .doOnSuccess(resp -> orderingActivity.addChipToChipGroup(saveAddressItem))
                .subscribe(e -> {
                }, error -> {
                    AppLogger.logErr(error.toString());
                })
        );
    }

    /**
     * Returns only products with a positive amount; basket entries with zero or less are left out.
     * blockingGet filters the basket synchronously, so each call returns a new list.
     */
    public List<Product> getPurchases() {
        return Observable.fromIterable(mBasket.getProductList())
                .filter(value -> value.getAmount() > 0)
                .toList().blockingGet();
    }

    /**
     * Purchases whose getNeedAwardsCount is zero. Products that need awards are left out of every
     * price sum in getPredicateProductsSum. postOrder subtracts their award counts from the awards
     * balance instead.
     */
    private List<Product> getProductsFofPriceCounting() {
        return Observable.fromIterable(getPurchases())
                .filter(product -> product.getNeedAwardsCount() == 0)
                .toList()
                .blockingGet();
    }

    /**
     * True when the category of any purchased product is in the configured list, for example a
     * drinks category in the list plus a drink in the basket. A missing list never hides card
     * payment.
     */
    public boolean hideCardPayment() {
        List<String> hideCardPaymentForCategoriesId = mConstants.getHideCardPaymentForCategoriesId();
        if (hideCardPaymentForCategoriesId == null)
            return false;

        for (Product purchase : getPurchases()) {
            if (hideCardPaymentForCategoriesId.contains(purchase.getCategoryId()))
                return true;
        }

        return false;
    }

    /**
     * Unlike getPurchases, this checks the whole basket, including entries with amount zero.
     */
    public boolean hasPromotions() {
        boolean has = false;
        for (int i = 0; i < mBasket.getProductList().size(); i++) {
            if (mBasket.getProductList().get(i).isDiscount()) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Returns the enabled points from the shared Constants instance. The Observable is
     * synchronous, so forEach has filled the list before the returned disposable is disposed.
     */
    public ArrayList<DeliveryId> getPointsList() {
        ArrayList<DeliveryId> enabled = new ArrayList<>();
        Observable.fromIterable(Constants.Companion.getInstance().getPointsStore())
                .filter(DeliveryId::getEnable)
                .forEach(enabled::add).dispose();
        return enabled;
    }

    /**
     * Broadcasts removal of every product in mBasket's current list through the EventRemoveProduct
     * instance.
     */
    private void removeAllPurchases() {
        EventRemoveProduct.Companion.getInstance().eventRemoveAllProduct(mBasket.getProductList());
    }

    /**
     * Finds the available city whose name equals the user's stored city name. The loop does not
     * stop at a match, so the last match wins. It then loads that city's streets with the stored
     * iiko token and passes them to EventManager. requireNonNull throws if a city entry or its
     * name is null. No request is made when no city matches.
     */
    public void getStreetsIiko() {
        CitiesAvailable citiesAvailable = null;
        for (int i = 0; i < Constants.Companion.getInstance().getCitiesAvailable().size(); i++) {
            if (Objects.requireNonNull(Objects.requireNonNull(Constants.Companion.getInstance().getCitiesAvailable().get(i)).getCityName())
                    .equals(getPreferencesManager().getUserCityName())) {
                citiesAvailable = Constants.Companion.getInstance().getCitiesAvailable().get(i);
            }

        }

        if (citiesAvailable != null) {
            DisposableManager.add(Objects.requireNonNull(mApiIiko
                    .getStreetsListIikoObservable(getPreferencesManager().getTokenIiko(), Constants.Companion.getInstance().getOrganizationIiko()
                            , Objects.requireNonNull(citiesAvailable.getCityIdIiko())))
                    .subscribe(streetsList -> EventManager.Companion.getInstance().setStreets(streetsList)
                            , throwable -> {
                                // On HTTP 401 a new iiko token is fetched and saved, but the
                                // street request is not retried. Errors that are not HttpException
                                // fail the cast and are logged by the catch.
                                try {
                                    if (((HttpException) throwable).response().code() == 401) {
                                        getAndUpdateUserTokenIiko();
                                    }
                                    AppLogger.logErr(throwable.toString());
                                } catch (Exception e) {
                                    AppLogger.logErr(e.toString());
                                }

                                AppLogger.logErr(throwable.toString());
                            }));
        }
    }

    //Get User iiko
    public void getUserIiko() {
    }

    /**
     * Gets a new iiko token with the configured credentials, saves it to preferences, then calls
     * getUserIiko.
     */
    private void getAndUpdateUserTokenIiko() {
        DisposableManager.add(mApiIiko.getIikoGetUserTokenObservable(
                Constants.Companion.getInstance().getIikoUserId()
                , Constants.Companion.getInstance().getIikoPassword())
                .subscribe(tokenIiko -> {
                    getPreferencesManager().setTokenIiko(tokenIiko);
                    getUserIiko();
                }, AppLogger::e));
    }

    /**
     * Uses only the activity's payment method and registerMoney; postOrder reads the rest of the
     * form from the activity. registerMoney becomes the pay state only for CARD. Other methods
     * post with an empty pay state and are marked unpaid.
     */
    public void postOrderToIiko(String name,
                                String address, String entrance,
                                DeliveryId deliveryId, String order_name,
                                String email, boolean confirmPayment,
                                String comment, String selectedTime,
                                Address deliveryAddress, boolean delivery ,
                                boolean call, String registerMoney,
                                long selectedTimeTimeStamp) {
        PaymentMethods paymentMethod = orderingActivity.getPaymentMethod();
        postOrder(paymentMethod, paymentMethod == PaymentMethods.CARD ? registerMoney : "");
    }

    /**
     * Applies or removes a fixed 2 percent cut on the stored price of each non-promotional
     * purchase, changing the Product objects in place. 100 becomes 98 with true, and 98 goes back
     * to 100 with false. Two calls with the same flag apply the change twice.
     */
    public void setDiscount(boolean isDiscount) {
        Observable.fromIterable(getPurchases())
                .filter(product -> !product.isDiscount())
                .forEach(product -> {
                    double sumWithDiscount = product.getPrice() * 0.98;
                    double oldSum = product.getPrice() / 0.98;
                    if (isDiscount) {
                        product.setPrice(sumWithDiscount);
                    } else {
                        product.setPrice(oldSum);
                    }
                }).dispose();
    }

    /**
     * True when a Firebase user is signed in.
     */
    public boolean isVerificationUser() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /**
     * Asks for CALL_PHONE through Dexter. If granted, it dials the first configured phone number.
     * If permanently denied, it offers to open the app's settings page. When a rationale would be
     * due, the request simply continues without showing one.
     */
    public void showPermissionCallPhone() {
        Dexter.withActivity(orderingActivity)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ Constants.Companion.getInstance().getPhone().get(0)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        orderingActivity.startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // Stored in the field. Only a permanent denial leads to the settings
                        // prompt; an ordinary denial does nothing.
                        alertGoToSettings = permissionDeniedResponse.isPermanentlyDenied();
                        if (alertGoToSettings) {
                            new ShowAlert(confirmed -> {
                                if (confirmed) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", orderingActivity.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    orderingActivity.
                                            startActivity(intent);
                                }
                            }).showCustomAlert(orderingActivity,
                                    orderingActivity.getString(R.string.permission_denied) + " " + orderingActivity.getString(R.string.go_to_settings),
                                    orderingActivity.getString(android.R.string.ok),
                                    orderingActivity.getString(R.string.no));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Disposes both the global DisposableManager and this presenter's own container, which stops
     * polling or order posting still running, then forgets the selected zone.
     */
    public void unbindView() {
        DisposableManager.dispose();
        mDisposable.dispose();
        mSelectedDeliveryZone = null;
    }

    /**
     * Runs only for a known user (id not 0) and loads the profile by phone. If the profile's
     * country is set and differs from the configured country value, the bonus goes through
     * updateUserBonus. Otherwise, and on any error, the accept window shows directly. With id 0
     * nothing happens and no window appears.
     */
    public void checkUserCountry(String orderSum) {
        if (preferencesManager.getUserId() != 0) {
            DisposableManager.add(mApiPosterObservers
                    .getUser(preferencesManager.getUserNumber())
                    .subscribe(response -> {
                        if (response.getCountry() != null && !response.getCountry()
                                .equals(Constants.Companion.getInstance().getCountryValue())) {
                            updateUserBonus(orderSum);
                        } else {
                            orderingActivity.showOrderAcceptWindow();
                        }
                    }, throwable -> {
                        orderingActivity.showOrderAcceptWindow();
                    }));
        }
    }

    /**
     * The bonus is the configured percentage of the order sum. "1500,00" parses as 1500.0 after
     * the comma is replaced, and 10 percent gives 150.00 with pattern #0.00. A sum that does not
     * parse throws before any request. Once the bonus change succeeds, the profile group is set to
     * the configured country value. Every outcome at either step ends with the accept window.
     */
    private void updateUserBonus(String orderSum) {
        double sum = Double.parseDouble(orderSum.replace(",", "."));
        double bonusDouble = (sum * Constants.Companion.getInstance().getBonusProcentForNewUser()) / 100;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String bonus = decimalFormat.format(bonusDouble);

        DisposableManager.add(mApiPosterObservers.changeUserBonuses(
                Constants.Companion.getInstance().getTokenAPI(), String.valueOf(preferencesManager.getUserId()), bonus)
                .subscribe(s -> DisposableManager.add(mApiPosterObservers
                        .postEditProfileGroup(preferencesManager.getUserId()
                                , Constants.Companion.getInstance().getCountryValue())
                        .subscribe(s1 -> orderingActivity.showOrderAcceptWindow()
                                , throwable -> orderingActivity.showOrderAcceptWindow())),
                        throwable -> orderingActivity.showOrderAcceptWindow()));
    }

    /**
     * Asks iiko whether the current address can be served by sending a test order to checkOrder.
     * The order has a placeholder customer with the stored iiko id and phone, one cash payment
     * item of sum 1, all purchases as items and the earliest available order time. A new token is
     * fetched first. The result is true when the check reports no problem.
     */
    private Single<Boolean> isStreetAvailable() {
        String iikoUserId = mConstants.getIikoUserId();
        String iikoPassword = mConstants.getIikoPassword();
        String organizationIiko = mConstants.getOrganizationIiko();
        String userIdIiko = preferencesManager.getUserIdIiko();
        String userPhone = preferencesManager.getUserNumber();

        Customer customer = new Customer();
        customer.setName("x");
        customer.setId(userIdIiko);
        customer.setPhone(userPhone);

        PaymentItems paymentItems = new PaymentItems();
        paymentItems.setIsProcessedExternally(false);
        paymentItems.setPaymentType(new PaymentType(mConstants.getPaymentTypesIds().getCashPaymentId()));
        paymentItems.setSum("1");

        List<Item> itemList = new ArrayList<>();
        // blockingForEach fills itemList synchronously, before the order is built.
        Observable.fromIterable(getPurchases())
                .blockingForEach(product -> itemList.add(Item.from(product)));

        Order order = new Order();
        order.setAddress(orderingActivity.getAddress());
        order.setSelfService(false);
        order.setPaymentItems(Collections.singletonList(paymentItems));
        order.setPhone(userPhone);
        order.setItems(itemList);
        // getAvailableOrderTime returns 0 when no period is open, and that value is still
        // converted and sent.
        order.setDate(TimeParser.convertTime(getAvailableOrderTime()) + ":00");

        AddOrderToIiko addOrderToIiko = new AddOrderToIiko();
        addOrderToIiko.setCustomer(customer);
        addOrderToIiko.setOrganization(organizationIiko);
        addOrderToIiko.setOrder(order);

        AppLogger.asJson("Check order", addOrderToIiko);

        // firstOrError takes the first token-and-check result. An empty token stream becomes an
        // error, which onBtnConfirmationClick reports as an unavailable street.
        return mApiIiko.getIikoGetUserTokenObservable(iikoUserId, iikoPassword)
                .flatMap(tokenIiko -> mApiIiko.checkOrder(addOrderToIiko, tokenIiko, "00:00:10"))
                .firstOrError()
                .map(orderCheckResponse -> orderCheckResponse.getProblem() == null);
    }

    /**
     * Switching to pickup always succeeds. The chosen time is cleared because pickup and delivery
     * use different end hours and order intervals in the period calculations.
     */
    public void onBtnPickupClick() {
        setDelivery(false);
        orderingActivity.updateUI();
        orderingActivity.clearTime();
    }

    /**
     * Delivery is switched on only when the total after the user discount reaches the minimum.
     * While pickup is still active, getDeliveryZone returns the zone built from global settings,
     * so the global minimum applies here. With a minimum of 500 and a total of 450, the mode stays
     * unchanged and the message shows 500.
     */
    public void onBtnDeliveryClick() {
        double sum = getDeliveryZone().getDeliveryLimit();
        if (getTotalSumWithUserDiscount() < sum) {
            orderingActivity.updateUI();
            orderingActivity.clearTime();
            orderingActivity.showMinDeliverySumMsg(sum);
        } else {
            setDelivery(true);
            orderingActivity.updateUI();
            orderingActivity.clearTime();
        }
    }

    /**
     * Starts Google Pay with getFinalSum for WayForPay or Yandex zones. Unlike payCard, no bank
     * commission is added and the card-discount flag is not consulted.
     */
    public void onGooglePayClick() {
        DeliveryZone deliveryZone = getDeliveryZone();
        if (deliveryZone.getTypeOfPayment() == PaymentTypes.WAYFORPAY) {
            orderingActivity.payWayForPayGp(getFinalSum());
        } else if (deliveryZone.getTypeOfPayment() == PaymentTypes.YANDEX) {
            orderingActivity.payYandexGp(getFinalSum());
        } else {
            throw new IllegalMonitorStateException();
        }
    }

    /**
     * Cash-like methods post the order at once with an empty pay state, so the order is sent as
     * unpaid.
     */
    public void onPaymentMethodClick(PaymentMethods paymentMethod) {
        switch (paymentMethod) {
            case CASH_OR_CARD:
            case CASH:
            case CARD_FOR_COURIER:
            case CARD_AT_POINT:
                postOrder(paymentMethod, "");
                break;
            case CARD:
                throw new RuntimeException("Not implemented");
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with its message. The order
     * is: time, pickup points, point choice, sticks, closed day, opening hours, address fields,
     * street list, then the remote street and zone checks. When everything passes, it checks
     * Google Pay readiness and shows the confirmation alert.
     */
    public void onBtnConfirmationClick() {
        // A selected time of 0 is rejected unless the order time is set automatically.
        if (orderingActivity.getSelectedTime() == 0 && !mConstants.isOrderAutoTime()) {
            orderingActivity.showSelectTimeMsg();
            return;
        }
        if (getPointsList().isEmpty() && !isDelivery()) {
            orderingActivity.showNoPointsMsg();
            return;
        }

        // A point is required for pickup, and also for delivery when delivery terminals are
        // enabled.
        if (getDeliveryId() == null  && (!isDelivery()
                || mConstants.getApp().getIsTerminalsForDeliveryEnabled())) {
            orderingActivity.showSelectPointMsg();
            return;
        }
        if (mConstants.getApp().getIsSticksRequired() && orderingActivity.getStickCount() == 0) {
            orderingActivity.showSelectSticksMsg();
            return;
        }
        // The two opening-hours checks apply only to orders without a chosen time; a chosen time
        // bypasses them.
        if (isClosedToday() && orderingActivity.getSelectedTime() == 0) {
            orderingActivity.showWeAreClosedTodayMessage();
            return;
        }
        if (!isOrderAvailableForToday() && orderingActivity.getSelectedTime() == 0) {
            orderingActivity.showWeAreOpenFromMessage();
            return;
        }

        // Because | binds tighter than &&, this reads: delivery and (street empty or (house empty
        // and extra address fields enabled)). Both sides of | are evaluated. The message asks for
        // the street if it is empty, and for the house number otherwise.
        Address address = orderingActivity.getAddress();
        if (isDelivery() && address.getStreet()
                .isEmpty() | (address.getHome().isEmpty()
                && mConstants.isAdditionalAddressFieldsEnabled())
        ) {
            int resId = address.getStreet().isEmpty()
                    ? R.string.enter_the_shipping_address
                    : R.string.house_number;

            orderingActivity.showOkMsg(resId);
            return;
        }
        if (isDelivery()
                && address.getApartment().isEmpty()
                && mConstants.getApp().getRequiredAddressFields().getApartmentRequired()
        ) {
            orderingActivity.showSetApartmentMsg();
            return;
        }
        if (isDelivery()
                && address.getEntrance().isEmpty()
                && mConstants.getApp().getRequiredAddressFields().getEntranceRequired()
        ) {
            orderingActivity.showSetEntranceMsg();
            return;
        }
        if (isDelivery()
                && address.getFloor().isEmpty()
                && mConstants.getApp().getRequiredAddressFields().getFloorRequired()
        ) {
            orderingActivity.showSetFloorMsg();
            return;
        }

        // Exact match against the street list from getUserData, so a trailing space or different
        // letter case fails.
        if (isDelivery() && mConstants.getCheckStreet()) {
            boolean searchStreet = false;
            for (int i = 0; i < mStreets.size(); i++) {
                if (mStreets.get(i).equals(address.getStreet())) {
                    searchStreet = true;
                    break;
                }
            }
            if (!searchStreet) {
                orderingActivity.showStreetNotFoundMsg();
                return;
            }
        }

        // Up to two remote checks run together. The iiko probe runs when orders outside the
        // delivery area are forbidden. Geocoding of city, street and house runs when zones are
        // auto-selected. If either check is set up, the result is handled asynchronously and the
        // method returns early.
        if (isDelivery()) {
            List<Flowable<Boolean>> flowableList = new ArrayList<>();
            if (mConstants.getApp().getForbidOrderSentToStreetOutOfDelivery())
                flowableList.add(isStreetAvailable().toFlowable());

            if (mConstants.getCity().getDeliveryZoneAutoSelectEnable()
                    && !CollectionUtils.isEmpty(mConstants.getDeliveryZones())) {
                String city = preferencesManager.getUserCityName();

                Flowable<Boolean> flowable = mGoogleMapApi
                        .getCoordinates(city + " " + address.getStreet() + " " + address.getHome())
                        .map(GeoCodingResponse::getResults)
                        .map(geoCodingResults -> geoCodingResults.get(0))
                        .map(GeoCodingResult::getGeometry)
                        .map(Geometry::getLocation)
                        .map(coordinates -> {
                            // Only the first geocoding result is used; an empty result list throws
                            // in the map above and ends in the error handler. The detected zone
                            // replaces any zone chosen by hand, and a point outside every zone
                            // yields false. This assignment runs on the io scheduler and is read
                            // later on the main thread.
                            mSelectedDeliveryZone = detectDeliveryZone(coordinates);
                            return mSelectedDeliveryZone != null;
                        })
                        .toFlowable();
                flowableList.add(flowable);
            }

            if (!flowableList.isEmpty()) {
                orderingActivity.showProgress();
                // merge subscribes both checks on io and toList waits for both. The address passes
                // only when every result is true, so [true, false] gives false.
                mDisposable.add(Flowable.merge(flowableList)
                        .subscribeOn(Schedulers.io())
                        .toList()
                        .map(booleans -> {
                            boolean allOk = true;
                            for (Boolean aBoolean : booleans) {
                                if (!aBoolean) {
                                    allOk = false;
                                    break;
                                }
                            }
                            return allOk;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(available -> {
                            orderingActivity.hideProgress();
                            orderingActivity.updateUI();

                            // With zones configured, a zone must be set and the basket must reach
                            // that zone's minimum. When auto-selection ran, this is the geocoded
                            // zone, which can differ from the one picked by hand.
                            if (available) {
                                if (!CollectionUtils.isEmpty(mConstants.getDeliveryZones())) {
                                    if (mSelectedDeliveryZone == null) {
                                        orderingActivity.showUnavailableStreetMsg();
                                        return;
                                    }

                                    double sum = mSelectedDeliveryZone.getDeliveryLimit();
                                    if (getTotalSumWithUserDiscount() < sum) {
                                        orderingActivity.showMinDeliverySumForAreaMsg(sum);
                                        return;
                                    }
                                }

                                checkGooglePay();
                                orderingActivity.showConfirmAlert();
                            } else {
                                orderingActivity.showUnavailableStreetMsg();
                            }
                        }, throwable -> {
                            // Any failure, such as an empty geocoding result or a failed iiko
                            // request, is reported as an unavailable street.
                            AppLogger.e(throwable);
                            AppLogger.toCrashlytics(throwable);
                            orderingActivity.hideProgress();
                            orderingActivity.showUnavailableStreetMsg();
                        }));

                return;
            }
        }

        // Path used when no remote check is set up. With zones present, the zone picked by the
        // user must exist and its minimum must be met. A minimum of 700 with a total of 650 shows
        // the message with 700.
        if (isDelivery() && !CollectionUtils.isEmpty(mConstants.getDeliveryZones())) {
            if (mSelectedDeliveryZone == null) {
                orderingActivity.showSelectDeliveryZoneMsg();
                return;
            } else {
                if (getTotalSumWithUserDiscount() < mSelectedDeliveryZone.getDeliveryLimit()) {
                    orderingActivity.showMinDeliverySumForAreaMsg(mSelectedDeliveryZone.getDeliveryLimit());
                    return;
                }
            }
        }

        checkGooglePay();
        orderingActivity.showConfirmAlert();
    }

    /**
     * Expects at least one configured phone number and dials the first.
     */
    public void onBtnOrderByPhoneClick() {
        orderingActivity.callPhone(mConstants.getPhone().get(0));
    }

    /**
     * Returns the first zone whose polygon contains the point, tested geodesically with PolyUtil.
     * Zones without coordinates are skipped, and overlapping zones are resolved by list order.
     * null means the point lies outside every zone or there are no zones.
     */
    @Nullable
    private DeliveryZone detectDeliveryZone(LatLng coordinates) {
        if (CollectionUtils.isEmpty(mConstants.getDeliveryZones()))
            return null;

        for (DeliveryZone deliveryZone : mConstants.getDeliveryZones()) {
            if (deliveryZone.getCoordinates() != null) {
                PolygonOptions options = new PolygonOptions();
                for (LatLng latLng : deliveryZone.getCoordinates()) {
                    options.add(new com.google.android.gms.maps.model.LatLng(latLng.lat, latLng.lng));
                }

                boolean containsLocation = PolyUtil.containsLocation(
                        new com.google.android.gms.maps.model.LatLng(coordinates.lat, coordinates.lng),
                        options.getPoints(), true
                );

                if (containsLocation) {
                    return deliveryZone;
                }
            }
        }

        return null;
    }

    /**
     * Keeps the chosen time only if it still lies in a time-picker period for the new point; the
     * periods depend on getDeliveryId, which now returns that point. A time of 0 is always
     * cleared, since every picker period starts at or after now plus the order interval.
     */
    public void onPointStoreChanged() {
        long time = orderingActivity.getSelectedTime();
        for (Period period : getWorkingHoursForTimePicker()) {
            if (period.getStart() <= time && time <= period.getEnd()) {
                return;
            }
        }
        orderingActivity.clearTime();
    }

    /**
     * The minimum-sum warning shows only in delivery mode. In pickup mode the zone is stored
     * silently for a later switch.
     */
    public void onDeliveryZoneChanged(@NonNull DeliveryZone deliveryZone) {
        mSelectedDeliveryZone = deliveryZone;
        orderingActivity.updateUI();

        if (isDelivery()) {
            double sum = deliveryZone.getDeliveryLimit();
            if (sum > getTotalSumWithUserDiscount()) {
                orderingActivity.showMinDeliverySumForAreaMsg(sum);
            }
        }
    }

    /**
     * In delivery mode with a zone set, returns that same zone object and fills in the global card
     * payment system if it has none, which changes the zone. Otherwise each call builds a new zone
     * from the global fee, free limit, delivery item, minimum and card settings. Its info text is
     * a single space when zones exist, otherwise the city's text.
     */
    @NonNull
    public DeliveryZone getDeliveryZone() {
        if (isDelivery() && mSelectedDeliveryZone != null) {
            if (mSelectedDeliveryZone.getCardPaymentSystem() == null) {
                mSelectedDeliveryZone.setCardPaymentSystem(mConstants.getCardPaymentSystem());
            }

            return mSelectedDeliveryZone;
        }

        DeliveryZone deliveryZone = new DeliveryZone();
        deliveryZone.setDelivery(mConstants.getDelivery());
        deliveryZone.setDeliveryFreeLimit(mConstants.getDeliveryFreeLimit());
        deliveryZone.setDeliveryItemId(mConstants.getDeliveryItemId());
        deliveryZone.setDeliveryLimit(mConstants.getDeliveryLimit());
        deliveryZone.setCardPaymentSystem(mConstants.getCardPaymentSystem());
        deliveryZone.setDeliveryInfoText(!CollectionUtils.isEmpty(mConstants.getDeliveryZones())
                ? " "
                : mConstants.getCity().getDeliveryInfoText());
        return deliveryZone;
    }

    /**
     * Shows the Google Pay item only when the zone uses WayForPay or Yandex and the device reports
     * it is ready. Errors and other payment systems hide it.
     */
    private void checkGooglePay() {
        DeliveryZone deliveryZone = getDeliveryZone();

        if (deliveryZone.getTypeOfPayment() == PaymentTypes.WAYFORPAY) {
            mDisposable.add(PayWayForPayGpActivity.isReadyToPay(orderingActivity)
                    .subscribe(ready -> {
                        if (ready) {
                            orderingActivity.activatePaymentItemGooglePay();
                        } else {
                            orderingActivity.deactivatePaymentItemGooglePay();
                        }
                    }, throwable -> {
                        AppLogger.e(throwable);
                        orderingActivity.deactivatePaymentItemGooglePay();
                    }));
        } else if (deliveryZone.getTypeOfPayment() == PaymentTypes.YANDEX) {
            mDisposable.add(PayYandexKassaActivity.Companion.isGooglePayReadyToPay(orderingActivity)
                    .subscribe(ready -> {
                        if (ready) {
                            orderingActivity.activatePaymentItemGooglePay();
                        } else {
                            orderingActivity.deactivatePaymentItemGooglePay();
                        }
                    }, throwable -> {
                        AppLogger.e(throwable);
                        orderingActivity.deactivatePaymentItemGooglePay();
                    }));
        } else {
            orderingActivity.deactivatePaymentItemGooglePay();
        }
    }

    /**
     * Loads the user and the street list in parallel. Only the user request controls the progress
     * indicator, and its success also runs checkIsNewUser. The mUser set here is the user object
     * postOrder sends.
     */
    private void getUserData() {
        orderingActivity.showProgress();
        mDisposable.add(mDataRepository.getUser(preferencesManager.getUserNumber())
                .subscribe(user -> {
                    AppLogger.asJson("User", user);
                    mUser = user;

                    orderingActivity.hideProgress();
                    orderingActivity.setUser(user);
                    checkIsNewUser();

                }, throwable -> {
                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics(throwable);

                    orderingActivity.hideProgress();
                    orderingActivity.showLoadingDataErrorMessage();
                }));
        mDisposable.add(mDataRepository.getStreets(mConstants.getSpotId())
                .subscribe(streets -> {
                    AppLogger.asJson("Streets", streets);
                    // The list is replaced rather than appended, so a reload does not duplicate
                    // streets. On failure the activity gets an empty list, but mStreets keeps its
                    // previous content.
                    mStreets.clear();
                    mStreets.addAll(streets);
                    orderingActivity.setStreets(streets);

                }, throwable -> {
                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics(throwable);
                    orderingActivity.setStreets(new ArrayList<>());
                }));
    }

    /**
     * @param paymantMethod - method of payment
     * @param payState      - status of the card payment, empty for other methods
     */
    private void postOrder(PaymentMethods paymantMethod, String payState) {

        // For card payments with card discounts off, both the charged sum and the base for the
        // delivery item use undiscounted prices. sum is the final amount after bonuses and the
        // delivery fee. sumWithDiscount is only the basket total, used below to choose the
        // delivery item.
        boolean withoutDiscounts = !mConstants.getEnableDiscountForCard() && paymantMethod == PaymentMethods.CARD;
        double sum = getFinalSunForPaymentMethod(paymantMethod);
        double sumWithDiscount;
        if (withoutDiscounts) {
            sumWithDiscount = getTotalSumWithOutDiscounts();
        } else {
            sumWithDiscount = getTotalSumWithDiscounts();
        }

        String comment = createComment(paymantMethod, payState);
        PostOrderData postOrderData = new PostOrderData();
        postOrderData.setCity(mConstants.getSpotId());
        postOrderData.setComment(comment);
        postOrderData.setCurrency(getString(R.string.currency_code));
        postOrderData.setMoney(sum);
        postOrderData.setQtyPerson(orderingActivity.getStickCount());
        postOrderData.setDelivery(orderingActivity.isDelivery());
        postOrderData.setBrandId(mConstants.getBrandId());
        // An empty pay state marks the order as unpaid; card flows pass their payment status here.
        postOrderData.setPayState(!TextUtils.isEmpty(payState));
        postOrderData.setDate(orderingActivity.getOrderTime());
        postOrderData.setAddress(orderingActivity.getAddress());
        postOrderData.setDeliveryId(getDeliveryId());
        postOrderData.setUser(mUser);
        postOrderData.setPayMethod(paymantMethod);

        // Bonuses are always computed from the discounted total, even when card payment goes
        // without discounts.
        if (orderingActivity.isCheckBonuses()) {
            postOrderData.setBonuses(getAvailableBonuses());
        }

        // When bonuses and the order-type discount exclude each other and bonuses are used, no
        // order-type discount id is sent. A category discount for the order type then overrides
        // that id, and a gift may override both below, so the last applicable setter wins.
        if (!mConstants.getBonusesOrPickupDiscount()
                || !orderingActivity.isCheckBonuses()) {
            if (mConstants.getPickupDiscount() > 0 && !orderingActivity.isDelivery())
                postOrderData.setDiscountId(mConstants.getPickupDiscountID());
            else if (mConstants.getDeliveryDiscount() > 0 && orderingActivity.isDelivery())
                postOrderData.setDiscountId(mConstants.getDeliveryDiscountId());
        }

        CategoryDiscount categoryDiscount = getCategoryDiscount();
        if (categoryDiscount != null) {
            postOrderData.setDiscountId(categoryDiscount.getDiscountId());
        }

        // Copied into a new list so the delivery items added below do not end up in the basket.
        postOrderData.setProducts(new ArrayList<>(getPurchases()));

        DeliveryZone deliveryZone = getDeliveryZone();

        String deliveryItemId = deliveryZone.getDeliveryItemId();
        String freeDeliveryItemId = mConstants.getFreeDeliveryItemId();

        // Delivery is billed as an extra line item with discount value -1. A basket whose
        // discounted total is exactly 0 gets the free-delivery item. Otherwise, below the zone's
        // free limit, the delivery item is added at the zone's fee. With a free limit of 1000 and
        // a fee of 100, a basket of 800 adds a 100 item, and a basket of 1200 adds nothing.
        if (isDelivery() && sumWithDiscount == 0 && !TextUtils.isEmpty(freeDeliveryItemId)) {
            Product value = new Product();
            value.setId(freeDeliveryItemId);
            value.setAmount(1);
            value.setDiscountValue(-1d);
            postOrderData.getProducts().add(value);
        } else if (isDelivery() && sumWithDiscount < deliveryZone.getDeliveryFreeLimit() && !TextUtils.isEmpty(deliveryItemId)) {
            Product value = new Product();
            value.setId(deliveryItemId);
            value.setAmount(1);
            value.setProductPrice(deliveryZone.getDelivery());
            value.setDiscountValue(-1d);
            postOrderData.getProducts().add(value);
        }

        // For iiko servers, the rate flag of the shared product list is cleared before posting.
        if (mConstants.isIiko()) {
            ProductListSingleton.getInstance().setRate(false);
        }

        Gift gift;
        if (mConstants.getFirstOrderGift() != null) {
            gift = mConstants.getFirstOrderGift();
        } else {
            gift = mConstants.getPromoCodeGift();
        }

        // gift type 1 is a product gift
        if (gift != null) {
            // A product gift is always sent as promo. A percent or money gift is sent only when
            // its discount beats the others, and then its discount id, if any, replaces the one
            // set above. A first-order gift takes precedence over a promo code.
            if (isGiftDiscountMax() || gift.getType() == 1) {
                postOrderData.setPromo(gift.getId());
                if (gift.getType() != 1 && gift.getDiscountId() != null) {
                    postOrderData.setDiscountId(gift.getDiscountId());
                }
            }
        }

        // Hands the data to the pipeline that posts the order, copies it to the backup channels
        // and settles the awards balance.
        postOrder(postOrderData, paymantMethod, payState);
    }

    /**
     * Entry point for external payment results. The response and its text are ignored,
     * transactionID becomes the pay state, and the payment method comes from the activity.
     */
    public void postOrder(ResponsePostOrder responsePostOrderToIiko, String response, String transactionID) {
        postOrder(orderingActivity.getPaymentMethod(), transactionID);
    }

    /**
     * Final amount with the best discount applied; see getFinalSum(double).
     */
    public double getFinalSum() {
        return getFinalSum(getTotalSumWithDiscounts());
    }

    public double getFinalSumWithOutDiscounts() {
        return getFinalSum(getTotalSumWithOutDiscounts());
    }

    /**
     * @return final sum for the given payment method, without bank commission
     */
    protected double getFinalSunForPaymentMethod(PaymentMethods paymantMethodWithoutBankPercent) {
        if (!mConstants.getEnableDiscountForCard() && paymantMethodWithoutBankPercent == PaymentMethods.CARD) {
            return getFinalSumWithOutDiscounts();
        } else {
            return getFinalSum();
        }
    }

    /**
     * Subtracts bonuses when they are used, then adds the zone's fee in delivery mode below the
     * free limit. A setting decides whether the limit is compared before or after bonuses. With
     * total 500, bonuses 100, limit 450 and fee 50, the result is 400 + 50 = 450 when bonuses
     * count, and 400 when they do not, since 500 reaches the limit.
     */
    private double getFinalSum(double totalSum) {
        double finalSum = totalSum;
        if (orderingActivity.isCheckBonuses()) {
            finalSum -= orderingActivity.getBonusesForSum(totalSum);
        }

        double sumForDeliveryCost;
        if (mConstants.getApp().getDeliveryPriceWithBonuses()) {
            sumForDeliveryCost = finalSum;
        } else {
            sumForDeliveryCost = totalSum;
        }

        DeliveryZone deliveryZone = getDeliveryZone();
        if (orderingActivity.isDelivery() && sumForDeliveryCost < deliveryZone.getDeliveryFreeLimit())
            finalSum = finalSum + deliveryZone.getDelivery();

        switch (mConstants.getSumRounding()) {
            case 1:
                finalSum = Math.ceil(finalSum);
            case 2:
                finalSum = Math.floor(finalSum);
            case 3:
                finalSum = Math.round(finalSum);
        }

        return finalSum;
    }

    /**
     * Bonuses the activity allows for the discounted total; the delivery fee is not part of this
     * base.
     */
    public double getAvailableBonuses() {
        return orderingActivity.getBonusesForSum(getTotalSumWithDiscounts());
    }

    /**
     * Discounts do not add up; only the largest of the gift, category and order-type discounts is
     * taken off. With gift 60, category 40 and order type 50 on a 1000 basket, the result is 940.
     * The order-type figure already includes the user's personal discount.
     */
    public double getTotalSumWithDiscounts() {
        double giftDiscount = getGiftDiscountForProducts();
        double categoryDiscount = getCategoryDiscountForProducts();
        double orderTypeDiscount = getOrderTypeDiscountForProducts();

        double max = Math.max(Math.max(giftDiscount, categoryDiscount), orderTypeDiscount);
        return getTotalSumWithOutDiscounts() - max;
    }

    /**
     * Sum of all basket add-ons and all purchases that need no awards, at price times quantity.
     */
    private double getTotalSumWithOutDiscounts() {
        return getPredicateProductsSum(product -> true);
    }

    /**
     * Total reduced only by the user's personal discount; used for every minimum-delivery-sum
     * check.
     */
    private double getTotalSumWithUserDiscount() {
        return getTotalSumWithOutDiscounts() - getUserDiscountForProducts();
    }

    /**
     * Combines the user discount with the pickup or delivery percentage, applying the percentage
     * to what remains after the user discount. With discountable 1000, user 5 percent and pickup
     * 10 percent: 50 + (1000 - 50) * 10 / 100 = 145. When bonuses exclude the order-type discount
     * and are used, only the user discount is returned.
     */
    private double getOrderTypeDiscountForProducts() {
        double discount = 0;
        if (mConstants.getBonusesOrPickupDiscount() && orderingActivity.isCheckBonuses()) {
            // Ничего
        } else if (mConstants.getPickupDiscount() > 0 && !orderingActivity.isDelivery()) {
            discount = mConstants.getPickupDiscount();
        } else if (mConstants.getDeliveryDiscount() > 0 && orderingActivity.isDelivery()) {
            discount = mConstants.getDeliveryDiscount();
        }

        double userDiscount = getUserDiscountForProducts();
        return userDiscount + (getDiscountableProductsSum() - userDiscount) * discount / 100;
    }

    /**
     * Type 2 treats the parameter as a percentage of the gift-eligible sum. Type 3 treats it as
     * money, capped at that sum, so 300 off an eligible 200 gives 200. The parameter is parsed
     * with Double.parseDouble, so a non-numeric value throws. Any other type, or no gift, gives 0.
     */
    private double getGiftDiscountForProducts() {
        Gift gift;
        if (mConstants.getFirstOrderGift() != null) {
            gift = mConstants.getFirstOrderGift();
        } else {
            gift = mConstants.getPromoCodeGift();
        }

        // gift type 2 is a percent discount, type 3 is a money discount
        if (gift != null && (gift.getType() == 2 || gift.getType() == 3)) {
            double discountableSum = getDiscountableProductsSumForGift(gift);
            double giftDiscount = Double.parseDouble(gift.getParameter());

            if (gift.getType() == 2) {
                giftDiscount = discountableSum * giftDiscount / 100;
            } else {
                if (discountableSum - giftDiscount < 0) {
                    giftDiscount = discountableSum;
                }
            }

            return giftDiscount;
        }

        return 0;
    }

    /**
     * Percentage of the sum of products in the discount's categories; 15 percent of 600 gives 90.
     * Like the order-type discount, it is dropped when bonuses exclude it and are used.
     */
    private double getCategoryDiscountForProducts() {
        CategoryDiscount categoryDiscount = getCategoryDiscount();
        if (categoryDiscount != null && !(mConstants.getBonusesOrPickupDiscount() && orderingActivity.isCheckBonuses())) {
            return getDiscountableProductsSum(categoryDiscount) * categoryDiscount.getDiscountPercent() / 100;
        }

        return 0;
    }

    /**
     * Applies the personal percentage from preferences to the discountable sum when discounts are
     * enabled; 5 percent of 800 gives 40.
     */
    private double getUserDiscountForProducts() {
        return mConstants.isDiscounts()
                ? getDiscountableProductsSum() * preferencesManager.getDiscountPercent() / 100
                : 0;
    }

    /**
     * A product counts if it is discountable in general, or, when the gift allows it, if it is
     * merely not promotional. Such a gift can therefore reach products in the city's no-discount
     * lists.
     */
    private double getDiscountableProductsSumForGift(Gift gift) {
        return getPredicateProductsSum(product -> {
            boolean isDiscountable = isProductDiscountable(product, null);
            return isDiscountable || (!product.isDiscount() && gift.getUseDiscountIds());
        });
    }

    private double getDiscountableProductsSum() {
        return getDiscountableProductsSum(null);
    }

    private double getDiscountableProductsSum(@Nullable CategoryDiscount categoryDiscount) {
        return getPredicateProductsSum(product -> isProductDiscountable(product, categoryDiscount));
    }


    /**
     * Base of every sum here: basket add-ons plus purchases without awards. Each item the
     * predicate accepts adds getPriceForQuantity, and an empty basket gives 0.
     */
    private double getPredicateProductsSum(@NonNull Predicate<Product> predicate) {
        List<Product> list = new ArrayList<Product>() {{
            addAll(mBasket.getAdds());
            addAll(getProductsFofPriceCounting());
        }};

        double sum = 0;
        for (Product product : list) {
            if (predicate.test(product)) {
                sum += product.getPriceForQuantity();
            }
        }

        return sum;
    }

    /**
     * @param categoryDiscount - optional
     * @return true if the product is not a discounted one, its category and id are not in the city's
     * exception lists, it is not the product of a product gift, and the category discount is null
     * or contains the product's category
     */
    private boolean isProductDiscountable(Product product, @Nullable CategoryDiscount categoryDiscount) {
        City city = mConstants.getCity();

        Gift gift;
        if (mConstants.getFirstOrderGift() != null) {
            gift = mConstants.getFirstOrderGift();
        } else {
            gift = mConstants.getPromoCodeGift();
        }

        return !product.isDiscount()
                && !city.getNoDiscountForCategoriesIds().contains(product.getCategoryId())
                && !city.getNoDiscountForProductIds().contains(product.getId())
                && (gift == null || gift.getType() != 1 || !gift.getParameter().equals(product.getId()))
                && (categoryDiscount == null || categoryDiscount.getCategoriesIds().contains(product.getCategoryId()));
    }

    /**
     * @return discount for the current order type or null
     */
    @Nullable
    public CategoryDiscount getCategoryDiscount() {
        return getCategoryDiscount(orderingActivity.isDelivery() ? DELIVERY : PICKUP);
    }

    /**
     * @return discount for the given order type or null
     */
    @Nullable
    public CategoryDiscount getCategoryDiscount(String typeOfOrder) {
        // The first discount in the configured list whose order type equals the given key wins;
        // later matches are ignored.
        for (CategoryDiscount discount : mConstants.getDiscounts()) {
            if (typeOfOrder.equals(discount.getOrderType())) {
                return discount;
            }
        }
        return null;
    }

    /**
     * Decides whether an order placed now can still be served. A period counts as current if now
     * lies between its start and end, or between midnight of its start day and its end, so the
     * hours before opening count too. Periods that start exactly where the current one ends extend
     * it. With hours 10:00-22:00, a 45 minute interval and now 21:30, the earliest order is 22:15,
     * which is not before 22:00, so the result is false; at 08:00 it is true.
     */
    public boolean isOrderAvailableForToday() {
        List<Period> periods = getPeriods();
        long currentStamp = new Date().getTime();
        long pStop = 0;
        for (Period period : periods) {
            if (period.getEnd() == null || period.getStart() == null) {
                continue;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(period.getStart());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long pStart0 = calendar.getTimeInMillis();

            boolean currentPeriod = period.getStart() <= currentStamp && currentStamp <= period.getEnd();
            boolean currentPeriod0 = pStart0 <= currentStamp && currentStamp <= period.getEnd();
            if (currentPeriod || currentPeriod0) {
                pStop = period.getEnd();
            } else if (pStop != 0 && pStop == period.getStart()) {
                pStop = period.getEnd();
            }
        }
        long earliestOrderTime = new Date().getTime() + getOrderTimeInterval();
        return earliestOrderTime < pStop;
    }

    /**
     * A day counts as closed when both begin and end are 00:00.
     */
    public boolean isClosedToday() {
        WorkingHours workingHours = getWorkingHoursForToday();
        return "00:00".equals(workingHours.getEnd()) && "00:00".equals(workingHours.getBegin());
    }

    /**
     * Configured minutes converted to milliseconds, so 45 gives 2,700,000. Delivery and pickup
     * have separate values.
     */
    public int getOrderTimeInterval() {
        return (orderingActivity.isDelivery()
                ? mConstants.getOrderTimeIntervalDelivery()
                : mConstants.getOrderTimeIntervalPickup()) * 60 * 1000;
    }

    /**
     * Today's opening as a timestamp, built from hour and minute joined by a colon.
     */
    private long getStartWorkDate() {
        Integer[] start = getWorkingHoursForToday().getBeginHourAndMinute();
        String time = start[0] + ":" + start[1];
        return TimeParser.getCurrentTimeStamp(time);
    }

    /**
     * Delivery mode uses the delivery end. An end earlier than the start moves to the next day, so
     * 10:00 to 02:00 ends at 02:00 tomorrow.
     */
    private long getEndWorkDate() {
        Integer[] end;
        if (orderingActivity.isDelivery()) {
            end = getWorkingHoursForToday().getDeliveryEndHourAndMinute();
        } else {
            end = getWorkingHoursForToday().getEndHourAndMinute();
        }

        long s = getStartWorkDate();
        String time = end[0] + ":" + end[1];
        long e = TimeParser.getCurrentTimeStamp(time);
        return e < s ? e + DateUtils.HOUR_IN_MILLIS * 24 : e;
    }

    /**
     * Finds the earliest time to preselect, from the clipped periods of
     * getWorkingHoursForTimePicker. The first period ending after now plus the interval decides.
     * If it is the first period, the result is its start when now is at least one interval before
     * it, else now plus the interval. If it follows on from the previous period, the result is now
     * plus the interval; otherwise its start. 0 means no period fits. With a 30 minute interval,
     * now 09:00 and a first period from 10:30: 09:00 ≤ 10:00, so 10:30.
     */
    public long getAvailableOrderTime() {
        long interval = getOrderTimeInterval();
        List<Period> periods = getWorkingHoursForTimePicker();
        long currentStamp = new Date().getTime();

        for (int i = 0; i < periods.size(); i++) {
            Period period = periods.get(i);
            if (period.getEnd() == null || period.getStart() == null) {
                continue;
            }

            long selectedTime = currentStamp + interval;

            if (selectedTime < period.getEnd()) {
                if (i == 0) {
                    return currentStamp <= (period.getStart() - interval)
                            ? period.getStart()
                            : selectedTime;
                } else if (period.getStart().equals(periods.get(i - 1).getEnd())) {
                    return selectedTime;
                } else {
                    return period.getStart();
                }
            }
        }

        return 0;
    }

    /**
     * Builds the periods offered in the time picker. Periods whose end equals the next start are
     * merged into copies, leaving the originals unchanged. Periods ending before now plus the
     * interval are dropped, and each start moves to at least its own start plus the interval and
     * now plus the interval. 10:00-14:00 and 14:00-22:00 merge to 10:00-22:00. With a 60 minute
     * interval this gives 13:00-22:00 at 12:00, and 11:00-22:00 at 08:00.
     */
    public List<Period> getWorkingHoursForTimePicker() {
        List<Period> periods = getPeriods();
        List<Period> sumPeriods = new ArrayList<>();
        List<Period> clippedPeriods = new ArrayList<>();
        int interval = getOrderTimeInterval();
        long currentStamp = new Date().getTime();
        long dateStop = currentStamp + interval;

        // Merges adjacent periods
        for (Period period : periods) {
            if (period.getStart() == null || period.getEnd() == null) {
                continue;
            }

            if (sumPeriods.isEmpty()) {
                sumPeriods.add(new Period(period.getStart(), period.getEnd()));
            } else {
                Period lastSumPeriod = sumPeriods.get(sumPeriods.size() - 1);

                if (lastSumPeriod.getEnd().equals(period.getStart())) {
                    lastSumPeriod.setData(lastSumPeriod.getStart(), period.getEnd());
                } else {
                    sumPeriods.add(new Period(period.getStart(), period.getEnd()));
                }
            }

        }

        for (Period period : sumPeriods) {
            if (dateStop <= period.getEnd()) {
                long validStart = period.getStart() + interval;
                long start = Math.max(validStart, dateStop);
                clippedPeriods.add(new Period(start, period.getEnd()));
            }
        }

        return clippedPeriods;
    }

    /**
     * Lists one period per day in time order. First comes yesterday, shifted back one day so its
     * hours past midnight are covered, unless ordering for today is blocked. Then come today and
     * each allowed future day. A blocked today becomes an empty period, which later steps skip.
     * Days run from 1 for Monday to 7 for Sunday and wrap from 7 to 1; Calendar's MONDAY (2)
     * becomes 1.
     */
    private List<Period> getPeriods() {
        List<Period> periods = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        int today = day == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (!mConstants.getBlockCurrentDayOrder()) {
            // The day before Monday is 7.
            int yesterday = (today - 1) < 1 ? 7 : (today - 1);
            WorkingHours yesterdayHours = getWorkingHours(yesterday);
            periods.add(convertWorkingHoursToPeriod(yesterdayHours, -1));
        }

        for (int i = 0; i <= mConstants.getOrderForFutureDaysAllowed(); i++) {
            if (mConstants.getBlockCurrentDayOrder() && i == 0) {
                periods.add(new Period());
                today++;
                if (today > 7) {
                    today = 1;
                }
                continue;
            }

            WorkingHours workingHours = getWorkingHours(today);
            periods.add(convertWorkingHoursToPeriod(workingHours, i));
            today++;
            if (today > 7) {
                today = 1;
            }
        }

        return periods;
    }

    /**
     * Turns one day's hours into timestamps shifted by whole days; a closed day (00:00 to 00:00)
     * gives an empty period. Delivery mode uses the delivery end. An end before the start moves
     * one day on, so 18:00-02:00 with shift 0 runs from 18:00 today to 02:00 tomorrow.
     */
    private Period convertWorkingHoursToPeriod(WorkingHours workingHours, int shift) {
        if ("00:00".equals(workingHours.getEnd()) && "00:00".equals(workingHours.getBegin())) {
            return new Period();
        }

        Integer[] start = workingHours.getBeginHourAndMinute();
        Integer[] end;
        if (isDelivery()) {
            end = workingHours.getDeliveryEndHourAndMinute();
        } else {
            end = workingHours.getEndHourAndMinute();
        }

        long s = TimeParser.getCurrentTimeStamp(start[0] + ":" + start[1]);
        long e = TimeParser.getCurrentTimeStamp(end[0] + ":" + end[1]);

        long shiftMillis = 1000L * 60 * 60 * 24 * shift;
        long shiftedStart = s + shiftMillis;
        long shiftedEnd = e + shiftMillis;
        long periodEnd;


        if (shiftedStart > shiftedEnd) {
            periodEnd = shiftedEnd + 1000 * 60 * 60 * 24;
        } else {
            periodEnd = shiftedEnd;
        }

        return new Period(shiftedStart, periodEnd);
    }

    /**
     * Uses the same numbering as getPeriods: Monday is 1, Sunday is 7.
     */
    @NonNull
    public WorkingHours getWorkingHoursForToday() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return getWorkingHours(today);
    }

    /**
     * Picks the entry for the given day, else the entry with day number 0, else the first entry.
     * An empty list gives a blank WorkingHours.
     */
    @NonNull
    private WorkingHours getWorkingHours(int dayOfWeek) {
        List<WorkingHours> list = getWorkingHoursList(dayOfWeek);

        if (list.isEmpty()) {
            return new WorkingHours();
        }

        WorkingHours defaultValue = Observable.fromIterable(list)
                .filter(wh -> wh.getDayNumber() == 0)
                .blockingFirst(list.get(0));

        return Observable.fromIterable(list)
                .filter(item -> item.getDayNumber() == dayOfWeek)
                .blockingFirst(defaultValue);
    }

    /**
     * @return working hours for the given day; the common working hours if the points have none
     */
    private List<WorkingHours> getWorkingHoursList(int dayOfWeek) {
        // True if at least one point in the list has its own working hours.
        boolean hasPointsWorkingHours = Observable.fromIterable(mConstants.getPointStoreList())
                .filter(point -> point.getWorkingHours() != null)
                .map(point -> true)
                .firstOrError()
                .onErrorReturn(throwable -> false)
                .blockingGet();
        List<WorkingHours> list = null;
        // With a point selected, that point's own list is used. If the point is not found or has
        // no hours, the global hours apply at the end.
        if (hasPointsWorkingHours && getDeliveryId() != null) {
            String terminalID = getDeliveryId().getTerminalID();
            DeliveryTerminal deliveryTerminal = Observable.fromIterable(mConstants.getPointStoreList())
                    .filter(p -> terminalID.equals(p.getId()))
                    .blockingFirst(null);

            if (deliveryTerminal != null) {
                list = deliveryTerminal.getWorkingHours();
            }
        } else if (hasPointsWorkingHours) {
            // Earliest begin and latest end among all active points
            final String[] start = {"24:00"};
            final String[] stop = {"00:00"};
            final String[] dStop = {"00:00"};
            final boolean[] has = {false};

            // Without a selected point, combines the hours of all active points into one made-up
            // entry. has[0] is shared between the flatMap and the filter below. This works because
            // the chain is synchronous: every entry of one point passes the filter before the next
            // point resets the flag. A point with an entry for this day contributes only that
            // day's entries; otherwise only its general entries, with day numbers outside 1 to 7,
            // count.
            Observable.fromIterable(mConstants.getPointStoreList())
                    .filter(deliveryTerminal -> deliveryTerminal.getActive() != null && deliveryTerminal.getActive())
                    .flatMap(deliveryTerminal -> {
                        if (deliveryTerminal.getWorkingHours() == null) {
                            has[0] = false;
                            return Observable.fromIterable(mConstants.getWorkingHours());
                        }

                        has[0] = Observable.fromIterable(deliveryTerminal.getWorkingHours())
                                .filter(wh -> wh.getDayNumber() == dayOfWeek)
                                .map(wh -> true)
                                .firstOrError()
                                .onErrorReturn(throwable -> false)
                                .blockingGet();
                        return Observable.fromIterable(deliveryTerminal.getWorkingHours());
                    })
                    .filter(wh -> !"00:00".equals(wh.getBegin()) || !"00:00".equals(wh.getEnd()))
                    .filter(wh -> {
                        int number = wh.getDayNumber();
                        return has[0] ? dayOfWeek == number : number < 1 || number > 7;
                    })
                    .doOnNext(wh -> {
                        String begin = wh.getBegin();
                        String end = wh.getEnd();
                        String deliveryEnd = TextUtils.isEmpty(wh.getDeliveryEnd())
                                ? wh.getEnd()
                                : wh.getDeliveryEnd();

                        // Single-digit hours such as 9:00 are padded to 09:00 before parsing.
                        if (begin.length() < 5) {
                            begin = "0" + begin;
                        }
                        if (end.length() < 5) {
                            end = "0" + end;
                        }
                        if (deliveryEnd.length() < 5) {
                            deliveryEnd = "0" + deliveryEnd;
                        }

                        long b = TimeParser.getCurrentTimeStamp(begin);
                        long e = TimeParser.getCurrentTimeStamp(end);
                        long d = TimeParser.getCurrentTimeStamp(deliveryEnd);
                        // Ends past midnight move to the next day so they compare correctly with
                        // the begin.
                        if (e < b) {
                            e += 1000 * 60 * 60 * 24;
                        }
                        if (d < b) {
                            d += 1000 * 60 * 60 * 24;
                        }

                        // The running start is replaced by any earlier begin.
                        long aCurrentStart = TimeParser.getCurrentTimeStamp(start[0]);
                        if (aCurrentStart > b) {
                            start[0] = begin;
                        }

                        long aCurrentStop = TimeParser.getCurrentTimeStamp(stop[0]);
                        long aCurrentDStop = TimeParser.getCurrentTimeStamp(dStop[0]);
                        if (aCurrentStop < aCurrentStart) {
                            aCurrentStop += 1000 * 60 * 60 * 24;
                        }
                        if (aCurrentDStop < aCurrentStart) {
                            aCurrentDStop += 1000 * 60 * 60 * 24;
                        }

                        // The running end is compared in the unit of the current mode, delivery
                        // end or normal end. When a later one is found, both ends are taken
                        // together from that entry. Points open 10:00-22:00 and 11:00-23:00
                        // combine to 10:00-23:00.
                        long stopDate = !isDelivery() ? aCurrentStop : aCurrentDStop;
                        long endDate = isDelivery() ? d : e;
                        if (stopDate < endDate) {
                            stop[0] = end;
                            dStop[0] = deliveryEnd;
                        }
                    })
                    .subscribe();

            WorkingHours hours = new WorkingHours();
            hours.setEnd(stop[0]);
            hours.setBegin(start[0]);
            hours.setDeliveryEnd(dStop[0]);

            // The made-up entry is used only if some point changed the starting values; otherwise
            // the global working hours apply.
            if (!"00:00".equals(stop[0]) || !"24:00".equals(start[0])) {
                list = Collections.singletonList(hours);
            }
        }

        if (list == null) {
            list = mConstants.getWorkingHours();
        }
        return list;
    }

    /**
     * @param message - the message which must be send to all available services
     * @return Flowable which emited {@link Object} if messages successfully placed in server or
     * result with emit Error with Throwable (see {@link Flowable#mergeDelayError(Iterable)})
     */
    protected Flowable<?> createReserveSendOrder(@NonNull String message) {
        // A selected point's own e-mail and Telegram settings replace the global ones. Telegram
        // settings are replaced only when both id and token are non-empty.
        String sendOrderEmail = mConstants.getSendOrderEmail();
        TelegramSettings telegramSettings = mConstants.getTelegramSettings();

        DeliveryTerminal deliveryTerminal = getDeliveryTerminal();
        if (deliveryTerminal != null) {
            if (!TextUtils.isEmpty(deliveryTerminal.getSendOrderEmail()))
                sendOrderEmail = deliveryTerminal.getSendOrderEmail();
            if (deliveryTerminal.getTelegramSettings() != null
                    && !TextUtils.isEmpty(deliveryTerminal.getTelegramSettings().getId())
                    && !TextUtils.isEmpty(deliveryTerminal.getTelegramSettings().getToken()))
                telegramSettings = deliveryTerminal.getTelegramSettings();
        }

        List<Flowable<?>> list = new ArrayList<>();

        // Telegram is used only when it is enabled globally, even if the point has its own
        // settings.
        if (telegramSettings != null
                && telegramSettings.getId() != null
                && telegramSettings.getToken() != null
                && mConstants.isSendTelegramMessage()) {
            Flowable<?> telegram = mApiPosterObservers.sendOrderTelegram(
                    message,
                    telegramSettings.getId(),
                    telegramSettings.getToken())
                    .toFlowable();
            list.add(telegram);
        }

        // sendOrderEmail is dereferenced here, so the configured address must not be null when
        // mail sending is on.
        if (mConstants.isSendOrdersToMail() && !sendOrderEmail.isEmpty()) {
            Flowable<?> mail = mIThinkersAPI.sendOrderEmail(message, sendOrderEmail)
                    .toFlowable();
            list.add(mail);
        }

        // With no channel configured, the result is an immediate PostReserveOrderException.
        // mergeDelayError lets every channel finish before any failure is reported.
        return list.isEmpty()
                ? Flowable.error(new PostReserveOrderException())
                : Flowable.mergeDelayError(list);
    }

    /**
     * On success, the order is still copied to the backup channels, and their failures are only
     * logged. On a failed post, the backup channels get a server-not-working header plus, for HTTP
     * errors, the error body. If that send succeeds the flow continues with a new
     * PostOrderResponse; if it also fails, the subscriber shows the server error. Award products
     * then lower the awards balance, and a status of true leads to handleServerResponse.
     */
    private void postOrder(PostOrderData data, PaymentMethods paymentMethod, String payState) {
        orderingActivity.showProgress();

        String paymentText = convertPaymentMethodToString(paymentMethod);
        String message = createInfoMessage(paymentText, payState);
        // Header for the fallback message, naming the configured server type.
        String previousMsg = orderingActivity.getString(R.string.fragment_ordering_server_nor_working_text,
                mConstants.getServerType().toString());

        mDisposable.add(mDataRepository.postOrder(data)
                .flatMap(response -> {
                    return createReserveSendOrder(message)
                            .toList()
                            .map(objects -> response)
                            .onErrorReturn(throwable -> {
                                AppLogger.e(throwable);
                                AppLogger.toCrashlytics(throwable);

                                return response;
                            });
                })
                .onErrorResumeNext(throwable -> {
                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics("Error posting order", throwable);

                    // The HTML bold tags match the formatting of createInfoMessage.
                    String answer = "<b>" + previousMsg + "</b>" + "\n\n" + message;
                    if (throwable instanceof HttpException) {
                        try {
                            answer += "\n<b>" + getString(R.string.error) + ":</b> "
                                    + ((HttpException) throwable).response().errorBody().string();
                        } catch (NullPointerException e) {
                        }
                    }

                    return createReserveSendOrder(answer)
                            .toList()
                            .map(objects -> new PostOrderResponse());
                })
                .flatMap(response -> {
                    // The new balance is the configured balance minus the award cost of the posted
                    // products; 10 minus 3 gives 7. This step also runs when only the backup
                    // message went out. With no award products the response passes on unchanged. A
                    // failed balance update is logged and ignored, so the order still succeeds.
                    int needAwardsProductCount = 0;
                    for (Product product : data.getProducts()) {
                        needAwardsProductCount += product.getNeedAwardsCountForQuantity();
                    }
                    int newBalance = mConstants.getAwardsBalance() - needAwardsProductCount;

                    if (needAwardsProductCount == 0) {
                        return Single.just(response);
                    }

                    return mAwardsApi
                            .setBalance(data.getUser().getPhone(), newBalance)
                            .onErrorResumeNext(throwable -> {
                                AppLogger.toCrashlytics("Error update balance");

                                return Single.just(newBalance);
                            })
                            .map(value -> response);
                })
                .subscribe(response -> {
                    orderingActivity.hideProgress();
                    if (response.getStatus()) {
                        handleServerResponse(response, data);
                    } else {
                        orderingActivity.errorServer();
                    }
                }, throwable -> {
                    orderingActivity.hideProgress();
                    orderingActivity.errorServer();

                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics("Error posting order", throwable);
                }));
    }

    /**
     * Proceed after {@link PostOrderResponse#getStatus()} is <code>true</code>
     */
    protected void handleServerResponse(PostOrderResponse response, PostOrderData data) {
        if (response.getStatus()) {
            // Google Analytics gets the server's sum as revenue, but only when statistics are
            // enabled and an order id came back.
            if (mConstants.isSaveStatisticToGAI() && response.getOrderId() != null) {
                sendToGoogleAnalytics(response.getOrderId(), response.getSum(), data.getProducts());
            }

            logECommercePurchase(response);

            // The basket is cleared through the use case and through the removal event. The shared
            // product-list and success-order singletons are then reset or filled for the success
            // screen.
            mBasket.removeAllPurchases();
            removeAllPurchases();

            ProductListSingleton.getInstance().setProductList(null);
            ProductListSingleton.getInstance().setRate(false);
            SingletonSuccessOrder.getInstance().setDelivery(data.isDelivery());
            SingletonSuccessOrder.getInstance().setOrderId(response.getOrderId());

            // The success screen shows, for delivery, street and house plus any entrance, floor
            // and apartment in short form. For pickup it shows the point name.
            Address address = data.getAddress();
            if (data.isDelivery() && address != null) {
                String result = address.getStreet() + " " + address.getHome()
                        + (TextUtils.isEmpty(address.getEntrance()) ? "" : ", " + getString(R.string.entrance_short) + " " + address.getEntrance())
                        + (TextUtils.isEmpty(address.getFloor()) ? "" : ", " + getString(R.string.floor_short) + " " + address.getFloor())
                        + (TextUtils.isEmpty(address.getApartment()) ? "" : ", " + getString(R.string.apartment_short) + " " + address.getApartment());
                SingletonSuccessOrder.getInstance().setAddress(result);
            } else if (data.getDeliveryId() != null) {
                SingletonSuccessOrder.getInstance().setAddress(data.getDeliveryId().getNamePoint());
            }

            orderingActivity.successOrder();
        } else {
            orderingActivity.errorServer();
        }
    }

    /**
     * Offers the new-user gift product when it is enabled, configured and not already in the
     * basket, and the user has no previous orders. If the order lookup fails, the gift is still
     * shown unless the error is an UnsupportedOperationException.
     */
    private void checkIsNewUser() {
        Product valueOrderDiscount = mProductListSingleton.getGiftProduct();
        if (mConstants.isGiftForNewUser()
                && valueOrderDiscount != null
                && mBasket.findSameProduct(valueOrderDiscount) == null) {

            mDisposable.add(mDataRepository.getMyOrders(preferencesManager.getUserNumber())
                    .subscribe(orders -> {
                        if (orders.size() == 0) {
                            orderingActivity.showGift(valueOrderDiscount);
                        }
                    }, throwable -> {
                        AppLogger.e(throwable);

                        if (!(throwable instanceof UnsupportedOperationException)) {
                            orderingActivity.showGift(valueOrderDiscount);
                        }
                    }));
        }
    }

    /**
     * Lists purchased award products as name - amount, comma separated, inside ", <award text>
     * (...)". With no award products it is empty, and the comment gets no extra part.
     */
    private String createAwardsUsageInfo() {
        StringBuilder builder = new StringBuilder();
        List<Product> list = getPurchases();
        for (int i = 0; i < list.size(); i++) {
            Product product = list.get(i);
            if (product.getNeedAwards()) {
                builder.append(builder.toString().isEmpty() ? "" : ", ");
                builder.append(product.getName());
                builder.append(" - ");
                builder.append(product.getAmount());
            }
        }

        return builder.toString().isEmpty()
                ? ""
                : ", " + getString(R.string.award_comment) + " ("
                + builder.toString() + ")";
    }

    private String createComment(@NonNull PaymentMethods paymentMethod, String payState) {
        return createComment(convertPaymentMethodToString(paymentMethod), payState);
    }

    /**
     * Builds the order comment from comma-separated parts: platform tag, phone for SMART_TOUCH
     * servers, pickup point if set, call confirmation, payment method and status, delivery zone,
     * address, time, user comment, sticks, training sticks, bonus write-off, used gift and award
     * products. It ends with a period. Empty parts are left out.
     */
    @NonNull
    protected String createComment(@NonNull String paymentMethod, String payState) {
        String sumBonus = TextHelper.getInstance().formatDoubleToPriceString(getAvailableBonuses());
        Address address = orderingActivity.getAddress();

        StringBuilder addressBuilder = new StringBuilder();
        // The city is shown in the address only when more than one city is available.
        if (orderingActivity.isDelivery()) {
            boolean multiCity = mConstants.getCitiesAvailable().size() > 1;
            addressBuilder.append(getString(R.string.address)).append(" ");
            addressBuilder.append(multiCity ? getString(R.string.city_short) + " " + address.getCity() + ", " : "");
            addressBuilder.append(getString(R.string.street_short)).append(" ").append(address.getStreet()).append(", ");
            addressBuilder.append(getString(R.string.house_short)).append(" ").append(address.getHome());
            addressBuilder.append(TextUtils.isEmpty(address.getEntrance())
                    ? ""
                    : ", " + getString(R.string.entrance_short) + " " + address.getEntrance());
            addressBuilder.append(TextUtils.isEmpty(address.getFloor())
                    ? ""
                    : ", " + getString(R.string.floor_short) + " " + address.getFloor());
            addressBuilder.append(TextUtils.isEmpty(address.getApartment())
                    ? ""
                    : ", " + getString(R.string.apartment_short) + " " + address.getApartment());
        }

        StringBuilder usedGiftBuilder = new StringBuilder();

        Gift gift;
        if (mConstants.getFirstOrderGift() != null) {
            gift = mConstants.getFirstOrderGift();
        } else {
            gift = mConstants.getPromoCodeGift();
        }

        // The gift part follows the same rule postOrder uses for the promo: a product gift always,
        // other gifts only when their discount is the largest. A first-order gift is labelled as
        // such; a promo code is shown with its id. Type 1 adds the gifted product's name if it is
        // in the basket, type 2 the percentage, type 3 the amount with currency.
        if (isGiftDiscountMax() || (gift != null && gift.getType() == 1)) {
            if (mConstants.getFirstOrderGift() != null) {
                gift = mConstants.getFirstOrderGift();
                usedGiftBuilder.append(getString(R.string.first_order));
            } else if (mConstants.getPromoCodeGift() != null) {
                gift = mConstants.getPromoCodeGift();
                usedGiftBuilder.append(getString(R.string.promo_code).toUpperCase()).append(" - ");
                usedGiftBuilder.append(gift.getId());
            }

            if (gift != null) {
                if (gift.getType() == 1) {
                    Product valueOrderDiscount = null;
                    for (Product product : getPurchases()) {
                        if (gift.getParameter().equals(product.getId())) {
                            valueOrderDiscount = product;
                            break;
                        }
                    }
                    if (valueOrderDiscount != null) {
                        usedGiftBuilder.append(" (").append(valueOrderDiscount.getName()).append(")");
                    }
                } else if (gift.getType() == 2) {
                    usedGiftBuilder.append(" (").append(gift.getParameter()).append("%)");
                } else if (gift.getType() == 3) {
                    usedGiftBuilder.append(" (").append(gift.getParameter()).append(" ").append(getString(R.string.currency)).append(")");
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        DeliveryId deliveryId = getDeliveryId();
        String phoneNumber = TextHelper.formatPhoneNumber(preferencesManager.getUserNumber());

        return "Android v.1.0"
                + (mConstants.getServerType() == ServerTypes.SMART_TOUCH ? ", " + getString(R.string.the_phone) + " " + phoneNumber : "")
                + ((mConstants.getAddPointToComment() && deliveryId != null) ? ", " + getString(R.string.the_point_place) + " " + deliveryId.getNamePoint() : "")
                + (orderingActivity.isNotCallCheck() ? ", " + orderingActivity.getString(R.string.confirmed) : "")
                + ", " + orderingActivity.getString(R.string.the_payment) + " " + paymentMethod
                + (TextUtils.isEmpty(payState) ? "" : " (" + payState + ")")
                + (isDelivery() && mSelectedDeliveryZone != null ? ", " + orderingActivity.getString(R.string.delivery_zone) + ": " + mSelectedDeliveryZone.getName() : "")
                + (TextUtils.isEmpty(addressBuilder) ? "" : ", " + addressBuilder)
                + ", " + getString(R.string.the_time)
                + " " + TimeParser.getDateWithDays(orderingActivity.getOrderTime())
                + (TextUtils.isEmpty(orderingActivity.getUserComment()) ? "" : ", " + getString(R.string.the_comment) + " " + orderingActivity.getUserComment())
                + (mConstants.isDontNeedSticks() ? "" : ", " + getString(R.string.count_sticks) + " " + orderingActivity.getCountStick())
                + (mConstants.isTrainingSticks() ? ", " + getString(R.string.number_of_training) + " " + orderingActivity.getTrainingStickCount() : "")
                + (orderingActivity.isCheckBonuses() ? ", " + getString(R.string.order_write_off) + " " + sumBonus + " " + getString(R.string.order_bonuses_short) : "")
                + (TextUtils.isEmpty(usedGiftBuilder) ? "" : ", " + usedGiftBuilder)
                + (createAwardsUsageInfo())
                + ".";
    }

    /**
     * Builds the HTML-formatted message for the backup channels. It holds place, user name, pickup
     * point or delivery street and house, time, payment method and status, phone, product lines
     * (with a fixed marker for award products), the full comment and the final sum. The sum uses
     * the activity's current payment method, not the paymentMethod text passed in.
     */
    @NonNull
    protected String createInfoMessage(@NonNull String paymentMethod, @NonNull String payState) {
        String userName = preferencesManager.getUserName();

        Address address = orderingActivity.getAddress();
        String street = address.getStreet();
        String house = address.getHome();
        String time = TimeParser.getDateWithDays(orderingActivity.getOrderTime());

        DeliveryId delivery = getDeliveryId();

        StringBuilder productBuilder = new StringBuilder();
        for (Product product : getPurchases()) {
            productBuilder.append("\n  * ");
            productBuilder.append(TextHelper.getInstance().createFullNameForProduct(orderingActivity, product));
            productBuilder.append(" шт: ").append(product.getAmount()).append("; ");
            if (product.getNeedAwards()) {
                productBuilder.append("\uD83C\uDFC5\uD83C\uDFC5");
            }
        }

        double sum = getFinalSunForPaymentMethod(orderingActivity.getPaymentMethod());
        String summa = TextHelper.getInstance().formatDoubleToPriceString(sum);
        String comment = createComment(paymentMethod, payState);
        String phoneNumber = TextHelper.formatPhoneNumber(preferencesManager.getUserNumber());

        return "<b>" + getString(R.string.the_place) + "</b> " + getString(R.string.app_name) + "\n"
                + "<b>" + getString(R.string.user_name) + "</b> " + userName + " \n"
                + (delivery != null
                ? "<b>" + getString(R.string.the_point_place) + "</b> "
                + delivery.getNamePoint() + " \n"
                : "<b>" + getString(R.string.the_delivery) + "</b> "
                + (mConstants.getCitiesAvailable().size() > 1 ? preferencesManager.getUserCityName() + ", " : "")
                + getString(R.string.street) + " " + street +
                (TextUtils.isEmpty(house) ? "" : ", " + orderingActivity.getString(R.string.house) + " " + house) + "\n")
                + "<b>" + getString(R.string.the_time) + "</b> " + time
                + " \n<b>" + getString(R.string.the_payment) + "</b> " + paymentMethod
                + (payState.isEmpty() ? "" : " (" + payState + ")") + "\n"

                + "<b>" + getString(R.string.the_phone) + "</b> " + phoneNumber + " \n"
                + "<b>" + getString(R.string.the_product) + "</b> " + productBuilder + "\n"
                + "<b>" + getString(R.string.the_comment) + "</b> " + comment + "\n"
                + "<b>" + getString(R.string.the_summa) + "</b> " + summa;
    }

    /**
     * Strings come from the attached activity, so this needs setView first.
     */
    protected String getString(@StringRes int res) {
        return orderingActivity.getString(res);
    }

    /**
     * Logs the purchase to Firebase with the final sum for the current payment method. It then
     * logs one purchase per product to the app-events logger, at the unit price without
     * multiplying by the amount.
     */
    private void logECommercePurchase(@NonNull PostOrderResponse response) {
        double sum = getFinalSunForPaymentMethod(orderingActivity.getPaymentMethod());
        Currency currency = Currency.getInstance(getString(R.string.currency_code));

        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.COUPON, "" + mConstants.getPickupDiscount()); // Pickup discount
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, currency.getCurrencyCode()); // Currency code
        parameters.putString(FirebaseAnalytics.Param.VALUE, sum + ""); // Order total
        parameters.putString(FirebaseAnalytics.Param.TRANSACTION_ID, response.getOrderId()); // Transaction identifier
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, parameters);

        for (Product product : getPurchases()) {
            Bundle params = new Bundle();
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, product.getAmount());
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, product.getCategoryName()); //имя категории продуктов
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.getName()); //имя продукта
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.getId()); //id продукта
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());
            params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, response.getOrderId());

            BigDecimal decimal = BigDecimal.valueOf(product.getPrice());
            mAppEventsLogger.logPurchase(decimal, currency, params);
        }
    }

    /**
     * Creates a new tracker for the configured analytics id on each call. It sends one transaction
     * hit with campaign source and medium from the shared product list, using app and none when
     * they are unset. Then it sends one item hit per product, with the product id as both name and
     * SKU.
     */
    private void sendToGoogleAnalytics(String orderId, double revenue,
                                       @NonNull List<Product> products) {
        Tracker mTracker;
        GoogleAnalytics mAnalytics = GoogleAnalytics.getInstance(orderingActivity);
        mTracker = mAnalytics.newTracker(mConstants.getAnalyticsId());

        String campaignUrl = "http://examplepetstore.com/index.html?utm_source=" + (ProductListSingleton.getInstance().getChanel() != null ? ProductListSingleton.getInstance().getChanel() : "app") + "&utm_medium=" + (ProductListSingleton.getInstance().getMedium() != null ? ProductListSingleton.getInstance().getMedium() : "none");
        mTracker.send(new HitBuilders.TransactionBuilder()
                .setTransactionId(orderId)
                .setAffiliation("app")
                .setCampaignParamsFromUrl(campaignUrl)
                .setRevenue(revenue)
                .setTax(0)
                .setShipping(0)
                .setCurrencyCode(getString(R.string.currency_code))
                .build());

        Observable.fromIterable(products)
                .forEach(product -> mTracker.send(new HitBuilders.ItemBuilder()
                        .setTransactionId(orderId)
                        .setName(product.getIdProduct())
                        .setSku(product.getIdProduct())
                        .setCategory(null)
                        .setPrice(product.getPrice())
                        .setQuantity(product.getAmount())
                        .setCurrencyCode(getString(R.string.currency_code))
                        .build())).dispose();
    }

    /**
     * Localized text for the payment method; a method without a case gives an empty string.
     */
    private String convertPaymentMethodToString(PaymentMethods paymentMethods) {
        String paymentText;
        switch (paymentMethods) {
            case CARD:
                paymentText = getString(R.string.card_only);
                break;
            case CASH:
                paymentText = getString(R.string.in_cash);
                break;
            case CASH_OR_CARD:
                paymentText = getString(R.string.cash_or_card_only);
                break;
            case CARD_AT_POINT:
                paymentText = getString(R.string.payment_card_at_pickup_point);
                break;
            case CARD_FOR_COURIER:
                paymentText = getString(R.string.card_courier);
                break;
            default:
                paymentText = "";
        }

        return paymentText;
    }

    /**
     * A point stored in preferences wins when it matches a configured point by terminal id.
     * Otherwise the activity's current selection is used, which may be null.
     */
    protected DeliveryId getDeliveryId() {
        String pointStoreId = preferencesManager.getPointStoreId();
        if (pointStoreId != null) {
            for (DeliveryId deliveryId : mConstants.getPointsStore()) {
                if (deliveryId.getTerminalID().equals(pointStoreId)) {
                    return deliveryId;
                }
            }
        }

        return orderingActivity.getDeliveryId();
    }

    /**
     * Maps the chosen point to the city's delivery terminal with the same id, or null.
     */
    @Nullable
    protected DeliveryTerminal getDeliveryTerminal() {
        DeliveryId deliveryId = getDeliveryId();
        if (deliveryId != null) {
            for (DeliveryTerminal terminal : mConstants.getCity().getDeliveryTerminals()) {
                if (deliveryId.getTerminalID().equals(terminal.getId())) {
                    return terminal;
                }
            }
        }

        return null;
    }

    private boolean isDelivery() {
        return orderingActivity.isDelivery();
    }

    private void setDelivery(boolean delivery) {
        orderingActivity.setDelivery(delivery);
    }

    /**
     * @return true if the gift discount is greater than both the category discount
     * and the order type discount
     */
    private boolean isGiftDiscountMax() {
        double giftDiscount = getGiftDiscountForProducts();
        double categoryDiscount = getCategoryDiscountForProducts();
        double orderTypeDiscount = getOrderTypeDiscountForProducts();

        // The comparisons are strict, so on a tie, such as gift 50 and order type 50, the gift
        // does not count as largest. A percent or money gift is then neither sent as promo nor
        // named in the comment.
        return giftDiscount > categoryDiscount && giftDiscount > orderTypeDiscount;
    }
}
