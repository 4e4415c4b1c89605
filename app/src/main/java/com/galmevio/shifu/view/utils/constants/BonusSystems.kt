package com.galmevio.shifu.view.utils.constants

/** Loyalty system chosen by the settings' bonusesSystem (1 to 4; anything else is NONE). */
enum class BonusSystems {
    NONE, POSTER_BONUSES, POSTER_DISCOUNT, IIKO_CARD, PLAZIUS
}
