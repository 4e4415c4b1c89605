package com.galmevio.shifu.epayments

import android.app.Activity
import android.content.Intent
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** Asks [status] every [seconds] until it answers one of [final] (a failed ask counts as no answer); answers on the main thread. */
fun pollStatus(seconds: Long, status: Single<String>, final: Set<String>): Maybe<String> =
    Observable.interval(seconds, TimeUnit.SECONDS)
        .flatMapMaybe { status.toMaybe().onErrorComplete() }
        .filter { it in final }
        .firstElement()
        .observeOn(AndroidSchedulers.mainThread())

/** Ends a gateway screen with RESULT_OK and [status] in the "status" extra, which checkout reads. */
fun Activity.finishWithStatus(status: String) {
    setResult(Activity.RESULT_OK, Intent().putExtra("status", status))
    finish()
}
