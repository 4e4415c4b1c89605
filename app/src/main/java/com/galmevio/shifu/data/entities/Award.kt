package com.galmevio.shifu.data.entities

/** An award shown to the user: image and description resources and how many times it was earned. */
class Award(val id: String, val imageRes: Int, val description: Int, val count: Int)
