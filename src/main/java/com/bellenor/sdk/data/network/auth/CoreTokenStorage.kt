/*
 * Narrows the generic token storage contract to CoreToken so CoreTokenManager can accept it.
 */
package com.bellenor.sdk.data.network.auth

interface CoreTokenStorage : AuthTokenStorage<CoreToken>
