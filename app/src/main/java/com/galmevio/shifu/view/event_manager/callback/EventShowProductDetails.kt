package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/** Asks to open the product's details. */
class EventShowProductDetails(val product: Product?)
