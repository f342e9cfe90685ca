/*
 * Refreshes the frc temp token via AuthConfig.refreshFrcToken and the shared temp auth info
 * manager, returning null without trying when no core token is present.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.network.auth.plugin.RefreshTempTokenParams
import com.bellenor.sdk.data.network.auth.plugin.TempToken

internal class RefreshFrcTokenLambda(
    private val authConfig: AuthConfig,
) {
    suspend operator fun invoke(params: RefreshTempTokenParams): TempToken? {
        if (!authConfig.hasCoreToken()) return null
        return AuthConfig.refreshFrcToken(params, authConfig.tempAuthInfoManager)
    }
}
