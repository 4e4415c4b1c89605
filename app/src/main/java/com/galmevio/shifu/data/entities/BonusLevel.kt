package com.galmevio.shifu.data.entities

/** A loyalty level: its name and the discount percent it gives. */
class BonusLevel(val name: String, val percent: Double)
