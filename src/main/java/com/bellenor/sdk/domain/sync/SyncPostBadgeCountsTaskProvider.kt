/*
 * Gets a SyncPostBadgeCountsTask from Koin whenever invoked, so each call performs a fresh lookup
 * with the stored qualifier and parameters. The lookup runs against the component's scope, or the
 * root scope for plain components.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncPostBadgeCountsTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<SyncPostBadgeCountsTask> {
    override fun invoke(): SyncPostBadgeCountsTask {
        // The opt-in at the top is what permits reading scopeRegistry here.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<SyncPostBadgeCountsTask>(
            clazz = SyncPostBadgeCountsTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
