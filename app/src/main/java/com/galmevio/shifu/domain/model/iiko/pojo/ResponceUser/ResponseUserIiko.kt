/*
 * Holds a user record that Gson deserializes. Each JSON key maps to a same-named nullable
 * property, which stays null when the key is absent or null.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseUserIiko {
    @SerializedName("additionalPhones")
    @Expose
    var additionalPhones: List<Any>? = null

    @SerializedName("anonymized")
    @Expose
    var anonymized: Boolean? = null

    @SerializedName("birthday")
    @Expose
    var birthday: String? = null

    @SerializedName("cards")
    @Expose
    var cards: List<Card>? = null

    @SerializedName("categories")
    @Expose
    var categories: List<CategoryIiko>? = null

    /**
     * Any? properties receive Gson's generic values: strings, Doubles for numbers, Booleans, lists
     * or maps.
     */
    @SerializedName("comment")
    @Expose
    var comment: Any? = null

    /**
     * Int? properties need whole-number JSON values within Int range, such as 3 or 3.0; a value
     * like 3.5 makes parsing fail.
     */
    @SerializedName("consentStatus")
    @Expose
    var consentStatus: Int? = null

    @SerializedName("cultureName")
    @Expose
    var cultureName: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("iikoCardOrdersSum")
    @Expose
    var iikoCardOrdersSum: Int? = null

    @SerializedName("isBlocked")
    @Expose
    var isBlocked: Boolean? = null

    @SerializedName("middleName")
    @Expose
    var middleName: Any? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("rank")
    @Expose
    var rank: Any? = null

    @SerializedName("referrerId")
    @Expose
    var referrerId: Any? = null

    @SerializedName("sex")
    @Expose
    var sex: Int? = null

    @SerializedName("surname")
    @Expose
    var surname: Any? = null

    @SerializedName("walletBalances")
    @Expose
    var walletBalances: List<WalletBalance>? = null
    /**
     * Has no annotations, so without Expose filtering Gson maps the key userData to it.
     */
    var userData: String? = null
}
