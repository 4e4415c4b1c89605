package com.galmevio.shifu.data.net.api.pandaAPI.interfaces

import com.galmevio.shifu.domain.model.panda.pojo.ResponsePostOrderToPanda
import io.reactivex.Observable

/** Orders to the Panda (FrontPad) back end. */
interface IApiPanda {

    /**
     * products maps "product[n]" to a product id and quantities "product_kol[n]" to its quantity;
     * secret is the API token, datetime the order time, pay the payment type id.
     */
    fun postOrderToPanda(products: Map<String, String>,
                         quantities: Map<String, String>,
                         secret: String,
                         name: String,
                         datetime: String,
                         pay: String,
                         descr: String,
                         phone: String): Observable<ResponsePostOrderToPanda>
}
