/*
 * Kinds a Community can hold; only GROUP and COACHES_CORNER expose ids.
 */
package com.bellenor.sdk.domain.model.chat

enum class CommunityType {
    NONE,
    GROUP,
    COACHES_CORNER,
}
