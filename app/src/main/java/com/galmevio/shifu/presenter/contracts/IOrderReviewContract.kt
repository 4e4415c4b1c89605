package com.galmevio.shifu.presenter.contracts

/** View of the order review screen; ratings are 0 when not given. */
interface IOrderReviewContract {
    fun getFoodRating(): Int
    fun getCourierRating(): Int
    fun getCallCenterRating(): Int
    fun getNSP(): Int
    fun getSuggestions(): String
    fun showProgress()
    fun hideProgress()
    fun showErrorMsg()
    fun close()
}
