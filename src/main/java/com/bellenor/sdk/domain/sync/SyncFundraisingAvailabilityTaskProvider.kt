/*
 * Resolves a SyncFundraisingAvailabilityTask through Koin on each invoke. The scope comes from the
 * component when it is scoped and from the root scope otherwise, and the qualifier and parameter
 * supplier are forwarded unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncFundraisingAvailabilityTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<SyncFundraisingAvailabilityTask> {
    override fun invoke(): SyncFundraisingAvailabilityTask {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A missing definition surfaces here as a Koin exception, not as a null.
        return scope.get<SyncFundraisingAvailabilityTask>(
            clazz = SyncFundraisingAvailabilityTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
