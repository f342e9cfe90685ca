/*
 * Supplies a MarkChatsAsSeenTask on demand by asking Koin for it each time invoke runs. The stored
 * qualifier selects among definitions, and the parameters lambda is handed on unevaluated.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MarkChatsAsSeenTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<MarkChatsAsSeenTask> {
    override fun invoke(): MarkChatsAsSeenTask {
        // Non-scoped components have no scope of their own, so the root scope is used for them.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<MarkChatsAsSeenTask>(
            clazz = MarkChatsAsSeenTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
