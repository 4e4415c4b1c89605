package com.galmevio.shifu.domain.model.shifu.firebaseModel

/** A review of a placed order: ratings and free-text suggestions, keyed as in the database. */
class EstimateOrder {
    @JvmField var Courier = 0
    @JvmField var SushiQuality = 0
    @JvmField var NSP = 0
    @JvmField var CallCenter = 0
    @JvmField var Suggestions = ""
}
