/*
 * Shared event poster. Each notify or set method wraps its data in a small event object and posts
 * it on the default EventBus, where subscribers receive it by event class. It keeps no state, so
 * the one instance is only a common access point. Java code reaches it through getInstance(),
 * Kotlin code through instance.
 */
package com.galmevio.shifu.view.event_manager

import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.event_manager.callback.CheckBasket
import com.galmevio.shifu.view.event_manager.callback.CheckBranchLink
import com.galmevio.shifu.view.event_manager.callback.EventClearBusket
import com.galmevio.shifu.view.event_manager.callback.EventFAB
import com.galmevio.shifu.view.event_manager.callback.EventProductAdded
import com.galmevio.shifu.view.event_manager.callback.EventTotalSumHasChanged
import com.galmevio.shifu.view.event_manager.callback.HideTabBar
import com.galmevio.shifu.view.event_manager.callback.ItemClickEvent
import com.galmevio.shifu.view.event_manager.callback.SetPromotions
import com.galmevio.shifu.view.event_manager.callback.ShowTabBar
import org.greenrobot.eventbus.EventBus

/** App-wide events, posted on the default EventBus. */
class EventManager private constructor() {

    /**
     * Every public method goes through this one call, so all events share the EventBus default
     * instance.
     */
    private fun post(event: Any) = EventBus.getDefault().post(event)

    fun notifyThatProductAdded() = post(EventProductAdded())

    fun notifyTotalSumHasChanged() = post(EventTotalSumHasChanged())

    fun notifyCheck() = post(CheckBasket())

    fun clearBasket() = post(EventClearBusket())

    fun hideTabBar() = post(HideTabBar())

    fun showTabBar() = post(ShowTabBar())

    fun checkBranchLink() = post(CheckBranchLink())

    fun showOrHideFABDelivery(isShow: Boolean) = post(EventFAB(isShow))

    fun onItemClick(product: Product) = post(ItemClickEvent(product))

    fun setPromotions(products: List<Product>?) = post(SetPromotions(products))

    /** Posts the loaded street list itself; subscribers take a List. */
    fun setStreets(streets: List<Any?>) = post(streets)

    companion object {
        // Created once, when the companion is first used; getInstance and instance return this
        // same object.
        private val INSTANCE = EventManager()

        @JvmStatic
        fun getInstance(): EventManager = INSTANCE

        val instance: EventManager
            // @JvmName renames this getter for Java, where it would otherwise also be called
            // getInstance() and clash with the function above.
            @JvmName("instance") get() = INSTANCE
    }
}
