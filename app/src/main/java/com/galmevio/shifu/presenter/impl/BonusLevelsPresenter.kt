/*
 * Loads the current user's loyalty levels as soon as a view binds, and moves that view through
 * progress, result and close. The init block injects the repository, preferences and context, so
 * they are set before any call arrives. bindView must run before onBtnCloseClick, because the
 * contract is lateinit. The load runs on an io thread and reports on the main thread. unbindView
 * disposes it so its callbacks no longer reach a view that has gone.
 */
package com.galmevio.shifu.presenter.impl

import android.content.Context
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Presenter of loyalty levels screen
 *
 * Depends on:
 * @param preferencesManager provides user number
 * @param dataRepository performs loyalty levels loading
 * */
class BonusLevelsPresenter : IBonusLevelsPresenter {

    @Inject
    lateinit var preferencesManager: IPreferencesManager
    @Inject
    lateinit var dataRepository: IDataRepository
    @Inject
    lateinit var context: Context

    private val disposables = RxCompositeDisposable()

    private lateinit var contract: BonusLevelsContract

    init {
        App.getComponent().inject(this)
    }


    override fun bindView(contract: BonusLevelsContract) {
        // The contract is stored before the request starts, so both callbacks and the close button
        // reach this same view.
        this.contract = contract
        this.contract.showProgress()
        disposables.add(dataRepository.getLoyaltyLevelsForUser(preferencesManager.getUserNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bonusLevels ->
                    this.contract.hideProgress()
                    this.contract.showBonusLevels(bonusLevels)
                }, {
                    this.contract.hideProgress()
                    // A failed load closes the screen rather than showing an error, so the user
                    // never sees an empty list of levels.
                    this.contract.close()
                }))
    }

    override fun unbindView() {
        disposables.dispose()
    }

    override fun onBtnCloseClick() {
        contract.close()
    }
}
