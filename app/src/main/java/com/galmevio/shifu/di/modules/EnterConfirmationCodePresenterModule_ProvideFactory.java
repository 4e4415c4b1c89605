/*
 * Hands Dagger an EnterConfirmationCodePresenter, obtained by calling the stored module's
 * provide() with no arguments each time get() runs.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterConfirmationCodePresenterModule_ProvideFactory implements Factory<EnterConfirmationCodePresenter> {
    /**
     * Final, so the module passed in at construction serves every later get().
     */
    private final EnterConfirmationCodePresenterModule module;
    public EnterConfirmationCodePresenterModule_ProvideFactory(EnterConfirmationCodePresenterModule module){
        this.module = module;
    }

    @Override
    public EnterConfirmationCodePresenter get(){
        return provide(module);
    }

    public static EnterConfirmationCodePresenterModule_ProvideFactory create(EnterConfirmationCodePresenterModule module){
        return new EnterConfirmationCodePresenterModule_ProvideFactory(module);
    }

    /**
     * Fails fast: if the module returns null, Preconditions.checkNotNull throws
     * NullPointerException instead of letting null reach the injection site.
     */
    public static EnterConfirmationCodePresenter provide(EnterConfirmationCodePresenterModule instance){
        return Preconditions.checkNotNull(instance.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
