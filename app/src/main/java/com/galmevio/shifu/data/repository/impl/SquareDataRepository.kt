/*
 * Delegates every IDataRepository member to a FirebaseDataRepository except order posting and
 * order history. Those two call the shared Firebase order functions with the injected constants'
 * current spot.
 */
package com.galmevio.shifu.data.repository.impl

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.App
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.database.DatabaseReference
import io.reactivex.Single
import javax.inject.Inject

/**
 * Square back end: menu and clients as in FirebaseDataRepository, orders and their history under
 * "orders/<spot id>" of the Firebase database.
 */
class SquareDataRepository : IDataRepository by FirebaseDataRepository() {

    @Inject
    lateinit var constants: Constants

    private val reference: DatabaseReference = KodeinX.kodein.instance()

    /**
     * Property initialisers and init run in declaration order, so reference is set before
     * injection. Injection must fill constants before postOrder or getMyOrders run, or the
     * lateinit access throws.
     */
    init {
        App.getComponent().inject(this)
    }

    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> =
            postOrderToFirebase(reference, constants.currentSpotId, postOrderData)

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> =
            getOrdersFromFirebase(reference, constants.currentSpotId, login)
}
