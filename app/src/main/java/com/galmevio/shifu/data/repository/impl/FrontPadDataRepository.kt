/*
 * Turns a PostOrderData into indexed product maps and formatted strings, then sends them to the
 * Panda API with a token from getConstants(), reporting success as a PostOrderResponse. The token
 * lookup has to finish before the order request starts, because flatMap feeds the token into that
 * call.
 */
package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.data.net.api.pandaAPI.impl.PostOrderToPanda
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.view.utils.ConvertTime
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.TimeParser

import io.reactivex.Single

import java.util.HashMap

open class FrontPadDataRepository : FirebasePandaDataRepository() {

    private val pandaApi: IApiPanda = PostOrderToPanda()

    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {
        val productsId = HashMap<String, String>()
        val productsQty = HashMap<String, String>()

        var count = 0
        for (product in postOrderData.products) {
            // Both maps use the same index, so each id pairs with its quantity. For example, two
            // products give product[0], product[1] and product_kol[0], product_kol[1].
            productsId["product[$count]"] = product.id
            productsQty["product_kol[$count]"] = product.amount.toString()
            count++
        }
        // Extra line item carrying the number of persons
        productsId["product[$count]"] = "888"
        // The extra item takes the next free index, such as product[2] after two products.
        productsQty["product_kol[$count]"] = postOrderData.getQtyPerson().toString()

        val sum = postOrderData.money

        // The result is today's date string, a space, the time from TimeParser, and then ":00"
        // added straight after the time.
        val datePay = "${ConvertTime.getCurrentDateToString()} ${TimeParser.getDateWithDays(postOrderData.date)}${":00"}"

        // If phone is null, the `!!` throws while the Single is still being built, before any
        // request is made.
        val phone = "+" + TextHelper.formatPhoneNumber(postOrderData.user.phone!!)


        // Only the first constants emission is used. If the source is empty, the Single fails with
        // NoSuchElementException.
        return getConstants().firstOrError().map { it.tokenAPI }
            .flatMap {
                pandaApi.postOrderToPanda(productsId,
                productsQty,
                it,
                postOrderData.user.firstName!!,
                datePay,
                "1",
                postOrderData.comment?: "",
                phone).firstOrError().map { responsePostOrderToPanda ->
                    val response = PostOrderResponse()
                    // Status is set to true whenever a reply arrives. Failures reach the
                    // subscriber as Single errors instead.
                    response.setStatus(true)
                    // A non-integer orderId makes toInt() throw, which fails the Single.
                    response.setOrderId(responsePostOrderToPanda.orderId.toInt().toString())
                    response.setSum(sum)
                    return@map response
                }
            }
    }
}
