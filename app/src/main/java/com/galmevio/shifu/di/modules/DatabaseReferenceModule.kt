/*
 * Provides the root DatabaseReference of the default FirebaseDatabase instance, looking it up
 * again on each injection instead of caching it.
 */
package com.galmevio.shifu.di.modules

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import dagger.Module
import dagger.Provides

@Module
class DatabaseReferenceModule {

    @Provides
    fun provide() : DatabaseReference {
        return FirebaseDatabase.getInstance().reference
    }

}
