package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/**
 * A Poster menu product (menu.getProducts). Spot prices are in minor units; modifiers of
 * group_modifications are priced in currency units; modifications are the product's variants.
 */
class PosterProduct(
    @SerializedName("product_id") val id: String,
    @SerializedName("product_name") val name: String?,
    @SerializedName("menu_category_id") val categoryId: String?,
    val photo: String?,
    @SerializedName("photo_origin") val photoOrigin: String?,
    @SerializedName("product_production_description") val description: String?,
    @SerializedName("sort_order") val sortOrder: String?,
    val hidden: String?,
    val spots: List<Spot>?,
    @SerializedName("group_modifications") val groupModifications: List<Group>?,
    val modifications: List<Variant>?,
    /** A product (not a dish) is kept on the storage as this ingredient. */
    @SerializedName("ingredient_id") val ingredientId: String?
) {
    /** Price and visibility of a product or variant at one spot. */
    class Spot(@SerializedName("spot_id") val spotId: String?, val price: String?, val visible: String?)

    class Group(
        @SerializedName("dish_modification_group_id") val id: String,
        val name: String?,
        @SerializedName("num_min") val numMin: Int,
        @SerializedName("num_max") val numMax: Int,
        val modifications: List<Modifier>?
    )

    class Modifier(@SerializedName("dish_modification_id") val id: String, val name: String?, val price: Double)

    /** What is left of an ingredient on the storage (storage.getStorageLeftovers). */
    class Leftover(@SerializedName("ingredient_id") val ingredientId: String, @SerializedName("ingredient_left") val left: String?)

    class Variant(
        @SerializedName("modificator_id") val id: String,
        @SerializedName("modificator_name") val name: String?,
        val spots: List<Spot>?
    )
}
