/*
 * Provides a SyncProfileGroupCountsTask by resolving it from Koin on every invoke. The scope is
 * chosen per call, so a component's scope must still be open when the provider is used.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncProfileGroupCountsTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<SyncProfileGroupCountsTask> {
    override fun invoke(): SyncProfileGroupCountsTask {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The explicit class argument fixes the type that is looked up.
        return scope.get<SyncProfileGroupCountsTask>(
            clazz = SyncProfileGroupCountsTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
