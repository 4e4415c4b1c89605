/*
 * Turns pull-to-refresh on only when the promotions pager is idle, and off while it is dragged or
 * settling, so a sideways swipe is not read as a refresh.
 */
package com.galmevio.shifu.view.fragment.impl

import androidx.viewpager.widget.ViewPager
import com.galmevio.shifu.domain.model.shifu.Product

/** Keeps pull-to-refresh off while the promotions pager is being swiped. */
internal class PromotionsPageChangeListener(
    private val fragment: PromotionsFragment,
    @Suppress("UNUSED_PARAMETER") products: List<Product>
) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * SCROLL_STATE_IDLE is the only state that passes true.
     */
    override fun onPageScrollStateChanged(state: Int) {
        fragment.enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE)
    }
}
