/*
 * Hands out SyncGroupFavoritesTask instances by querying Koin on every call. It chooses the
 * component's own scope when available and otherwise the root scope of the Koin context the
 * component reports.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncGroupFavoritesTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<SyncGroupFavoritesTask> {
    override fun invoke(): SyncGroupFavoritesTask {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The parameters lambda is passed as is, leaving Koin to decide when to call it.
        return scope.get(
            clazz = SyncGroupFavoritesTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
