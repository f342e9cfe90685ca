package com.bellenor.sdk.domain.model.mention

/**
 * What a mention points at. It is sent and read by its name.
 */
enum class MentionType {
    MEMBERSHIP,
    PROFILE,
}
