/*
 * Builds and holds the application's object graph with Dagger. The nested Builder collects module
 * instances, creates a default for every module left unset except DatabaseModule and
 * ContextModule, and passes them all to the private constructor. The constructor stores the
 * modules in fields and calls initialize, which wraps eight factories in DoubleCheck so those
 * objects are created once per component and then shared; every other object comes from a fresh
 * call to a module's static provide method at each request. Public getters expose some of these
 * objects, and the inject overloads send each target type to a private helper that writes its
 * members through the matching MembersInjector. Private get helpers assemble composite objects,
 * mostly presenters, from the module fields and the scoped providers.
 */
package com.galmevio.shifu.di.components;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.net.api.apiIThinkers.ClientIThinkers;
import com.galmevio.shifu.data.net.api.apiIThinkers.ClientIThinkers_MembersInjector;
import com.galmevio.shifu.data.net.api.apiPlazius.ClientPlazius;
import com.galmevio.shifu.data.net.api.apiPlazius.ClientPlazius_MembersInjector;
import com.galmevio.shifu.data.net.api.apiTelegram.ClientTelegram;
import com.galmevio.shifu.data.net.api.apiTelegram.ClientTelegram_MembersInjector;
import com.galmevio.shifu.data.net.api.fastoperator.v1.FastOperatorClient;
import com.galmevio.shifu.data.net.api.fastoperator.v1.FastOperatorClient_MembersInjector;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.PromotionsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi;
import com.galmevio.shifu.data.net.api.googlemap.IGoogleMapApi;
import com.galmevio.shifu.data.net.api.iikoAPI.ClientIiko;
import com.galmevio.shifu.data.net.api.iikoAPI.ClientIiko_MembersInjector;
import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda;
import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda_MembersInjector;
import com.galmevio.shifu.data.net.api.posterAPI.ClientPoster;
import com.galmevio.shifu.data.net.api.posterAPI.ClientPoster_MembersInjector;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery_MembersInjector;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.EstimateDatabase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.data.repository.Basket_MembersInjector;
import com.galmevio.shifu.data.repository.INotificationRepository;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.repository.impl.FastOperatorRepository;
import com.galmevio.shifu.data.repository.impl.FastOperatorRepository_MembersInjector;
import com.galmevio.shifu.data.repository.impl.FirebaseDataRepository;
import com.galmevio.shifu.data.repository.impl.FrontPadDataRepository;
import com.galmevio.shifu.data.repository.impl.PredictionRepository;
import com.galmevio.shifu.data.repository.impl.PredictionRepository_MembersInjector;
import com.galmevio.shifu.data.repository.impl.SquareDataRepository;
import com.galmevio.shifu.data.repository.impl.SquareDataRepository_MembersInjector;
import com.galmevio.shifu.data.room.dao.ProductDao;
import com.galmevio.shifu.data.utils.TelegramLogger;
import com.galmevio.shifu.data.utils.TelegramLogger_MembersInjector;
import com.galmevio.shifu.di.modules.AboutUsFragmentPresenterModule;
import com.galmevio.shifu.di.modules.AboutUsFragmentPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.AboutUsPresenterModule;
import com.galmevio.shifu.di.modules.AddReviewModule;
import com.galmevio.shifu.di.modules.AddReviewModule_ProvideFactory;
import com.galmevio.shifu.di.modules.AdditionalSalesPresenterModule;
import com.galmevio.shifu.di.modules.AdditionalSalesPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.AwardsApiModule;
import com.galmevio.shifu.di.modules.AwardsApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.AwardsPresenterModule;
import com.galmevio.shifu.di.modules.AwardsPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.BasketDataBaseModule;
import com.galmevio.shifu.di.modules.BasketDataBaseModule_ProvideFactory;
import com.galmevio.shifu.di.modules.BasketUseCaseModule;
import com.galmevio.shifu.di.modules.BasketUseCaseModule_ProvideFactory;
import com.galmevio.shifu.di.modules.BonusLevelPresenterModule;
import com.galmevio.shifu.di.modules.BonusLevelPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.BonusLevelsPresenterModule;
import com.galmevio.shifu.di.modules.BonusLevelsPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.CacheDataRepositoryModule;
import com.galmevio.shifu.di.modules.CacheDataRepositoryModule_ProvideFactory;
import com.galmevio.shifu.di.modules.CategoriesHelperModule;
import com.galmevio.shifu.di.modules.ConstantsModule;
import com.galmevio.shifu.di.modules.ConstantsModule_ProvideConstantsFactory;
import com.galmevio.shifu.di.modules.ConstantsModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ContextModule;
import com.galmevio.shifu.di.modules.ContextModule_ProvideFactory;
import com.galmevio.shifu.di.modules.DataBaseUseCaseModule;
import com.galmevio.shifu.di.modules.DataBaseUseCaseModule_ProvideFactory;
import com.galmevio.shifu.di.modules.DatabaseDeliveryModule;
import com.galmevio.shifu.di.modules.DatabaseDeliveryModule_ProvideFactory;
import com.galmevio.shifu.di.modules.DatabaseModule;
import com.galmevio.shifu.di.modules.DatabaseModule_ProvideAppDatabaseFactory;
import com.galmevio.shifu.di.modules.DatabaseModule_ProvideProductDaoFactory;
import com.galmevio.shifu.di.modules.DatabaseReferenceModule;
import com.galmevio.shifu.di.modules.DatabaseReferenceModule_ProvideFactory;
import com.galmevio.shifu.di.modules.DbHelperModule;
import com.galmevio.shifu.di.modules.DbHelperModule_ProvideFactory;
import com.galmevio.shifu.di.modules.DeliveryHistoryStatusHelperModule;
import com.galmevio.shifu.di.modules.DeliveryHistoryStatusHelperModule_ProvideFactory;
import com.galmevio.shifu.di.modules.EnterConfirmationCodePresenterModule;
import com.galmevio.shifu.di.modules.EnterConfirmationCodePresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.EventManagerModule;
import com.galmevio.shifu.di.modules.EventManagerModule_ProvideFactory;
import com.galmevio.shifu.di.modules.FacebookAppEventsLoggerModule;
import com.galmevio.shifu.di.modules.FacebookAppEventsLoggerModule_ProvideFactory;
import com.galmevio.shifu.di.modules.FastOperatorApiModule;
import com.galmevio.shifu.di.modules.FastOperatorApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.FastOperatorApiV2Module;
import com.galmevio.shifu.di.modules.FastOperatorApiV2Module_ProvideFactory;
import com.galmevio.shifu.di.modules.FirebaseAdminApiModule;
import com.galmevio.shifu.di.modules.FirebaseAnalyticsModule;
import com.galmevio.shifu.di.modules.FirebaseAnalyticsModule_ProvideFactory;
import com.galmevio.shifu.di.modules.FirebaseDataApiModule;
import com.galmevio.shifu.di.modules.FirebaseDataApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.FirebaseMessagingModule;
import com.galmevio.shifu.di.modules.FirebaseMessagingModule_ProvideFactory;
import com.galmevio.shifu.di.modules.FirebasePandaApiModule;
import com.galmevio.shifu.di.modules.FirebasePandaApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.FirebaseSettingsModule;
import com.galmevio.shifu.di.modules.FirebaseSettingsModule_ProvideFactory;
import com.galmevio.shifu.di.modules.GoogleAnalyticsModule;
import com.galmevio.shifu.di.modules.GoogleAnalyticsModule_ProvideFactory;
import com.galmevio.shifu.di.modules.GoogleMapApiModule;
import com.galmevio.shifu.di.modules.GoogleMapApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.IThinkersApiModule;
import com.galmevio.shifu.di.modules.IThinkersApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.IikoApiModule;
import com.galmevio.shifu.di.modules.IikoApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.MapDeliveryPresenterModule;
import com.galmevio.shifu.di.modules.MapDeliveryPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.MyOrdersPresenterModule;
import com.galmevio.shifu.di.modules.MyOrdersPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.NotificationListPresenterModule;
import com.galmevio.shifu.di.modules.NotificationListPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.NotificationRepositoryModule;
import com.galmevio.shifu.di.modules.NotificationRepositoryModule_ProvideFactory;
import com.galmevio.shifu.di.modules.OrderAcceptedPresenterModule;
import com.galmevio.shifu.di.modules.OrderAcceptedPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.OrderReviewPresenterModule;
import com.galmevio.shifu.di.modules.OrderReviewPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.OrderingPresenterModule;
import com.galmevio.shifu.di.modules.OrderingPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.OrdersBasketPresenterModule;
import com.galmevio.shifu.di.modules.OrdersBasketPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PandaApiModule;
import com.galmevio.shifu.di.modules.PandaApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PlaziusApiModule;
import com.galmevio.shifu.di.modules.PlaziusApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PosterApiModule;
import com.galmevio.shifu.di.modules.PosterApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PredictionPresenterModule;
import com.galmevio.shifu.di.modules.PredictionPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PredictionRepositoryModule;
import com.galmevio.shifu.di.modules.PredictionRepositoryModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PreferencesManagerModule;
import com.galmevio.shifu.di.modules.PreferencesManagerModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ProductDetailsPresenterModule;
import com.galmevio.shifu.di.modules.ProductDetailsPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ProductListPresenterModule;
import com.galmevio.shifu.di.modules.ProductListPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ProductListSingletonModule;
import com.galmevio.shifu.di.modules.ProductListSingletonModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ProductModifierPresenterModule;
import com.galmevio.shifu.di.modules.ProductModifierPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PromotionsApiModule;
import com.galmevio.shifu.di.modules.PromotionsApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.PromotionsPresenterModule;
import com.galmevio.shifu.di.modules.PromotionsPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.RegistrationPresenterModule;
import com.galmevio.shifu.di.modules.RegistrationPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ReservationTablePresenterModule;
import com.galmevio.shifu.di.modules.ReservationTablePresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ReviewApiModule;
import com.galmevio.shifu.di.modules.ReviewApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.ReviewsPresenterModule;
import com.galmevio.shifu.di.modules.ReviewsPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.SaveAddressDataBaseModule;
import com.galmevio.shifu.di.modules.SaveAddressDataBaseModule_ProvideFactory;
import com.galmevio.shifu.di.modules.SavedAddressPresenterModule;
import com.galmevio.shifu.di.modules.SavedAddressPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.SendConfirmationCodePresenterModule;
import com.galmevio.shifu.di.modules.SendConfirmationCodePresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.SettingsPresenterModule;
import com.galmevio.shifu.di.modules.SettingsPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.SousSalesPresenterModule;
import com.galmevio.shifu.di.modules.SousSalesPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.SplashLoadingPresenterModule;
import com.galmevio.shifu.di.modules.SplashLoadingPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.TelegramLoggerModule;
import com.galmevio.shifu.di.modules.TelegramLoggerModule_ProvideFactory;
import com.galmevio.shifu.di.modules.TextHelperModule;
import com.galmevio.shifu.di.modules.UniPayApiModule;
import com.galmevio.shifu.di.modules.UniPayApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.UserProfilePresenterModule;
import com.galmevio.shifu.di.modules.UserProfilePresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.VivaWalletApiModule;
import com.galmevio.shifu.di.modules.VivaWalletApiModule_ProvideFactory;
import com.galmevio.shifu.di.modules.WayForPayModule;
import com.galmevio.shifu.di.modules.WayForPayModule_ProvideFactory;
import com.galmevio.shifu.di.modules.WishListDataBaseModule;
import com.galmevio.shifu.di.modules.WishListDataBaseModule_ProvideFactory;
import com.galmevio.shifu.di.modules.WishListPresenterModule;
import com.galmevio.shifu.di.modules.WishListPresenterModule_ProvideFactory;
import com.galmevio.shifu.di.modules.YandexKassaApiModule;
import com.galmevio.shifu.di.modules.YandexKassaApiModule_ProvideFactory;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.interactor.BasketUseCase_MembersInjector;
import com.galmevio.shifu.domain.model.panda.pojo.ClientPanda;
import com.galmevio.shifu.domain.model.panda.pojo.ClientPanda_MembersInjector;
import com.galmevio.shifu.epayments.unipay.PayUniPayActivity;
import com.galmevio.shifu.epayments.unipay.PayUniPayActivity_MembersInjector;
import com.galmevio.shifu.epayments.vivawallet.PayVivaWalletActivity;
import com.galmevio.shifu.epayments.vivawallet.PayVivaWalletActivity_MembersInjector;
import com.galmevio.shifu.epayments.wayforpay.ClientWayForPay;
import com.galmevio.shifu.epayments.wayforpay.ClientWayForPay_MembersInjector;
import com.galmevio.shifu.epayments.wayforpay.googlepay.PayWayForPayGpActivity;
import com.galmevio.shifu.epayments.wayforpay.googlepay.PayWayForPayGpActivity_MembersInjector;
import com.galmevio.shifu.epayments.yandex.PayYandexKassaActivity;
import com.galmevio.shifu.epayments.yandex.PayYandexKassaActivity_MembersInjector;
import com.galmevio.shifu.epayments.yandex.api.ClientYandex;
import com.galmevio.shifu.epayments.yandex.api.ClientYandex_MembersInjector;
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService;
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService_MembersInjector;
import com.galmevio.shifu.presenter.base.INotificationListPresenter;
import com.galmevio.shifu.presenter.base.IOrderReviewPresenter;
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter;
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.AddReviewPresenter;
import com.galmevio.shifu.presenter.impl.AddReviewPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter;
import com.galmevio.shifu.presenter.impl.AwardsPresenter;
import com.galmevio.shifu.presenter.impl.AwardsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter;
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter;
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.OrderReviewPresenter;
import com.galmevio.shifu.presenter.impl.OrderReviewPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.PredictionPresenter;
import com.galmevio.shifu.presenter.impl.PredictionPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;
import com.galmevio.shifu.presenter.impl.ProductListPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter;
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.PromotionsPresenter;
import com.galmevio.shifu.presenter.impl.PromotionsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.ReservationTablePresenter;
import com.galmevio.shifu.presenter.impl.ReservationTablePresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.ReviewsPresenter;
import com.galmevio.shifu.presenter.impl.ReviewsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter;
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter;
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SousSalesPresenter;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.UserProfilePresenter;
import com.galmevio.shifu.presenter.impl.UserProfilePresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.WishListPresenter;
import com.galmevio.shifu.view.activity.base.LocaleActivity;
import com.galmevio.shifu.view.activity.impl.AboutUsActivity;
import com.galmevio.shifu.view.activity.impl.AboutUsActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.EstimateActivity;
import com.galmevio.shifu.view.activity.impl.EstimateActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.NotificationListActivity;
import com.galmevio.shifu.view.activity.impl.NotificationListActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.UserProfileActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity_MembersInjector;
import com.galmevio.shifu.view.adapter.adapters.BasketProductListAdapter;
import com.galmevio.shifu.view.adapter.adapters.BasketProductListAdapter_MembersInjector;
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter;
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter_MembersInjector;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.MyOrdersParentViewHolder;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.MyOrdersParentViewHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.utils.DeliveryHistoryStatusHelper;
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder;
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder;
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.PromotionsHolder;
import com.galmevio.shifu.view.adapter.viewHolder.PromotionsHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder;
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder_MembersInjector;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.customView.FlexibleToolbar_MembersInjector;
import com.galmevio.shifu.view.dialog.GiftProductDialog;
import com.galmevio.shifu.view.dialog.GiftProductDialog_MembersInjector;
import com.galmevio.shifu.view.dialog.PredictionDialog;
import com.galmevio.shifu.view.dialog.PredictionDialog_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.AddReviewFragment;
import com.galmevio.shifu.view.fragment.impl.AddReviewFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.AwardsFragment;
import com.galmevio.shifu.view.fragment.impl.AwardsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment;
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment;
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment;
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.OrderReviewFragment;
import com.galmevio.shifu.view.fragment.impl.OrderReviewFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment;
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.ReservationAcceptedFragment;
import com.galmevio.shifu.view.fragment.impl.ReservationAcceptedFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.ReservationTableFragment;
import com.galmevio.shifu.view.fragment.impl.ReservationTableFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment;
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.SettingsFragment;
import com.galmevio.shifu.view.fragment.impl.SettingsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;
import com.galmevio.shifu.view.fragment.impl.SplashLoading_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment;
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.factory.SousSalesFragment;
import com.galmevio.shifu.view.fragment.impl.factory.SousSalesFragment_MembersInjector;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.TextHelper_MembersInjector;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * Implements AppComponent and can only be created through builder().build(), because the
 * constructor is private. Scoped objects belong to one component instance, so two components built
 * separately hold separate TelegramLogger, Constants, DBHelper, IFirebaseSettings and presenter
 * instances, even if they share module objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module fields are written once in the constructor and then only read. Each read passes the
   * module to a static provide call, so no result is cached at this level. ContextModule is one of
   * the two modules that build insists on, and it is read by getContext and by the analytics,
   * BasketUseCase and several presenter helpers.
   */
  private ContextModule contextModule;

  /**
   * Read at many injection sites, each of which makes its own provide call; whether they all end
   * up with one preferences manager depends on PreferencesManagerModule, not on this component.
   */
  private PreferencesManagerModule preferencesManagerModule;

  /**
   * Read by getDatabaseReference and by the FirebasePanda, DatabaseDelivery, MainActivity and
   * EstimateActivity helpers, each through a separate provide call.
   */
  private DatabaseReferenceModule databaseReferenceModule;

  private DeliveryHistoryStatusHelperModule deliveryHistoryStatusHelperModule;

  /**
   * The other module that build requires. Only getProductDao reads it, and it asks the module for
   * a new AppDatabase on every call before asking for the DAO.
   */
  private DatabaseModule databaseModule;

  /**
   * Read by getConstants, which feeds it the scoped Constants and the scoped IFirebaseSettings.
   * The scoped Constants itself is built in initialize from this same module instance, through a
   * different factory.
   */
  private ConstantsModule constantsModule;

  /**
   * Read only by getBasketUseCase. Because that method runs on every request, each presenter,
   * fragment or dialog that needs a BasketUseCase causes its own provide call, always with the one
   * scoped DBHelper.
   */
  private BasketUseCaseModule basketUseCaseModule;

  private EventManagerModule eventManagerModule;

  /**
   * Its provide call takes no other argument and is made inline by getProductListPresenter,
   * getMapDeliveryPresenter and getSplashLoadingPresenter.
   */
  private DatabaseDeliveryModule databaseDeliveryModule;

  /**
   * Read only by getWishListDataBase, which pairs it with the scoped DBHelper.
   */
  private WishListDataBaseModule wishListDataBaseModule;

  /**
   * Used by getProductListPresenter, which in turn runs only when a MainDrawerFragment is
   * injected.
   */
  private ProductListPresenterModule productListPresenterModule;

  private GoogleAnalyticsModule googleAnalyticsModule;

  private FacebookAppEventsLoggerModule facebookAppEventsLoggerModule;

  private FirebaseAnalyticsModule firebaseAnalyticsModule;

  /**
   * No DoubleCheck wraps this module, so MainDrawerFragment, SettingsFragment,
   * ProductDetailsActivity, MainActivity, Basket, several presenters and holders each trigger
   * their own provide call. Any sharing of one product list among them rests on the module's
   * provide method.
   */
  private ProductListSingletonModule productListSingletonModule;

  private MyOrdersPresenterModule myOrdersPresenterModule;

  private PlaziusApiModule plaziusApiModule;

  private SettingsPresenterModule settingsPresenterModule;

  private SendConfirmationCodePresenterModule sendConfirmationCodePresenterModule;

  private RegistrationPresenterModule registrationPresenterModule;

  private IThinkersApiModule iThinkersApiModule;

  private MapDeliveryPresenterModule mapDeliveryPresenterModule;

  private DataBaseUseCaseModule dataBaseUseCaseModule;

  private FirebasePandaApiModule firebasePandaApiModule;

  private BasketDataBaseModule basketDataBaseModule;

  private SplashLoadingPresenterModule splashLoadingPresenterModule;

  private OrderAcceptedPresenterModule orderAcceptedPresenterModule;

  private PromotionsPresenterModule promotionsPresenterModule;

  private AdditionalSalesPresenterModule additionalSalesPresenterModule;

  private EnterConfirmationCodePresenterModule enterConfirmationCodePresenterModule;

  private ProductDetailsPresenterModule productDetailsPresenterModule;

  private IikoApiModule iikoApiModule;

  private YandexKassaApiModule yandexKassaApiModule;

  private PandaApiModule pandaApiModule;

  private SaveAddressDataBaseModule saveAddressDataBaseModule;

  private WayForPayModule wayForPayModule;

  private OrderingPresenterModule orderingPresenterModule;

  private WishListPresenterModule wishListPresenterModule;

  private NotificationRepositoryModule notificationRepositoryModule;

  private NotificationListPresenterModule notificationListPresenterModule;

  private AwardsApiModule awardsApiModule;

  /**
   * Supplies the poster API members of the ordering, promotions, orders, product list,
   * registration, confirmation code and reservation presenters and of EstimateActivity; each site
   * makes its own provide call.
   */
  private PosterApiModule posterApiModule;

  /**
   * Supplies the data repository injected into many presenters; as with the other unscoped
   * modules, every injection site calls provide again.
   */
  private CacheDataRepositoryModule cacheDataRepositoryModule;

  private PromotionsApiModule promotionsApiModule;

  private FirebaseDataApiModule firebaseDataApiModule;

  private FirebaseMessagingModule firebaseMessagingModule;

  private ProductModifierPresenterModule productModifierPresenterModule;

  private FastOperatorApiModule fastOperatorApiModule;

  private FastOperatorApiV2Module fastOperatorApiV2Module;

  private BonusLevelPresenterModule bonusLevelPresenterModule;

  private BonusLevelsPresenterModule bonusLevelsPresenterModule;

  private ReviewsPresenterModule reviewsPresenterModule;

  private ReviewApiModule reviewApiModule;

  private AddReviewModule addReviewModule;

  private AwardsPresenterModule awardsPresenterModule;

  private PredictionRepositoryModule predictionRepositoryModule;

  private PredictionPresenterModule predictionPresenterModule;

  private AboutUsFragmentPresenterModule aboutUsFragmentPresenterModule;

  private SavedAddressPresenterModule savedAddressPresenterModule;

  private SousSalesPresenterModule sousSalesPresenterModule;

  private ReservationTablePresenterModule reservationTablePresenterModule;

  private UniPayApiModule uniPayApiModule;

  private VivaWalletApiModule vivaWalletApiModule;

  /**
   * Scoped with Dagger's DoubleCheck: the first get runs the module's provide method and every
   * later get, from any thread, returns that same TelegramLogger. All of the network clients
   * injected here, both FastOperatorClient versions and SplashLoadingPresenter receive this one
   * instance.
   */
  private Provider<TelegramLogger> telegramLoggerProvider;

  /**
   * Scoped the same way. The single IFirebaseSettings is shared by getFirebaseSettings,
   * getConstants, getSplashLoadingPresenter and getOrderingActivityPresenter, so a change in its
   * state is seen by all of them.
   */
  private Provider<IFirebaseSettings> firebaseSettingsProvider;

  /**
   * Scoped plain Constants object, which is separate from the Flowable<Constants> that
   * getConstants returns. Most injectees take this object; BasketProductsRecyclerFragment,
   * EstimateActivity, the ReservationTable fragment and presenter, ReservationAcceptedFragment and
   * the Flowable members of ProductListPresenter and OrdersBasketPresenter take the Flowable.
   */
  private Provider<Constants> provideConstantsProvider;

  /**
   * The one provider field not wrapped in DoubleCheck, so each get is a new call on ContextModule.
   * Within the providers its only consumer is the DBHelper factory, which reads it when the
   * DBHelper is first created.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped DBHelper that sits under the wish list, basket, saved address and notification stores,
   * BasketUseCase and PredictionRepository. Its first get pulls the Context through
   * contextProvider, so creation is delayed until some store or use case is first requested.
   */
  private Provider<DBHelper> dbHelperProvider;

  /**
   * Scoped presenter: each UserProfileFragment injected by this component receives the same
   * UserProfilePresenter, so presenter state outlives any single fragment.
   */
  private Provider<UserProfilePresenter> userProfilePresenterProvider;

  /**
   * Scoped presenter shared by OrdersBasketFragment, BasketProductsRecyclerFragment and
   * BasketProductListAdapter; all three therefore act on one presenter object and see each other's
   * changes to it.
   */
  private Provider<OrdersBasketPresenter> ordersBasketPresenterProvider;

  /**
   * Scoped map API, read only when an OrderingActivityPresenter is injected.
   */
  private Provider<IGoogleMapApi> googleMapApiProvider;

  /**
   * Scoped presenter held by its interface type; OrderReviewFragment always receives this one
   * instance.
   */
  private Provider<IOrderReviewPresenter> orderReviewPresenterProvider;

  /**
   * Takes every module that build passes, in build's order. The module references are kept in
   * fields so that getters and inject helpers can reach them. TelegramLoggerModule,
   * FirebaseSettingsModule, DbHelperModule, UserProfilePresenterModule,
   * OrdersBasketPresenterModule, GoogleMapApiModule and OrderReviewPresenterModule are not kept;
   * they survive only inside the factories that initialize creates.
   */
  private DaggerAppComponent(
      OrdersBasketPresenterModule ordersBasketPresenterModuleParam,
      IikoApiModule iikoApiModuleParam,
      FirebaseDataApiModule firebaseDataApiModuleParam,
      ProductModifierPresenterModule productModifierPresenterModuleParam,
      DatabaseReferenceModule databaseReferenceModuleParam,
      CacheDataRepositoryModule cacheDataRepositoryModuleParam,
      ProductListSingletonModule productListSingletonModuleParam,
      FirebaseMessagingModule firebaseMessagingModuleParam,
      FastOperatorApiModule fastOperatorApiModuleParam,
      FastOperatorApiV2Module fastOperatorApiV2ModuleParam,
      AboutUsFragmentPresenterModule aboutUsFragmentPresenterModuleParam,
      BonusLevelPresenterModule bonusLevelPresenterModuleParam,
      BonusLevelsPresenterModule bonusLevelsPresenterModuleParam,
      FacebookAppEventsLoggerModule facebookAppEventsLoggerModuleParam,
      PromotionsApiModule promotionsApiModuleParam,
      EventManagerModule eventManagerModuleParam,
      GoogleAnalyticsModule googleAnalyticsModuleParam,
      ReviewsPresenterModule reviewsPresenterModuleParam,
      ReviewApiModule reviewApiModuleParam,
      AwardsApiModule awardsApiModuleParam,
      AwardsPresenterModule awardsPresenterModuleParam,
      TelegramLoggerModule telegramLoggerModuleParam,
      AddReviewModule addReviewModuleParam,
      PosterApiModule posterApiModuleParam,
      UserProfilePresenterModule userProfilePresenterModuleParam,
      OrderReviewPresenterModule orderReviewPresenterModuleParam,
      PredictionPresenterModule predictionPresenterModuleParam,
      PredictionRepositoryModule predictionRepositoryModuleParam,
      FirebaseSettingsModule firebaseSettingsModuleParam,
      ConstantsModule constantsModuleParam,
      PreferencesManagerModule preferencesManagerModuleParam,
      WayForPayModule wayForPayModuleParam,
      PlaziusApiModule plaziusApiModuleParam,
      IThinkersApiModule iThinkersApiModuleParam,
      PandaApiModule pandaApiModuleParam,
      YandexKassaApiModule yandexKassaApiModuleParam,
      FirebasePandaApiModule firebasePandaApiModuleParam,
      DataBaseUseCaseModule dataBaseUseCaseModuleParam,
      DatabaseDeliveryModule databaseDeliveryModuleParam,
      DbHelperModule dbHelperModule,
      BasketUseCaseModule basketUseCaseModuleParam,
      MyOrdersPresenterModule myOrdersPresenterModuleParam,
      OrderingPresenterModule orderingPresenterModuleParam,
      ProductDetailsPresenterModule productDetailsPresenterModuleParam,
      ProductListPresenterModule productListPresenterModuleParam,
      RegistrationPresenterModule registrationPresenterModuleParam,
      SendConfirmationCodePresenterModule sendConfirmationCodePresenterModuleParam,
      SettingsPresenterModule settingsPresenterModuleParam,
      MapDeliveryPresenterModule mapDeliveryPresenterModuleParam,
      SplashLoadingPresenterModule splashLoadingPresenterModuleParam,
      OrderAcceptedPresenterModule orderAcceptedPresenterModuleParam,
      WishListDataBaseModule wishListDataBaseModuleParam,
      SaveAddressDataBaseModule saveAddressDataBaseModuleParam,
      WishListPresenterModule wishListPresenterModuleParam,
      NotificationListPresenterModule notificationListPresenterModuleParam,
      NotificationRepositoryModule notificationRepositoryModuleParam,
      FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
      PromotionsPresenterModule promotionsPresenterModuleParam,
      AdditionalSalesPresenterModule additionalSalesPresenterModuleParam,
      EnterConfirmationCodePresenterModule enterConfirmationCodePresenterModuleParam,
      SavedAddressPresenterModule savedAddressPresenterModuleParam,
      BasketDataBaseModule basketDataBaseModuleParam,
      SousSalesPresenterModule sousSalesPresenterModuleParam,
      DatabaseModule databaseModuleParam,
      GoogleMapApiModule googleMapApiModuleParam,
      ReservationTablePresenterModule reservationTablePresenterModuleParam,
      UniPayApiModule uniPayApiModuleParam,
      VivaWalletApiModule vivaWalletApiModuleParam,
      DeliveryHistoryStatusHelperModule deliveryHistoryStatusHelperModuleParam,
      ContextModule contextModuleParam) {

    // Fields are assigned before initialize. initialize works only from its parameters, but the
    // getters read these fields, so the component is usable only once the constructor has
    // returned.
    this.contextModule = contextModuleParam;
    this.preferencesManagerModule = preferencesManagerModuleParam;
    this.databaseReferenceModule = databaseReferenceModuleParam;
    this.deliveryHistoryStatusHelperModule = deliveryHistoryStatusHelperModuleParam;
    this.databaseModule = databaseModuleParam;
    this.constantsModule = constantsModuleParam;
    this.basketUseCaseModule = basketUseCaseModuleParam;
    this.eventManagerModule = eventManagerModuleParam;
    this.databaseDeliveryModule = databaseDeliveryModuleParam;
    this.wishListDataBaseModule = wishListDataBaseModuleParam;
    this.productListPresenterModule = productListPresenterModuleParam;
    this.googleAnalyticsModule = googleAnalyticsModuleParam;
    this.facebookAppEventsLoggerModule = facebookAppEventsLoggerModuleParam;
    this.firebaseAnalyticsModule = firebaseAnalyticsModuleParam;
    this.productListSingletonModule = productListSingletonModuleParam;
    this.myOrdersPresenterModule = myOrdersPresenterModuleParam;
    this.plaziusApiModule = plaziusApiModuleParam;
    this.settingsPresenterModule = settingsPresenterModuleParam;
    this.sendConfirmationCodePresenterModule = sendConfirmationCodePresenterModuleParam;
    this.registrationPresenterModule = registrationPresenterModuleParam;
    this.iThinkersApiModule = iThinkersApiModuleParam;
    this.mapDeliveryPresenterModule = mapDeliveryPresenterModuleParam;
    this.dataBaseUseCaseModule = dataBaseUseCaseModuleParam;
    this.firebasePandaApiModule = firebasePandaApiModuleParam;
    this.basketDataBaseModule = basketDataBaseModuleParam;
    this.splashLoadingPresenterModule = splashLoadingPresenterModuleParam;
    this.orderAcceptedPresenterModule = orderAcceptedPresenterModuleParam;
    this.promotionsPresenterModule = promotionsPresenterModuleParam;
    this.additionalSalesPresenterModule = additionalSalesPresenterModuleParam;
    this.enterConfirmationCodePresenterModule = enterConfirmationCodePresenterModuleParam;
    this.productDetailsPresenterModule = productDetailsPresenterModuleParam;
    this.iikoApiModule = iikoApiModuleParam;
    this.yandexKassaApiModule = yandexKassaApiModuleParam;
    this.pandaApiModule = pandaApiModuleParam;
    this.saveAddressDataBaseModule = saveAddressDataBaseModuleParam;
    this.wayForPayModule = wayForPayModuleParam;
    this.orderingPresenterModule = orderingPresenterModuleParam;
    this.wishListPresenterModule = wishListPresenterModuleParam;
    this.notificationRepositoryModule = notificationRepositoryModuleParam;
    this.notificationListPresenterModule = notificationListPresenterModuleParam;
    this.awardsApiModule = awardsApiModuleParam;
    this.posterApiModule = posterApiModuleParam;
    this.cacheDataRepositoryModule = cacheDataRepositoryModuleParam;
    this.promotionsApiModule = promotionsApiModuleParam;
    this.firebaseDataApiModule = firebaseDataApiModuleParam;
    this.firebaseMessagingModule = firebaseMessagingModuleParam;
    this.productModifierPresenterModule = productModifierPresenterModuleParam;
    this.fastOperatorApiModule = fastOperatorApiModuleParam;
    this.fastOperatorApiV2Module = fastOperatorApiV2ModuleParam;
    this.bonusLevelPresenterModule = bonusLevelPresenterModuleParam;
    this.bonusLevelsPresenterModule = bonusLevelsPresenterModuleParam;
    this.reviewsPresenterModule = reviewsPresenterModuleParam;
    this.reviewApiModule = reviewApiModuleParam;
    this.addReviewModule = addReviewModuleParam;
    this.awardsPresenterModule = awardsPresenterModuleParam;
    this.predictionRepositoryModule = predictionRepositoryModuleParam;
    this.predictionPresenterModule = predictionPresenterModuleParam;
    this.aboutUsFragmentPresenterModule = aboutUsFragmentPresenterModuleParam;
    this.savedAddressPresenterModule = savedAddressPresenterModuleParam;
    this.sousSalesPresenterModule = sousSalesPresenterModuleParam;
    this.reservationTablePresenterModule = reservationTablePresenterModuleParam;
    this.uniPayApiModule = uniPayApiModuleParam;
    this.vivaWalletApiModule = vivaWalletApiModuleParam;
    // Builds the provider fields; nothing else in the class assigns them, so skipping this call
    // would leave every scoped getter and inject helper to fail on a null provider.
    initialize(
        ordersBasketPresenterModuleParam,
        iikoApiModuleParam,
        firebaseDataApiModuleParam,
        productModifierPresenterModuleParam,
        databaseReferenceModuleParam,
        cacheDataRepositoryModuleParam,
        productListSingletonModuleParam,
        firebaseMessagingModuleParam,
        fastOperatorApiModuleParam,
        fastOperatorApiV2ModuleParam,
        aboutUsFragmentPresenterModuleParam,
        bonusLevelPresenterModuleParam,
        bonusLevelsPresenterModuleParam,
        facebookAppEventsLoggerModuleParam,
        promotionsApiModuleParam,
        eventManagerModuleParam,
        googleAnalyticsModuleParam,
        reviewsPresenterModuleParam,
        reviewApiModuleParam,
        awardsApiModuleParam,
        awardsPresenterModuleParam,
        telegramLoggerModuleParam,
        addReviewModuleParam,
        posterApiModuleParam,
        userProfilePresenterModuleParam,
        orderReviewPresenterModuleParam,
        predictionPresenterModuleParam,
        predictionRepositoryModuleParam,
        firebaseSettingsModuleParam,
        constantsModuleParam,
        preferencesManagerModuleParam,
        wayForPayModuleParam,
        plaziusApiModuleParam,
        iThinkersApiModuleParam,
        pandaApiModuleParam,
        yandexKassaApiModuleParam,
        firebasePandaApiModuleParam,
        dataBaseUseCaseModuleParam,
        databaseDeliveryModuleParam,
        dbHelperModule,
        basketUseCaseModuleParam,
        myOrdersPresenterModuleParam,
        orderingPresenterModuleParam,
        productDetailsPresenterModuleParam,
        productListPresenterModuleParam,
        registrationPresenterModuleParam,
        sendConfirmationCodePresenterModuleParam,
        settingsPresenterModuleParam,
        mapDeliveryPresenterModuleParam,
        splashLoadingPresenterModuleParam,
        orderAcceptedPresenterModuleParam,
        wishListDataBaseModuleParam,
        saveAddressDataBaseModuleParam,
        wishListPresenterModuleParam,
        notificationListPresenterModuleParam,
        notificationRepositoryModuleParam,
        firebaseAnalyticsModuleParam,
        promotionsPresenterModuleParam,
        additionalSalesPresenterModuleParam,
        enterConfirmationCodePresenterModuleParam,
        savedAddressPresenterModuleParam,
        basketDataBaseModuleParam,
        sousSalesPresenterModuleParam,
        databaseModuleParam,
        googleMapApiModuleParam,
        reservationTablePresenterModuleParam,
        uniPayApiModuleParam,
        vivaWalletApiModuleParam,
        deliveryHistoryStatusHelperModuleParam,
        contextModuleParam);
  }

  /**
   * Entry point for creating the component; the returned Builder starts with every module unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes one provide call per request over the single scoped DBHelper. ProductListPresenter,
   * SplashLoadingPresenter, ProductDetailsPresenter, WishListPresenter, WishListAdapter and
   * UserProfilePresenter all obtain their wish list store through here.
   */
  private WishListDataBase getWishListDataBase() {
    return WishListDataBaseModule_ProvideFactory.provide(wishListDataBaseModule, dbHelperProvider.get());
  }

  /**
   * Assembles a ProductListPresenter from a BasketUseCase, the delivery database, the preferences
   * manager and the wish list store. Nothing here is scoped, so each MainDrawerFragment injection
   * builds new arguments and asks the module again.
   */
  private ProductListPresenter getProductListPresenter() {
    return ProductListPresenterModule_ProvideFactory.provide(productListPresenterModule, getBasketUseCase(), DatabaseDeliveryModule_ProvideFactory.provide(databaseDeliveryModule), PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), getWishListDataBase());
  }

  /**
   * Requests a GoogleAnalytics object from its module, handing it the Context from ContextModule.
   * AppEventsLogger and FirebaseAnalytics below follow the same pattern, and none of the three is
   * cached by this component.
   */
  private GoogleAnalytics getGoogleAnalytics() {
    return GoogleAnalyticsModule_ProvideFactory.provide(googleAnalyticsModule, ContextModule_ProvideFactory.provide(contextModule));
  }

  /**
   * Used by MainDrawerFragment, ProductDetailsActivity, BasketUseCase, OrderingActivityPresenter,
   * RegistrationFragmentPresenter and ProductListViewHolder; each of them causes its own provide
   * call.
   */
  private AppEventsLogger getAppEventsLogger() {
    return FacebookAppEventsLoggerModule_ProvideFactory.provide(facebookAppEventsLoggerModule, ContextModule_ProvideFactory.provide(contextModule));
  }

  /**
   * Requested by many injection sites, among them MainActivity, SplashLoading, OrderingActivity
   * and BasketUseCase; every one of them makes a separate provide call with the same Context
   * source.
   */
  private FirebaseAnalytics getFirebaseAnalytics() {
    return FirebaseAnalyticsModule_ProvideFactory.provide(firebaseAnalyticsModule, ContextModule_ProvideFactory.provide(contextModule));
  }

  /**
   * Built from a new BasketUseCase and the preferences manager; only MyOrdersFragment receives it
   * here.
   */
  private MyOrdersPresenter getMyOrdersPresenter() {
    return MyOrdersPresenterModule_ProvideFactory.provide(myOrdersPresenterModule, getBasketUseCase(), PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
  }

  /**
   * Combines the preferences manager with the output of PlaziusApiModule;
   * inject(SettingsFragmentPresenter) adds a data repository when called on a presenter.
   */
  private SettingsFragmentPresenter getSettingsFragmentPresenter() {
    return SettingsPresenterModule_ProvideFactory.provide(settingsPresenterModule, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), PlaziusApiModule_ProvideFactory.provide(plaziusApiModule));
  }

  /**
   * Needs only the preferences manager to be built; the poster API, data repository, messaging,
   * logger and Constants members are written by inject(RegistrationFragmentPresenter) when that
   * overload is called.
   */
  private RegistrationFragmentPresenter getRegistrationFragmentPresenter() {
    return RegistrationPresenterModule_ProvideFactory.provide(registrationPresenterModule, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
  }

  /**
   * Pairs the delivery database with the IThinkers API; both are asked for anew on every call.
   */
  private MapDeliveryPresenter getMapDeliveryPresenter() {
    return MapDeliveryPresenterModule_ProvideFactory.provide(mapDeliveryPresenterModule, DatabaseDeliveryModule_ProvideFactory.provide(databaseDeliveryModule), IThinkersApiModule_ProvideFactory.provide(iThinkersApiModule));
  }

  /**
   * Same pattern as getWishListDataBase: one provide call per request over the scoped DBHelper.
   * The splash presenter and the user profile presenter read the basket store this way.
   */
  private BasketDataBase getBasketDataBase() {
    return BasketDataBaseModule_ProvideFactory.provide(basketDataBaseModule, dbHelperProvider.get());
  }

  /**
   * Gathers the data base use case, a BasketUseCase, the preferences manager, the delivery
   * database, the FirebasePanda API, the wish list and basket stores and the scoped
   * IFirebaseSettings. Java evaluates arguments left to right, so if no DBHelper exists yet it is
   * created inside getBasketUseCase, and the two store helpers that follow reuse it.
   */
  private SplashLoadingPresenter getSplashLoadingPresenter() {
    return SplashLoadingPresenterModule_ProvideFactory.provide(splashLoadingPresenterModule, DataBaseUseCaseModule_ProvideFactory.provide(dataBaseUseCaseModule), getBasketUseCase(), PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), DatabaseDeliveryModule_ProvideFactory.provide(databaseDeliveryModule), FirebasePandaApiModule_ProvideFactory.provide(firebasePandaApiModule), getWishListDataBase(), getBasketDataBase(), firebaseSettingsProvider.get());
  }

  /**
   * Built from preferences and a new BasketUseCase; inject(OrderAcceptedPresenter) later adds
   * Constants and the Firebase data API.
   */
  private OrderAcceptedPresenter getOrderAcceptedPresenter() {
    return OrderAcceptedPresenterModule_ProvideFactory.provide(orderAcceptedPresenterModule, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), getBasketUseCase());
  }

  /**
   * Built from preferences and a new BasketUseCase; the poster and promotions APIs, event manager
   * and product list arrive through inject(PromotionsPresenter).
   */
  private PromotionsPresenter getPromotionsPresenter() {
    return PromotionsPresenterModule_ProvideFactory.provide(promotionsPresenterModule, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), getBasketUseCase());
  }

  /**
   * Needs only a BasketUseCase; AdditionalSalesFragment is its one consumer here.
   */
  private AdditionalSalesPresenter getAdditionalSalesPresenter() {
    return AdditionalSalesPresenterModule_ProvideFactory.provide(additionalSalesPresenterModule, getBasketUseCase());
  }

  /**
   * Built from a BasketUseCase, preferences and the wish list store; ProductDetailsActivity also
   * receives its own separate BasketUseCase in the same injection.
   */
  private ProductDetailsPresenter getProductDetailsPresenter() {
    return ProductDetailsPresenterModule_ProvideFactory.provide(productDetailsPresenterModule, getBasketUseCase(), PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), getWishListDataBase());
  }

  /**
   * Saved address store over the scoped DBHelper; the ordering and saved address presenters each
   * get one through a separate call.
   */
  private ISaveAddressDataBase getISaveAddressDataBase() {
    return SaveAddressDataBaseModule_ProvideFactory.provide(saveAddressDataBaseModule, dbHelperProvider.get());
  }

  /**
   * The largest assembly here: a BasketUseCase, the Iiko, YandexKassa, Panda, IThinkers, Plazius
   * and WayForPay API modules, preferences, the scoped IFirebaseSettings and the saved address
   * store. The awards and poster APIs, data repository and map API are not passed here;
   * injectOrderingActivityPresenter writes those when called.
   */
  private OrderingActivityPresenter getOrderingActivityPresenter() {
    return OrderingPresenterModule_ProvideFactory.provide(orderingPresenterModule, getBasketUseCase(), IikoApiModule_ProvideFactory.provide(iikoApiModule), YandexKassaApiModule_ProvideFactory.provide(yandexKassaApiModule), PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), PandaApiModule_ProvideFactory.provide(pandaApiModule), IThinkersApiModule_ProvideFactory.provide(iThinkersApiModule), firebaseSettingsProvider.get(), getISaveAddressDataBase(), PlaziusApiModule_ProvideFactory.provide(plaziusApiModule), WayForPayModule_ProvideFactory.provide(wayForPayModule));
  }

  /**
   * Built from preferences, a BasketUseCase and the wish list store; WishListActivity is its one
   * consumer here.
   */
  private WishListPresenter getWishListPresenter() {
    return WishListPresenterModule_ProvideFactory.provide(wishListPresenterModule, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule), getBasketUseCase(), getWishListDataBase());
  }

  /**
   * Notification storage over the scoped DBHelper; both the notification list presenter and
   * MyFirebaseInstanceIDService get one, each through its own provide call.
   */
  private INotificationRepository getINotificationRepository() {
    return NotificationRepositoryModule_ProvideFactory.provide(notificationRepositoryModule, dbHelperProvider.get());
  }

  /**
   * Wraps a freshly requested notification repository; since neither is scoped, each
   * NotificationListActivity injection gets a new pair of calls.
   */
  private INotificationListPresenter getINotificationListPresenter() {
    return NotificationListPresenterModule_ProvideFactory.provide(notificationListPresenterModule, getINotificationRepository());
  }

  /**
   * Uses the same saved address store path as the ordering presenter, plus preferences.
   */
  private SavedAddressPresenter getSavedAddressPresenter() {
    return SavedAddressPresenterModule_ProvideFactory.provide(savedAddressPresenterModule, getISaveAddressDataBase(), PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
  }

  /**
   * Needs only a BasketUseCase; SousSalesFragment is its one consumer here.
   */
  private SousSalesPresenter getSousSalesPresenter() {
    return SousSalesPresenterModule_ProvideFactory.provide(sousSalesPresenterModule, getBasketUseCase());
  }

  /**
   * Creates all provider fields. One order matters: contextProvider is assigned before
   * dbHelperProvider because the DBHelper factory captures the provider object itself, and
   * reversing them would hand it null. DoubleCheck does not call its factory here, so no scoped
   * object exists until its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final OrdersBasketPresenterModule ordersBasketPresenterModuleParam,
      final IikoApiModule iikoApiModuleParam,
      final FirebaseDataApiModule firebaseDataApiModuleParam,
      final ProductModifierPresenterModule productModifierPresenterModuleParam,
      final DatabaseReferenceModule databaseReferenceModuleParam,
      final CacheDataRepositoryModule cacheDataRepositoryModuleParam,
      final ProductListSingletonModule productListSingletonModuleParam,
      final FirebaseMessagingModule firebaseMessagingModuleParam,
      final FastOperatorApiModule fastOperatorApiModuleParam,
      final FastOperatorApiV2Module fastOperatorApiV2ModuleParam,
      final AboutUsFragmentPresenterModule aboutUsFragmentPresenterModuleParam,
      final BonusLevelPresenterModule bonusLevelPresenterModuleParam,
      final BonusLevelsPresenterModule bonusLevelsPresenterModuleParam,
      final FacebookAppEventsLoggerModule facebookAppEventsLoggerModuleParam,
      final PromotionsApiModule promotionsApiModuleParam,
      final EventManagerModule eventManagerModuleParam,
      final GoogleAnalyticsModule googleAnalyticsModuleParam,
      final ReviewsPresenterModule reviewsPresenterModuleParam,
      final ReviewApiModule reviewApiModuleParam,
      final AwardsApiModule awardsApiModuleParam,
      final AwardsPresenterModule awardsPresenterModuleParam,
      final TelegramLoggerModule telegramLoggerModuleParam,
      final AddReviewModule addReviewModuleParam,
      final PosterApiModule posterApiModuleParam,
      final UserProfilePresenterModule userProfilePresenterModuleParam,
      final OrderReviewPresenterModule orderReviewPresenterModuleParam,
      final PredictionPresenterModule predictionPresenterModuleParam,
      final PredictionRepositoryModule predictionRepositoryModuleParam,
      final FirebaseSettingsModule firebaseSettingsModuleParam,
      final ConstantsModule constantsModuleParam,
      final PreferencesManagerModule preferencesManagerModuleParam,
      final WayForPayModule wayForPayModuleParam,
      final PlaziusApiModule plaziusApiModuleParam,
      final IThinkersApiModule iThinkersApiModuleParam,
      final PandaApiModule pandaApiModuleParam,
      final YandexKassaApiModule yandexKassaApiModuleParam,
      final FirebasePandaApiModule firebasePandaApiModuleParam,
      final DataBaseUseCaseModule dataBaseUseCaseModuleParam,
      final DatabaseDeliveryModule databaseDeliveryModuleParam,
      final DbHelperModule dbHelperModule,
      final BasketUseCaseModule basketUseCaseModuleParam,
      final MyOrdersPresenterModule myOrdersPresenterModuleParam,
      final OrderingPresenterModule orderingPresenterModuleParam,
      final ProductDetailsPresenterModule productDetailsPresenterModuleParam,
      final ProductListPresenterModule productListPresenterModuleParam,
      final RegistrationPresenterModule registrationPresenterModuleParam,
      final SendConfirmationCodePresenterModule sendConfirmationCodePresenterModuleParam,
      final SettingsPresenterModule settingsPresenterModuleParam,
      final MapDeliveryPresenterModule mapDeliveryPresenterModuleParam,
      final SplashLoadingPresenterModule splashLoadingPresenterModuleParam,
      final OrderAcceptedPresenterModule orderAcceptedPresenterModuleParam,
      final WishListDataBaseModule wishListDataBaseModuleParam,
      final SaveAddressDataBaseModule saveAddressDataBaseModuleParam,
      final WishListPresenterModule wishListPresenterModuleParam,
      final NotificationListPresenterModule notificationListPresenterModuleParam,
      final NotificationRepositoryModule notificationRepositoryModuleParam,
      final FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
      final PromotionsPresenterModule promotionsPresenterModuleParam,
      final AdditionalSalesPresenterModule additionalSalesPresenterModuleParam,
      final EnterConfirmationCodePresenterModule enterConfirmationCodePresenterModuleParam,
      final SavedAddressPresenterModule savedAddressPresenterModuleParam,
      final BasketDataBaseModule basketDataBaseModuleParam,
      final SousSalesPresenterModule sousSalesPresenterModuleParam,
      final DatabaseModule databaseModuleParam,
      final GoogleMapApiModule googleMapApiModuleParam,
      final ReservationTablePresenterModule reservationTablePresenterModuleParam,
      final UniPayApiModule uniPayApiModuleParam,
      final VivaWalletApiModule vivaWalletApiModuleParam,
      final DeliveryHistoryStatusHelperModule deliveryHistoryStatusHelperModuleParam,
      final ContextModule contextModuleParam) {

    // TelegramLoggerModule is consumed here and not kept in a field; only this factory holds it
    // from now on.
    this.telegramLoggerProvider =
        DoubleCheck.provider(TelegramLoggerModule_ProvideFactory.create(telegramLoggerModuleParam));

    // FirebaseSettingsModule likewise lives on only inside this factory.
    this.firebaseSettingsProvider =
        DoubleCheck.provider(FirebaseSettingsModule_ProvideFactory.create(firebaseSettingsModuleParam));

    // Scoped Constants from ConstantsModule's provideConstants path; getConstants later reuses the
    // same ConstantsModule through its other provide method to build the Flowable.
    this.provideConstantsProvider =
        DoubleCheck.provider(ConstantsModule_ProvideConstantsFactory.create(constantsModuleParam));

    // A plain factory with no caching; it must be created before the DBHelper factory below, which
    // takes it as an argument.
    this.contextProvider = ContextModule_ProvideFactory.create(contextModuleParam);

    // DbHelperModule is held only by this factory. The DBHelper is built on the first get, at
    // which point contextProvider is asked for the Context.
    this.dbHelperProvider = DoubleCheck.provider(DbHelperModule_ProvideFactory.create(dbHelperModule, contextProvider));

    // Built without further arguments from its module; later UserProfileFragment injections all
    // share the result.
    this.userProfilePresenterProvider =
        DoubleCheck.provider(UserProfilePresenterModule_ProvideFactory.create(userProfilePresenterModuleParam));

    // Scoped once per component; see the three injection sites that read it.
    this.ordersBasketPresenterProvider =
        DoubleCheck.provider(
            OrdersBasketPresenterModule_ProvideFactory.create(ordersBasketPresenterModuleParam));

    // GoogleMapApiModule is held only by this factory.
    this.googleMapApiProvider =
        DoubleCheck.provider(GoogleMapApiModule_ProvideFactory.create(googleMapApiModuleParam));

    // OrderReviewPresenterModule is held only by this factory.
    this.orderReviewPresenterProvider =
        DoubleCheck.provider(
            OrderReviewPresenterModule_ProvideFactory.create(orderReviewPresenterModuleParam));
  }

  /**
   * Reads ContextModule directly rather than through contextProvider; both paths end at the same
   * module instance.
   */
  @Override
  public Context getContext() {
    return ContextModule_ProvideFactory.provide(contextModule);
  }

  /**
   * No caching here; repeated calls share one manager only if PreferencesManagerModule returns the
   * same object each time.
   */
  @Override
  public IPreferencesManager getPreferencesManager() {
    return PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule);
  }

  /**
   * Each call is a fresh provide call on DatabaseReferenceModule.
   */
  @Override
  public DatabaseReference getDatabaseReference() {
    return DatabaseReferenceModule_ProvideFactory.provide(databaseReferenceModule);
  }

  /**
   * Returns the scoped logger. Whichever comes first, this getter or a client injection, triggers
   * its creation; afterwards every caller gets the same object.
   */
  @Override
  public TelegramLogger getTelegramLogger() {
    return telegramLoggerProvider.get();
  }

  /**
   * Returns the same scoped IFirebaseSettings that getConstants and the splash and ordering
   * presenters use.
   */
  @Override
  public IFirebaseSettings getFirebaseSettings() {
    return firebaseSettingsProvider.get();
  }

  /**
   * Each call is a fresh provide call; the module receives no other dependency.
   */
  @Override
  public DeliveryHistoryStatusHelper getDeliveryHistoryStatusHelper() {
    return DeliveryHistoryStatusHelperModule_ProvideFactory.provide(deliveryHistoryStatusHelperModule);
  }

  /**
   * Asks DatabaseModule for an AppDatabase and then for a ProductDao from it on every call. This
   * component keeps neither object, so any reuse of the database across calls must come from
   * DatabaseModule.
   */
  @Override
  public ProductDao getProductDao() {
    return DatabaseModule_ProvideProductDaoFactory.provideProductDao(databaseModule, DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(databaseModule));
  }

  /**
   * Combines the scoped Constants and the scoped IFirebaseSettings into a Flowable. The provide
   * call runs on every request, so two callers get two Flowable objects built from the same two
   * scoped inputs; the first call also creates those inputs if they do not yet exist.
   */
  @Override
  public Flowable<Constants> getConstants() {
    return ConstantsModule_ProvideFactory.provide(constantsModule, provideConstantsProvider.get(), firebaseSettingsProvider.get());
  }

  /**
   * Public and also the path every internal BasketUseCase takes; the first call may create the
   * scoped DBHelper.
   */
  @Override
  public BasketUseCase getBasketUseCase() {
    return BasketUseCaseModule_ProvideFactory.provide(basketUseCaseModule, dbHelperProvider.get());
  }

  /**
   * The method body is empty, so the argument is left exactly as passed in. The FirebaseSettings,
   * FirebaseAdminApi, AwardsApi, PromotionsApi and ReviewApi overloads that follow behave the same
   * way.
   */
  @Override
  public void inject(FirebaseDataApi firebaseDataApi) {
  }

  @Override
  public void inject(FirebaseSettings firebaseSettings) {
  }

  @Override
  public void inject(FirebaseAdminApi firebaseAdminApi) {
  }

  @Override
  public void inject(AwardsApi awardsApi) {
  }

  @Override
  public void inject(PromotionsApi promotionsApi) {
  }

  @Override
  public void inject(ReviewApi reviewApi) {
  }

  /**
   * Non-empty overloads forward to a private inject helper for the same type. The helpers return
   * the instance, and these overloads discard that return value.
   */
  @Override
  public void inject(UserProfileFragment fragment) {
    injectUserProfileFragment(fragment);
  }

  /**
   * Writes the shared scoped OrdersBasketPresenter into the fragment.
   */
  @Override
  public void inject(OrdersBasketFragment fragment) {
    injectOrdersBasketFragment(fragment);
  }

  /**
   * Triggers a new ProductListPresenter assembly on every call; see injectMainDrawerFragment.
   */
  @Override
  public void inject(MainDrawerFragment fragment) {
    injectMainDrawerFragment(fragment);
  }

  @Override
  public void inject(MyOrdersFragment fragment) {
    injectMyOrdersFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(SendConfirmationCodeFragment fragment) {
    injectSendConfirmationCodeFragment(fragment);
  }

  @Override
  public void inject(RegistrationFragment fragment) {
    injectRegistrationFragment(fragment);
  }

  @Override
  public void inject(MapDeliveryFragment fragment) {
    injectMapDeliveryFragment(fragment);
  }

  /**
   * SplashLoading is the one view here whose injection builds the splash presenter, which may
   * create both the DBHelper and IFirebaseSettings.
   */
  @Override
  public void inject(SplashLoading loading) {
    injectSplashLoading(loading);
  }

  @Override
  public void inject(OrderAcceptedFragment fragment) {
    injectOrderAcceptedFragment(fragment);
  }

  @Override
  public void inject(PromotionsFragment fragment) {
    injectPromotionsFragment(fragment);
  }

  @Override
  public void inject(AdditionalSalesFragment fragment) {
    injectAdditionalSalesFragment(fragment);
  }

  /**
   * Writes the Flowable form of Constants rather than the scoped object; see the helper below.
   */
  @Override
  public void inject(BasketProductsRecyclerFragment fragment) {
    injectBasketProductsRecyclerFragment(fragment);
  }

  @Override
  public void inject(EnterConfirmationCodeFragment fragment) {
    injectEnterConfirmationCodeFragment(fragment);
  }

  @Override
  public void inject(ProductDetailsActivity activity) {
    injectProductDetailsActivity(activity);
  }

  /**
   * Builds a new OrderingActivityPresenter through getOrderingActivityPresenter on each call.
   */
  @Override
  public void inject(OrderingActivity activity) {
    injectOrderingActivity(activity);
  }

  @Override
  public void inject(WishListActivity activity) {
    injectWishListActivity(activity);
  }

  /**
   * The client overloads from here through ClientTelegram each write only the scoped
   * TelegramLogger.
   */
  @Override
  public void inject(ClientPlazius clientPlazius) {
    injectClientPlazius(clientPlazius);
  }

  @Override
  public void inject(ClientPanda clientPanda) {
    injectClientPanda(clientPanda);
  }

  @Override
  public void inject(ClientPoster clientPoster) {
    injectClientPoster(clientPoster);
  }

  @Override
  public void inject(ClientWayForPay clientWayForPay) {
    injectClientWayForPay(clientWayForPay);
  }

  @Override
  public void inject(ClientYandex clientYandex) {
    injectClientYandex(clientYandex);
  }

  @Override
  public void inject(ClientIThinkers clientIThinkers) {
    injectClientIThinkers(clientIThinkers);
  }

  @Override
  public void inject(ClientTelegram clientTelegram) {
    injectClientTelegram(clientTelegram);
  }

  @Override
  public void inject(NotificationListActivity activity) {
    injectNotificationListActivity(activity);
  }

  @Override
  public void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService) {
    injectMyFirebaseInstanceIDService(myFirebaseInstanceIDService);
  }

  /**
   * Writes context, Constants and the analytics objects into a BasketUseCase passed in by the
   * caller.
   */
  @Override
  public void inject(BasketUseCase basketUseCase) {
    injectBasketUseCase(basketUseCase);
  }

  /**
   * Adds members that getOrderingActivityPresenter does not pass to the module.
   */
  @Override
  public void inject(OrderingActivityPresenter orderingActivityPresenter) {
    injectOrderingActivityPresenter(orderingActivityPresenter);
  }

  @Override
  public void inject(WishListAdapter wishListAdapter) {
    injectWishListAdapter(wishListAdapter);
  }

  @Override
  public void inject(PromotionsPresenter promotionsPresenter) {
    injectPromotionsPresenter(promotionsPresenter);
  }

  @Override
  public void inject(CategoriesHolder categoriesHolder) {
    injectCategoriesHolder(categoriesHolder);
  }

  @Override
  public void inject(MyOrdersPresenter myOrdersPresenter) {
    injectMyOrdersPresenter(myOrdersPresenter);
  }

  @Override
  public void inject(ProductListPresenter productListPresenter) {
    injectProductListPresenter(productListPresenter);
  }

  @Override
  public void inject(RegistrationFragmentPresenter registrationFragmentPresenter) {
    injectRegistrationFragmentPresenter(registrationFragmentPresenter);
  }

  @Override
  public void inject(SendConfirmationCodePresenter sendConfirmationCodePresenter) {
    injectSendConfirmationCodePresenter(sendConfirmationCodePresenter);
  }

  @Override
  public void inject(SettingsFragmentPresenter settingsFragmentPresenter) {
    injectSettingsFragmentPresenter(settingsFragmentPresenter);
  }

  /**
   * Writes the fields of whichever UserProfilePresenter is passed; it does not fetch the scoped
   * presenter itself.
   */
  @Override
  public void inject(UserProfilePresenter userProfilePresenter) {
    injectUserProfilePresenter(userProfilePresenter);
  }

  @Override
  public void inject(SplashLoadingPresenter splashLoadingPresenter) {
    injectSplashLoadingPresenter(splashLoadingPresenter);
  }

  @Override
  public void inject(EnterConfirmationCodePresenter enterConfirmationCodePresenter) {
    injectEnterConfirmationCodePresenter(enterConfirmationCodePresenter);
  }

  @Override
  public void inject(ProductModifierFragment fragment) {
    injectProductModifierFragment(fragment);
  }

  @Override
  public void inject(ProductModifierPresenter modifierPresenter) {
    injectProductModifierPresenter(modifierPresenter);
  }

  @Override
  public void inject(ProductListViewHolder productListViewHolder) {
    injectProductListViewHolder(productListViewHolder);
  }

  @Override
  public void inject(WishListHolder wishListHolder) {
    injectWishListHolder(wishListHolder);
  }

  @Override
  public void inject(TextHelper textHelper) {
    injectTextHelper(textHelper);
  }

  @Override
  public void inject(Basket basket) {
    injectBasket(basket);
  }

  @Override
  public void inject(BasketProductHolder basketProductHolder) {
    injectBasketProductHolder(basketProductHolder);
  }

  @Override
  public void inject(AboutUsFragmentPresenter aboutUsFragmentPresenter) {
    injectAboutUsFragmentPresenter(aboutUsFragmentPresenter);
  }

  @Override
  public void inject(OnBoardingActivity onBoardingActivity) {
    injectOnBoardingActivity(onBoardingActivity);
  }

  @Override
  public void inject(FastOperatorRepository fastOperatorRepository) {
    injectFastOperatorRepository(fastOperatorRepository);
  }

  @Override
  public void inject(FastOperatorClient fastOperatorClient) {
    injectFastOperatorClient(fastOperatorClient);
  }

  /**
   * Fully qualified because the v1 and v2 FastOperatorClient types share a simple name; this
   * overload goes to injectFastOperatorClient2, which uses the v2 MembersInjector.
   */
  @Override
  public void inject(com.galmevio.shifu.data.net.api.fastoperator.v2.FastOperatorClient fastOperatorClient) {
    injectFastOperatorClient2(fastOperatorClient);
  }

  @Override
  public void inject(BonusLevelFragment bonusLevelFragment) {
    injectBonusLevelFragment(bonusLevelFragment);
  }

  @Override
  public void inject(FlexibleToolbar flexibleToolbar) {
    injectFlexibleToolbar(flexibleToolbar);
  }

  @Override
  public void inject(BonusLevelPresenter bonusLevelPresenter) {
    injectBonusLevelPresenter(bonusLevelPresenter);
  }

  @Override
  public void inject(BonusLevelsFragment bonusLevelsFragment) {
    injectBonusLevelsFragment(bonusLevelsFragment);
  }

  @Override
  public void inject(BonusLevelsPresenter bonusLevelsPresenter) {
    injectBonusLevelsPresenter(bonusLevelsPresenter);
  }

  @Override
  public void inject(FirebasePanda firebasePanda) {
    injectFirebasePanda(firebasePanda);
  }

  @Override
  public void inject(GiftProductDialog giftProductDialog) {
    injectGiftProductDialog(giftProductDialog);
  }

  @Override
  public void inject(DatabaseDelivery databaseDelivery) {
    injectDatabaseDelivery(databaseDelivery);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Empty body: a LocaleActivity passed here is left unchanged.
   */
  @Override
  public void inject(LocaleActivity localeActivity) {
  }

  @Override
  public void inject(PromotionsHolder promotionsHolder) {
    injectPromotionsHolder(promotionsHolder);
  }

  @Override
  public void inject(ReviewsFragment reviewsFragment) {
    injectReviewsFragment(reviewsFragment);
  }

  @Override
  public void inject(ReviewsPresenter reviewsPresenter) {
    injectReviewsPresenter(reviewsPresenter);
  }

  @Override
  public void inject(AddReviewFragment addReviewFragment) {
    injectAddReviewFragment(addReviewFragment);
  }

  @Override
  public void inject(AddReviewPresenter addReviewPresenter) {
    injectAddReviewPresenter(addReviewPresenter);
  }

  @Override
  public void inject(ProductListViewHolderTimer productListViewHolderTimer) {
    injectProductListViewHolderTimer(productListViewHolderTimer);
  }

  @Override
  public void inject(EstimateActivity estimateActivity) {
    injectEstimateActivity(estimateActivity);
  }

  @Override
  public void inject(AwardsFragment awardsFragment) {
    injectAwardsFragment(awardsFragment);
  }

  @Override
  public void inject(AwardsPresenter awardsPresenter) {
    injectAwardsPresenter(awardsPresenter);
  }

  @Override
  public void inject(AwardViewHolder awardViewHolder) {
    injectAwardViewHolder(awardViewHolder);
  }

  /**
   * Empty body, as are the FirebaseDataRepository and FrontPadDataRepository overloads below;
   * those arguments are left unchanged.
   */
  @Override
  public void inject(IDataRepository iDataRepository) {
  }

  @Override
  public void inject(FirebaseDataRepository firebaseDataRepository) {
  }

  /**
   * Writes the scoped TelegramLogger into a ClientIiko, the same logger the other clients get.
   */
  @Override
  public void inject(ClientIiko clientIiko) {
    injectClientIiko(clientIiko);
  }

  @Override
  public void inject(FrontPadDataRepository frontPadDataRepository) {
  }

  @Override
  public void inject(SavedAddressPresenter savedAddressPresenter) {
    injectSavedAddressPresenter(savedAddressPresenter);
  }

  @Override
  public void inject(OrdersBasketPresenter ordersBasketPresenter) {
    injectOrdersBasketPresenter(ordersBasketPresenter);
  }

  @Override
  public void inject(MyOrdersParentViewHolder myOrdersParentViewHolder) {
    injectMyOrdersParentViewHolder(myOrdersParentViewHolder);
  }

  /**
   * Empty body; UserProfileActivity is left unchanged, while UserProfileFragment has its own
   * overload that does write members.
   */
  @Override
  public void inject(UserProfileActivity userProfileActivity) {
  }

  @Override
  public void inject(BasketProductListAdapter basketProductListAdapter) {
    injectBasketProductListAdapter(basketProductListAdapter);
  }

  @Override
  public void inject(OrderAcceptedPresenter orderAcceptedPresenter) {
    injectOrderAcceptedPresenter(orderAcceptedPresenter);
  }

  /**
   * Writes preferences and Constants into the TelegramLogger passed in, which may or may not be
   * the scoped one from getTelegramLogger.
   */
  @Override
  public void inject(TelegramLogger telegramLogger) {
    injectTelegramLogger(telegramLogger);
  }

  @Override
  public void inject(OrderReviewPresenter orderReviewPresenter) {
    injectOrderReviewPresenter(orderReviewPresenter);
  }

  @Override
  public void inject(OrderReviewFragment orderReviewFragment) {
    injectOrderReviewFragment(orderReviewFragment);
  }

  @Override
  public void inject(PredictionRepository predictionRepository) {
    injectPredictionRepository(predictionRepository);
  }

  @Override
  public void inject(PredictionPresenter predictionPresenter) {
    injectPredictionPresenter(predictionPresenter);
  }

  @Override
  public void inject(PredictionDialog predictionDialog) {
    injectPredictionDialog(predictionDialog);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    injectAboutUsActivity(aboutUsActivity);
  }

  @Override
  public void inject(SavedAddressActivity savedAddressActivity) {
    injectSavedAddressActivity(savedAddressActivity);
  }

  @Override
  public void inject(SousSalesFragment sousSalesFragment) {
    injectSousSalesFragment(sousSalesFragment);
  }

  @Override
  public void inject(SquareDataRepository squareDataRepository) {
    injectSquareDataRepository(squareDataRepository);
  }

  /**
   * Empty body: an EstimateDatabase passed here is left unchanged.
   */
  @Override
  public void inject(EstimateDatabase database) {
  }

  @Override
  public void inject(PayWayForPayGpActivity payWayForPayGpActivity) {
    injectPayWayForPayGpActivity(payWayForPayGpActivity);
  }

  @Override
  public void inject(ReservationTableFragment reservationTableFragment) {
    injectReservationTableFragment(reservationTableFragment);
  }

  @Override
  public void inject(ReservationTablePresenter reservationTablePresenter) {
    injectReservationTablePresenter(reservationTablePresenter);
  }

  @Override
  public void inject(ReservationAcceptedFragment reservationAcceptedFragment) {
    injectReservationAcceptedFragment(reservationAcceptedFragment);
  }

  @Override
  public void inject(PayUniPayActivity payUniPayActivity) {
    injectPayUniPayActivity(payUniPayActivity);
  }

  @Override
  public void inject(PayVivaWalletActivity payVivaWalletActivity) {
    injectPayVivaWalletActivity(payVivaWalletActivity);
  }

  @Override
  public void inject(PayYandexKassaActivity payYandexKassaActivity) {
    injectPayYandexKassaActivity(payYandexKassaActivity);
  }

  /**
   * Writes preferences, the scoped Constants and the scoped UserProfilePresenter. Because the
   * presenter is scoped, a recreated fragment receives the very presenter object its predecessor
   * had.
   */
  @CanIgnoreReturnValue
  private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
    UserProfileFragment_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    UserProfileFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    UserProfileFragment_MembersInjector.injectMPresenter(instance, userProfilePresenterProvider.get());
    return instance;
  }

  /**
   * The presenter comes from the scoped provider, so this fragment shares it with
   * BasketProductsRecyclerFragment and BasketProductListAdapter; the event manager is requested
   * anew.
   */
  @CanIgnoreReturnValue
  private OrdersBasketFragment injectOrdersBasketFragment(OrdersBasketFragment instance) {
    OrdersBasketFragment_MembersInjector.injectMPresenter(instance, ordersBasketPresenterProvider.get());
    OrdersBasketFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    OrdersBasketFragment_MembersInjector.injectEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes the most members of any fragment here: a new ProductListPresenter, a BasketUseCase,
   * preferences, three analytics objects, Constants and the product list. getBasketUseCase runs
   * once inside getProductListPresenter and again for mBasketUseCase, so fragment and presenter
   * hold one object only if BasketUseCaseModule returns the same one.
   */
  @CanIgnoreReturnValue
  private MainDrawerFragment injectMainDrawerFragment(MainDrawerFragment instance) {
    MainDrawerFragment_MembersInjector.injectMPresenter(instance, getProductListPresenter());
    MainDrawerFragment_MembersInjector.injectMBasketUseCase(instance, getBasketUseCase());
    MainDrawerFragment_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    MainDrawerFragment_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
    MainDrawerFragment_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
    MainDrawerFragment_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    MainDrawerFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    MainDrawerFragment_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    return instance;
  }

  /**
   * Writes the scoped Constants and a new MyOrdersPresenter.
   */
  @CanIgnoreReturnValue
  private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment instance) {
    MyOrdersFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    MyOrdersFragment_MembersInjector.injectMyOrdersPresenter(instance, getMyOrdersPresenter());
    return instance;
  }

  /**
   * Writes a new settings presenter along with Constants, preferences and the product list from
   * fresh provide calls.
   */
  @CanIgnoreReturnValue
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMSettingsFragmentPresenter(instance, getSettingsFragmentPresenter());
    SettingsFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    SettingsFragment_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    SettingsFragment_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    return instance;
  }

  /**
   * The presenter comes straight from its module with no other arguments; the presenter's own
   * members are written only if inject(SendConfirmationCodePresenter) is called on it.
   */
  @CanIgnoreReturnValue
  private SendConfirmationCodeFragment injectSendConfirmationCodeFragment(
      SendConfirmationCodeFragment instance) {
    SendConfirmationCodeFragment_MembersInjector.injectMPresenter(instance, SendConfirmationCodePresenterModule_ProvideFactory.provide(sendConfirmationCodePresenterModule));
    SendConfirmationCodeFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes the scoped Constants and a registration presenter built from preferences alone.
   */
  @CanIgnoreReturnValue
  private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
    RegistrationFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    RegistrationFragment_MembersInjector.injectMPresenter(instance, getRegistrationFragmentPresenter());
    return instance;
  }

  /**
   * Writes a new MapDeliveryPresenter only.
   */
  @CanIgnoreReturnValue
  private MapDeliveryFragment injectMapDeliveryFragment(MapDeliveryFragment instance) {
    MapDeliveryFragment_MembersInjector.injectMapDeliveryPresenter(instance, getMapDeliveryPresenter());
    return instance;
  }

  /**
   * Building the splash presenter here may be the first use of the scoped DBHelper and
   * IFirebaseSettings, since getSplashLoadingPresenter reads both.
   */
  @CanIgnoreReturnValue
  private SplashLoading injectSplashLoading(SplashLoading instance) {
    SplashLoading_MembersInjector.injectMPresenter(instance, getSplashLoadingPresenter());
    SplashLoading_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    SplashLoading_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    return instance;
  }

  /**
   * Writes the scoped Constants and a new OrderAcceptedPresenter.
   */
  @CanIgnoreReturnValue
  private OrderAcceptedFragment injectOrderAcceptedFragment(OrderAcceptedFragment instance) {
    OrderAcceptedFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    OrderAcceptedFragment_MembersInjector.injectMOrderAcceptedPresenter(instance, getOrderAcceptedPresenter());
    return instance;
  }

  /**
   * Writes a new PromotionsPresenter and a FirebaseAnalytics object from a fresh provide call.
   */
  @CanIgnoreReturnValue
  private PromotionsFragment injectPromotionsFragment(PromotionsFragment instance) {
    PromotionsFragment_MembersInjector.injectMPromotionsPresenter(instance, getPromotionsPresenter());
    PromotionsFragment_MembersInjector.injectFirebaseAnalytics(instance, getFirebaseAnalytics());
    return instance;
  }

  /**
   * Writes a new AdditionalSalesPresenter only.
   */
  @CanIgnoreReturnValue
  private AdditionalSalesFragment injectAdditionalSalesFragment(AdditionalSalesFragment instance) {
    AdditionalSalesFragment_MembersInjector.injectMAdditionalSalesPresenter(instance, getAdditionalSalesPresenter());
    return instance;
  }

  /**
   * Unlike most fragments, its mConstants member receives the Flowable from getConstants rather
   * than the scoped Constants; the presenter is the shared scoped OrdersBasketPresenter.
   */
  @CanIgnoreReturnValue
  private BasketProductsRecyclerFragment injectBasketProductsRecyclerFragment(
      BasketProductsRecyclerFragment instance) {
    BasketProductsRecyclerFragment_MembersInjector.injectMConstants(instance, getConstants());
    BasketProductsRecyclerFragment_MembersInjector.injectMPresenter(instance, ordersBasketPresenterProvider.get());
    return instance;
  }

  /**
   * Mirrors injectSendConfirmationCodeFragment: a presenter straight from its module plus the
   * scoped Constants.
   */
  @CanIgnoreReturnValue
  private EnterConfirmationCodeFragment injectEnterConfirmationCodeFragment(
      EnterConfirmationCodeFragment instance) {
    EnterConfirmationCodeFragment_MembersInjector.injectMPresenter(instance, EnterConfirmationCodePresenterModule_ProvideFactory.provide(enterConfirmationCodePresenterModule));
    EnterConfirmationCodeFragment_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes a ProductDetailsPresenter plus a separate BasketUseCase, preferences, Constants, two
   * analytics objects and the product list.
   */
  @CanIgnoreReturnValue
  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    ProductDetailsActivity_MembersInjector.injectMPresenter(instance, getProductDetailsPresenter());
    ProductDetailsActivity_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    ProductDetailsActivity_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    ProductDetailsActivity_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
    ProductDetailsActivity_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
    ProductDetailsActivity_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    ProductDetailsActivity_MembersInjector.injectMBasketUseCase(instance, getBasketUseCase());
    return instance;
  }

  /**
   * Writes Constants, preferences under mPref, FirebaseAnalytics and a new
   * OrderingActivityPresenter.
   */
  @CanIgnoreReturnValue
  private OrderingActivity injectOrderingActivity(OrderingActivity instance) {
    OrderingActivity_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    OrderingActivity_MembersInjector.injectMPref(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    OrderingActivity_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    OrderingActivity_MembersInjector.injectMPresenter(instance, getOrderingActivityPresenter());
    return instance;
  }

  /**
   * Writes a new WishListPresenter and FirebaseAnalytics.
   */
  @CanIgnoreReturnValue
  private WishListActivity injectWishListActivity(WishListActivity instance) {
    WishListActivity_MembersInjector.injectMPresenter(instance, getWishListPresenter());
    WishListActivity_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    return instance;
  }

  /**
   * Each network client helper in this group writes only the scoped TelegramLogger, so all clients
   * log through one shared instance. ClientPlazius and ClientIThinkers use the member name
   * telegramLogger, while the others use mTelegramLogger.
   */
  @CanIgnoreReturnValue
  private ClientPlazius injectClientPlazius(ClientPlazius instance) {
    ClientPlazius_MembersInjector.injectTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Same single logger member as the other clients.
   */
  @CanIgnoreReturnValue
  private ClientPanda injectClientPanda(ClientPanda instance) {
    ClientPanda_MembersInjector.injectMTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Same single logger member as the other clients.
   */
  @CanIgnoreReturnValue
  private ClientPoster injectClientPoster(ClientPoster instance) {
    ClientPoster_MembersInjector.injectMTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Same single logger member as the other clients.
   */
  @CanIgnoreReturnValue
  private ClientWayForPay injectClientWayForPay(ClientWayForPay instance) {
    ClientWayForPay_MembersInjector.injectMTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Same single logger member as the other clients.
   */
  @CanIgnoreReturnValue
  private ClientYandex injectClientYandex(ClientYandex instance) {
    ClientYandex_MembersInjector.injectMTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Same single logger member as ClientPlazius.
   */
  @CanIgnoreReturnValue
  private ClientIThinkers injectClientIThinkers(ClientIThinkers instance) {
    ClientIThinkers_MembersInjector.injectTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * ClientTelegram also receives the scoped TelegramLogger.
   */
  @CanIgnoreReturnValue
  private ClientTelegram injectClientTelegram(ClientTelegram instance) {
    ClientTelegram_MembersInjector.injectTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Writes a new notification list presenter, which wraps its own notification repository, and
   * FirebaseAnalytics.
   */
  @CanIgnoreReturnValue
  private NotificationListActivity injectNotificationListActivity(
      NotificationListActivity instance) {
    NotificationListActivity_MembersInjector.injectMPresenter(instance, getINotificationListPresenter());
    NotificationListActivity_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    return instance;
  }

  /**
   * Gets a notification repository from its own provide call, over the same scoped DBHelper that
   * the notification list presenter's repository uses.
   */
  @CanIgnoreReturnValue
  private MyFirebaseInstanceIDService injectMyFirebaseInstanceIDService(
      MyFirebaseInstanceIDService instance) {
    MyFirebaseInstanceIDService_MembersInjector.injectMRepository(instance, getINotificationRepository());
    return instance;
  }

  /**
   * Writes context, the scoped Constants and all three analytics objects. getBasketUseCase does
   * not go through this helper, so these members are written here only when inject(BasketUseCase)
   * is called.
   */
  @CanIgnoreReturnValue
  private BasketUseCase injectBasketUseCase(BasketUseCase instance) {
    BasketUseCase_MembersInjector.injectMContext(instance, ContextModule_ProvideFactory.provide(contextModule));
    BasketUseCase_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    BasketUseCase_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    BasketUseCase_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
    BasketUseCase_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
    return instance;
  }

  /**
   * Writes the awards API, Constants, product list, two analytics objects, poster API, data
   * repository and the scoped map API. This is the only place that reads googleMapApiProvider, so
   * the map API is first created on the first call here.
   */
  @CanIgnoreReturnValue
  private OrderingActivityPresenter injectOrderingActivityPresenter(
      OrderingActivityPresenter instance) {
    OrderingActivityPresenter_MembersInjector.injectMAwardsApi(instance, AwardsApiModule_ProvideFactory.provide(awardsApiModule));
    OrderingActivityPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    OrderingActivityPresenter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    OrderingActivityPresenter_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    OrderingActivityPresenter_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
    OrderingActivityPresenter_MembersInjector.injectMApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    OrderingActivityPresenter_MembersInjector.injectMDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    OrderingActivityPresenter_MembersInjector.injectMGoogleMapApi(instance, googleMapApiProvider.get());
    return instance;
  }

  /**
   * Writes a wish list store over the scoped DBHelper into the adapter.
   */
  @CanIgnoreReturnValue
  private WishListAdapter injectWishListAdapter(WishListAdapter instance) {
    WishListAdapter_MembersInjector.injectWishListDataBase(instance, getWishListDataBase());
    return instance;
  }

  /**
   * Writes Constants, the poster and promotions APIs, product list and event manager; only
   * Constants is scoped.
   */
  @CanIgnoreReturnValue
  private PromotionsPresenter injectPromotionsPresenter(PromotionsPresenter instance) {
    PromotionsPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    PromotionsPresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    PromotionsPresenter_MembersInjector.injectMPromotionsApi(instance, PromotionsApiModule_ProvideFactory.provide(promotionsApiModule));
    PromotionsPresenter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    PromotionsPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes only the scoped Constants.
   */
  @CanIgnoreReturnValue
  private CategoriesHolder injectCategoriesHolder(CategoriesHolder instance) {
    CategoriesHolder_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes the poster API and data repository, each from a fresh provide call.
   */
  @CanIgnoreReturnValue
  private MyOrdersPresenter injectMyOrdersPresenter(MyOrdersPresenter instance) {
    MyOrdersPresenter_MembersInjector.injectMApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    MyOrdersPresenter_MembersInjector.injectMDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    return instance;
  }

  /**
   * Writes both forms of constants: the scoped object as mConstants and a new Flowable as
   * mConstantsFlowable. The product list goes into a member named mProductList.
   */
  @CanIgnoreReturnValue
  private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
    ProductListPresenter_MembersInjector.injectMApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    ProductListPresenter_MembersInjector.injectMFirebaseDataApi(instance, FirebaseDataApiModule_ProvideFactory.provide(firebaseDataApiModule));
    ProductListPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    ProductListPresenter_MembersInjector.injectMConstantsFlowable(instance, getConstants());
    ProductListPresenter_MembersInjector.injectMProductList(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    ProductListPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes the poster API, data repository, FirebaseMessaging, AppEventsLogger and Constants.
   */
  @CanIgnoreReturnValue
  private RegistrationFragmentPresenter injectRegistrationFragmentPresenter(
      RegistrationFragmentPresenter instance) {
    RegistrationFragmentPresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    RegistrationFragmentPresenter_MembersInjector.injectMDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    RegistrationFragmentPresenter_MembersInjector.injectMFirebaseMessaging(instance, FirebaseMessagingModule_ProvideFactory.provide(firebaseMessagingModule));
    RegistrationFragmentPresenter_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
    RegistrationFragmentPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes the poster API, Constants, data repository, FirebaseMessaging and preferences; the
   * enter-code presenter helper below writes the same set.
   */
  @CanIgnoreReturnValue
  private SendConfirmationCodePresenter injectSendConfirmationCodePresenter(
      SendConfirmationCodePresenter instance) {
    SendConfirmationCodePresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    SendConfirmationCodePresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    SendConfirmationCodePresenter_MembersInjector.injectMDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    SendConfirmationCodePresenter_MembersInjector.injectMFirebaseMessaging(instance, FirebaseMessagingModule_ProvideFactory.provide(firebaseMessagingModule));
    SendConfirmationCodePresenter_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes only the data repository.
   */
  @CanIgnoreReturnValue
  private SettingsFragmentPresenter injectSettingsFragmentPresenter(
      SettingsFragmentPresenter instance) {
    SettingsFragmentPresenter_MembersInjector.injectDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    return instance;
  }

  /**
   * Writes the most members of any helper here: context, Constants, data repository, preferences,
   * messaging, product list, the wish list and basket stores and a BasketUseCase, the last one
   * through the member named basket. Both stores rest on the one scoped DBHelper.
   */
  @CanIgnoreReturnValue
  private UserProfilePresenter injectUserProfilePresenter(UserProfilePresenter instance) {
    UserProfilePresenter_MembersInjector.injectContext(instance, ContextModule_ProvideFactory.provide(contextModule));
    UserProfilePresenter_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    UserProfilePresenter_MembersInjector.injectDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    UserProfilePresenter_MembersInjector.injectPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    UserProfilePresenter_MembersInjector.injectFirebaseMessaging(instance, FirebaseMessagingModule_ProvideFactory.provide(firebaseMessagingModule));
    UserProfilePresenter_MembersInjector.injectProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    UserProfilePresenter_MembersInjector.injectWishListDataBase(instance, getWishListDataBase());
    UserProfilePresenter_MembersInjector.injectBasketDataBase(instance, getBasketDataBase());
    UserProfilePresenter_MembersInjector.injectBasket(instance, getBasketUseCase());
    return instance;
  }

  /**
   * Writes data repository, Constants, event manager, product list and the scoped TelegramLogger.
   */
  @CanIgnoreReturnValue
  private SplashLoadingPresenter injectSplashLoadingPresenter(SplashLoadingPresenter instance) {
    SplashLoadingPresenter_MembersInjector.injectMDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    SplashLoadingPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    SplashLoadingPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    SplashLoadingPresenter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    SplashLoadingPresenter_MembersInjector.injectTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Writes the same five members as the send-code presenter helper.
   */
  @CanIgnoreReturnValue
  private EnterConfirmationCodePresenter injectEnterConfirmationCodePresenter(
      EnterConfirmationCodePresenter instance) {
    EnterConfirmationCodePresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    EnterConfirmationCodePresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    EnterConfirmationCodePresenter_MembersInjector.injectMDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    EnterConfirmationCodePresenter_MembersInjector.injectMFirebaseMessaging(instance, FirebaseMessagingModule_ProvideFactory.provide(firebaseMessagingModule));
    EnterConfirmationCodePresenter_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * The member written by injectSettings receives the scoped Constants; the presenter comes
   * straight from its module.
   */
  @CanIgnoreReturnValue
  private ProductModifierFragment injectProductModifierFragment(ProductModifierFragment instance) {
    ProductModifierFragment_MembersInjector.injectSettings(instance, provideConstantsProvider.get());
    ProductModifierFragment_MembersInjector.injectMPresenter(instance, ProductModifierPresenterModule_ProvideFactory.provide(productModifierPresenterModule));
    return instance;
  }

  /**
   * Writes a BasketUseCase and the event manager, each from a fresh provide call.
   */
  @CanIgnoreReturnValue
  private ProductModifierPresenter injectProductModifierPresenter(
      ProductModifierPresenter instance) {
    ProductModifierPresenter_MembersInjector.injectBasketUseCase(instance, getBasketUseCase());
    ProductModifierPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * View holders are injected one by one, so each call makes new provide calls for the event
   * manager and AppEventsLogger while Constants stays the single scoped object.
   */
  @CanIgnoreReturnValue
  private ProductListViewHolder injectProductListViewHolder(ProductListViewHolder instance) {
    ProductListViewHolder_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    ProductListViewHolder_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    ProductListViewHolder_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
    return instance;
  }

  /**
   * Writes the scoped Constants and the event manager.
   */
  @CanIgnoreReturnValue
  private WishListHolder injectWishListHolder(WishListHolder instance) {
    WishListHolder_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    WishListHolder_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes only the scoped Constants.
   */
  @CanIgnoreReturnValue
  private TextHelper injectTextHelper(TextHelper instance) {
    TextHelper_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes the product list and preferences into a Basket.
   */
  @CanIgnoreReturnValue
  private Basket injectBasket(Basket instance) {
    Basket_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    Basket_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes the product list under mProductList, the scoped Constants and the event manager.
   */
  @CanIgnoreReturnValue
  private BasketProductHolder injectBasketProductHolder(BasketProductHolder instance) {
    BasketProductHolder_MembersInjector.injectMProductList(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    BasketProductHolder_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    BasketProductHolder_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes context, Constants and GoogleAnalytics into an AboutUsFragmentPresenter.
   */
  @CanIgnoreReturnValue
  private AboutUsFragmentPresenter injectAboutUsFragmentPresenter(
      AboutUsFragmentPresenter instance) {
    AboutUsFragmentPresenter_MembersInjector.injectMContext(instance, ContextModule_ProvideFactory.provide(contextModule));
    AboutUsFragmentPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    AboutUsFragmentPresenter_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
    return instance;
  }

  /**
   * Writes only the scoped Constants.
   */
  @CanIgnoreReturnValue
  private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
    OnBoardingActivity_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes Constants, the Firebase data API and both API generations: v1 under api from
   * FastOperatorApiModule and v2 under api2 from FastOperatorApiV2Module.
   */
  @CanIgnoreReturnValue
  private FastOperatorRepository injectFastOperatorRepository(FastOperatorRepository instance) {
    FastOperatorRepository_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    FastOperatorRepository_MembersInjector.injectFirebaseDataApi(instance, FirebaseDataApiModule_ProvideFactory.provide(firebaseDataApiModule));
    FastOperatorRepository_MembersInjector.injectApi(instance, FastOperatorApiModule_ProvideFactory.provide(fastOperatorApiModule));
    FastOperatorRepository_MembersInjector.injectApi2(instance, FastOperatorApiV2Module_ProvideFactory.provide(fastOperatorApiV2Module));
    return instance;
  }

  /**
   * The v1 client gets the scoped Constants and TelegramLogger.
   */
  @CanIgnoreReturnValue
  private FastOperatorClient injectFastOperatorClient(FastOperatorClient instance) {
    FastOperatorClient_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    FastOperatorClient_MembersInjector.injectTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Same pair of members as the v1 client, written through the v2 MembersInjector.
   */
  @CanIgnoreReturnValue
  private com.galmevio.shifu.data.net.api.fastoperator.v2.FastOperatorClient injectFastOperatorClient2(
      com.galmevio.shifu.data.net.api.fastoperator.v2.FastOperatorClient instance) {
    com.galmevio.shifu.data.net.api.fastoperator.v2.FastOperatorClient_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    com.galmevio.shifu.data.net.api.fastoperator.v2.FastOperatorClient_MembersInjector.injectTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * The presenter comes straight from its module; the member written by injectSettings receives
   * the scoped Constants.
   */
  @CanIgnoreReturnValue
  private BonusLevelFragment injectBonusLevelFragment(BonusLevelFragment instance) {
    BonusLevelFragment_MembersInjector.injectPresenter(instance, BonusLevelPresenterModule_ProvideFactory.provide(bonusLevelPresenterModule));
    BonusLevelFragment_MembersInjector.injectSettings(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes the scoped Constants and preferences into the toolbar view.
   */
  @CanIgnoreReturnValue
  private FlexibleToolbar injectFlexibleToolbar(FlexibleToolbar instance) {
    FlexibleToolbar_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    FlexibleToolbar_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes context, Constants, data repository and preferences.
   */
  @CanIgnoreReturnValue
  private BonusLevelPresenter injectBonusLevelPresenter(BonusLevelPresenter instance) {
    BonusLevelPresenter_MembersInjector.injectContext(instance, ContextModule_ProvideFactory.provide(contextModule));
    BonusLevelPresenter_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    BonusLevelPresenter_MembersInjector.injectDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    BonusLevelPresenter_MembersInjector.injectPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes only a presenter straight from its module.
   */
  @CanIgnoreReturnValue
  private BonusLevelsFragment injectBonusLevelsFragment(BonusLevelsFragment instance) {
    BonusLevelsFragment_MembersInjector.injectPresenter(instance, BonusLevelsPresenterModule_ProvideFactory.provide(bonusLevelsPresenterModule));
    return instance;
  }

  /**
   * Writes context, data repository and preferences, without Constants, unlike the single-level
   * presenter helper above.
   */
  @CanIgnoreReturnValue
  private BonusLevelsPresenter injectBonusLevelsPresenter(BonusLevelsPresenter instance) {
    BonusLevelsPresenter_MembersInjector.injectContext(instance, ContextModule_ProvideFactory.provide(contextModule));
    BonusLevelsPresenter_MembersInjector.injectDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    BonusLevelsPresenter_MembersInjector.injectPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes the scoped Constants and a DatabaseReference, the latter under the member name
   * firebaseDatabase.
   */
  @CanIgnoreReturnValue
  private FirebasePanda injectFirebasePanda(FirebasePanda instance) {
    FirebasePanda_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    FirebasePanda_MembersInjector.injectFirebaseDatabase(instance, DatabaseReferenceModule_ProvideFactory.provide(databaseReferenceModule));
    return instance;
  }

  /**
   * Writes a BasketUseCase and the event manager.
   */
  @CanIgnoreReturnValue
  private GiftProductDialog injectGiftProductDialog(GiftProductDialog instance) {
    GiftProductDialog_MembersInjector.injectMBasketUseCase(instance, getBasketUseCase());
    GiftProductDialog_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes only a DatabaseReference under the member name reference.
   */
  @CanIgnoreReturnValue
  private DatabaseDelivery injectDatabaseDelivery(DatabaseDelivery instance) {
    DatabaseDelivery_MembersInjector.injectReference(instance, DatabaseReferenceModule_ProvideFactory.provide(databaseReferenceModule));
    return instance;
  }

  /**
   * Writes Constants, event manager, FirebaseAnalytics, a DatabaseReference and the product list.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    MainActivity_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    MainActivity_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    MainActivity_MembersInjector.injectMDatabaseReference(instance, DatabaseReferenceModule_ProvideFactory.provide(databaseReferenceModule));
    MainActivity_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    return instance;
  }

  /**
   * Writes only the scoped Constants.
   */
  @CanIgnoreReturnValue
  private PromotionsHolder injectPromotionsHolder(PromotionsHolder instance) {
    PromotionsHolder_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes only a presenter straight from its module.
   */
  @CanIgnoreReturnValue
  private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
    ReviewsFragment_MembersInjector.injectMPresenter(instance, ReviewsPresenterModule_ProvideFactory.provide(reviewsPresenterModule));
    return instance;
  }

  /**
   * Writes the review API and preferences.
   */
  @CanIgnoreReturnValue
  private ReviewsPresenter injectReviewsPresenter(ReviewsPresenter instance) {
    ReviewsPresenter_MembersInjector.injectMReviewApi(instance, ReviewApiModule_ProvideFactory.provide(reviewApiModule));
    ReviewsPresenter_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes only a presenter from AddReviewModule.
   */
  @CanIgnoreReturnValue
  private AddReviewFragment injectAddReviewFragment(AddReviewFragment instance) {
    AddReviewFragment_MembersInjector.injectMPresenter(instance, AddReviewModule_ProvideFactory.provide(addReviewModule));
    return instance;
  }

  /**
   * Writes only preferences.
   */
  @CanIgnoreReturnValue
  private AddReviewPresenter injectAddReviewPresenter(AddReviewPresenter instance) {
    AddReviewPresenter_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Same Constants and event manager pair as ProductListViewHolder, without the AppEventsLogger.
   */
  @CanIgnoreReturnValue
  private ProductListViewHolderTimer injectProductListViewHolderTimer(
      ProductListViewHolderTimer instance) {
    ProductListViewHolderTimer_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    ProductListViewHolderTimer_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes a DatabaseReference, the Flowable form of Constants and the poster API.
   */
  @CanIgnoreReturnValue
  private EstimateActivity injectEstimateActivity(EstimateActivity instance) {
    EstimateActivity_MembersInjector.injectMDatabase(instance, DatabaseReferenceModule_ProvideFactory.provide(databaseReferenceModule));
    EstimateActivity_MembersInjector.injectMConstants(instance, getConstants());
    EstimateActivity_MembersInjector.injectMApiPosterObservers(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    return instance;
  }

  /**
   * Writes only a presenter straight from its module.
   */
  @CanIgnoreReturnValue
  private AwardsFragment injectAwardsFragment(AwardsFragment instance) {
    AwardsFragment_MembersInjector.injectMPresenter(instance, AwardsPresenterModule_ProvideFactory.provide(awardsPresenterModule));
    return instance;
  }

  /**
   * Writes only the scoped Constants.
   */
  @CanIgnoreReturnValue
  private AwardsPresenter injectAwardsPresenter(AwardsPresenter instance) {
    AwardsPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes only the event manager.
   */
  @CanIgnoreReturnValue
  private AwardViewHolder injectAwardViewHolder(AwardViewHolder instance) {
    AwardViewHolder_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    return instance;
  }

  /**
   * Writes only the scoped TelegramLogger.
   */
  @CanIgnoreReturnValue
  private ClientIiko injectClientIiko(ClientIiko instance) {
    ClientIiko_MembersInjector.injectMTelegramLogger(instance, telegramLoggerProvider.get());
    return instance;
  }

  /**
   * Writes the data repository and the scoped Constants.
   */
  @CanIgnoreReturnValue
  private SavedAddressPresenter injectSavedAddressPresenter(SavedAddressPresenter instance) {
    SavedAddressPresenter_MembersInjector.injectMDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    SavedAddressPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes both forms of constants, event manager, product list, a BasketUseCase and preferences
   * into the OrdersBasketPresenter passed in, which may or may not be the scoped one.
   */
  @CanIgnoreReturnValue
  private OrdersBasketPresenter injectOrdersBasketPresenter(OrdersBasketPresenter instance) {
    OrdersBasketPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    OrdersBasketPresenter_MembersInjector.injectMConstantsFlowable(instance, getConstants());
    OrdersBasketPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideFactory.provide(eventManagerModule));
    OrdersBasketPresenter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    OrdersBasketPresenter_MembersInjector.injectBasketUseCase(instance, getBasketUseCase());
    OrdersBasketPresenter_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes only the product list.
   */
  @CanIgnoreReturnValue
  private MyOrdersParentViewHolder injectMyOrdersParentViewHolder(
      MyOrdersParentViewHolder instance) {
    MyOrdersParentViewHolder_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    return instance;
  }

  /**
   * Writes the scoped Constants, the shared scoped OrdersBasketPresenter and the product list, so
   * the adapter and the two basket fragments all point at one presenter.
   */
  @CanIgnoreReturnValue
  private BasketProductListAdapter injectBasketProductListAdapter(
      BasketProductListAdapter instance) {
    BasketProductListAdapter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    BasketProductListAdapter_MembersInjector.injectMPresenter(instance, ordersBasketPresenterProvider.get());
    BasketProductListAdapter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideFactory.provide(productListSingletonModule));
    return instance;
  }

  /**
   * Writes the scoped Constants and the Firebase data API.
   */
  @CanIgnoreReturnValue
  private OrderAcceptedPresenter injectOrderAcceptedPresenter(OrderAcceptedPresenter instance) {
    OrderAcceptedPresenter_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    OrderAcceptedPresenter_MembersInjector.injectMFirebaseDataApi(instance, FirebaseDataApiModule_ProvideFactory.provide(firebaseDataApiModule));
    return instance;
  }

  /**
   * Writes preferences under pref and the scoped Constants into whichever TelegramLogger is
   * passed.
   */
  @CanIgnoreReturnValue
  private TelegramLogger injectTelegramLogger(TelegramLogger instance) {
    TelegramLogger_MembersInjector.injectPref(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    TelegramLogger_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes the review API and preferences.
   */
  @CanIgnoreReturnValue
  private OrderReviewPresenter injectOrderReviewPresenter(OrderReviewPresenter instance) {
    OrderReviewPresenter_MembersInjector.injectReviewApi(instance, ReviewApiModule_ProvideFactory.provide(reviewApiModule));
    OrderReviewPresenter_MembersInjector.injectPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes the scoped OrderReviewPresenter, so every OrderReviewFragment from this component
   * shares one presenter.
   */
  @CanIgnoreReturnValue
  private OrderReviewFragment injectOrderReviewFragment(OrderReviewFragment instance) {
    OrderReviewFragment_MembersInjector.injectPresenter(instance, orderReviewPresenterProvider.get());
    return instance;
  }

  /**
   * Reads the scoped DBHelper directly rather than through a store, plus preferences.
   */
  @CanIgnoreReturnValue
  private PredictionRepository injectPredictionRepository(PredictionRepository instance) {
    PredictionRepository_MembersInjector.injectMDBHelper(instance, dbHelperProvider.get());
    PredictionRepository_MembersInjector.injectMPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    return instance;
  }

  /**
   * Writes a prediction repository from a fresh provide call and FirebaseAnalytics.
   */
  @CanIgnoreReturnValue
  private PredictionPresenter injectPredictionPresenter(PredictionPresenter instance) {
    PredictionPresenter_MembersInjector.injectMPredictionRepository(instance, PredictionRepositoryModule_ProvideFactory.provide(predictionRepositoryModule));
    PredictionPresenter_MembersInjector.injectMFirebaseAnalytics(instance, getFirebaseAnalytics());
    return instance;
  }

  /**
   * Writes the scoped Constants and a presenter straight from its module.
   */
  @CanIgnoreReturnValue
  private PredictionDialog injectPredictionDialog(PredictionDialog instance) {
    PredictionDialog_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    PredictionDialog_MembersInjector.injectMPresenter(instance, PredictionPresenterModule_ProvideFactory.provide(predictionPresenterModule));
    return instance;
  }

  /**
   * Writes a presenter from AboutUsFragmentPresenterModule and the scoped Constants.
   */
  @CanIgnoreReturnValue
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    AboutUsActivity_MembersInjector.injectMPresenter(instance, AboutUsFragmentPresenterModule_ProvideFactory.provide(aboutUsFragmentPresenterModule));
    AboutUsActivity_MembersInjector.injectMConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes a new SavedAddressPresenter built over the saved address store.
   */
  @CanIgnoreReturnValue
  private SavedAddressActivity injectSavedAddressActivity(SavedAddressActivity instance) {
    SavedAddressActivity_MembersInjector.injectSavedAddressPresenter(instance, getSavedAddressPresenter());
    return instance;
  }

  /**
   * Writes a new SousSalesPresenter.
   */
  @CanIgnoreReturnValue
  private SousSalesFragment injectSousSalesFragment(SousSalesFragment instance) {
    SousSalesFragment_MembersInjector.injectMSousSalesPresenter(instance, getSousSalesPresenter());
    return instance;
  }

  /**
   * Writes only the scoped Constants.
   */
  @CanIgnoreReturnValue
  private SquareDataRepository injectSquareDataRepository(SquareDataRepository instance) {
    SquareDataRepository_MembersInjector.injectConstants(instance, provideConstantsProvider.get());
    return instance;
  }

  /**
   * Writes only the WayForPay API from its module.
   */
  @CanIgnoreReturnValue
  private PayWayForPayGpActivity injectPayWayForPayGpActivity(PayWayForPayGpActivity instance) {
    PayWayForPayGpActivity_MembersInjector.injectMWayForPayApi(instance, WayForPayModule_ProvideFactory.provide(wayForPayModule));
    return instance;
  }

  /**
   * The member written by injectSettings receives the Flowable form of Constants here, unlike
   * ProductModifierFragment and BonusLevelFragment, whose member of the same name gets the scoped
   * object.
   */
  @CanIgnoreReturnValue
  private ReservationTableFragment injectReservationTableFragment(
      ReservationTableFragment instance) {
    ReservationTableFragment_MembersInjector.injectPresenter(instance, ReservationTablePresenterModule_ProvideFactory.provide(reservationTablePresenterModule));
    ReservationTableFragment_MembersInjector.injectSettings(instance, getConstants());
    return instance;
  }

  /**
   * Writes context, the Flowable form of Constants as settings, preferences, data repository, the
   * poster API and the IThinkers API.
   */
  @CanIgnoreReturnValue
  private ReservationTablePresenter injectReservationTablePresenter(
      ReservationTablePresenter instance) {
    ReservationTablePresenter_MembersInjector.injectContext(instance, ContextModule_ProvideFactory.provide(contextModule));
    ReservationTablePresenter_MembersInjector.injectSettings(instance, getConstants());
    ReservationTablePresenter_MembersInjector.injectPreferencesManager(instance, PreferencesManagerModule_ProvideFactory.provide(preferencesManagerModule));
    ReservationTablePresenter_MembersInjector.injectDataRepository(instance, CacheDataRepositoryModule_ProvideFactory.provide(cacheDataRepositoryModule));
    ReservationTablePresenter_MembersInjector.injectPosterApi(instance, PosterApiModule_ProvideFactory.provide(posterApiModule));
    ReservationTablePresenter_MembersInjector.injectIThinkersApi(instance, IThinkersApiModule_ProvideFactory.provide(iThinkersApiModule));
    return instance;
  }

  /**
   * Writes only the Flowable form of Constants.
   */
  @CanIgnoreReturnValue
  private ReservationAcceptedFragment injectReservationAcceptedFragment(
      ReservationAcceptedFragment instance) {
    ReservationAcceptedFragment_MembersInjector.injectConstants(instance, getConstants());
    return instance;
  }

  /**
   * The three payment activity helpers that close the class each write only the API from their own
   * module, under the member name api.
   */
  @CanIgnoreReturnValue
  private PayUniPayActivity injectPayUniPayActivity(PayUniPayActivity instance) {
    PayUniPayActivity_MembersInjector.injectApi(instance, UniPayApiModule_ProvideFactory.provide(uniPayApiModule));
    return instance;
  }

  /**
   * Same single api member as the UniPay helper.
   */
  @CanIgnoreReturnValue
  private PayVivaWalletActivity injectPayVivaWalletActivity(PayVivaWalletActivity instance) {
    PayVivaWalletActivity_MembersInjector.injectApi(instance, VivaWalletApiModule_ProvideFactory.provide(vivaWalletApiModule));
    return instance;
  }

  /**
   * Same single api member, taken from YandexKassaApiModule.
   */
  @CanIgnoreReturnValue
  private PayYandexKassaActivity injectPayYandexKassaActivity(PayYandexKassaActivity instance) {
    PayYandexKassaActivity_MembersInjector.injectApi(instance, YandexKassaApiModule_ProvideFactory.provide(yandexKassaApiModule));
    return instance;
  }

  /**
   * Collects module instances before build. Each storing setter rejects null through
   * Preconditions.checkNotNull and returns this for chaining, and calling a setter twice keeps the
   * last module passed.
   */
  public static final class Builder {
    /**
     * All fields start as null; build replaces each null with a new default instance, except
     * databaseModule and contextModule, which must be set by the caller.
     */
    private OrdersBasketPresenterModule ordersBasketPresenterModule;

    private IikoApiModule iikoApiModule;

    private FirebaseDataApiModule firebaseDataApiModule;

    private ProductModifierPresenterModule productModifierPresenterModule;

    private DatabaseReferenceModule databaseReferenceModule;

    private CacheDataRepositoryModule cacheDataRepositoryModule;

    private ProductListSingletonModule productListSingletonModule;

    private FirebaseMessagingModule firebaseMessagingModule;

    private FastOperatorApiModule fastOperatorApiModule;

    private FastOperatorApiV2Module fastOperatorApiV2Module;

    private AboutUsFragmentPresenterModule aboutUsFragmentPresenterModule;

    private BonusLevelPresenterModule bonusLevelPresenterModule;

    private BonusLevelsPresenterModule bonusLevelsPresenterModule;

    private FacebookAppEventsLoggerModule facebookAppEventsLoggerModule;

    private PromotionsApiModule promotionsApiModule;

    private EventManagerModule eventManagerModule;

    private GoogleAnalyticsModule googleAnalyticsModule;

    private ReviewsPresenterModule reviewsPresenterModule;

    private ReviewApiModule reviewApiModule;

    private AwardsApiModule awardsApiModule;

    private AwardsPresenterModule awardsPresenterModule;

    private TelegramLoggerModule telegramLoggerModule;

    private AddReviewModule addReviewModule;

    private PosterApiModule posterApiModule;

    private UserProfilePresenterModule userProfilePresenterModule;

    private OrderReviewPresenterModule orderReviewPresenterModule;

    private PredictionPresenterModule predictionPresenterModule;

    private PredictionRepositoryModule predictionRepositoryModule;

    private FirebaseSettingsModule firebaseSettingsModule;

    private ConstantsModule constantsModule;

    private PreferencesManagerModule preferencesManagerModule;

    private WayForPayModule wayForPayModule;

    private PlaziusApiModule plaziusApiModule;

    private IThinkersApiModule iThinkersApiModule;

    private PandaApiModule pandaApiModule;

    private YandexKassaApiModule yandexKassaApiModule;

    private FirebasePandaApiModule firebasePandaApiModule;

    private DataBaseUseCaseModule dataBaseUseCaseModule;

    private DatabaseDeliveryModule databaseDeliveryModule;

    private DbHelperModule dbHelperModule;

    private BasketUseCaseModule basketUseCaseModule;

    private MyOrdersPresenterModule myOrdersPresenterModule;

    private OrderingPresenterModule orderingPresenterModule;

    private ProductDetailsPresenterModule productDetailsPresenterModule;

    private ProductListPresenterModule productListPresenterModule;

    private RegistrationPresenterModule registrationPresenterModule;

    private SendConfirmationCodePresenterModule sendConfirmationCodePresenterModule;

    private SettingsPresenterModule settingsPresenterModule;

    private MapDeliveryPresenterModule mapDeliveryPresenterModule;

    private SplashLoadingPresenterModule splashLoadingPresenterModule;

    private OrderAcceptedPresenterModule orderAcceptedPresenterModule;

    private WishListDataBaseModule wishListDataBaseModule;

    private SaveAddressDataBaseModule saveAddressDataBaseModule;

    private WishListPresenterModule wishListPresenterModule;

    private NotificationListPresenterModule notificationListPresenterModule;

    private NotificationRepositoryModule notificationRepositoryModule;

    private FirebaseAnalyticsModule firebaseAnalyticsModule;

    private PromotionsPresenterModule promotionsPresenterModule;

    private AdditionalSalesPresenterModule additionalSalesPresenterModule;

    private EnterConfirmationCodePresenterModule enterConfirmationCodePresenterModule;

    private SavedAddressPresenterModule savedAddressPresenterModule;

    private BasketDataBaseModule basketDataBaseModule;

    private SousSalesPresenterModule sousSalesPresenterModule;

    private DatabaseModule databaseModule;

    private GoogleMapApiModule googleMapApiModule;

    private ReservationTablePresenterModule reservationTablePresenterModule;

    private UniPayApiModule uniPayApiModule;

    private VivaWalletApiModule vivaWalletApiModule;

    private DeliveryHistoryStatusHelperModule deliveryHistoryStatusHelperModule;

    private ContextModule contextModule;

    /**
     * Only builder() creates a Builder.
     */
    private Builder() {
    }

    /**
     * Supplies the module behind the scoped OrdersBasketPresenter; it is consumed only by the
     * factory in initialize.
     */
    public Builder ordersBasketPresenterModule(
        OrdersBasketPresenterModule ordersBasketPresenterModuleParam) {
      this.ordersBasketPresenterModule = Preconditions.checkNotNull(ordersBasketPresenterModuleParam);
      return this;
    }

    /**
     * Deprecated: checks the argument for null and then drops it, so a module passed here has no
     * effect on the component, while null still throws.
     */
    @Deprecated
    public Builder categoriesHelperModule(CategoriesHelperModule categoriesHelperModule) {
      Preconditions.checkNotNull(categoriesHelperModule);
      return this;
    }

    /**
     * Module behind the Iiko API argument of the ordering presenter.
     */
    public Builder iikoApiModule(IikoApiModule iikoApiModuleParam) {
      this.iikoApiModule = Preconditions.checkNotNull(iikoApiModuleParam);
      return this;
    }

    public Builder firebaseDataApiModule(FirebaseDataApiModule firebaseDataApiModuleParam) {
      this.firebaseDataApiModule = Preconditions.checkNotNull(firebaseDataApiModuleParam);
      return this;
    }

    public Builder productModifierPresenterModule(
        ProductModifierPresenterModule productModifierPresenterModuleParam) {
      this.productModifierPresenterModule = Preconditions.checkNotNull(productModifierPresenterModuleParam);
      return this;
    }

    /**
     * Deprecated: same null check with the module dropped afterwards.
     */
    @Deprecated
    public Builder firebaseAdminApiModule(FirebaseAdminApiModule firebaseAdminApiModule) {
      Preconditions.checkNotNull(firebaseAdminApiModule);
      return this;
    }

    public Builder databaseReferenceModule(DatabaseReferenceModule databaseReferenceModuleParam) {
      this.databaseReferenceModule = Preconditions.checkNotNull(databaseReferenceModuleParam);
      return this;
    }

    public Builder cacheDataRepositoryModule(
        CacheDataRepositoryModule cacheDataRepositoryModuleParam) {
      this.cacheDataRepositoryModule = Preconditions.checkNotNull(cacheDataRepositoryModuleParam);
      return this;
    }

    public Builder productListSingletonModule(
        ProductListSingletonModule productListSingletonModuleParam) {
      this.productListSingletonModule = Preconditions.checkNotNull(productListSingletonModuleParam);
      return this;
    }

    public Builder firebaseMessagingModule(
        FirebaseMessagingModule firebaseMessagingModuleParam) {
      this.firebaseMessagingModule = Preconditions.checkNotNull(firebaseMessagingModuleParam);
      return this;
    }

    public Builder fastOperatorApiModule(FastOperatorApiModule fastOperatorApiModuleParam) {
      this.fastOperatorApiModule = Preconditions.checkNotNull(fastOperatorApiModuleParam);
      return this;
    }

    public Builder fastOperatorApiV2Module(FastOperatorApiV2Module fastOperatorApiV2ModuleParam) {
      this.fastOperatorApiV2Module = Preconditions.checkNotNull(fastOperatorApiV2ModuleParam);
      return this;
    }

    public Builder aboutUsFragmentPresenterModule(
        AboutUsFragmentPresenterModule aboutUsFragmentPresenterModuleParam) {
      this.aboutUsFragmentPresenterModule = Preconditions.checkNotNull(aboutUsFragmentPresenterModuleParam);
      return this;
    }

    public Builder bonusLevelPresenterModule(
        BonusLevelPresenterModule bonusLevelPresenterModuleParam) {
      this.bonusLevelPresenterModule = Preconditions.checkNotNull(bonusLevelPresenterModuleParam);
      return this;
    }

    public Builder bonusLevelsPresenterModule(
        BonusLevelsPresenterModule bonusLevelsPresenterModuleParam) {
      this.bonusLevelsPresenterModule = Preconditions.checkNotNull(bonusLevelsPresenterModuleParam);
      return this;
    }

    public Builder facebookAppEventsLoggerModule(
        FacebookAppEventsLoggerModule facebookAppEventsLoggerModuleParam) {
      this.facebookAppEventsLoggerModule = Preconditions.checkNotNull(facebookAppEventsLoggerModuleParam);
      return this;
    }

    public Builder promotionsApiModule(PromotionsApiModule promotionsApiModuleParam) {
      this.promotionsApiModule = Preconditions.checkNotNull(promotionsApiModuleParam);
      return this;
    }

    public Builder eventManagerModule(EventManagerModule eventManagerModuleParam) {
      this.eventManagerModule = Preconditions.checkNotNull(eventManagerModuleParam);
      return this;
    }

    public Builder googleAnalyticsModule(GoogleAnalyticsModule googleAnalyticsModuleParam) {
      this.googleAnalyticsModule = Preconditions.checkNotNull(googleAnalyticsModuleParam);
      return this;
    }

    public Builder reviewsPresenterModule(ReviewsPresenterModule reviewsPresenterModuleParam) {
      this.reviewsPresenterModule = Preconditions.checkNotNull(reviewsPresenterModuleParam);
      return this;
    }

    public Builder reviewApiModule(ReviewApiModule reviewApiModuleParam) {
      this.reviewApiModule = Preconditions.checkNotNull(reviewApiModuleParam);
      return this;
    }

    public Builder awardsApiModule(AwardsApiModule awardsApiModuleParam) {
      this.awardsApiModule = Preconditions.checkNotNull(awardsApiModuleParam);
      return this;
    }

    public Builder awardsPresenterModule(AwardsPresenterModule awardsPresenterModuleParam) {
      this.awardsPresenterModule = Preconditions.checkNotNull(awardsPresenterModuleParam);
      return this;
    }

    /**
     * The module handed in here feeds only the scoped TelegramLogger factory.
     */
    public Builder telegramLoggerModule(TelegramLoggerModule telegramLoggerModuleParam) {
      this.telegramLoggerModule = Preconditions.checkNotNull(telegramLoggerModuleParam);
      return this;
    }

    public Builder addReviewModule(AddReviewModule addReviewModuleParam) {
      this.addReviewModule = Preconditions.checkNotNull(addReviewModuleParam);
      return this;
    }

    public Builder posterApiModule(PosterApiModule posterApiModuleParam) {
      this.posterApiModule = Preconditions.checkNotNull(posterApiModuleParam);
      return this;
    }

    public Builder userProfilePresenterModule(
        UserProfilePresenterModule userProfilePresenterModuleParam) {
      this.userProfilePresenterModule = Preconditions.checkNotNull(userProfilePresenterModuleParam);
      return this;
    }

    public Builder orderReviewPresenterModule(
        OrderReviewPresenterModule orderReviewPresenterModuleParam) {
      this.orderReviewPresenterModule = Preconditions.checkNotNull(orderReviewPresenterModuleParam);
      return this;
    }

    public Builder predictionPresenterModule(
        PredictionPresenterModule predictionPresenterModuleParam) {
      this.predictionPresenterModule = Preconditions.checkNotNull(predictionPresenterModuleParam);
      return this;
    }

    public Builder predictionRepositoryModule(
        PredictionRepositoryModule predictionRepositoryModuleParam) {
      this.predictionRepositoryModule = Preconditions.checkNotNull(predictionRepositoryModuleParam);
      return this;
    }

    /**
     * The module handed in here feeds only the scoped IFirebaseSettings factory.
     */
    public Builder firebaseSettingsModule(FirebaseSettingsModule firebaseSettingsModuleParam) {
      this.firebaseSettingsModule = Preconditions.checkNotNull(firebaseSettingsModuleParam);
      return this;
    }

    /**
     * One module instance serves both the scoped Constants and the Flowable from getConstants.
     */
    public Builder constantsModule(ConstantsModule constantsModuleParam) {
      this.constantsModule = Preconditions.checkNotNull(constantsModuleParam);
      return this;
    }

    public Builder preferencesManagerModule(
        PreferencesManagerModule preferencesManagerModuleParam) {
      this.preferencesManagerModule = Preconditions.checkNotNull(preferencesManagerModuleParam);
      return this;
    }

    public Builder wayForPayModule(WayForPayModule wayForPayModuleParam) {
      this.wayForPayModule = Preconditions.checkNotNull(wayForPayModuleParam);
      return this;
    }

    public Builder plaziusApiModule(PlaziusApiModule plaziusApiModuleParam) {
      this.plaziusApiModule = Preconditions.checkNotNull(plaziusApiModuleParam);
      return this;
    }

    public Builder iThinkersApiModule(IThinkersApiModule iThinkersApiModuleParam) {
      this.iThinkersApiModule = Preconditions.checkNotNull(iThinkersApiModuleParam);
      return this;
    }

    public Builder pandaApiModule(PandaApiModule pandaApiModuleParam) {
      this.pandaApiModule = Preconditions.checkNotNull(pandaApiModuleParam);
      return this;
    }

    public Builder yandexKassaApiModule(YandexKassaApiModule yandexKassaApiModuleParam) {
      this.yandexKassaApiModule = Preconditions.checkNotNull(yandexKassaApiModuleParam);
      return this;
    }

    public Builder firebasePandaApiModule(FirebasePandaApiModule firebasePandaApiModuleParam) {
      this.firebasePandaApiModule = Preconditions.checkNotNull(firebasePandaApiModuleParam);
      return this;
    }

    public Builder dataBaseUseCaseModule(DataBaseUseCaseModule dataBaseUseCaseModuleParam) {
      this.dataBaseUseCaseModule = Preconditions.checkNotNull(dataBaseUseCaseModuleParam);
      return this;
    }

    public Builder databaseDeliveryModule(DatabaseDeliveryModule databaseDeliveryModuleParam) {
      this.databaseDeliveryModule = Preconditions.checkNotNull(databaseDeliveryModuleParam);
      return this;
    }

    /**
     * Consumed only by the scoped DBHelper factory in initialize; the component keeps no field for
     * it.
     */
    public Builder dbHelperModule(DbHelperModule dbHelperModule) {
      this.dbHelperModule = Preconditions.checkNotNull(dbHelperModule);
      return this;
    }

    public Builder basketUseCaseModule(BasketUseCaseModule basketUseCaseModuleParam) {
      this.basketUseCaseModule = Preconditions.checkNotNull(basketUseCaseModuleParam);
      return this;
    }

    /**
     * Deprecated: null check only; the module is not stored.
     */
    @Deprecated
    public Builder aboutUsPresenterModule(AboutUsPresenterModule aboutUsPresenterModuleParam) {
      Preconditions.checkNotNull(aboutUsPresenterModuleParam);
      return this;
    }

    public Builder myOrdersPresenterModule(
        MyOrdersPresenterModule myOrdersPresenterModuleParam) {
      this.myOrdersPresenterModule = Preconditions.checkNotNull(myOrdersPresenterModuleParam);
      return this;
    }

    public Builder orderingPresenterModule(OrderingPresenterModule orderingPresenterModuleParam) {
      this.orderingPresenterModule = Preconditions.checkNotNull(orderingPresenterModuleParam);
      return this;
    }

    public Builder productDetailsPresenterModule(
        ProductDetailsPresenterModule productDetailsPresenterModuleParam) {
      this.productDetailsPresenterModule = Preconditions.checkNotNull(productDetailsPresenterModuleParam);
      return this;
    }

    public Builder productListPresenterModule(
        ProductListPresenterModule productListPresenterModuleParam) {
      this.productListPresenterModule = Preconditions.checkNotNull(productListPresenterModuleParam);
      return this;
    }

    public Builder registrationPresenterModule(
        RegistrationPresenterModule registrationPresenterModuleParam) {
      this.registrationPresenterModule = Preconditions.checkNotNull(registrationPresenterModuleParam);
      return this;
    }

    public Builder sendConfirmationCodePresenterModule(
        SendConfirmationCodePresenterModule sendConfirmationCodePresenterModuleParam) {
      this.sendConfirmationCodePresenterModule = Preconditions.checkNotNull(sendConfirmationCodePresenterModuleParam);
      return this;
    }

    public Builder settingsPresenterModule(
        SettingsPresenterModule settingsPresenterModuleParam) {
      this.settingsPresenterModule = Preconditions.checkNotNull(settingsPresenterModuleParam);
      return this;
    }

    public Builder mapDeliveryPresenterModule(
        MapDeliveryPresenterModule mapDeliveryPresenterModuleParam) {
      this.mapDeliveryPresenterModule = Preconditions.checkNotNull(mapDeliveryPresenterModuleParam);
      return this;
    }

    public Builder splashLoadingPresenterModule(
        SplashLoadingPresenterModule splashLoadingPresenterModuleParam) {
      this.splashLoadingPresenterModule = Preconditions.checkNotNull(splashLoadingPresenterModuleParam);
      return this;
    }

    public Builder orderAcceptedPresenterModule(
        OrderAcceptedPresenterModule orderAcceptedPresenterModuleParam) {
      this.orderAcceptedPresenterModule = Preconditions.checkNotNull(orderAcceptedPresenterModuleParam);
      return this;
    }

    public Builder wishListDataBaseModule(
        WishListDataBaseModule wishListDataBaseModuleParam) {
      this.wishListDataBaseModule = Preconditions.checkNotNull(wishListDataBaseModuleParam);
      return this;
    }

    public Builder saveAddressDataBaseModule(
        SaveAddressDataBaseModule saveAddressDataBaseModuleParam) {
      this.saveAddressDataBaseModule = Preconditions.checkNotNull(saveAddressDataBaseModuleParam);
      return this;
    }

    public Builder wishListPresenterModule(
        WishListPresenterModule wishListPresenterModuleParam) {
      this.wishListPresenterModule = Preconditions.checkNotNull(wishListPresenterModuleParam);
      return this;
    }

    public Builder notificationListPresenterModule(
        NotificationListPresenterModule notificationListPresenterModuleParam) {
      this.notificationListPresenterModule = Preconditions.checkNotNull(notificationListPresenterModuleParam);
      return this;
    }

    public Builder notificationRepositoryModule(
        NotificationRepositoryModule notificationRepositoryModuleParam) {
      this.notificationRepositoryModule = Preconditions.checkNotNull(notificationRepositoryModuleParam);
      return this;
    }

    public Builder firebaseAnalyticsModule(
        FirebaseAnalyticsModule firebaseAnalyticsModuleParam) {
      this.firebaseAnalyticsModule = Preconditions.checkNotNull(firebaseAnalyticsModuleParam);
      return this;
    }

    public Builder promotionsPresenterModule(
        PromotionsPresenterModule promotionsPresenterModuleParam) {
      this.promotionsPresenterModule = Preconditions.checkNotNull(promotionsPresenterModuleParam);
      return this;
    }

    public Builder additionalSalesPresenterModule(
        AdditionalSalesPresenterModule additionalSalesPresenterModuleParam) {
      this.additionalSalesPresenterModule = Preconditions.checkNotNull(additionalSalesPresenterModuleParam);
      return this;
    }

    public Builder enterConfirmationCodePresenterModule(
        EnterConfirmationCodePresenterModule enterConfirmationCodePresenterModuleParam) {
      this.enterConfirmationCodePresenterModule = Preconditions.checkNotNull(enterConfirmationCodePresenterModuleParam);
      return this;
    }

    public Builder savedAddressPresenterModule(
        SavedAddressPresenterModule savedAddressPresenterModuleParam) {
      this.savedAddressPresenterModule = Preconditions.checkNotNull(savedAddressPresenterModuleParam);
      return this;
    }

    public Builder basketDataBaseModule(
        BasketDataBaseModule basketDataBaseModuleParam) {
      this.basketDataBaseModule = Preconditions.checkNotNull(basketDataBaseModuleParam);
      return this;
    }

    public Builder sousSalesPresenterModule(
        SousSalesPresenterModule sousSalesPresenterModuleParam) {
      this.sousSalesPresenterModule = Preconditions.checkNotNull(sousSalesPresenterModuleParam);
      return this;
    }

    /**
     * Required: build throws if this setter was never called with a module.
     */
    public Builder databaseModule(DatabaseModule databaseModuleParam) {
      this.databaseModule = Preconditions.checkNotNull(databaseModuleParam);
      return this;
    }

    /**
     * Deprecated: null check only; the module is not stored.
     */
    @Deprecated
    public Builder textHelperModule(TextHelperModule textHelperModuleParam) {
      Preconditions.checkNotNull(textHelperModuleParam);
      return this;
    }

    /**
     * Feeds only the scoped map API factory.
     */
    public Builder googleMapApiModule(GoogleMapApiModule googleMapApiModuleParam) {
      this.googleMapApiModule = Preconditions.checkNotNull(googleMapApiModuleParam);
      return this;
    }

    public Builder reservationTablePresenterModule(
        ReservationTablePresenterModule reservationTablePresenterModuleParam) {
      this.reservationTablePresenterModule = Preconditions.checkNotNull(reservationTablePresenterModuleParam);
      return this;
    }

    public Builder uniPayApiModule(UniPayApiModule uniPayApiModuleParam) {
      this.uniPayApiModule = Preconditions.checkNotNull(uniPayApiModuleParam);
      return this;
    }

    public Builder vivaWalletApiModule(VivaWalletApiModule vivaWalletApiModuleParam) {
      this.vivaWalletApiModule = Preconditions.checkNotNull(vivaWalletApiModuleParam);
      return this;
    }

    public Builder deliveryHistoryStatusHelperModule(
        DeliveryHistoryStatusHelperModule deliveryHistoryStatusHelperModuleParam) {
      this.deliveryHistoryStatusHelperModule = Preconditions.checkNotNull(deliveryHistoryStatusHelperModuleParam);
      return this;
    }

    /**
     * Also required; its Context feeds the DBHelper, the analytics objects and several presenters
     * and use cases.
     */
    public Builder contextModule(ContextModule contextModuleParam) {
      this.contextModule = Preconditions.checkNotNull(contextModuleParam);
      return this;
    }

    /**
     * Fills defaults into the Builder's own fields, so a second build from the same Builder reuses
     * those default module objects while creating a new component with its own scoped objects.
     */
    public AppComponent build() {
      if (ordersBasketPresenterModule == null) {
        this.ordersBasketPresenterModule = new OrdersBasketPresenterModule();
      }
      if (iikoApiModule == null) {
        this.iikoApiModule = new IikoApiModule();
      }
      if (firebaseDataApiModule == null) {
        this.firebaseDataApiModule = new FirebaseDataApiModule();
      }
      if (productModifierPresenterModule == null) {
        this.productModifierPresenterModule = new ProductModifierPresenterModule();
      }
      if (databaseReferenceModule == null) {
        this.databaseReferenceModule = new DatabaseReferenceModule();
      }
      if (cacheDataRepositoryModule == null) {
        this.cacheDataRepositoryModule = new CacheDataRepositoryModule();
      }
      if (productListSingletonModule == null) {
        this.productListSingletonModule = new ProductListSingletonModule();
      }
      if (firebaseMessagingModule == null) {
        this.firebaseMessagingModule = new FirebaseMessagingModule();
      }
      if (fastOperatorApiModule == null) {
        this.fastOperatorApiModule = new FastOperatorApiModule();
      }
      if (fastOperatorApiV2Module == null) {
        this.fastOperatorApiV2Module = new FastOperatorApiV2Module();
      }
      if (aboutUsFragmentPresenterModule == null) {
        this.aboutUsFragmentPresenterModule = new AboutUsFragmentPresenterModule();
      }
      if (bonusLevelPresenterModule == null) {
        this.bonusLevelPresenterModule = new BonusLevelPresenterModule();
      }
      if (bonusLevelsPresenterModule == null) {
        this.bonusLevelsPresenterModule = new BonusLevelsPresenterModule();
      }
      if (facebookAppEventsLoggerModule == null) {
        this.facebookAppEventsLoggerModule = new FacebookAppEventsLoggerModule();
      }
      if (promotionsApiModule == null) {
        this.promotionsApiModule = new PromotionsApiModule();
      }
      if (eventManagerModule == null) {
        this.eventManagerModule = new EventManagerModule();
      }
      if (googleAnalyticsModule == null) {
        this.googleAnalyticsModule = new GoogleAnalyticsModule();
      }
      if (reviewsPresenterModule == null) {
        this.reviewsPresenterModule = new ReviewsPresenterModule();
      }
      if (reviewApiModule == null) {
        this.reviewApiModule = new ReviewApiModule();
      }
      if (awardsApiModule == null) {
        this.awardsApiModule = new AwardsApiModule();
      }
      if (awardsPresenterModule == null) {
        this.awardsPresenterModule = new AwardsPresenterModule();
      }
      if (telegramLoggerModule == null) {
        this.telegramLoggerModule = new TelegramLoggerModule();
      }
      if (addReviewModule == null) {
        this.addReviewModule = new AddReviewModule();
      }
      if (posterApiModule == null) {
        this.posterApiModule = new PosterApiModule();
      }
      if (userProfilePresenterModule == null) {
        this.userProfilePresenterModule = new UserProfilePresenterModule();
      }
      if (orderReviewPresenterModule == null) {
        this.orderReviewPresenterModule = new OrderReviewPresenterModule();
      }
      if (predictionPresenterModule == null) {
        this.predictionPresenterModule = new PredictionPresenterModule();
      }
      if (predictionRepositoryModule == null) {
        this.predictionRepositoryModule = new PredictionRepositoryModule();
      }
      if (firebaseSettingsModule == null) {
        this.firebaseSettingsModule = new FirebaseSettingsModule();
      }
      if (constantsModule == null) {
        this.constantsModule = new ConstantsModule();
      }
      if (preferencesManagerModule == null) {
        this.preferencesManagerModule = new PreferencesManagerModule();
      }
      if (wayForPayModule == null) {
        this.wayForPayModule = new WayForPayModule();
      }
      if (plaziusApiModule == null) {
        this.plaziusApiModule = new PlaziusApiModule();
      }
      if (iThinkersApiModule == null) {
        this.iThinkersApiModule = new IThinkersApiModule();
      }
      if (pandaApiModule == null) {
        this.pandaApiModule = new PandaApiModule();
      }
      if (yandexKassaApiModule == null) {
        this.yandexKassaApiModule = new YandexKassaApiModule();
      }
      if (firebasePandaApiModule == null) {
        this.firebasePandaApiModule = new FirebasePandaApiModule();
      }
      if (dataBaseUseCaseModule == null) {
        this.dataBaseUseCaseModule = new DataBaseUseCaseModule();
      }
      if (databaseDeliveryModule == null) {
        this.databaseDeliveryModule = new DatabaseDeliveryModule();
      }
      if (dbHelperModule == null) {
        this.dbHelperModule = new DbHelperModule();
      }
      if (basketUseCaseModule == null) {
        this.basketUseCaseModule = new BasketUseCaseModule();
      }
      if (myOrdersPresenterModule == null) {
        this.myOrdersPresenterModule = new MyOrdersPresenterModule();
      }
      if (orderingPresenterModule == null) {
        this.orderingPresenterModule = new OrderingPresenterModule();
      }
      if (productDetailsPresenterModule == null) {
        this.productDetailsPresenterModule = new ProductDetailsPresenterModule();
      }
      if (productListPresenterModule == null) {
        this.productListPresenterModule = new ProductListPresenterModule();
      }
      if (registrationPresenterModule == null) {
        this.registrationPresenterModule = new RegistrationPresenterModule();
      }
      if (sendConfirmationCodePresenterModule == null) {
        this.sendConfirmationCodePresenterModule = new SendConfirmationCodePresenterModule();
      }
      if (settingsPresenterModule == null) {
        this.settingsPresenterModule = new SettingsPresenterModule();
      }
      if (mapDeliveryPresenterModule == null) {
        this.mapDeliveryPresenterModule = new MapDeliveryPresenterModule();
      }
      if (splashLoadingPresenterModule == null) {
        this.splashLoadingPresenterModule = new SplashLoadingPresenterModule();
      }
      if (orderAcceptedPresenterModule == null) {
        this.orderAcceptedPresenterModule = new OrderAcceptedPresenterModule();
      }
      if (wishListDataBaseModule == null) {
        this.wishListDataBaseModule = new WishListDataBaseModule();
      }
      if (saveAddressDataBaseModule == null) {
        this.saveAddressDataBaseModule = new SaveAddressDataBaseModule();
      }
      if (wishListPresenterModule == null) {
        this.wishListPresenterModule = new WishListPresenterModule();
      }
      if (notificationListPresenterModule == null) {
        this.notificationListPresenterModule = new NotificationListPresenterModule();
      }
      if (notificationRepositoryModule == null) {
        this.notificationRepositoryModule = new NotificationRepositoryModule();
      }
      if (firebaseAnalyticsModule == null) {
        this.firebaseAnalyticsModule = new FirebaseAnalyticsModule();
      }
      if (promotionsPresenterModule == null) {
        this.promotionsPresenterModule = new PromotionsPresenterModule();
      }
      if (additionalSalesPresenterModule == null) {
        this.additionalSalesPresenterModule = new AdditionalSalesPresenterModule();
      }
      if (enterConfirmationCodePresenterModule == null) {
        this.enterConfirmationCodePresenterModule = new EnterConfirmationCodePresenterModule();
      }
      if (savedAddressPresenterModule == null) {
        this.savedAddressPresenterModule = new SavedAddressPresenterModule();
      }
      if (basketDataBaseModule == null) {
        this.basketDataBaseModule = new BasketDataBaseModule();
      }
      if (sousSalesPresenterModule == null) {
        this.sousSalesPresenterModule = new SousSalesPresenterModule();
      }
      // Throws IllegalStateException naming DatabaseModule if it was never set. This check comes
      // before the ContextModule check, so builder().build() with neither set fails here, after
      // every default module above has already been created and stored in the Builder.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      if (googleMapApiModule == null) {
        this.googleMapApiModule = new GoogleMapApiModule();
      }
      if (reservationTablePresenterModule == null) {
        this.reservationTablePresenterModule = new ReservationTablePresenterModule();
      }
      if (uniPayApiModule == null) {
        this.uniPayApiModule = new UniPayApiModule();
      }
      if (vivaWalletApiModule == null) {
        this.vivaWalletApiModule = new VivaWalletApiModule();
      }
      if (deliveryHistoryStatusHelperModule == null) {
        this.deliveryHistoryStatusHelperModule = new DeliveryHistoryStatusHelperModule();
      }
      // Second requirement; for example builder().databaseModule(d).build() passes the earlier
      // check and stops here.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Arguments follow the constructor's parameter order, which initialize's parameters repeat;
      // a module added to the graph needs a matching place in all three lists.
      return new DaggerAppComponent(
        ordersBasketPresenterModule,
        iikoApiModule,
        firebaseDataApiModule,
        productModifierPresenterModule,
        databaseReferenceModule,
        cacheDataRepositoryModule,
        productListSingletonModule,
        firebaseMessagingModule,
        fastOperatorApiModule,
        fastOperatorApiV2Module,
        aboutUsFragmentPresenterModule,
        bonusLevelPresenterModule,
        bonusLevelsPresenterModule,
        facebookAppEventsLoggerModule,
        promotionsApiModule,
        eventManagerModule,
        googleAnalyticsModule,
        reviewsPresenterModule,
        reviewApiModule,
        awardsApiModule,
        awardsPresenterModule,
        telegramLoggerModule,
        addReviewModule,
        posterApiModule,
        userProfilePresenterModule,
        orderReviewPresenterModule,
        predictionPresenterModule,
        predictionRepositoryModule,
        firebaseSettingsModule,
        constantsModule,
        preferencesManagerModule,
        wayForPayModule,
        plaziusApiModule,
        iThinkersApiModule,
        pandaApiModule,
        yandexKassaApiModule,
        firebasePandaApiModule,
        dataBaseUseCaseModule,
        databaseDeliveryModule,
        dbHelperModule,
        basketUseCaseModule,
        myOrdersPresenterModule,
        orderingPresenterModule,
        productDetailsPresenterModule,
        productListPresenterModule,
        registrationPresenterModule,
        sendConfirmationCodePresenterModule,
        settingsPresenterModule,
        mapDeliveryPresenterModule,
        splashLoadingPresenterModule,
        orderAcceptedPresenterModule,
        wishListDataBaseModule,
        saveAddressDataBaseModule,
        wishListPresenterModule,
        notificationListPresenterModule,
        notificationRepositoryModule,
        firebaseAnalyticsModule,
        promotionsPresenterModule,
        additionalSalesPresenterModule,
        enterConfirmationCodePresenterModule,
        savedAddressPresenterModule,
        basketDataBaseModule,
        sousSalesPresenterModule,
        databaseModule,
        googleMapApiModule,
        reservationTablePresenterModule,
        uniPayApiModule,
        vivaWalletApiModule,
        deliveryHistoryStatusHelperModule,
        contextModule);
    }
  }
}
