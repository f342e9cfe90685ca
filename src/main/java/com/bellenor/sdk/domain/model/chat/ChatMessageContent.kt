/*
 * Serializable, Parcelable sealed base for message payloads; avatarUrl stays null unless a subtype
 * overrides it.
 */
package com.bellenor.sdk.domain.model.chat

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
sealed class ChatMessageContent(
) : Parcelable {
  open val avatarUrl: String?
    get() = null
}
