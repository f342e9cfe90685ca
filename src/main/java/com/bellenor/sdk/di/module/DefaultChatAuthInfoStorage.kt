/*
 * Stores a single ChatAuthInfo in ChatAuthInfoStore whatever key is passed; saving null and clear
 * both write ChatAuthInfo.EMPTY.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.datastore.ChatAuthInfoStore
import com.bellenor.sdk.data.network.auth.ChatAuthInfoStorage
import com.bellenor.sdk.domain.model.auth.ChatAuthInfo
import kotlinx.coroutines.flow.firstOrNull

internal class DefaultChatAuthInfoStorage : ChatAuthInfoStorage {
    /**
     * Takes the first value of the data flow, so null comes back only if the flow ends without
     * emitting.
     */
    override suspend fun load(
        key: String,
    ): ChatAuthInfo? = ChatAuthInfoStore.data.firstOrNull()

    override suspend fun save(
        key: String,
        value: ChatAuthInfo?,
    ) {
        ChatAuthInfoStore.updateData { value ?: ChatAuthInfo.EMPTY }
    }

    override suspend fun clear() {
        ChatAuthInfoStore.updateData { ChatAuthInfo.EMPTY }
    }
}
