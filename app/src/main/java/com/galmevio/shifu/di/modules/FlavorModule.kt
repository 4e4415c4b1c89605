package com.galmevio.shifu.di.modules

import com.github.salomonbrys.kodein.Kodein

/** The build flavor's own Kodein bindings (FlavorModuleLambda). */
object FlavorModule {
    fun getModule() = Kodein.Module(allowSilentOverride = true, init = FlavorModuleLambda)
}
