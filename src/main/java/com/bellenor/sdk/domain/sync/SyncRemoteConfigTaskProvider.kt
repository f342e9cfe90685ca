/*
 * Resolves a SyncRemoteConfigTask from Koin each time this function object is called. It selects
 * the scope from the component and passes the qualifier and the deferred parameters lambda
 * straight to the lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncRemoteConfigTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<SyncRemoteConfigTask> {
    override fun invoke(): SyncRemoteConfigTask {
        // The root scope is used for any component that is not a KoinScopeComponent.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<SyncRemoteConfigTask>(
            clazz = SyncRemoteConfigTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
