/*
 * Declares the application-wide Dagger graph, and Dagger generates DaggerAppComponent to build and
 * wire the bindings from the listed modules. Code that cannot take constructor injection reads
 * shared objects through the property getters. Objects created outside the graph pass themselves
 * to the matching inject overload, which fills their @Inject members from the same graph. Because
 * the component is @Singleton, singleton-scoped objects are shared only among callers that reach
 * the same component instance.
 */
package com.galmevio.shifu.di.components

import android.content.Context

import com.google.firebase.database.DatabaseReference
import com.galmevio.shifu.data.net.api.apiIThinkers.ClientIThinkers
import com.galmevio.shifu.data.net.api.apiPlazius.ClientPlazius
import com.galmevio.shifu.data.net.api.apiTelegram.ClientTelegram
import com.galmevio.shifu.data.net.api.fastoperator.v1.FastOperatorClient
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.PromotionsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi
import com.galmevio.shifu.data.net.api.iikoAPI.ClientIiko
import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda
import com.galmevio.shifu.data.net.api.posterAPI.ClientPoster
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.EstimateDatabase
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.Basket
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.repository.impl.FastOperatorRepository
import com.galmevio.shifu.data.repository.impl.FirebaseDataRepository
import com.galmevio.shifu.data.repository.impl.FrontPadDataRepository
import com.galmevio.shifu.data.repository.impl.PredictionRepository
import com.galmevio.shifu.data.repository.impl.SquareDataRepository
import com.galmevio.shifu.data.room.dao.ProductDao
import com.galmevio.shifu.data.utils.TelegramLogger
import com.galmevio.shifu.di.modules.AboutUsFragmentPresenterModule
import com.galmevio.shifu.di.modules.AboutUsPresenterModule
import com.galmevio.shifu.di.modules.AddReviewModule
import com.galmevio.shifu.di.modules.AdditionalSalesPresenterModule
import com.galmevio.shifu.di.modules.AwardsApiModule
import com.galmevio.shifu.di.modules.AwardsPresenterModule
import com.galmevio.shifu.di.modules.BasketDataBaseModule
import com.galmevio.shifu.di.modules.BasketUseCaseModule
import com.galmevio.shifu.di.modules.BonusLevelPresenterModule
import com.galmevio.shifu.di.modules.BonusLevelsPresenterModule
import com.galmevio.shifu.di.modules.CacheDataRepositoryModule
import com.galmevio.shifu.di.modules.CategoriesHelperModule
import com.galmevio.shifu.di.modules.ConstantsModule
import com.galmevio.shifu.di.modules.ContextModule
import com.galmevio.shifu.di.modules.DataBaseUseCaseModule
import com.galmevio.shifu.di.modules.DatabaseDeliveryModule
import com.galmevio.shifu.di.modules.DatabaseModule
import com.galmevio.shifu.di.modules.DatabaseReferenceModule
import com.galmevio.shifu.di.modules.DbHelperModule
import com.galmevio.shifu.di.modules.DeliveryHistoryStatusHelperModule
import com.galmevio.shifu.di.modules.EnterConfirmationCodePresenterModule
import com.galmevio.shifu.di.modules.EventManagerModule
import com.galmevio.shifu.di.modules.FacebookAppEventsLoggerModule
import com.galmevio.shifu.di.modules.FastOperatorApiModule
import com.galmevio.shifu.di.modules.FastOperatorApiV2Module
import com.galmevio.shifu.di.modules.FirebaseAdminApiModule
import com.galmevio.shifu.di.modules.FirebaseAnalyticsModule
import com.galmevio.shifu.di.modules.FirebaseDataApiModule
import com.galmevio.shifu.di.modules.FirebaseMessagingModule
import com.galmevio.shifu.di.modules.FirebasePandaApiModule
import com.galmevio.shifu.di.modules.FirebaseSettingsModule
import com.galmevio.shifu.di.modules.GoogleAnalyticsModule
import com.galmevio.shifu.di.modules.GoogleMapApiModule
import com.galmevio.shifu.di.modules.IThinkersApiModule
import com.galmevio.shifu.di.modules.IikoApiModule
import com.galmevio.shifu.di.modules.MapDeliveryPresenterModule
import com.galmevio.shifu.di.modules.MyOrdersPresenterModule
import com.galmevio.shifu.di.modules.NotificationListPresenterModule
import com.galmevio.shifu.di.modules.NotificationRepositoryModule
import com.galmevio.shifu.di.modules.OrderAcceptedPresenterModule
import com.galmevio.shifu.di.modules.OrderReviewPresenterModule
import com.galmevio.shifu.di.modules.OrderingPresenterModule
import com.galmevio.shifu.di.modules.OrdersBasketPresenterModule
import com.galmevio.shifu.di.modules.PandaApiModule
import com.galmevio.shifu.di.modules.PlaziusApiModule
import com.galmevio.shifu.di.modules.PosterApiModule
import com.galmevio.shifu.di.modules.PredictionPresenterModule
import com.galmevio.shifu.di.modules.PredictionRepositoryModule
import com.galmevio.shifu.di.modules.PreferencesManagerModule
import com.galmevio.shifu.di.modules.ProductDetailsPresenterModule
import com.galmevio.shifu.di.modules.ProductListPresenterModule
import com.galmevio.shifu.di.modules.ProductListSingletonModule
import com.galmevio.shifu.di.modules.ProductModifierPresenterModule
import com.galmevio.shifu.di.modules.PromotionsApiModule
import com.galmevio.shifu.di.modules.PromotionsPresenterModule
import com.galmevio.shifu.di.modules.RegistrationPresenterModule
import com.galmevio.shifu.di.modules.ReservationTablePresenterModule
import com.galmevio.shifu.di.modules.ReviewApiModule
import com.galmevio.shifu.di.modules.ReviewsPresenterModule
import com.galmevio.shifu.di.modules.SaveAddressDataBaseModule
import com.galmevio.shifu.di.modules.SavedAddressPresenterModule
import com.galmevio.shifu.di.modules.SendConfirmationCodePresenterModule
import com.galmevio.shifu.di.modules.SettingsPresenterModule
import com.galmevio.shifu.di.modules.SousSalesPresenterModule
import com.galmevio.shifu.di.modules.SplashLoadingPresenterModule
import com.galmevio.shifu.di.modules.TelegramLoggerModule
import com.galmevio.shifu.di.modules.TextHelperModule
import com.galmevio.shifu.di.modules.UniPayApiModule
import com.galmevio.shifu.di.modules.UserProfilePresenterModule
import com.galmevio.shifu.di.modules.VivaWalletApiModule
import com.galmevio.shifu.di.modules.WayForPayModule
import com.galmevio.shifu.di.modules.WishListDataBaseModule
import com.galmevio.shifu.di.modules.WishListPresenterModule
import com.galmevio.shifu.di.modules.YandexKassaApiModule
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.panda.pojo.ClientPanda
import com.galmevio.shifu.epayments.unipay.PayUniPayActivity
import com.galmevio.shifu.epayments.vivawallet.PayVivaWalletActivity
import com.galmevio.shifu.epayments.wayforpay.ClientWayForPay
import com.galmevio.shifu.epayments.wayforpay.googlepay.PayWayForPayGpActivity
import com.galmevio.shifu.epayments.yandex.PayYandexKassaActivity
import com.galmevio.shifu.epayments.yandex.api.ClientYandex
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter
import com.galmevio.shifu.presenter.impl.AddReviewPresenter
import com.galmevio.shifu.presenter.impl.AwardsPresenter
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter
import com.galmevio.shifu.presenter.impl.OrderReviewPresenter
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter
import com.galmevio.shifu.presenter.impl.PredictionPresenter
import com.galmevio.shifu.presenter.impl.ProductListPresenter
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter
import com.galmevio.shifu.presenter.impl.PromotionsPresenter
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter
import com.galmevio.shifu.presenter.impl.ReservationTablePresenter
import com.galmevio.shifu.presenter.impl.ReviewsPresenter
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter
import com.galmevio.shifu.presenter.impl.UserProfilePresenter
import com.galmevio.shifu.view.activity.base.LocaleActivity
import com.galmevio.shifu.view.activity.impl.AboutUsActivity
import com.galmevio.shifu.view.activity.impl.EstimateActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.NotificationListActivity
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity
import com.galmevio.shifu.view.activity.impl.OrderingActivity
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity
import com.galmevio.shifu.view.activity.impl.UserProfileActivity
import com.galmevio.shifu.view.activity.impl.WishListActivity
import com.galmevio.shifu.view.adapter.adapters.BasketProductListAdapter
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter
import com.galmevio.shifu.view.adapter.expandablesMyOrders.MyOrdersParentViewHolder
import com.galmevio.shifu.view.adapter.expandablesMyOrders.utils.DeliveryHistoryStatusHelper
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer
import com.galmevio.shifu.view.adapter.viewHolder.PromotionsHolder
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.dialog.GiftProductDialog
import com.galmevio.shifu.view.dialog.PredictionDialog
import com.galmevio.shifu.view.fragment.impl.AddReviewFragment
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment
import com.galmevio.shifu.view.fragment.impl.AwardsFragment
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment
import com.galmevio.shifu.view.fragment.impl.OrderReviewFragment
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment
import com.galmevio.shifu.view.fragment.impl.ReservationAcceptedFragment
import com.galmevio.shifu.view.fragment.impl.ReservationTableFragment
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment
import com.galmevio.shifu.view.fragment.impl.SettingsFragment
import com.galmevio.shifu.view.fragment.impl.SplashLoading
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment
import com.galmevio.shifu.view.fragment.impl.factory.SousSalesFragment
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants

