/*
 * A ChatMessageContent that is itself a list of ChatImage, forwarding every List call to the
 * wrapped list.
 */
package com.bellenor.sdk.domain.model.chat

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name that marks this type when it is serialized polymorphically.
 */
@SerialName("chatImages")
@Serializable
@Parcelize
public data class ChatImages(private val images: List<ChatImage>) : ChatMessageContent(), List<ChatImage> by images
