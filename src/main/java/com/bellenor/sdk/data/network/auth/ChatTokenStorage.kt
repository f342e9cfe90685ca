/*
 * Storage type that fixes AuthTokenStorage's token type to ChatToken.
 */
package com.bellenor.sdk.data.network.auth

interface ChatTokenStorage : AuthTokenStorage<ChatToken>
