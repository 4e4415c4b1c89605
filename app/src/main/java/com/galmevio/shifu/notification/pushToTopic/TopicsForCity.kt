package com.galmevio.shifu.notification.pushToTopic

import android.content.Context
import com.galmevio.shifu.data.preference.impl.PreferencesManager
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Push topics per city: a signed-up user is subscribed to "/topics/<city spot id>" of the city
 * chosen at registration.
 */
class TopicsForCity(context: Context) {

    /** Unsubscribes from the topics of every known city except the user's own. */
    fun setUnsubscribe() {
        val userCity = PreferencesManager.getInstance().city
        Constants.instance.citiesAvailable
            .mapNotNull { it.cityIdIiko }
            .filter { it != userCity }
            .forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/$it") }
    }
}