import dagger.Component

import io.reactivex.Flowable

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        OrdersBasketPresenterModule::class,
        CategoriesHelperModule::class,
        IikoApiModule::class,
        FirebaseDataApiModule::class,
        ProductModifierPresenterModule::class,
        FirebaseAdminApiModule::class,
        DatabaseReferenceModule::class,
        CacheDataRepositoryModule::class,
        ProductListSingletonModule::class,
        FirebaseMessagingModule::class,
        FastOperatorApiModule::class,
        FastOperatorApiV2Module::class,
        AboutUsFragmentPresenterModule::class,
        BonusLevelPresenterModule::class,
        BonusLevelsPresenterModule::class,
        FacebookAppEventsLoggerModule::class,
        PromotionsApiModule::class,
        EventManagerModule::class,
        GoogleAnalyticsModule::class,
        ReviewsPresenterModule::class,
        ReviewApiModule::class,
        AwardsApiModule::class,
        AwardsPresenterModule::class,
        TelegramLoggerModule::class,
        AddReviewModule::class,
        PosterApiModule::class,
        UserProfilePresenterModule::class,
        OrderReviewPresenterModule::class,
        PredictionPresenterModule::class,
        PredictionRepositoryModule::class,
        FirebaseSettingsModule::class,
        ConstantsModule::class,
        PreferencesManagerModule::class,
        WayForPayModule::class,
        PlaziusApiModule::class,
        IThinkersApiModule::class,
        PandaApiModule::class,
        YandexKassaApiModule::class,
        FirebasePandaApiModule::class,
        DataBaseUseCaseModule::class,
        DatabaseDeliveryModule::class,
        DbHelperModule::class,
        BasketUseCaseModule::class,
        AboutUsPresenterModule::class,
        MyOrdersPresenterModule::class,
        OrderingPresenterModule::class,
        ProductDetailsPresenterModule::class,
        ProductListPresenterModule::class,
        RegistrationPresenterModule::class,
        SendConfirmationCodePresenterModule::class,
        SettingsPresenterModule::class,
        MapDeliveryPresenterModule::class,
        SplashLoadingPresenterModule::class,
        OrderAcceptedPresenterModule::class,
        WishListDataBaseModule::class,
        SaveAddressDataBaseModule::class,
        WishListPresenterModule::class,
        NotificationListPresenterModule::class,
        NotificationRepositoryModule::class,
        FirebaseAnalyticsModule::class,
        PromotionsPresenterModule::class,
        AdditionalSalesPresenterModule::class,
        EnterConfirmationCodePresenterModule::class,
        SavedAddressPresenterModule::class,
        BasketDataBaseModule::class,
        SousSalesPresenterModule::class,
        DatabaseModule::class,
        TextHelperModule::class,
        GoogleMapApiModule::class,
        ReservationTablePresenterModule::class,
        UniPayApiModule::class,
        VivaWalletApiModule::class,
        DeliveryHistoryStatusHelperModule::class,
        ContextModule::class
    ]
)
interface AppComponent {

