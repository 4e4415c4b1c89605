/*
 * Shares one Constants object, and a Flowable that stores each settings emission from
 * IFirebaseSettings in Constants.settings and then re-emits that same Constants.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings
import com.galmevio.shifu.view.utils.constants.Constants

import dagger.Module
import dagger.Provides

import io.reactivex.Flowable

import javax.inject.Singleton

@Module
class ConstantsModule {

    @Singleton
    @Provides
    fun provideConstants(): Constants = Constants.instance

    @Provides
    fun provide(constants: Constants, firebaseSettings: IFirebaseSettings): Flowable<Constants> {
        return firebaseSettings
                .settings()
                .doOnNext { constants.settings = it!! }
                .map { constants }
    }
}
