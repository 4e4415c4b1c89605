package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/** A product was chosen in a list. */
class ItemClickEvent(val product: Product)
