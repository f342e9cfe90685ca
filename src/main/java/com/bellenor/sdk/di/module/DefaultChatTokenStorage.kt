/*
 * Keeps a single chat token in the ChatTokenStore DataStore and converts between ChatToken and the
 * stored DsChatToken. The key argument is never read, so every key shares one record.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.datastore.ChatTokenStore
import com.bellenor.sdk.data.datastore.model.DsChatToken
import com.bellenor.sdk.data.network.auth.ChatToken
import com.bellenor.sdk.data.network.auth.ChatTokenStorage

import kotlinx.coroutines.flow.firstOrNull

internal class DefaultChatTokenStorage : ChatTokenStorage {
    override suspend fun load(key: String): ChatToken? {
        // Reads only the current stored value and does not keep collecting the flow.
        val data = ChatTokenStore.data.firstOrNull()
        // An absent record, or one with an empty url or auth, counts as no token.
        if (data?.url.isNullOrEmpty() || data.auth.isNullOrEmpty()) return null
        return ChatToken(data.url, data.auth, data.timestamp)
    }

    override suspend fun save(key: String, token: ChatToken?) {
        ChatTokenStore.updateData {
            // Saving null resets the record to the same empty value that clear writes.
            if (token == null) {
                DsChatToken.EMPTY
            } else {
                DsChatToken(url = token.url, auth = token.auth, timestamp = token.timestamp)
            }
        }
    }

    override suspend fun clear() {
        ChatTokenStore.updateData { DsChatToken.EMPTY }
    }
}
