package com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser

import com.google.gson.annotations.Expose

/** Balance of one loyalty wallet of an iiko user. */
class WalletBalance(
    @Expose val balance: Double = 0.0,
    @Expose val wallet: Wallet? = null
) {
    /** programType "Bonus" marks the bonus wallet. */
    class Wallet(@Expose val id: String? = null, @Expose val programType: String? = null)
}
