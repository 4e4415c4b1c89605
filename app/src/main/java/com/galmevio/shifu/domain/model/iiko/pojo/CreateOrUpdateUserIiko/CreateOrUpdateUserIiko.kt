package com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko

import com.google.gson.annotations.Expose

/** Body of the iiko create-or-update customer call. */
class CreateOrUpdateUserIiko {
    @Expose
    var customer: Customer? = null
}
