/*
 * Obtains a SyncGroupsTask from Koin each time invoke runs, using the component's scope or the
 * root scope and forwarding the qualifier and the optional parameters supplier.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncGroupsTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<SyncGroupsTask> {
    override fun invoke(): SyncGroupsTask {
        // Scoped components resolve in their own scope, so definitions bound to that scope stay
        // reachable.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(
            clazz = SyncGroupsTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
