package com.galmevio.shifu.domain.model.shifu

/** The category currently chosen in the menu. */
class SelectedCategories(val categoryId: String?, val categoryName: String?, val categoryCheck: Boolean)
