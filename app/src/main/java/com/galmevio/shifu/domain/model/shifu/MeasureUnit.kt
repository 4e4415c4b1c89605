package com.galmevio.shifu.domain.model.shifu

/** Unit a product's amount is counted in: whole pieces, or grams for weighed products. */
enum class MeasureUnit { PIECE, GRAM }
