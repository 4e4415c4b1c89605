/*
 * Supplies one page per product to a ViewPager. Each page inflates item_promotion, fills it
 * through a fresh PromotionsHolder, and returns the view itself as the page key. Because of that,
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.galmevio.shifu.view.adapter.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.galmevio.shifu.R
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.adapter.viewHolder.PromotionsHolder

/** Pages of the promotions pager: one discounted product or banner per page. */
class PromotionsAdapter(
    private val activity: Activity,
    private val products: List<Product>,
    private val basketUseCase: BasketUseCase,
    private val preferencesManager: IPreferencesManager
) : PagerAdapter() {

    override fun getCount() = products.size

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_promotion, container, false)
        PromotionsHolder(view, basketUseCase, preferencesManager).bind(products[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The key is always the view returned by instantiateItem, so this cast holds.
        container.removeView(any as View)
    }
}
