/*
 * Returns a SyncChatMyLastReadTask from Koin whenever invoked. Every call repeats the scope choice
 * and lookup, so whether the same object comes back depends on how the type is declared in its
 * module.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SyncChatMyLastReadTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<SyncChatMyLastReadTask> {
    override fun invoke(): SyncChatMyLastReadTask {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unqualified definition.
        return scope.get<SyncChatMyLastReadTask>(
            clazz = SyncChatMyLastReadTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
