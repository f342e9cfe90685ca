/*
 * A ChatToken with empty fields and a zero timestamp is read back as null.
 */
package com.bellenor.sdk.data.network.auth

class ChatTokenManager(
    storage: ChatTokenStorage
) : AuthTokenManager<ChatToken>(storage, { ChatToken(timestamp = 0L) })
