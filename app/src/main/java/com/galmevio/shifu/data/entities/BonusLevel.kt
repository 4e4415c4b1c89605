package com.galmevio.shifu.data.entities

/** A loyalty level: its id (the client group), name and the discount percent it gives. */
class BonusLevel(val id: String?, val name: String, val percent: Double)
