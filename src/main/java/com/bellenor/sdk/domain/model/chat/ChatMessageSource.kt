/*
 * Says who produced a message; the helpers test for the two user kinds only.
 */
package com.bellenor.sdk.domain.model.chat

enum class ChatMessageSource {
    INTERNAL_USER,
    EXTERNAL_USER,
    SYSTEM;

    fun isInternalUser(): Boolean = this == INTERNAL_USER
    fun isExternalUser(): Boolean = this == EXTERNAL_USER
}
