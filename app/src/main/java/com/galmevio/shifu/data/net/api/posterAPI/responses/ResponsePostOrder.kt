package com.galmevio.shifu.data.net.api.posterAPI.responses

/** Poster answer to an incoming order; callers only pass it on. */
class ResponsePostOrder
