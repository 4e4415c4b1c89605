package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/** Products shown as variants of one product with this name; the first id gives the look and price. */
class GroupedProducts {
    var name = ""
    var products: List<String> = listOf()
    /** Limits overriding those of the variants' modifier groups. */
    var modificators: List<Modificator>? = null

    class Modificator {
        var groupId: String? = null
        var minAmount = 0
        var maxAmount = 0
        var order = 0
    }
}
