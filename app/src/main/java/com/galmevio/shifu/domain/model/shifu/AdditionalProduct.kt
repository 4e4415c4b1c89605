package com.galmevio.shifu.domain.model.shifu

/** A complimentary extra, kept by the basket in its own list apart from ordinary products. */
class AdditionalProduct : Product()