    // Each provision getter asks the graph again when it is read, so a scoped binding returns the
    // shared instance and an unscoped one returns a fresh object. The interface type resolves
    // through whichever module binds IFirebaseSettings, while inject(FirebaseSettings) below fills
    // the members of the concrete class.
    val firebaseSettings: IFirebaseSettings
    // Exposed as a Flowable, so callers subscribe to receive Constants instead of reading a value
    // directly.
    val constants: Flowable<Constants>
    // BasketUseCase is also a members-injection target below; this getter returns the graph's
    // binding, whereas inject(BasketUseCase) only fills fields of an instance that already exists.
    val basketUseCase: BasketUseCase
    // The node this reference points to is decided by the module that provides it, not here.
    val databaseReference: DatabaseReference
    // Interface-typed, so callers depend on the abstraction, and the concrete manager is whichever
    // class the module binds to IPreferencesManager.
    val preferencesManager: IPreferencesManager
    // Lets code outside the injected classes reach the same Context binding the modules use to
    // build their objects.
    val context: Context
    // Exposes the Room DAO so queries made outside injected classes run against the same database
    // instance the modules build.
    val productDao: ProductDao
    // Also a members-injection target below; the getter hands out the graph's logger, while
    // inject(TelegramLogger) fills members of a logger constructed elsewhere.
    val telegramLogger: TelegramLogger
    val deliveryHistoryStatusHelper: DeliveryHistoryStatusHelper

