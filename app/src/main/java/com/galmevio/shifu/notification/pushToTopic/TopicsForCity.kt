package com.galmevio.shifu.notification.pushToTopic

import android.content.Context
import com.galmevio.shifu.data.preference.impl.PreferencesManager
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Push topics per city: a signed-up user is subscribed to "/topics/<city spot id>" of the chosen
 * city and to no other city's topic.
 */
class TopicsForCity(context: Context) {

    /** Unsubscribes from the topics of every known city except the user's own, and subscribes a signed-up user to that one. */
    fun setUnsubscribe() {
        val prefs = PreferencesManager.getInstance()
        val userCity = prefs.city
        Constants.instance.citiesAvailable
            .mapNotNull { it.cityIdIiko }
            .filter { it != userCity }
            .forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/$it") }
        if (userCity.isNotEmpty() && prefs.userNumber.isNotEmpty()) FirebaseMessaging.getInstance().subscribeToTopic("/topics/$userCity")
    }
}
