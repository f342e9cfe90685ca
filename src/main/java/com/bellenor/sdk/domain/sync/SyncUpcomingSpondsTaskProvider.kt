/*
 * Produces a SyncUpcomingSpondsTask from Koin each time it is invoked. It resolves in the
 * component's own scope when the component is a KoinScopeComponent, and otherwise in the root
 * scope of its Koin context.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncUpcomingSpondsTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<SyncUpcomingSpondsTask> {
    override fun invoke(): SyncUpcomingSpondsTask {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and parameters pass through untouched.
        return scope.get(
            clazz = SyncUpcomingSpondsTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
