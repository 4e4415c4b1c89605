/*
 * Holds a menu product and, in the basket, one order line with its amount and its chosen modifier
 * amounts. Prices are derived on every read: price adds the modifiers' price times amount to
 * productPrice, and priceForQuantity scales that by amount over quantityForPrice. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, including the
 * modifier lists handled by the companion's writeModifiers and readModifiers. Equality compares id
 * plus the modifier choice, while hashCode uses id alone, so equal products always share a hash.
 */
package com.galmevio.shifu.domain.model.shifu

import android.os.Parcel
import android.os.Parcelable

/**
 * A menu product and, in the basket, one order line: amount and chosen modifier amounts are kept
 * on the object. Two products are equal when they have the same id and the same modifier choice.
 */
open class Product() : Parcelable {
    var id = ""
    var name = ""
    var description: MutableList<String> = mutableListOf()
    var photo: String? = null
    var imageUri: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var article: String? = null
    var spotId: String? = null
    var spots = 0
    var order: Int? = null
    var orderSort = 0
    var weight = 0.0
    var rating = 0.0

    /** Price of one unit (of quantityForPrice units) without modifiers. */
    var productPrice = 0.0
    var amount = 0
    var minQuantity = 1
    var quantityStep = 1

    /** How many amount units productPrice is for, e.g. 1000 for a price per kilogram in grams. */
    var quantityForPrice = 1
    var measureUnit = MeasureUnit.PIECE

    /** False when chosen modifiers are paid once per line rather than once per unit. */
    var modifiersQuantityAsQuantity = true

    /** Stock left; Double.MAX_VALUE means stock is not tracked. */
    var storageLeftovers = Double.MAX_VALUE
    var needAwardsCount = 0
    var check = false
    var isDiscount = false
    var discountValue = 0.0
    var promotionId = 0
    var endDate: String? = null
    var isBanner = false
    var isChangeable = true
    var modifiers: MutableList<ProductModifier> = mutableListOf()
    var groupModifiers: MutableList<ProductGroupModifier> = mutableListOf()
    var productVariants: MutableList<Product> = mutableListOf()

    val idProduct: String
        get() = id

    /**
     * A flat list of the standalone modifiers followed by every modifier inside each group.
     */
    private val allModifiers: List<ProductModifier>
        get() = modifiers + groupModifiers.flatMap { it.modifiers }

    /**
     * Sum of price times amount over all modifiers; a modifier with amount 0 adds nothing.
     */
    private val modifiersPrice: Double
        get() = allModifiers.sumOf { it.price * it.amount }

    /** Price of one unit with the chosen modifiers; setting it changes productPrice. */
    var price: Double
        get() = productPrice + modifiersPrice
        set(value) {
            // This works backwards so that price reads back as the value set. For example,
            // modifiers worth 30 and a value of 150 give productPrice 120. Changing modifier
            // amounts later changes price again.
            productPrice = value - modifiersPrice
        }

    /** Price of the whole line: amount scaled by quantityForPrice, with the chosen modifiers. */
    val priceForQuantity: Double
        get() {
            // coerceAtLeast(1) prevents division by zero when quantityForPrice is 0 or negative.
            // Example: amount 500, quantityForPrice 1000, productPrice 800 and modifiers 50 give
            // units 0.5, so the line is 800*0.5 + 50*0.5 = 425. With modifiersQuantityAsQuantity
            // false it is 400 + 50 = 450.
            val units = amount.toDouble() / quantityForPrice.coerceAtLeast(1)
            return productPrice * units + modifiersPrice * (if (modifiersQuantityAsQuantity) units else 1.0)
        }

    /** Paid with awards instead of money. */
    val needAwards: Boolean
        get() = needAwardsCount > 0

    /**
     * Awards for the whole line; for example, 3 per unit with amount 2 gives 6.
     */
    val needAwardsCountForQuantity: Int
        get() = needAwardsCount * amount

