package com.galmevio.shifu.data.net.api.posterAPI.responses

/** Envelope of every Poster answer: the payload in response, or an error instead. */
class PosterResponse<T>(val response: T?, val error: Any?) {

    /** The payload; a Poster error (or an empty answer) fails with its text. */
    fun data(): T = response ?: throw IllegalStateException("Poster error: $error")
}
