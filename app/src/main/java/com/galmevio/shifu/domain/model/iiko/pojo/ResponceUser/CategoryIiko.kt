package com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser

import com.google.gson.annotations.Expose

/** Guest category of an iiko user; a numeric name is a discount percent. */
class CategoryIiko(@Expose val name: String = "")
