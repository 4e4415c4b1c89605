package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko

import com.google.gson.annotations.Expose

/** Price of a product on one terminal of an organization. */
class DifferentPricesOn(
    @Expose val organizationId: String? = null,
    @Expose val terminalId: String = "",
    @Expose val price: Double = 0.0
)
