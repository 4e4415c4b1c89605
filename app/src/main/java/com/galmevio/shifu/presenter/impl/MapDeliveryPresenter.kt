/*
 * Polls the order whose id sits in DeliverySingleton, fetching it from IDatabaseDelivery at a
 * fixed interval and passing each new status to MapDeliveryFragment. setView starts the poll and
 * unbindView ends it. Both share one RxCompositeDisposable, which the poll also disposes itself
 * once the status reaches stage 3.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.Singleton.DeliverySingleton
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.event_manager.callback.EventFAB
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment
import com.galmevio.shifu.view.utils.TimeParser
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Delivery tracking: polls the delivery state of the order in DeliverySingleton and shows it;
 * a delivered order stops the tracking and hides the tracking button.
 */
class MapDeliveryPresenter(
        private val databaseDelivery: IDatabaseDelivery,
        @Suppress("unused") private val iThinkersAPI: IThinkersAPI
) : BasePresenter<MapDeliveryFragment> {

    private var view: MapDeliveryFragment? = null
    /**
     * Holds the poll's subscription; it is disposed both by unbindView and by the stage-3 branch.
     */
    private val disposable = RxCompositeDisposable()

    override fun setView(t: MapDeliveryFragment) {
        view = t
        val id = DeliverySingleton.getInstance().idOrder
        // Without an order id nothing is polled and the view gets a null status.
        if (id == null) {
            t.showStatus(null)
            return
        }
        // The interval starts at 0, so the first fetch is immediate and the rest come every
        // POLL_SECONDS. concatMapMaybe waits for each fetch before starting the next, and an empty
        // result skips that tick. A null status becomes an empty string, and repeats of the same
        // status are dropped, so the view only redraws on a change. An error ends the stream after
        // logging, so polling stops too.
        disposable.add(Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                .concatMapMaybe { databaseDelivery.getOrder(id, TimeParser.getCountDays()) }
                .map { it.status ?: "" }
                .distinctUntilChanged() // getOrder delivers on the main thread
                .subscribe({ status ->
                    view?.showStatus(status)
                    if (MapDeliveryFragment.stageOf(status) == 3) {
                        // Clearing the id makes a later setView show a null status instead of
                        // polling again.
                        DeliverySingleton.getInstance().idOrder = null
                        EventBus.getDefault().post(EventFAB(false))
                        disposable.dispose()
                    }
                }, { AppLogger.e(it) }))
    }

    override fun unbindView() {
        view = null
        disposable.dispose()
    }

    companion object {
        /**
         * Seconds between fetches: with the 0 initial delay, fetches run at 0 s, 15 s, 30 s and so
         * on.
         */
        private const val POLL_SECONDS = 15L
    }
}
