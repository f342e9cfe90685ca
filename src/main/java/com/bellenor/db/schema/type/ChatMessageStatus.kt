/*
 * Lists the three states a chat message can be in: synced, sending or failed.
 */
package com.bellenor.db.schema.type

enum class ChatMessageStatus {

    SYNCED,
    SENDING,
    FAILED
}
