package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.PredictionContract

/** Presenter of the prediction dialog: loads a prediction and shows it after the animation. */
interface IPredictionPresenter {
    fun bindView(contract: PredictionContract)
    fun unbindView()
    fun onAnimationEnd()
    fun onBtnShareClick()
}
