package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.BonusLevelsContract

/** Presenter of the loyalty levels list. */
interface IBonusLevelsPresenter {
    fun bindView(contract: BonusLevelsContract)
    fun unbindView()
    fun onBtnCloseClick()
}
