/*
 * Resolves the ProfileRepository from Koin, from the component's own scope when it is a
 * KoinScopeComponent and from the root scope otherwise; the qualifier and parameters pass through
 * unchanged.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.repository.ProfileRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
@PublishedApi
internal fun injectProfile(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): ProfileRepository {
    val scope = if (component is KoinScopeComponent) {
        component.scope
    } else {
        // A component without its own scope falls back to the root scope.
        component.getKoin().scopeRegistry.rootScope
    }
    return scope.get<ProfileRepository>(
        qualifier = qualifier,
        parameters = parameters,
    )
}