    /** Deep copy: modifiers, groups and variants are copied too. */
    constructor(p: Product) : this() {
        id = p.id; name = p.name; description = p.description.toMutableList(); photo = p.photo
        imageUri = p.imageUri; categoryId = p.categoryId; categoryName = p.categoryName
        article = p.article; spotId = p.spotId; spots = p.spots; order = p.order
        orderSort = p.orderSort; weight = p.weight; rating = p.rating; productPrice = p.productPrice
        amount = p.amount; minQuantity = p.minQuantity; quantityStep = p.quantityStep
        quantityForPrice = p.quantityForPrice; measureUnit = p.measureUnit
        modifiersQuantityAsQuantity = p.modifiersQuantityAsQuantity
        storageLeftovers = p.storageLeftovers; needAwardsCount = p.needAwardsCount; check = p.check
        isDiscount = p.isDiscount; discountValue = p.discountValue; promotionId = p.promotionId
        endDate = p.endDate; isBanner = p.isBanner; isChangeable = p.isChangeable
        // copyOf builds new ProductModifier objects, so changing a modifier amount on the copy
        // leaves the original untouched.
        modifiers = p.modifiers.mapTo(mutableListOf()) { copyOf(it) }
        groupModifiers = p.groupModifiers.mapTo(mutableListOf()) {
            ProductGroupModifier(it.modifierId, it.name, it.minAmount, it.maxAmount, it.required, it.order,
                it.modifiers.mapTo(mutableListOf()) { m -> copyOf(m) })
        }
        // Variants are copied recursively through this same constructor.
        productVariants = p.productVariants.mapTo(mutableListOf()) { Product(it) }
    }

    protected constructor(src: Parcel) : this() {
        id = src.readString() ?: ""; name = src.readString() ?: ""
        description = src.createStringArrayList() ?: mutableListOf(); photo = src.readString()
        imageUri = src.readString(); categoryId = src.readString(); categoryName = src.readString()
        article = src.readString(); spotId = src.readString(); spots = src.readInt()
        // order is written with writeValue, so a null order comes back as null rather than 0.
        order = src.readValue(Int::class.java.classLoader) as Int?; orderSort = src.readInt()
        weight = src.readDouble(); rating = src.readDouble(); productPrice = src.readDouble()
        amount = src.readInt(); minQuantity = src.readInt(); quantityStep = src.readInt()
        // The unit is read back by ordinal, matching the measureUnit.ordinal written in
        // writeToParcel.
        quantityForPrice = src.readInt(); measureUnit = MeasureUnit.values()[src.readInt()]
        modifiersQuantityAsQuantity = src.readInt() == 1; storageLeftovers = src.readDouble()
        needAwardsCount = src.readInt(); check = src.readInt() == 1; isDiscount = src.readInt() == 1
        discountValue = src.readDouble(); promotionId = src.readInt(); endDate = src.readString()
        isBanner = src.readInt() == 1; isChangeable = src.readInt() == 1
        modifiers = src.readModifiers()
        // The group count comes first, then each group's fields in the same order as the forEach
        // in writeToParcel.
        groupModifiers = MutableList(src.readInt()) {
            // Kotlin evaluates arguments left to right, which keeps these reads in the written
            // sequence.
            ProductGroupModifier(src.readString(), src.readString(), src.readInt(), src.readInt(),
                src.readInt() == 1, src.readInt(), src.readModifiers())
        }
        // Variants are read with this class's CREATOR, and a null list becomes an empty one.
        productVariants = src.createTypedArrayList(CREATOR) ?: mutableListOf()
    }

