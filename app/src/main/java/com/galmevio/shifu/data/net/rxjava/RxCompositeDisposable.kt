package com.galmevio.shifu.data.net.rxjava

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * CompositeDisposable that accepts new disposables again after dispose(), and can hold one under
 * an id so a running subscription can be recognised.
 */
class RxCompositeDisposable {
    private var composite = CompositeDisposable()
    private val byId = HashMap<Int, Disposable>()

    @Synchronized
    fun add(disposable: Disposable) {
        if (composite.isDisposed) composite = CompositeDisposable()
        composite.add(disposable)
    }

    /** Adds [disposable] under [id], disposing the one held there before. */
    @Synchronized
    fun add(disposable: Disposable, id: Int) {
        byId.put(id, disposable)?.dispose()
        add(disposable)
    }

    /** True while the disposable under [id] has neither finished nor been disposed. */
    @Synchronized
    fun contains(id: Int) = byId[id]?.isDisposed == false

    @Synchronized
    fun dispose() {
        composite.dispose()
        byId.clear()
    }
}
