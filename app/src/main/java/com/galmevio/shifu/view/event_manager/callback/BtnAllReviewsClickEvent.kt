package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/** Asks to open all reviews of the product. */
class BtnAllReviewsClickEvent(val product: Product)
