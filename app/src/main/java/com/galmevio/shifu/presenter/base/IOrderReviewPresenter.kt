/*
 * Presenter of the order review screen, bound to its IOrderReviewContract view through bindView.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.IOrderReviewContract

interface IOrderReviewPresenter {
    fun bindView(contract: IOrderReviewContract)
    fun unbindView()
    fun onBtnCloseClick()
    fun onBtnSendReviewClick()
}
