package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import java.io.Serializable

/** Card payment gateway settings; the one gateway object that is present is used. */
class CardPaymentSystem {
    /** Percent added to the sum for card payments. */
    var bankCommissionPercent = 0.0
    var yandex: Yandex? = null
    var liqPay: LiqPay? = null
    var wayForPay: WayForPay? = null
    var fondy: Fondy? = null
    var portmone: Portmone? = null
    var uniPay: UniPay? = null
    var vivaWallet: VivaWallet? = null

    class LiqPay : Serializable {
        var publicKey = ""
        var privateKey = ""
    }

    class WayForPay {
        var merchantLogin = ""
        var merchantSecretKey = ""
    }

    class Fondy {
        var merchantId = 0
    }

    class Portmone {
        var payeeId = ""
    }

    class UniPay {
        var merchantId = 0
        var secretKey = ""
    }

    class VivaWallet {
        var merchantId = ""
        var apiKey = ""
        var sourceCode = ""
    }
}