    /**
     * The order of writes is the contract with the Parcel constructor, so a new field must be
     * added at the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(name); dest.writeStringList(description)
        dest.writeString(photo); dest.writeString(imageUri); dest.writeString(categoryId)
        dest.writeString(categoryName); dest.writeString(article); dest.writeString(spotId)
        dest.writeInt(spots); dest.writeValue(order); dest.writeInt(orderSort); dest.writeDouble(weight)
        dest.writeDouble(rating); dest.writeDouble(productPrice); dest.writeInt(amount)
        dest.writeInt(minQuantity); dest.writeInt(quantityStep); dest.writeInt(quantityForPrice)
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(measureUnit.ordinal); dest.writeInt(if (modifiersQuantityAsQuantity) 1 else 0)
        dest.writeDouble(storageLeftovers); dest.writeInt(needAwardsCount); dest.writeInt(if (check) 1 else 0)
        dest.writeInt(if (isDiscount) 1 else 0); dest.writeDouble(discountValue); dest.writeInt(promotionId)
        dest.writeString(endDate); dest.writeInt(if (isBanner) 1 else 0); dest.writeInt(if (isChangeable) 1 else 0)
        dest.writeModifiers(modifiers)
        dest.writeInt(groupModifiers.size)
        groupModifiers.forEach {
            dest.writeString(it.modifierId); dest.writeString(it.name); dest.writeInt(it.minAmount)
            dest.writeInt(it.maxAmount); dest.writeInt(if (it.required) 1 else 0); dest.writeInt(it.order)
            dest.writeModifiers(it.modifiers)
        }
        dest.writeTypedList(productVariants)
    }

    override fun describeContents() = 0

    fun hasModifications() = modifiers.isNotEmpty() || groupModifiers.isNotEmpty()

    /**
     * Double.MAX_VALUE marks stock as not tracked, so any other value, including 0, counts as
     * tracked stock.
     */
    fun hasStorageLeftovers() = storageLeftovers != Double.MAX_VALUE

    /** Adds one step; an amount below the minimum goes straight to the minimum. */
    fun increaseQuantity() {
        // Example with minQuantity 2 and step 1: amount goes 0 to 2, then to 3 and 4.
        amount = if (amount < minQuantity) minQuantity else amount + quantityStep
    }

    /** Takes one step off; going below the minimum drops the amount to 0. */
    fun decreaseQuantity() {
        // Example with minQuantity 2 and step 1: amount goes 3 to 2, then 2 to 0 because 1 is
        // below the minimum.
        amount = if (amount - quantityStep < minQuantity) 0 else amount - quantityStep
    }

    /**
     * choice is compared as an ordered list, so the same modifiers in another order make two
     * products unequal.
     */
    override fun equals(other: Any?) =
        other is Product && other.id == id && other.choice() == choice()

    /**
     * Equal products share an id and therefore a hash; lines that differ only in modifiers land in
     * the same bucket.
     */
    override fun hashCode() = id.hashCode()

    /**
     * Builds (modifier id, amount) pairs for the standalone modifiers, then one pair per group of
     * its id and its inner pairs.
     */
    private fun choice() = modifiers.map { it.modifierId to it.amount } +
            groupModifiers.map { g -> g.modifierId to g.modifiers.map { it.modifierId to it.amount } }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel) = Product(source)
            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }

        /** Sets every modifier amount of [to] from the same modifier in [from], 0 if absent. */
        fun cloneModifiersCounts(from: Product, to: Product): Product {
            // Modifiers are matched by modifierId, so a modifier of to that from lacks gets amount
            // 0. from is only read, and to itself is returned.
            to.modifiers.forEach { m -> m.amount = from.modifiers.find { it.modifierId == m.modifierId }?.amount ?: 0 }
            to.groupModifiers.forEach { g ->
                val source = from.groupModifiers.find { it.modifierId == g.modifierId }?.modifiers
                g.modifiers.forEach { m -> m.amount = source?.find { it.modifierId == m.modifierId }?.amount ?: 0 }
            }
            return to
        }

        /**
         * Builds a new ProductModifier with the same seven values.
         */
        private fun copyOf(m: ProductModifier) =
            ProductModifier(m.modifierId, m.name, m.price, m.amount, m.minAmount, m.maxAmount, m.required)

        private fun Parcel.writeModifiers(list: List<ProductModifier>) {
            // The size goes first so readModifiers knows how many entries follow.
            writeInt(list.size)
            list.forEach {
                writeString(it.modifierId); writeString(it.name); writeDouble(it.price); writeInt(it.amount)
                writeInt(it.minAmount); writeInt(it.maxAmount); writeInt(if (it.required) 1 else 0)
            }
        }

        /**
         * Reads seven values per modifier in writeModifiers order; left-to-right argument
         * evaluation keeps the reads in sequence.
         */
        private fun Parcel.readModifiers() = MutableList(readInt()) {
            ProductModifier(readString(), readString(), readDouble(), readInt(), readInt(), readInt(), readInt() == 1)
        }
    }
}
