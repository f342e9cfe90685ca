/*
 * Persists a String-to-Long map as JSON through JsonFileStore under the path "pinned_chats".
 */
package com.bellenor.sdk.data.filestore

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object PinnedChatsStore : JsonFileStore<Map<String, Long>>(
    path = "pinned_chats",
    serializer = MapSerializer(String.serializer(), Long.serializer())
)
