/*
 * Maps ChatMessageContent to a Room text column as JSON. Content too big to keep inline goes to
 * LargeTextStore, and the column holds only a prefixed key, which the reader detects and resolves
 * before decoding. Failures in either direction give null instead of throwing.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.data.filestore.LargeTextStore
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.json.JSON

private const val LARGE_TAG = "large_text:"
private const val DIR = "chat/"
private const val MAX_INLINE = 256 * 1024 // 256 KB
private const val TAG = "ChatConverters"


class ChatConverters {

    @TypeConverter
    fun stringToChatMessageContent(value: String?): ChatMessageContent? = value?.takeIf { it.isNotEmpty() }?.let { str ->
        // Oversized content is kept in LargeTextStore and referenced by its key
        val text = if (str.startsWith(LARGE_TAG)) {
            // A key whose text is no longer in the store gives null content rather than an error.
            LargeTextStore.get(str.removePrefix(LARGE_TAG)) ?: return null
        } else {
            str
        }
        runCatching {
            JSON.decodeFromString(ChatMessageContent.serializer(), text)
        }.getOrNull()
    }

    @TypeConverter
    fun chatMessageContentToString(value: ChatMessageContent?): String? = value?.let { content ->
        val json = runCatching {
            JSON.encodeToString(ChatMessageContent.serializer(), content)
        }.getOrNull() ?: return null

        // Length counts UTF-16 chars at two bytes each: 131072 chars gives 262144, which is not
        // over MAX_INLINE, so it stays inline; 131073 chars goes to the store.
        if (json.length * 2L > MAX_INLINE) {
            // The key is DIR plus the hash of the JSON text, so it follows the content itself.
            val key = DIR + LargeTextStore.sha256Hex(json)
            if (LargeTextStore.put(key, json)) LARGE_TAG + key
            else {
                // Returning null here writes a null column, which reads back as null content.
                Logger.error(TAG, "Failed to store large content, length: ${json.length}")
                null
            }
        } else {
            json
        }
    }

}
