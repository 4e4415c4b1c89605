package com.galmevio.shifu.data.repository.impl

/** Body of iiko's wallet refill: the customer found by phone and the sum to add. */
class RefillBalance(val customerId: String?, val sum: Double)
