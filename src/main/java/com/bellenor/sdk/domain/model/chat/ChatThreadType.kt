/*
 * Lists the kinds of thread that ChatThreadOverview.type can hold.
 */
package com.bellenor.sdk.domain.model.chat

enum class ChatThreadType {
    DIRECT,
    GROUP,
    CLUB,
    CAMPAIGN,
    EXTERNAL_PROMO,
    INTERNAL_PROMO,
}
