package com.galmevio.shifu.di.modules

import com.github.salomonbrys.kodein.Kodein

/**
 * A singleton object implementing the function type, so one shared instance serves every call.
 */
internal object FlavorModuleLambda : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // No bindings are registered for this flavor
    }

}
