/*
 * Lists the events the about-us screen sends to its presenter, which is bound through
 * BasePresenter's setView and unbindView.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.AboutUsContract

interface IAboutUsFragmentPresenter : BasePresenter<AboutUsContract> {
    fun onMapReady()
    fun onPhoneItemClick(number: String)
    fun onCallConfirmed(number: String)
    fun onBtnCloseClick()
    fun onMapImageClick()
}
