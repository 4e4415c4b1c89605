package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko

import com.google.gson.annotations.Expose

/** iiko nomenclature: menu groups and products (dishes and modifiers alike). */
class ProductsIiko(
    @Expose val groups: List<GroupIiko> = emptyList(),
    @Expose val products: List<ProductIiko> = emptyList()
)

/** Menu group; parentGroup of a product names one. */
class GroupIiko(
    @Expose val id: String? = null,
    @Expose val name: String = "",
    @Expose val order: Int = 0
)

/** A product; weight is in kilograms. */
class ProductIiko(
    @Expose val id: String? = null,
    @Expose val code: String? = null,
    @Expose val name: String? = null,
    @Expose val description: String? = null,
    @Expose val order: Int? = null,
    @Expose val parentGroup: String? = null,
    @Expose val price: Double = 0.0,
    @Expose val weight: Double? = null,
    /** True for products sold by weight. */
    @Expose val useBalanceForSell: Boolean? = null,
    /** The first tag of a weighed product may be "min,step". */
    @Expose val tags: List<String>? = null,
    @Expose val images: List<Image>? = null,
    @Expose val modifiers: List<Modifier>? = null,
    @Expose val groupModifiers: List<GroupModifier>? = null,
    @Expose val differentPricesOn: List<DifferentPricesOn>? = null,
    @Expose val prohibitedToSaleOn: List<ProhibitedToSaleOn>? = null
)

class Image(@Expose val imageUrl: String = "")

/** Terminal where a product may not be sold. */
class ProhibitedToSaleOn(@Expose val terminalId: String? = null)

/** A modifier of a product or of a modifier group; modifierId is a product id. */
class Modifier(
    @Expose val modifierId: String? = null,
    @Expose val minAmount: Int = 0,
    @Expose val maxAmount: Int = 0,
    @Expose val defaultAmount: Int = 0,
    @Expose val required: Boolean = false
)

/** A modifier group of a product; modifierId is a group id. */
class GroupModifier(
    @Expose val modifierId: String? = null,
    @Expose val minAmount: Int = 0,
    @Expose val maxAmount: Int = 0,
    @Expose val required: Boolean = false,
    @Expose val childModifiers: List<Modifier>? = null
)
