/*
 * Lists saved addresses and the city's streets in SavedAddressActivity and stores a new address
 * from the form. The constructor supplies the address database and preferences, and init fills the
 * repository and constants through the app component. setView loads addresses and streets, and
 * each save reloads the list. unbindView disposes the single composite that holds every
 * subscription.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

/** The user's saved delivery addresses: lists them and stores new ones in the city's streets. */
class SavedAddressPresenter(
        private val saveAddressDataBase: ISaveAddressDataBase,
        private val preferencesManager: IPreferencesManager,
        @Suppress("unused") private val apiIiko: APIIikoObservers
) : BasePresenter<SavedAddressActivity> {

    @Inject
    lateinit var mDataRepository: IDataRepository
    @Inject
    lateinit var mConstants: Constants

    private var view: SavedAddressActivity? = null
    private val disposable = RxCompositeDisposable()

    init {
        // Must run before setView, which reads mDataRepository and mConstants.
        App.getComponent().inject(this)
    }

    override fun setView(t: SavedAddressActivity) {
        view = t
        loadAddresses()
        // Streets are fetched for mConstants.spotId. An error is only logged, so setStreets is
        // never called.
        disposable.add(mDataRepository.getStreets(mConstants.spotId)
                .subscribe({ view?.setStreets(it) }, { AppLogger.e(it) }))
    }

    override fun unbindView() {
        view = null
        disposable.dispose()
    }

    private fun loadAddresses() {
        // Called both at bind and after each save, adding a subscription each time.
        disposable.add(saveAddressDataBase.getSaveAddressList()
                .subscribe({ view?.showAddresses(it) }, {
                    AppLogger.e(it)
                    view?.showError()
                }))
    }

    fun onBtnSaveClick(street: String, home: String, apartment: String, entrance: String, floor: String) {
        // Street and home are required; apartment, entrance and floor may be empty strings.
        if (street.isEmpty() || home.isEmpty()) {
            view?.showFillAddressMsg()
            return
        }
        // The city comes from the user's stored city name, not from the form.
        val item = SaveAddressItem(0, preferencesManager.getUserCityName(), street, home, apartment, entrance, floor)
        disposable.add(saveAddressDataBase.saveAddress(item)
                .subscribe({
                    // The form empties as soon as the save succeeds, and the reload that follows
                    // shows the new entry.
                    view?.clearInput()
                    loadAddresses()
                }, {
                    AppLogger.e(it)
                    view?.showError()
                }))
    }
}
