package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.BonusLevelContract

/** Presenter of the bonus card (QR code, balance, current level). */
interface IBonusLevelPresenter {
    fun bindView(contract: BonusLevelContract)
    fun unbindView()
    fun onBtnCloseClick()
    fun onBtnBonusLevelsClick()
}
