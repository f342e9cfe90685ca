/*
 * Lists the kinds of chat message and says which actions each kind allows. The forward set fits
 * inside the reaction set, and the reaction set fits inside the copy set.
 */
package com.bellenor.db.schema.type

enum class ChatMessageType {
    TEXT,
    IMAGES,
    FILE,
    BELLENOR,
    POST,
    CASHBACK,
    FJORDKRAFT,
    ADD,
    LEAVE,
    REMOVE,
    RENAME,
    CASHBACK_PROMO,
    PARTNER_PROMO,
    CLUB_MESSAGE,
    CAMPAIGN,
    DELETED,
    INTERNAL_PROMO;

    /**
     * Any kind not listed here returns false, including DELETED, ADD and LEAVE. A new constant
     * therefore stays excluded until it is added.
     */
    fun supportCopy(): Boolean = when (this) {
        TEXT, IMAGES, FILE,
        BELLENOR, POST, CASHBACK, FJORDKRAFT,
        CAMPAIGN -> true
        else -> false
    }

    fun supportReaction(): Boolean = when (this) {
        TEXT, IMAGES, FILE,
        BELLENOR, POST -> true
        else -> false
    }

    fun supportForward(): Boolean = when (this) {
        TEXT, IMAGES, FILE -> true
        else -> false
    }
}
