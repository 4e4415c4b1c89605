package com.galmevio.shifu.data.net.api.pandaAPI.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.database.DatabaseReference
import javax.inject.Inject

/** Firebase side of the Panda back end; AppComponent injects its members on construction. */
class FirebasePanda : IFirebasePanda {

    @Inject
    lateinit var mConstants: Constants

    @Inject
    lateinit var firebaseDatabase: DatabaseReference

    init {
        App.getComponent().inject(this)
    }
}
