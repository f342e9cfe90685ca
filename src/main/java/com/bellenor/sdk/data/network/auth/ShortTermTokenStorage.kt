/*
 * Narrows the generic token storage contract to ShortTermToken so ShortTermTokenManager can accept
 * it.
 */
package com.bellenor.sdk.data.network.auth

interface ShortTermTokenStorage : AuthTokenStorage<ShortTermToken>
