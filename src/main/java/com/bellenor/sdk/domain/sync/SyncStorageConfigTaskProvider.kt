/*
 * Looks up a SyncStorageConfigTask in Koin on demand. Every invoke picks the component's scope or
 * the root scope, then asks it for that class with the stored qualifier and optional parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncStorageConfigTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<SyncStorageConfigTask> {
    override fun invoke(): SyncStorageConfigTask {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Lookup failures throw from Koin rather than returning null.
        return scope.get<SyncStorageConfigTask>(
            clazz = SyncStorageConfigTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
