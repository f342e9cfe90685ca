/*
 * Lists who produced a chat message. SYSTEM matches neither of the two user checks.
 */
package com.bellenor.db.schema.type

enum class ChatMessageSource {

    INTERNAL_USER,
    EXTERNAL_USER,
    SYSTEM;

    val isExternalUser: Boolean
        get() = (EXTERNAL_USER == this)

    val isInternalUser: Boolean
        get() = (INTERNAL_USER == this)
}
