package com.galmevio.shifu.epayments.wayforpay

import android.content.Context
import com.galmevio.shifu.epayments.wayforpay.entities.CheckStatusRequest
import com.galmevio.shifu.view.utils.HmacMD5Generator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import java.util.UUID

/** WayForPay calls on the io scheduler; the payment page is answered on the main thread. */
class WayForPay : WayForPayInterface {
    private val api = ClientWayForPay.instance.api

    override fun pay(body: RequestBody) = api.pay(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun checkStatus(request: CheckStatusRequest) = api.checkStatus(request).subscribeOn(Schedulers.io())

    companion object {
        /** A signed purchase of [sum] UAH as one product named [description], with a new order reference. */
        @JvmStatic
        fun createBody(context: Context, sum: Double, merchantLogin: String, secretKey: String, description: String) =
            WayForPayBody().apply {
                val total = Math.round(sum * 100) / 100.0
                merchantAccount = merchantLogin
                merchantDomainName = context.packageName
                orderReference = UUID.randomUUID().toString()
                orderDate = System.currentTimeMillis() / 1000
                amount = total
                currency = "UAH"
                productNames.add(description)
                productCounts.add(1)
                productPrices.add(total)
                merchantSignature = HmacMD5Generator.calculateMD5(toMerchantSignatureString(), secretKey)
            }

        /** CHECK_STATUS request for [body]'s order, signed with [secretKey]. */
        @JvmStatic
        fun checkStatusRequest(body: WayForPayBody, secretKey: String) = CheckStatusRequest().apply {
            merchantAccount = body.merchantAccount
            orderReference = body.orderReference
            merchantSignature = HmacMD5Generator.calculateMD5(toMerchantSignatureString(), secretKey)
        }
    }
}
