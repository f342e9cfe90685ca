/*
 * Gathers eight Koin modules into one list, handing the context to the platform module, isTest to
 * the database module and isAuthDisabled to the network module.
 */
package com.bellenor.sdk.di.module

import android.content.Context
import org.koin.core.module.Module

fun appModule(
    context: Context,
    isTest: Boolean = false,
    isAuthDisabled: Boolean = false,
): List<Module> {
    return listOf(
        platformModule(context),
        databaseModule(isTest),
        datasourceModule(),
        networkModule(isAuthDisabled),
        repositoryModule(),
        syncModule(),
        sessionModule(),
        serviceModule(),
    )
}
