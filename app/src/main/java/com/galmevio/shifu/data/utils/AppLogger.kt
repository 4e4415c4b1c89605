package com.galmevio.shifu.data.utils

import android.util.Log
import com.google.gson.GsonBuilder

/** App-wide logging; "crashlytics" reports go to the log under their own tag. */
object AppLogger {
    private const val TAG = "Shifu"
    private const val CRASH_TAG = "Crashlytics"
    private val gson by lazy { GsonBuilder().setPrettyPrinting().serializeNulls().create() }

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logErr(message: String?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun withTag(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }

    /** Logs [data] serialized as JSON (its toString() if it cannot be), headed by [title]. */
    @JvmStatic
    fun asJson(title: String, data: Any?) {
        Log.d(TAG, "$title: ${runCatching { gson.toJson(data) }.getOrElse { data.toString() }}")
    }

    @JvmStatic
    fun toCrashlytics(throwable: Throwable) {
        Log.e(CRASH_TAG, throwable.toString(), throwable)
    }

    @JvmStatic
    fun toCrashlytics(message: String) {
        Log.e(CRASH_TAG, message)
    }

    @JvmStatic
    fun toCrashlytics(message: String, throwable: Throwable) {
        Log.e(CRASH_TAG, message, throwable)
    }
}
