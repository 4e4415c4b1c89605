/*
 * Carries shop credentials and implements Parcelable by hand. writeToParcel writes the three
 * strings, and the private Parcel constructor reads them back in the same order, so the two must
 * change together.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import android.os.Parcel
import android.os.Parcelable

/** Yandex.Kassa shop credentials. */
class Yandex() : Parcelable {
    var shopId: String? = null
    var secretKey: String? = null
    var mobileSdkKey: String? = null

    private constructor(p: Parcel) : this() {
        shopId = p.readString()
        secretKey = p.readString()
        mobileSdkKey = p.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shopId)
        dest.writeString(secretKey)
        dest.writeString(mobileSdkKey)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Yandex> {
        override fun createFromParcel(source: Parcel) = Yandex(source)
        override fun newArray(size: Int) = arrayOfNulls<Yandex>(size)
    }
}
