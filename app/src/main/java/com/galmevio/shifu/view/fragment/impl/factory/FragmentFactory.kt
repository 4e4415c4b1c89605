/*
 * Maps a numeric screen id to a new fragment for the main screen. Callers take the shared factory
 * from getInstance and pass an id to createFragment, which builds a fresh instance on every call.
 */
package com.galmevio.shifu.view.fragment.impl.factory

import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment
import com.galmevio.shifu.view.fragment.impl.SettingsFragment
import com.galmevio.shifu.view.fragment.impl.SplashLoading

/** Creates the main screen's fragments by their numeric ids. */
class FragmentFactory {

    /**
     * The ids are sparse, not a range: any id not listed, such as 7 or 0, throws
     * IllegalArgumentException instead of returning null.
     */
    fun createFragment(id: Int): BaseFragment = when (id) {
        6 -> OrdersBasketFragment()
        16 -> MainDrawerFragment()
        19 -> MyOrdersFragment()
        20 -> SettingsFragment()
        24 -> MapDeliveryFragment()
        25 -> SplashLoading()
        33 -> PromotionsFragment()
        35 -> AdditionalSalesFragment()
        36 -> BasketProductsRecyclerFragment()
        38 -> SousSalesFragment()
        else -> throw IllegalArgumentException("Unknown fragment id $id")
    }

    companion object {
        private val INSTANCE = FragmentFactory()

        /**
         * Lets Java call FragmentFactory.getInstance() directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
