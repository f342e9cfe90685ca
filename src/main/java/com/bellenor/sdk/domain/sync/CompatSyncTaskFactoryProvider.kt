/*
 * Resolves a CompatSyncTaskFactory from Koin on every invoke call, using the stored qualifier and
 * parameter supplier, so the provider can serve wherever a zero-argument function is expected.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CompatSyncTaskFactoryProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<CompatSyncTaskFactory> {
    override fun invoke(): CompatSyncTaskFactory {
        // A scoped component resolves from its own scope, and any other component falls back to
        // the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(
            clazz = CompatSyncTaskFactory::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
