/*
 * Names the supported card payment gateways as plain constants with no attached data.
 */
package com.galmevio.shifu.view.utils.constants

/** Card payment gateways. */
enum class PaymentTypes {
    YANDEX, LIQPAY, WAYFORPAY, FONDY, PORTMONE, UNIPAY, VIVAWALLET
}
