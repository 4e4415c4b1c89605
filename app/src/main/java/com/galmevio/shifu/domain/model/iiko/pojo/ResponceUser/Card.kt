package com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser

import com.google.gson.annotations.Expose

/** A loyalty card of an iiko user. */
class Card(@Expose val number: String? = null)
