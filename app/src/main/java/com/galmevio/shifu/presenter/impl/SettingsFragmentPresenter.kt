/*
 * Presents the settings screen. setView stores the view. If a user number is saved, it loads that
 * user while showing progress, saves the discount percent as the bonus and passes the user to the
 * view. Otherwise it shows a login button. Subscriptions are held in a composite that unbindView
 * disposes.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.fragment.impl.SettingsFragment

import javax.inject.Inject

class SettingsFragmentPresenter(private val apiIiko: APIIikoObservers, val preferencesManager: IPreferencesManager, private val plaziusAPI: IPlaziusAPI):BasePresenter<SettingsFragment>
{
    private val disposable = RxCompositeDisposable()
    private lateinit var contract: SettingsFragment

    @Inject
    lateinit var dataRepository: IDataRepository

    init
    {
        // Injection in the constructor makes dataRepository available before setView.
        App.getComponent().inject(this)
    }

    fun getUserId():Int
    {
        return preferencesManager.userId
    }

    override fun setView(t: SettingsFragment)
    {
        this.contract = t
        if(preferencesManager.userNumber.isNotEmpty())
        {
            contract.showProgress()
            // On failure, progress is hidden and the error is logged and sent to Crashlytics. The
            // view gets no user data and no login button.
            disposable.add(dataRepository.getUser(preferencesManager.userNumber).subscribe(
            {
                contract.hideProgress()
                preferencesManager.setBonusUser(it.discountPercent.toString())
                contract.setUserData(it)

            },{ e ->
                contract.hideProgress()
                AppLogger.e(e)
                AppLogger.toCrashlytics(e)
            }))
        }
        else
        {
            contract.showLoginButton()
        }
    }

    override fun unbindView()
    {
        disposable.dispose()
    }
}
