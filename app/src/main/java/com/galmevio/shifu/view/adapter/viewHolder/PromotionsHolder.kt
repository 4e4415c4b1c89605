/*
 * Wraps one promotions page view rather than a RecyclerView holder, and gets its constants
 * injected at construction. bind loads the picture and sets the name. For banners it hides price
 * and buy, then returns before any listener is set. For other products, a page tap opens the
 * product through the EventManager singleton, and the buy button runs addToBasket. addToBasket
 * checks sign-in first, then sends products with modifications to the product screen, and
 * otherwise adds the product and posts the basket events.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.glide.GlideApp
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert
import com.galmevio.shifu.view.event_manager.callback.EventToFabric
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * One promotions page: a banner shows only its picture; a discounted product also shows name,
 * price, discount and a button that puts it into the basket.
 */
class PromotionsHolder(
    private val view: View,
    private val basketUseCase: BasketUseCase,
    private val preferencesManager: IPreferencesManager
) {
    @Inject
    lateinit var constants: Constants

    init {
        App.getComponent().inject(this)
    }

    fun bind(product: Product) {
        val image = view.findViewById<ImageView>(R.id.iv_promotion)
        val name = view.findViewById<TextView>(R.id.tv_promotion_name)
        val price = view.findViewById<TextView>(R.id.tv_promotion_price)
        val buy = view.findViewById<View>(R.id.btn_promotion_buy)
        // imageUri is preferred and photo used only when it is null; a failed load shows no_image.
        GlideApp.with(view.context).load(product.imageUri ?: product.photo).error(R.drawable.no_image).into(image)
        name.text = product.name
        val details = if (product.isBanner) View.GONE else View.VISIBLE
        price.visibility = details
        buy.visibility = details
        // Banners stop here, so they get no page or buy click handlers from this method.
        if (product.isBanner) return
        view.setOnClickListener { EventManager.getInstance().onItemClick(product) }
        // The currency is appended directly, without the space that
        // ProductListViewHolder.formatPrice puts in.
        val text = TextHelper.getInstance().formatDoubleToPriceString(product.price) + view.context.getString(R.string.currency)
        // With a discount, two spaces and a minus sign follow the price. The value is truncated to
        // an integer, so 12.7 shows as "-12%".
        price.text = if (product.discountValue > 0) "$text  -${product.discountValue.toInt()}%" else text
        buy.setOnClickListener { addToBasket(product) }
    }

    private fun addToBasket(product: Product) {
        // Ordering needs a signed-in user when the app requires authentication.
        if (constants.authentication && preferencesManager.userNumber.isNullOrEmpty()) {
            // A null or empty user number counts as signed out; an alert event is posted and
            // nothing is added.
            EventBus.getDefault().post(EventShowAlert(false))
            return
        }
        if (product.hasModifications()) {
            // Modifiers are chosen on the product screen.
            EventManager.getInstance().onItemClick(product)
            return
        }
        // A plain product goes straight into the basket, then the added notification and the
        // Fabric event follow in that order.
        basketUseCase.addProduct(product, true)
        EventManager.getInstance().notifyThatProductAdded()
        EventBus.getDefault().post(EventToFabric())
    }
}
