/*
 * Holds a comment in the shape it is serialized for the network, with an optional image,
 * reactions, mentions and replies nested as further comments of the same type. The timestamp is
 * read and written as ISO-8601 text.
 */
package com.bellenor.sdk.data.network.model.comment

import com.bellenor.sdk.domain.model.mention.Mention
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Network model for comments.
 */
@Serializable
data class ApiComment(
  val id: String,
  val fromProfileId: String,
  val text: String?,
  val image: Image?,
  @Serializable(with = InstantIso8601Serializer::class)
  val timestamp: Instant,
  val edited: Boolean = false,
  val reactions: Map<String, Map<String, Long>>? = null,
  val notifications: Notifications? = null,
  val children: List<ApiComment>? = null,
) {
  /**
   * An image attached to a comment, given by its URL, width and height.
   */
  @Serializable
  data class Image(
    val url: String,
    val width: Int,
    val height: Int,
  )

  /**
   * Wraps the list of mentions carried by a comment.
   */
  @Serializable
  data class Notifications(
    val mentions: List<Mention>,
  )
}
