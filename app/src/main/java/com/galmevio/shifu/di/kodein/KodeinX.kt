/*
 * Builds one Kodein container that maps interface and class types to factory lambdas, and gives
 * any caller a typed lookup into it. init() must run before instance(); it fills kodein with the
 * bindings below, several of which read App's component, then lets the flavor module override
 * them. instance() passes its reified type, plus an optional tag, straight to that container.
 */
package com.galmevio.shifu.di.kodein

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.apiPlazius.PlaziusAPI
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIPosterObservers
import com.galmevio.shifu.data.net.api.rkeeper.RKeeperApi
import com.galmevio.shifu.data.net.api.rkeeper.UcsApi
import com.galmevio.shifu.data.net.api.smarttouch.SmartTouchApi
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.preference.impl.PreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.room.dao.ProductDao
import com.galmevio.shifu.data.utils.TelegramLogger
import com.galmevio.shifu.di.modules.FlavorModule
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.epayments.clever.api.ICleverApi
import com.galmevio.shifu.epayments.liqpay.api.ILiqPayApi
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import com.galmevio.shifu.view.utils.CategoriesHelper
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Flowable

/**
 * A Kotlin object, so kodein and both functions are process-wide and shared by every caller.
 */
object KodeinX {

    /**
     * Assigned only by init(); calling instance() before init() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kodein: Kodein

    /**
     * Looks up the binding for T, plus the tag when one is given, e.g.
     * instance<IDataRepository>("server").
     */
    inline fun <reified T : Any> instance(tag: Any? = null): T {
        // T is reified, so the real type argument reaches Kodein's lookup. If no binding matches
        // both T and the tag, the lookup throws instead of returning null.
        return kodein.instance<T>(tag)
    }

    /**
     * Calling init() again builds a new container and swaps it in. Objects already handed out keep
     * whatever they got from the old one.
     */
    fun init() {
        // Every binding is a provider, so each lookup runs its lambda again and Kodein caches
        // nothing. The flavor module is imported last with allowOverride so it can replace any
        // binding above.
        kodein = Kodein {
            // A fresh ReviewApi is built per lookup, so two callers never share state kept inside
            // one instance. The same holds for the other bindings that call a constructor
            // directly.
            bind<IReviewApi>() with provider { ReviewApi() }

            bind<IAwardsApi>() with provider { AwardsApi() }

            // createApi() runs on every lookup. Whether repeated calls return the same client is
            // left to createApi itself.
            bind<SmartTouchApi>() with provider { SmartTouchApi.createApi() }

            bind<ILiqPayApi>() with provider { ILiqPayApi.createApi() }

            bind<ICleverApi>() with provider { ICleverApi.createApi() }

            // Constants.instance is read again on each lookup, so a later reassignment of that
            // property shows up in later lookups.
            bind<Constants>() with provider { Constants.instance }

            // App.component is read at lookup time, not here, so it must be set before these types
            // are requested.
            bind<Flowable<Constants>>() with provider { App.getComponent().constants }

            bind<ProductDao>() with provider { App.getComponent().productDao }

            // Every lookup goes through PreferencesManager.getInstance(), so what callers share
            // depends on that method.
            bind<IPreferencesManager>() with provider { PreferencesManager.getInstance() }

            bind<IFirebaseAdminApi>() with provider { FirebaseAdminApi() }

            bind<IFirebaseDataApi>() with provider { FirebaseDataApi() }

            bind<IPlaziusAPI>() with provider { PlaziusAPI() }

            bind<APIIikoInterface>() with provider { APIIikoObservers() }

            bind<APIInterfacePoster>() with provider { APIPosterObservers() }

            bind<RKeeperApi>() with provider { RKeeperApi.createApi() }

            bind<UcsApi>() with provider { UcsApi.createApi() }

            bind<CategoriesHelper>() with provider { CategoriesHelper() }

            bind<TelegramLogger>() with provider { TelegramLogger() }

            // Each lookup asks the default FirebaseDatabase instance for its root reference.
            bind<DatabaseReference>() with provider { FirebaseDatabase.getInstance().reference }

            bind<FragmentFactory>() with provider { FragmentFactory() }

            // The use case comes from App's component at lookup time, so what callers share
            // depends on how that component supplies it.
            bind<BasketUseCase>() with provider { App.getComponent().basketUseCase }

            // Constants is resolved on each lookup, so the repository follows the serverType
            // current at that moment.
            bind<IDataRepository>("server") with provider { instance<Constants>().serverType.repository }

            import(FlavorModule.getModule(), allowOverride = true)
        }
    }
}
