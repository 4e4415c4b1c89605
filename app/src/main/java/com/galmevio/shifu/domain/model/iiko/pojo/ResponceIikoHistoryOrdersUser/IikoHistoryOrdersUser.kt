package com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser

import com.google.gson.annotations.Expose

/** iiko delivery history of a customer, grouped per customer record. */
class IikoHistoryOrdersUser(
    @Expose val customersDeliveryHistory: List<CustomerDeliveryHistory> = emptyList()
) {
    class CustomerDeliveryHistory(@Expose val deliveryHistory: List<Delivery> = emptyList())

    /** One past order; date is yyyy-MM-dd HH:mm:ss. */
    class Delivery(
        @Expose val date: String = "",
        @Expose val sum: Double = 0.0,
        @Expose val status: String = "",
        @Expose val items: List<Item> = emptyList()
    )

    /** An order line; amount is in kilograms for weighed products. */
    class Item(
        @Expose val id: String = "",
        @Expose val name: String = "",
        @Expose val amount: Double = 0.0,
        @Expose val sum: Double = 0.0,
        @Expose val modifiers: List<Modifier> = emptyList()
    )

    /** groupId is null for a standalone modifier. */
    class Modifier(
        @Expose val id: String = "",
        @Expose val name: String = "",
        @Expose val amount: Double = 0.0,
        @Expose val sum: Double = 0.0,
        @Expose val groupId: String? = null
    )
}
