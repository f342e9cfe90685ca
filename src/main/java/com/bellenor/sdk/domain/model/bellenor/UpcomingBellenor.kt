/*
 * Parcelable pair of a bellenor id and its updatedAt value.
 */
package com.bellenor.sdk.domain.model.bellenor

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class UpcomingBellenor(
  val id: String,
  val updatedAt: Long,
) : Parcelable
