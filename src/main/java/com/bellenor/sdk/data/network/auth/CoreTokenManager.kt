/*
 * Specializes AuthTokenManager for CoreToken; its empty token has blank strings and a zero
 * timestamp.
 */
package com.bellenor.sdk.data.network.auth

class CoreTokenManager(
    storage: CoreTokenStorage
) : AuthTokenManager<CoreToken>(
    storage = storage,
    emptyToken = { CoreToken(timestamp = 0) }
)
