/*
 * Presenter for the user profile screen. It loads the stored user's profile when a view is
 * attached, saves the user's edits, and signs the user out. setView must run before any other
 * call, because it assigns the lateinit view and starts the load. The loaded user is cached and
 * used as the base object when saving. Every subscription goes into one composite disposable that
 * unbindView disposes, and both sign-out and a successful save reset shared product state and
 * change Firebase topic subscriptions.
 */
package com.galmevio.shifu.presenter.impl

import android.content.Context
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.galmevio.shifu.App
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import com.galmevio.shifu.view.utils.constants.ServerTypes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserProfilePresenter : BasePresenter<UserProfileFragment> {

    /**
     * Assigned only in setView, so calling signOut or onSaveButtonClick before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contract: UserProfileFragment

    @Inject lateinit var dataRepository: IDataRepository
    @Inject lateinit var preferencesManager: IPreferencesManager
    @Inject lateinit var constants: Constants
    @Inject lateinit var basket: BasketUseCase
    @Inject lateinit var context: Context
    @Inject lateinit var wishListDataBase: WishListDataBase
    @Inject lateinit var basketDataBase: BasketDataBase
    @Inject lateinit var productListSingleton: ProductListSingleton
    @Inject lateinit var firebaseMessaging: FirebaseMessaging

    private val disposables: RxCompositeDisposable = RxCompositeDisposable()
    /**
     * Holds the last profile returned by getUserData; stays null until that load succeeds.
     */
    private var user: User? = null

    init {
        // Injection runs at construction, so the injected fields are set before setView triggers
        // the first repository call.
        App.getComponent().inject(this)
    }

    override fun setView(t: UserProfileFragment) {
        contract = t
        getUserData()
    }

    override fun unbindView() {
        // Cancels a pending load or update, including the nested loyalty request that the load's
        // success callback adds to the same container.
        disposables.dispose()
    }

    /**
     * method to sign out
     */
    fun signOut() {
        // Resets the gift state in the shared Constants so the next signed-in user starts with the
        // gift offer shown again and no leftover codes.
        constants.apply {
            needShowGift = true
            promoCodeGift = null
            firstOrderGift = null
        }

        //clear wishlist
        wishListDataBase.clearSignOutWishList()
        // Both local databases are cleared, and the cached product and category lists are nulled
        // before the basket is emptied.
        basketDataBase.clearSignOutWishList()
        productListSingleton.setProductList(null)
        productListSingleton.setCategoriesList(null)
        //clear basket
        basket.removeAllPurchases()

        val userNumberAsTopic = TextHelper.formatPhoneNumber(preferencesManager.getUserNumber())
        val spotId = constants.spotId
        // Unsubscribes only when the formatted number is non-empty; otherwise the spot topic is
        // also left subscribed.
        if ("" != userNumberAsTopic) {
            firebaseMessaging.unsubscribeFromTopic("/topics/$userNumberAsTopic")
            firebaseMessaging.unsubscribeFromTopic("/topics/$spotId")
        }

        // The view is told to log out only after all local state has been cleared.
        contract.logout()
    }

    /* ***************************************************************
    Private methods
     *************************************************************** */

    /**
     * get user profile data

     */
    private fun getUserData() {
        // Both the success and error callbacks hide this progress indicator.
        contract.showProgress()

        //set disposable
        disposables.add(dataRepository.getUser(preferencesManager.getUserNumber())
                .subscribe({ user ->
                    this@UserProfilePresenter.user = user
                    contract.hideProgress()
                    preferencesManager.setUser(user)
                    preferencesManager.setDiscountPercent(user.discountPercent)
                    contract.setUser(user)

                    // Runs only for POSTER servers and sits inside the success callback so
                    // user.loyaltyLevelId is known. The level list is flattened and filtered by
                    // id, so setLoyaltyLevel is called once per matching level, or not at all if
                    // none matches. Errors here are only logged.
                    if (constants.serverType === ServerTypes.POSTER) {
                        disposables.add(dataRepository.getLoyaltyLevelsForUser(preferencesManager.getUserNumber())
                                .subscribeOn(Schedulers.io())
                                .toObservable()
                                .flatMap { levels -> Observable.fromIterable(levels) }
                                .filter { level -> level.id == user.loyaltyLevelId }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ level -> contract.setLoyaltyLevel(level) },
                                        { throwable -> AppLogger.e(throwable) }))
                    }


                }, { throwable ->
                    AppLogger.e(throwable)
                    // On failure the error is logged locally and sent to Crashlytics before the
                    // view shows its loading error.
                    AppLogger.toCrashlytics(throwable)
                    contract.hideProgress()
                    contract.showErrorLoadingDataMsg()
                }))
    }

    /**
     * method to save the user's edited data
     */
    fun onSaveButtonClick() {
        // check user name and dbo is not empty
        if (TextUtils.isEmpty(contract.dateOfBirth) || TextUtils.isEmpty(contract.userName)) {
            // Name and date of birth are required; email is optional but must pass
            // TextHelper.isEmail when present.
            contract.showFillDataMsg()
            return
        }

        // check user email
        val userMail = contract.email
        if (!TextUtils.isEmpty(userMail)) {
            if (!TextHelper.isEmail(userMail)) {
                contract.showIncorrectEmailMsg()
                return
            }
        }
        contract.showProgress()

        // Reusing the loaded user keeps fields the form does not edit, and the edits below also
        // change the cached object itself.
        val user = if (user != null) user else User()
        user!!.id = preferencesManager.getUserIdIiko()
        user.phone = contract.phoneNumber
        user.firstName = contract.userName
        user.email = contract.email
        user.dbo = contract.dateOfBirth

        //set disposable
        disposables.add(dataRepository.updateUser(user, contract.city)
                .subscribe({ aBoolean ->
                    contract.hideProgress()
                    // After a successful update, the city is re-read from the view and
                    // notifications move from the spot topic to the matching city's cityIdIiko
                    // topic. If no available city name matches, no new topic is subscribed.
                    val newCity = contract.city
                    val spotId = constants.spotId
                    firebaseMessaging.unsubscribeFromTopic("/topics/$spotId")
                    preferencesManager.setUserCityName(newCity)
                    val cityToSubscribeTopic = constants.citiesAvailable.firstOrNull { newCity == it.cityName }
                    if (cityToSubscribeTopic != null) firebaseMessaging.subscribeToTopic("/topics/${cityToSubscribeTopic.cityIdIiko}")
                    productListSingleton.setProductList(null)
                    // Listeners receive the basket's product list before removeAllPurchases
                    // empties it, so this order must be kept.
                    EventRemoveProduct.getInstance().eventRemoveAllProduct(basket.productList)
                    basket.removeAllPurchases()
                    EventManager.instance.notifyThatProductAdded()
                    contract.showSuccessMessage()
                }, { throwable ->
                    contract.hideProgress()
                    contract.showErrorUpdatingMsg()
                }))
    }
}
