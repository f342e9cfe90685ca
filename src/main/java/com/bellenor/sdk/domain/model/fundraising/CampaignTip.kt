/*
 * Holds one campaign tip's text and image, which can be encoded with kotlinx.serialization and
 * with Java serialization.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.Serializable

/**
 * Only id has no default, so decoding needs that key.
 */
@Serializable
data class CampaignTip(
  val id: String,
  val title: String = "",
  val subtitle: String = "",
  val image: String = "",
  val body: String = "",
) : java.io.Serializable
