package com.galmevio.shifu.view.utils

import com.galmevio.shifu.data.utils.AppLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/** Number animations for sums shown in text views. */
object AnimationManager {
    private const val STEPS = 15L
    private const val FRAME_MS = 20L

    /** Passes values running from [from] to [to] (the last one exactly [to]) to [onValue] on the main thread. */
    fun runSumAnimation(from: Double, to: Double, onValue: Consumer<Double>): Disposable =
        (if (from == to) Observable.just(to)
        else Observable.intervalRange(1, STEPS, 0, FRAME_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { step -> if (step == STEPS) to else from + (to - from) * step / STEPS })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onValue, Consumer { AppLogger.e(it) })
}
