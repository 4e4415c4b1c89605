package com.galmevio.shifu.domain.model.shifu

/** A menu category; order is its position from settings, unlisted categories sort last. */
class Categories(var categoryId: String?, var categoryName: String?) {
    var order = Int.MAX_VALUE
}
