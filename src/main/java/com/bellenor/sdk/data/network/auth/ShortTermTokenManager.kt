/*
 * Specializes AuthTokenManager for ShortTermToken; its empty token is a blank value stamped at
 * zero.
 */
package com.bellenor.sdk.data.network.auth

class ShortTermTokenManager(
    storage: ShortTermTokenStorage
) : AuthTokenManager<ShortTermToken>(
    storage = storage,
    emptyToken = { ShortTermToken(timestamp = 0) }
)
