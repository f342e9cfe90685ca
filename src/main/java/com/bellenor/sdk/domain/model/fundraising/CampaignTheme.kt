/*
 * Holds one campaign theme's data, which can be encoded with kotlinx.serialization and passed as
 * an Android Parcelable.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Keys missing when decoding become empty strings, and only templateId also accepts null.
 */
@Serializable
@Parcelize
data class CampaignTheme(
  val id: String = "",
  val preview: String = "",
  val previewUrl: String = "",
  val themeImage: String = "",
  val templateId: String? = "",
) : Parcelable
