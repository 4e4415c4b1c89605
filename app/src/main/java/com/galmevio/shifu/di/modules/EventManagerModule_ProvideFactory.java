/*
 * Provides the EventManager by delegating every get() to the stored module's provide() and
 * rejecting a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventManagerModule_ProvideFactory implements Factory<EventManager> {
    private final EventManagerModule module;

    public EventManagerModule_ProvideFactory(EventManagerModule module){
        this.module = module;
    }

    @Override
    public EventManager get(){
        return provide(module);
    }

    /**
     * Static builder that does nothing beyond calling the constructor.
     */
    public static EventManagerModule_ProvideFactory create(EventManagerModule module){
        return new EventManagerModule_ProvideFactory(module);
    }

    /**
     * A null result from the module raises NullPointerException here.
     */
    public static EventManager provide(EventManagerModule instance){
        return Preconditions.checkNotNull(instance.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
