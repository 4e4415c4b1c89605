package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.data.entities.BonusLevel

/** View side of the loyalty levels list, driven by BonusLevelsPresenter. */
interface BonusLevelsContract {
    fun showBonusLevels(bonusLevels: List<BonusLevel>)
    fun close()
    fun showProgress()
    fun hideProgress()
}
