package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.data.entities.Award

/** View side of the awards screen, driven by AwardsPresenter. */
interface AwardsContract {
    fun showAvailableAwardsCount(count: Int)
    fun showAwards(awards: List<Award>)
    fun showInfo()
    fun showAwardInfo(descriptionRes: Int)
    fun close()
}
