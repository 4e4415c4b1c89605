/*
 * Wraps the Retrofit proxy for the Poster API. Methods not overridden here are forwarded to it
 * unchanged. The overridden ones convert arguments and answers, run on the io scheduler and
 * deliver results on the Android main thread. Where an answer is unwrapped with
 * PosterResponse.data(), a Poster error becomes an onError.
 */
package com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI

import com.galmevio.shifu.data.net.api.posterAPI.ClientPoster
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterClient
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterResponse
import com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct
import com.galmevio.shifu.domain.model.poster.pojo.myOrders.Response
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import kotlin.math.roundToLong
import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response as ProductLine

/**
 * APIInterfacePoster over ClientPoster: the HTTP calls go straight to Retrofit, the calls the
 * presenters make run on the io scheduler and answer on the main thread.
 */
class APIPosterObservers private constructor(private val api: APIInterfacePoster) : APIInterfacePoster by api {

    constructor() : this(ClientPoster().api)

    /**
     * Puts "+" before the formatted number to match the international format getClients expects.
     * An empty client list makes first() throw, which the Single reports as an error.
     */
    override fun getUser(phone: String): Single<PosterClient> =
        api.getClients("+" + TextHelper.formatPhoneNumber(phone))
            .map { it.data().first() }
            .io()

    /**
     * Converts currency units to minor units: "12,50" becomes 12.50, then 1250. Rounding keeps
     * 0.29, whose product with 100 is just under 29, at 29. defer turns a malformed amount into an
     * onError at subscription.
     */
    override fun changeUserBonuses(token: String, clientId: String, bonus: String): Single<PosterResponse<Any>> =
        Single.defer { api.changeClientBonus(token, clientId, (bonus.replace(',', '.').toDouble() * 100).roundToLong()) }
            .io()

    override fun postEditProfileGroup(clientId: Int, country: String): Single<PosterResponse<Any>> =
        api.updateClient(mapOf("client_id" to clientId.toString(), "country" to country)).io()

    /**
     * Strips the dashes so yyyy-MM-dd becomes the yyyyMMdd that dash.getTransactions expects. Only
     * each transaction's id and spot id are kept.
     */
    override fun getMyOrders(clientId: Int, dateFrom: String, dateTo: String): Observable<PosterResponse<List<Response>>> =
        api.getTransactions(clientId.toString(), dateFrom.replace("-", ""), dateTo.replace("-", ""))
            .map { answer ->
                PosterResponse(answer.data().map {
                    Response().apply {
                        transactionId = it.id
                        spotId = it.spotId
                    }
                }, null)
            }
            .io()
            .toObservable()

    /**
     * Overridden only to add the schedulers, which the Single-only io() helper cannot apply to an
     * Observable.
     */
    override fun getTransactionProducts(transactionId: Int): Observable<PosterResponse<List<ProductLine>>> =
        api.getTransactionProducts(transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits one PromotionProduct per promotion, then completes. Without params, a promotion gets
     * no product ids and a 0.0 discount. Conditions with a null id are dropped.
     */
    override fun getPromotions(): Flowable<PromotionProduct> =
        api.getPosterPromotions()
            .flattenAsFlowable { it.data() }
            .map { promotion ->
                PromotionProduct(
                    promotion.id,
                    promotion.params?.conditions.orEmpty().filter { it.type == PRODUCT_CONDITION }.mapNotNull { it.id },
                    promotion.dateEnd,
                    promotion.params?.discountValue ?: 0.0
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun sendOrderTelegram(message: String, chatId: String, token: String?): Single<ResponseBody> =
        Single.defer {
            // Inside defer, a missing configured token fails the Single on subscription.
            val botToken = token ?: Constants.instance.telegramSettings!!.token!!
            api.sendMessage("https://api.telegram.org/bot$botToken/sendMessage?parse_mode=HTML", chatId, message)
        }.io()

    private fun <T> Single<T>.io(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private companion object {
        /** Promotion condition type naming a product (other types name categories). */
        const val PRODUCT_CONDITION = 2
    }
}
