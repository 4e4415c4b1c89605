/*
 * Presenter of the add-review screen, bound to its IAddReviewContract view through bindView.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.IAddReviewContract

interface IAddReviewPresenter {
    fun bindView(contract: IAddReviewContract)
    fun unbindView()
    fun onBtnCloseClick()
    fun onBtnAddReviewClick()
}
