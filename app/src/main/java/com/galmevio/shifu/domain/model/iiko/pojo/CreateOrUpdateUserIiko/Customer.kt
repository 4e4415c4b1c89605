package com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko

import com.google.gson.annotations.Expose

/** iiko customer profile to create or update; null fields are not sent. */
class Customer {
    @Expose
    var name: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var email: String? = null

    @Expose
    var birthday: String? = null

    @Expose
    var magnetCardTrack: String? = null

    @Expose
    var magnetCardNumber: String? = null

    /** "android" marks profiles written by the app. */
    @Expose
    var userData: String? = null
}
