package com.galmevio.shifu.presenter.base

/** Presenter bound to one view [T] between setView and unbindView. */
interface BasePresenter<T> {
    fun setView(t: T)
    fun unbindView()
}
