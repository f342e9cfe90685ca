/*
 * Lists the kinds of chat message for serialization and answers, for each kind, whether copy,
 * forward or reaction is allowed. Each check names its allowed kinds and returns false for every
 * other kind.
 */
package com.bellenor.sdk.domain.model.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageType {
  TEXT,

  IMAGES,

  /**
   * Encoded and decoded under the name FILE, not ATTACHMENT.
   */
  @SerialName("FILE")
  ATTACHMENT,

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

  INTERNAL_PROMO,
  ;

  fun supportCopy(): Boolean =
      when (this) {
        TEXT,
        IMAGES,
        ATTACHMENT,
        BELLENOR,
        POST,
        CASHBACK,
        FJORDKRAFT,
        CAMPAIGN,
        -> true

        else -> false
      }

  fun supportForward(): Boolean =
      when (this) {
        TEXT,
        IMAGES,
        ATTACHMENT,
        -> true

        else -> false
      }

  fun supportReaction(): Boolean =
      when (this) {
        TEXT,
        IMAGES,
        ATTACHMENT,
        BELLENOR,
        POST,
        -> true

        else -> false
      }
}