    // Dagger fills every @Inject field and method declared on the argument's type and on its
    // supertypes. The overload is chosen by the argument's compile-time type, so a class needs its
    // own overload to have its own fields filled. These clients are created outside the graph, and
    // their injected members stay unset until the matching call runs.
    fun inject(target: ClientIThinkers)
    fun inject(target: ClientPlazius)
    fun inject(target: ClientTelegram)
    fun inject(target: FastOperatorClient)
    // Fully qualified because the v2 client has the same simple name as the imported v1
    // FastOperatorClient. The two overloads take distinct types, and each fills only its own
    // class's members.
    fun inject(target: com.galmevio.shifu.data.net.api.fastoperator.v2.FastOperatorClient)
    fun inject(target: FirebaseDataApi)
    fun inject(target: FirebaseSettings)
    fun inject(target: FirebaseAdminApi)
    fun inject(target: AwardsApi)
    fun inject(target: PromotionsApi)
    fun inject(target: ReviewApi)
    fun inject(target: ClientIiko)
    // Field-injected like the other API classes, so the order rule is the same: the call must come
    // before any injected member is read.
    fun inject(target: FirebasePanda)
    fun inject(target: ClientPoster)
    fun inject(target: DatabaseDelivery)
    fun inject(target: EstimateDatabase)
    // Basket is field-injected, not provided, so each Basket instance gets its dependencies only
    // when this call runs.
    fun inject(target: Basket)
    // This overload takes the interface type, so Dagger injects only the members it sees on
    // IDataRepository and its supertypes. Passing a concrete repository here would not fill that
    // class's own @Inject fields. The concrete repositories that follow each have their own
    // overload for that.
    fun inject(target: IDataRepository)
    fun inject(target: FastOperatorRepository)
    fun inject(target: FirebaseDataRepository)
    fun inject(target: FrontPadDataRepository)
    fun inject(target: PredictionRepository)
    fun inject(target: SquareDataRepository)
    // Inject target as well as a provided value; both paths draw on the bindings from
    // TelegramLoggerModule and the rest of this graph.
    fun inject(target: TelegramLogger)
    // Fills the members of a BasketUseCase created outside the graph; BasketUseCaseModule supplies
    // the instance returned by the basketUseCase getter above.
    fun inject(target: BasketUseCase)
    // ClientPanda sits in a model package yet is member-injected like the network clients, so any
    // instance gets its dependencies only through this call.
    fun inject(target: ClientPanda)
    // Android instantiates these payment activities, so Dagger cannot construct them. Each
    // activity must call its own overload early in its lifecycle, before the first injected member
    // is read.
    fun inject(target: PayUniPayActivity)
    fun inject(target: PayVivaWalletActivity)
    fun inject(target: ClientWayForPay)
    fun inject(target: PayWayForPayGpActivity)
    fun inject(target: PayYandexKassaActivity)
    fun inject(target: ClientYandex)
    // The framework creates this service, so it follows the same rule as the activities: inject
    // before using any injected member.
    fun inject(target: MyFirebaseInstanceIDService)
    // Presenters are member-injected rather than built by Dagger. Whoever creates a presenter must
    // make this call before the presenter touches an injected dependency. Unscoped bindings give
    // each presenter instance its own copy.
    fun inject(target: AboutUsFragmentPresenter)
    fun inject(target: AddReviewPresenter)
    fun inject(target: AwardsPresenter)
    fun inject(target: BonusLevelPresenter)
    fun inject(target: BonusLevelsPresenter)
    fun inject(target: EnterConfirmationCodePresenter)
    fun inject(target: MyOrdersPresenter)
    fun inject(target: OrderAcceptedPresenter)
    fun inject(target: OrderReviewPresenter)
    fun inject(target: OrderingActivityPresenter)
    fun inject(target: OrdersBasketPresenter)
    fun inject(target: PredictionPresenter)
    fun inject(target: ProductListPresenter)
    fun inject(target: ProductModifierPresenter)
    fun inject(target: PromotionsPresenter)
    fun inject(target: RegistrationFragmentPresenter)
    fun inject(target: ReservationTablePresenter)
    fun inject(target: ReviewsPresenter)
    fun inject(target: SavedAddressPresenter)
    fun inject(target: SendConfirmationCodePresenter)
    fun inject(target: SettingsFragmentPresenter)
    fun inject(target: SplashLoadingPresenter)
    fun inject(target: UserProfilePresenter)
    // Overload for the base activity type. A subclass calling inject with its own static type
    // resolves to its specific overload below, which also fills LocaleActivity's members. A call
    // made where the static type is LocaleActivity, such as inject(this) inside LocaleActivity,
    // lands here and fills only the base class's members.
    fun inject(target: LocaleActivity)
    // Each concrete activity overload fills the activity's own @Inject members plus those
    // inherited from its superclasses, so the base class needs no separate call.
    fun inject(target: AboutUsActivity)
    fun inject(target: EstimateActivity)
    fun inject(target: MainActivity)
    fun inject(target: NotificationListActivity)
    fun inject(target: OnBoardingActivity)
    fun inject(target: OrderingActivity)
    fun inject(target: ProductDetailsActivity)
    fun inject(target: SavedAddressActivity)
    fun inject(target: UserProfileActivity)
    fun inject(target: WishListActivity)
    // Adapters and view holders are constructed in code, so each instance needs its own call. A
    // holder created for a new row gets a fresh object for every unscoped binding it requests.
    fun inject(target: BasketProductListAdapter)
    fun inject(target: WishListAdapter)
    fun inject(target: MyOrdersParentViewHolder)
    fun inject(target: AwardViewHolder)
    fun inject(target: BasketProductHolder)
    fun inject(target: CategoriesHolder)
    fun inject(target: ProductListViewHolder)
    fun inject(target: ProductListViewHolderTimer)
    fun inject(target: PromotionsHolder)
    fun inject(target: WishListHolder)
    // The view system creates this custom view, not Dagger, so its fields are filled only by this
    // call.
    fun inject(target: FlexibleToolbar)
    // Dialogs are created outside the graph, so each dialog instance must call its overload before
    // using injected members.
    fun inject(target: GiftProductDialog)
    fun inject(target: PredictionDialog)
    // The framework can recreate fragments, for example after a configuration change. Each new
    // fragment instance needs injection again, because the fields are not carried over from the
    // old one.
    fun inject(target: AddReviewFragment)
    fun inject(target: AdditionalSalesFragment)
    fun inject(target: AwardsFragment)
    fun inject(target: BasketProductsRecyclerFragment)
    fun inject(target: BonusLevelFragment)
    fun inject(target: BonusLevelsFragment)
    fun inject(target: EnterConfirmationCodeFragment)
    fun inject(target: MainDrawerFragment)
    fun inject(target: MapDeliveryFragment)
    fun inject(target: MyOrdersFragment)
    fun inject(target: OrderAcceptedFragment)
    fun inject(target: OrderReviewFragment)
    fun inject(target: OrdersBasketFragment)
    fun inject(target: ProductModifierFragment)
    fun inject(target: PromotionsFragment)
    fun inject(target: RegistrationFragment)
    fun inject(target: ReservationAcceptedFragment)
    fun inject(target: ReservationTableFragment)
    fun inject(target: ReviewsFragment)
    fun inject(target: SendConfirmationCodeFragment)
    fun inject(target: SettingsFragment)
    fun inject(target: SplashLoading)
    fun inject(target: UserProfileFragment)
    // Overload for the fragment kept in the factory package. Like the other fragments, it is
    // filled only when the call is made on the current instance.
    fun inject(target: SousSalesFragment)
    // TextHelperModule is also listed; this overload fills only the members of an existing
    // TextHelper and does not change how the module provides one.
    fun inject(target: TextHelper)

}
