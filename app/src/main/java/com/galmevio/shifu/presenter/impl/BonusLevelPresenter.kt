/*
 * Loads the user's card and loyalty data when the view binds, then shows the balance, QR code and
 * matching bonus level. A user fetch is zipped with a levels request. The fetch may first assign a
 * card number and re-fetch. All view updates happen inside the zip function, and any error hides
 * progress and closes the view. The subscription is held in a composite disposable that unbindView
 * releases.
 */
package com.galmevio.shifu.presenter.impl

import android.content.Context
import com.galmevio.shifu.App
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.presenter.base.IBonusLevelPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelContract
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class BonusLevelPresenter : IBonusLevelPresenter {
    @Inject
    lateinit var preferencesManager: IPreferencesManager

    @Inject
    lateinit var dataRepository: IDataRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var constants: Constants
    private var disposables: RxCompositeDisposable = RxCompositeDisposable()
    private lateinit var contract: BonusLevelContract

    override fun bindView(contract: BonusLevelContract) {
        this.contract = contract
        val number = preferencesManager.userNumber
        // Without a stored number nothing is requested and the view gets no callbacks, not even
        // showProgress.
        if (number.isNotEmpty()) {
            contract.showProgress()
            // When levels are disabled, an immediate empty list still lets zipWith emit once.
            val levelsSingle = if (constants.app.bonusesLevelsEnable)
                dataRepository.getLoyaltyLevelsForUser(number)
            else
                Single.just(emptyList())

            disposables.add(
                dataRepository.getUser(number)
                    .flatMap<User> {
                        // A user without a card number gets one from the current millis, such as
                        // "1700000123456". The user is saved with the city name and then fetched
                        // again from the repository.
                        if (it.cardNumber.isNullOrEmpty()) {
                            it.cardNumber = System.currentTimeMillis().toString()
                            dataRepository.updateUser(
                                it,
                                preferencesManager.userCityName
                            ).flatMap {
                                dataRepository.getUser(number)
                            }
                        } else {
                            Single.just(it)
                        }
                    }
                    .zipWith(levelsSingle,
                        BiFunction<User, List<BonusLevel>, Unit> { user, levels ->
                            contract.hideProgress()
                            // The fetched user and their discount percent are written to
                            // preferences before anything is displayed.
                            preferencesManager.user = user
                            preferencesManager.discountPercent = user.discountPercent

                            // The balance shows only with bonuses on and discounts off. A bonus
                            // string that fails to parse shows as 0.0.
                            if (!constants.isDiscounts && constants.isBonuses) {
                                contract.showBonuses(user.bonus.toDoubleOrNull() ?: 0.0)
                            }

                            contract.showQrCode(user.cardNumber)

                            if (!constants.app.bonusesLevelsEnable) {
                                return@BiFunction
                            }

                            // Only a level whose percent exactly equals the user's discount is
                            // shown. With no match, no level appears.
                            levels
                                .find { it.percent == user.discountPercent }
                                ?.let {
                                    contract.showBonusLevel(it)
                                }
                        }
                    )
                    .subscribe(
                        {
                            //do nothing, everything is already shown in the zip function
                        },
                        {
                            // This runs if either request fails, since zipWith errors when either
                            // source errors.
                            contract.hideProgress()
                            contract.close()
                        }
                    )
            )
        }
    }

    override fun unbindView() {
        disposables.dispose()
    }

    override fun onBtnCloseClick() {
        contract.close()
    }

    override fun onBtnBonusLevelsClick() {
        contract.showBonusLevels()
    }

    init {
        App.getComponent().inject(this)
    }
}
