/*
 * Holds one WayForPay payment order and turns it into a multipart form request body and into the
 * semicolon-joined string that the merchant signature is made from. The three product lists feed
 * both outputs in the same order: names, then counts, then prices. The signature made from
 * toMerchantSignatureString has to be stored in merchantSignature before either toRequestBody
 * call, because the form builder asserts that it is non-null.
 */
package com.galmevio.shifu.epayments.wayforpay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Locale

class WayForPayBody {

    @SerializedName("merchantAccount")
    @Expose
    var merchantAccount: String? = null

    @SerializedName("merchantDomainName")
    @Expose
    var merchantDomainName: String? = null

    @SerializedName("orderReference")
    @Expose
    var orderReference: String? = null

    @SerializedName("orderDate")
    @Expose
    var orderDate: Long? = null

    @SerializedName("amount")
    @Expose
    var amount: Double? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("productName")
    @Expose
    var productName: String? = null

    @SerializedName("productPrice")
    @Expose
    var productPrice: Double? = null

    @SerializedName("productCount")
    @Expose
    var productCount: Int? = null

    @SerializedName("merchantSignature")
    @Expose
    var merchantSignature: String? = null

    /**
     * These are parallel lists, where entry i of each list describes the same product, so fill
     * them together to the same length; neither output checks this.
     */
    val productNames: ArrayList<String> = ArrayList()
    val productPrices: ArrayList<Double> = ArrayList()
    val productCounts: ArrayList<Int> = ArrayList()

    fun toRequestBody(): RequestBody {
        return createRequestBody(false)
    }

    fun toRequestBodyWithGp(): RequestBody {
        return createRequestBody(true)
    }

    private fun createRequestBody(googlePayEnabled: Boolean): RequestBody {
        // Maps the device language to the form's language code: "uk" gives "UA", "ru" gives "RU",
        // and anything else gives "EN".
        val language = Locale.getDefault().language.run {
            when (this) {
                "uk" -> "UA"
                "ru" -> "RU"
                else -> "EN"
            }
        }
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("merchantAccount", merchantAccount!!)
            .addFormDataPart("merchantDomainName", merchantDomainName!!)
            .addFormDataPart("orderReference", orderReference!!)
            .addFormDataPart("orderDate", "$orderDate")
            .addFormDataPart("amount", "$amount")
            .addFormDataPart("currency", currency!!)
            .addFormDataPart("merchantSignature", merchantSignature!!)
            .addFormDataPart(
                "paymentSystems", "card" + if (googlePayEnabled) ";googlePay" else ""
            )
            .addFormDataPart("language", language)
            .apply {
                // All names are added first, then all counts, then all prices, each as a repeated
                // array field, which is the same order the signature string uses.
                var nameIndex = 0
                while (nameIndex < productNames.size) {
                    addFormDataPart("productName[]", productNames[nameIndex])
                    nameIndex++
                }
                var countIndex = 0
                while (countIndex < productCounts.size) {
                    addFormDataPart("productCount[]", "${productCounts[countIndex]}")
                    countIndex++
                }
                var priceIndex = 0
                while (priceIndex < productPrices.size) {
                    addFormDataPart("productPrice[]", "${productPrices[priceIndex]}")
                    priceIndex++
                }
            }
            .build()
    }

    /**
     * Example: account "acc", domain "d", reference "r1", orderDate 100, amount 10.0, currency
     * "UAH" and one product "A" with count 2 and price 10.0 give "acc;d;r1;100;10.0;UAH;A;2;10.0".
     */
    fun toMerchantSignatureString(): String {
        var s = ""
        s += "$merchantAccount;"
        s += "$merchantDomainName;"
        s += "$orderReference;"
        s += "$orderDate;"
        s += "$amount;"
        s += "$currency"

        // Product values are appended only when at least one name exists, so counts and prices are
        // left out of the string whenever productNames is empty.
        if (productNames.isNotEmpty()) {
            for (productName in productNames) {
                s += ";$productName"
            }
            for (productCount in productCounts) {
                s += ";$productCount"
            }
            for (productPrice in productPrices) {
                s += ";$productPrice"
            }
        }
        return s
    }
}
