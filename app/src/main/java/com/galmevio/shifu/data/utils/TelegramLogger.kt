/*
 * Sends app logs and captured HTTP traffic to Telegram chats through the Bot API. The constructor
 * injects preferences and constants, then subscribes two subjects, one per chat, to a background
 * sender. log and forceLog prefix text with an identity header from preferences, split it into
 * chunks and push them to the general subject. When this install's id matches the configured one,
 * they push them to the instance subject too. loggingInterceptor buffers OkHttp log lines and
 * flushes them through forceLog after five quiet seconds.
 */
package com.galmevio.shifu.data.utils

import android.annotation.SuppressLint
import com.galmevio.shifu.App
import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class TelegramLogger {
  private val telegramChatId = "<TELEGRAM_CHAT_ID>"
  private val telegramToken = "<TELEGRAM_BOT_TOKEN>"
  private val telegramChatIdForInstance = "<TELEGRAM_INSTANCE_CHAT_ID>"

  private var telegramSubject: PublishSubject<String> = PublishSubject.create()
  private var instanceLogger: PublishSubject<String> = PublishSubject.create()

  @Inject
  lateinit var pref: IPreferencesManager
  @Inject
  lateinit var constants: Constants

  private var logIdentifier: String? = null
  private var logFromInstance: Boolean? = null

  init {
    // Runs first so that pref and constants are set before any logging call reads them.
    App.getComponent().inject(this)

    val interceptor = HttpLoggingInterceptor()
    interceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

    val okHttpClient = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build()

    // Forwards every message of the subject to the given Telegram chat
    @SuppressLint("CheckResult")
    fun telegramSender(subject: PublishSubject<String>, token: String, chatId: String) {
      // observeOn(io) keeps the blocking execute() off the caller's thread; messages still go out
      // one at a time, in order.
      subject
          .observeOn(Schedulers.io())
          .subscribe({ text ->
            val body = FormBody.Builder()
                .add("chat_id", chatId)
                .add("text", text)
                .build()
            val request = Request.Builder()
                .url("https://api.telegram.org/bot$token/sendMessage")
                .post(body)
                .build()
            // A failed send drops only this message; the subscription goes on with the next one
            try {
              okHttpClient.newCall(request).execute().close()
            } catch (e: IOException) {
            }
          }) { }
    }

    telegramSender(telegramSubject, telegramToken, telegramChatId)
    telegramSender(instanceLogger, telegramToken, telegramChatIdForInstance)
  }

  fun forceLog(message: String) {
    sendMessageToTelegram(message)
  }

  fun log(message: String) {
    if (constants.settings.sendTelegramLog) {
      sendMessageToTelegram(message)
    }
  }

  private var messageSubject: PublishSubject<String>? = null

  private fun sendMessageToTelegram(message: String) {
    sendMessageToTelegram(telegramSubject, message)

    if (logFromInstance == null) {
      // Computed on the first send and cached; later preference changes don't alter it.
      logFromInstance = pref.instanceId == pref.telegramLogFromInstance
    }

    if (logFromInstance == true) {
      sendMessageToTelegram(instanceLogger, message)
    }
  }

  private fun sendMessageToTelegram(subject: PublishSubject<String>, msg: String) {
    var message = msg
    if (logIdentifier == null) {
      // Built once from preferences; a message that already starts with it isn't prefixed again.
      logIdentifier = "Android 1.0 ${pref.userNumber}\ncom.example.deliveryapp\n${pref.instanceId}\n\n"
    }

    if (!message.startsWith(logIdentifier!!)) {
      message = logIdentifier + message
    }

    // Telegram messages are split into parts of at most 4000 characters, each prefixed with the identifier
    while (message.length > logIdentifier!!.length) {
      // With a 50-character identifier and a 9000-character body, the 9050 characters give a 4000
      // part, then 50 + 5050 = 5100 give another, then 1150 go out whole. The bare identifier left
      // over ends the loop, so an empty message sends nothing.
      val endIndex = if (message.length > 4000) 4000 else message.length
      val msgPart = message.substring(0, endIndex)
      subject.onNext(msgPart)
      message = logIdentifier + message.substring(endIndex, message.length)
    }
  }

  /**
   * BODY holds in every build type; lines are gathered only while the settings flag is on.
   */
  val loggingInterceptor: HttpLoggingInterceptor =
    HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
      // Network threads log at the same time: one subject is created, and the builder is used under this lock
      @SuppressLint("CheckResult")
      @Synchronized
      override fun log(message: String) {
        if (constants.settings.sendTelegramLog) {
          if (messageSubject == null) {
            val stringBuilder = StringBuilder()
            messageSubject = PublishSubject.create()

            // Lines are appended as they arrive. debounce fires once five seconds pass without a
            // new one, and the buffer is then sent on the main thread and cleared, so a burst of
            // traffic becomes one message, chunked if long.
            messageSubject!!
                .doOnNext { stringBuilder.append("\n$it") }
                .debounce(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                  // this here is the Logger object, the same monitor @Synchronized log holds while
                  // appending, so a flush cannot interleave with an append.
                  synchronized(this) {
                    forceLog(stringBuilder.toString())
                    stringBuilder.delete(0, stringBuilder.length)
                  }
                }) {
                  synchronized(this) {
                    forceLog(stringBuilder.toString())
                    stringBuilder.delete(0, stringBuilder.length)
                  }
                }
          }

          messageSubject!!.onNext(message)
        }
      }
    }).setLevel(HttpLoggingInterceptor.Level.BODY)
}
