/*
 * Fetches a SyncDirtySpondsTask from Koin each time it is called as a function. It resolves in the
 * component's scope if the component is a KoinScopeComponent, and in the root scope of its Koin
 * instance if not.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncDirtySpondsTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<SyncDirtySpondsTask> {
    override fun invoke(): SyncDirtySpondsTask {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(
            clazz = SyncDirtySpondsTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
