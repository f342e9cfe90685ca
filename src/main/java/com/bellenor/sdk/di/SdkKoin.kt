/*
 * Routes every Koin lookup made through this object to the Koin held by SdkContext, so start must
 * run before any lookup.
 */
package com.bellenor.sdk.di

import com.bellenor.sdk.data.database.MainDatabase
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

object SdkKoin : KoinComponent {

    fun start(modules: List<Module>) {
        SdkContext.startKoin { modules(modules) }
    }

    override fun getKoin(): Koin {
        return SdkContext.get()
    }

    val koin: Koin
        /**
         * JvmName makes Java see this getter as koin(), avoiding a clash with the overridden
         * getKoin().
         */
        @JvmName("koin") get() = getKoin()

    // Looks the instance up in the root scope (Koin.getOrNull); returns null when nothing is registered for T.
    inline fun <reified T : Any> getOrNull(
        qualifier: Qualifier? = null,
        noinline parameters: (() -> ParametersHolder)? = null
    ): T? {
        return getKoin().getOrNull(qualifier, parameters)
    }

    fun stop() {
        // The database is fetched from the graph, so it must be closed before stopKoin tears that
        // graph down.
        get<MainDatabase>().close()
        SdkContext.stopKoin()
    }
}
