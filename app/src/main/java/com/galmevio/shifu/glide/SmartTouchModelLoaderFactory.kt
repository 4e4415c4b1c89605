/*
 * Lets Glide load SmartTouch product photos as Bitmaps through SmartTouchApi rather than a plain
 * HTTP fetch. The loader claims any string that starts with the photo URL prefix. For each one,
 * the fetcher takes the text after the last slash as the photo id, downloads it and decodes the
 * stream into a Bitmap. It disposes the request when Glide cancels the load.
 */
package com.galmevio.shifu.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.galmevio.shifu.data.net.api.smarttouch.SmartTouchApi
import io.reactivex.disposables.Disposable

/** Loads SmartTouch product photos (their photo URLs) through the authorised SmartTouchApi. */
class SmartTouchModelLoaderFactory(private val api: SmartTouchApi) : ModelLoaderFactory<String, Bitmap> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Bitmap> = object : ModelLoader<String, Bitmap> {
        // The prefix is the URL built for id 0 with its trailing "0" removed, so it follows
        // createPhotoUrl's format.
        override fun handles(model: String) = model.startsWith(SmartTouchApi.createPhotoUrl(0).removeSuffix("0"))

        override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<Bitmap> {
                private var request: Disposable? = null

                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
                    // The Disposable is kept so that cancel can stop this request.
                    request = api.getProductPhoto(model.substringAfterLast('/')).subscribe(
                        { body -> callback.onDataReady(BitmapFactory.decodeStream(body.byteStream())) },
                        { callback.onLoadFailed(Exception(it)) })
                }

                override fun cleanup() {}
                override fun cancel() { request?.dispose() }
                override fun getDataClass() = Bitmap::class.java
                override fun getDataSource() = DataSource.REMOTE
            })
    }

    override fun teardown() {}
}
