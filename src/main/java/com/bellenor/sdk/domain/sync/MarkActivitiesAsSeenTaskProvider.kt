/*
 * Looks up a MarkActivitiesAsSeenTask in Koin each time it is invoked. It picks the component's
 * scope or the root scope and passes the qualifier and deferred parameters through, and the file
 * opt-in allows reaching scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bellenor.sdk.domain.sync

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MarkActivitiesAsSeenTaskProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<MarkActivitiesAsSeenTask> {
    override fun invoke(): MarkActivitiesAsSeenTask {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Koin throws if nothing matches the type and qualifier, so this never returns null.
        return scope.get<MarkActivitiesAsSeenTask>(
            clazz = MarkActivitiesAsSeenTask::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
