/*
 * Registers a Glide model loader that turns String models into Bitmaps through SmartTouchApi,
 * which is fetched from the Kodein container when Glide registers its components.
 */
package com.galmevio.shifu.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.net.api.smarttouch.SmartTouchApi
import com.galmevio.shifu.di.kodein.KodeinX

@GlideModule
class MyGlideApp : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val smartTouchApi = KodeinX.kodein.instance<SmartTouchApi>()
        // prepend puts this loader ahead of Glide's built-in loaders for String models, so it is
        // tried first for String-to-Bitmap requests.
        registry.prepend(
            String::class.java,
            Bitmap::class.java,
            SmartTouchModelLoaderFactory(smartTouchApi)
        )
    }
}
