/*
 * Lists the six kinds of chat thread the schema tells apart.
 */
package com.bellenor.db.schema.type

enum class ChatThreadType {
    DM,
    GROUP,
    PROMO,
    CLUB,
    CAMPAIGN,
    INTERNAL_PROMO
}
