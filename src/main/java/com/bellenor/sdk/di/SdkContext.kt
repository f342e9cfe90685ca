/*
 * Holds the SDK's one Koin instance outside Koin's global context. startKoin stores it and must
 * run before get or any module load or unload; those all go through get, which throws until then.
 * stopKoin closes the instance and clears it, so a later startKoin can succeed.
 */
package com.bellenor.sdk.di

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration

/**
 * The SDK's own Koin, kept apart from Koin's global context so the host app can run its own.
 */
object SdkContext : KoinContext {

    private var koin: Koin? = null

    override fun get(): Koin = koin ?: error("The SDK's Koin has not been started")

    override fun getOrNull(): Koin? = koin

    @Synchronized
    override fun startKoin(koinApplication: KoinApplication): KoinApplication {
        // A second start without stopKoin in between fails here, before the new application is
        // stored or its eager instances are built.
        check(koin == null) { "The SDK's Koin has already been started" }
        // koin is assigned before eager instances are created, so code they run that reads this
        // context already sees the started Koin.
        koin = koinApplication.koin
        koinApplication.createEagerInstances()
        return koinApplication
    }

    override fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication =
        startKoin(KoinApplication.init().apply(appDeclaration))

    @Synchronized
    override fun stopKoin() {
        // If nothing was started this does nothing; either way the context can be started again
        // afterwards.
        koin?.close()
        koin = null
    }

    override fun loadKoinModules(module: Module, createEagerInstances: Boolean) {
        get().loadModules(listOf(module), createEagerInstances = createEagerInstances)
    }

    override fun loadKoinModules(modules: List<Module>, createEagerInstances: Boolean) {
        get().loadModules(modules, createEagerInstances = createEagerInstances)
    }

    override fun unloadKoinModules(module: Module) {
        get().unloadModules(listOf(module))
    }

    override fun unloadKoinModules(modules: List<Module>) {
        get().unloadModules(modules)
    }
}
