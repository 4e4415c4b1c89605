package com.galmevio.shifu.data.net.rxjava

import io.reactivex.disposables.Disposable

/** Process-wide holder of subscriptions, disposed together by the screen that leaves. */
object DisposableManager {
    private val disposables = RxCompositeDisposable()

    @JvmStatic
    fun add(disposable: Disposable) = disposables.add(disposable)

    @JvmStatic
    fun dispose() = disposables.dispose()
}
