/*
 * Resolves the AuthRepository from Koin, from the component's own scope when it is a
 * KoinScopeComponent and from the root scope otherwise; the qualifier and parameters pass through
 * unchanged.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.repository.AuthRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
@PublishedApi
internal fun injectAuth(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): AuthRepository {
    val scope = if (component is KoinScopeComponent) {
        component.scope
    } else {
        // A plain KoinComponent has no scope of its own, so lookup uses the root scope.
        component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<AuthRepository>(
        qualifier = qualifier,
        parameters = parameters,
    )
}
