/*
 * Lists the events the awards screen forwards to its presenter, which drives the view through the
 * AwardsContract passed to bindView.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.presenter.contracts.AwardsContract

/** Presenter of the awards screen. */
interface IAwardsPresenter {
    fun bindView(contract: AwardsContract)
    fun unbindView()
    fun onBtnCloseClick()
    fun onBtnInfoClick()
    fun onBtnAwardClick(award: Award)
}
