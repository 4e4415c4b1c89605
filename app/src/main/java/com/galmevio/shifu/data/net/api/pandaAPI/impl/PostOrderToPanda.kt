/*
 * Builds a Retrofit client for the order API once per instance and sends each new order as a
 * form-encoded POST. postOrderToPanda makes the request on an io thread and turns any answer whose
 * result is not "success" into an error that carries the server's error text. It delivers the
 * result on the Android main thread, and network and parsing failures pass through as errors as
 * well.
 */
package com.galmevio.shifu.data.net.api.pandaAPI.impl

import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda
import com.galmevio.shifu.domain.model.panda.pojo.ResponsePostOrderToPanda
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Posts orders to the FrontPad API; an answer other than "success" becomes an error. Answers on the main thread. */
class PostOrderToPanda : IApiPanda {

    private val api = Retrofit.Builder()
            .baseUrl("https://app.frontpad.ru/api/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
            .create(Api::class.java)

    /**
     * Example: one line item becomes products {"product[n]": id} and quantities {"product_kol[n]":
     * quantity}; each map expands into separate form fields next to secret, name and the rest.
     */
    override fun postOrderToPanda(products: Map<String, String>, quantities: Map<String, String>, secret: String,
                                  name: String, datetime: String, pay: String, descr: String,
                                  phone: String): Observable<ResponsePostOrderToPanda> =
            api.newOrder(products, quantities, secret, name, datetime, pay, descr, phone)
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Throwing inside map makes RxJava emit onError, so subscribers see a
                        // rejected order in their error path.
                        if (it.result != "success") throw IllegalStateException("Order rejected: ${it.error}")
                        it
                    }
                    .observeOn(AndroidSchedulers.mainThread())

    private interface Api {
        @FormUrlEncoded
        @POST("index.php?new_order")
        fun newOrder(@FieldMap products: Map<String, String>,
                     @FieldMap quantities: Map<String, String>,
                     @Field("secret") secret: String,
                     @Field("name") name: String,
                     @Field("datetime") datetime: String,
                     @Field("pay") pay: String,
                     @Field("descr") descr: String,
                     @Field("phone") phone: String): Observable<ResponsePostOrderToPanda>
    }
}
