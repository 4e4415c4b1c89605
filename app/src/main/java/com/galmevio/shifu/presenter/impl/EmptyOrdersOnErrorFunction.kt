/*
 * Maps any Throwable to an empty order list, so an Rx stream can end with no orders instead of an
 * error.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel

import io.reactivex.functions.Function

import kotlin.collections.emptyList

internal object EmptyOrdersOnErrorFunction : Function<Throwable, List<MyOrdersParentModel>> {
    override fun apply(t: Throwable): List<MyOrdersParentModel> = emptyList()
}
