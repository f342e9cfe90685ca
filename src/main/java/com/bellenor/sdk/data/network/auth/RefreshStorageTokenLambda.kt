/*
 * Refreshes a storage temp token for the storage context carried in the request attributes, using
 * the shared temp auth info manager.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.network.api.storageContext
import com.bellenor.sdk.data.network.auth.plugin.RefreshTempTokenParams
import com.bellenor.sdk.data.network.auth.plugin.TempToken

internal class RefreshStorageTokenLambda(
    private val authConfig: AuthConfig,
) {
    suspend operator fun invoke(params: RefreshTempTokenParams): TempToken? {
        // With no core token this skips the refresh and returns null.
        if (!authConfig.hasCoreToken()) return null
        return AuthConfig.refreshStorageToken(
            params,
            authConfig.tempAuthInfoManager,
            params.attributes.storageContext,
        )
    }
}
