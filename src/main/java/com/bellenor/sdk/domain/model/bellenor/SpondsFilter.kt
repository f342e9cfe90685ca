/*
 * Parcelable options for listing sponds, defaulting to upcoming entries with nothing excluded;
 * DEFAULT holds that all-defaults instance.
 */
package com.bellenor.sdk.domain.model.bellenor

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** Filter for listing sponds. */
@Parcelize
public data class SpondsFilter(
  val type: Type = Type.UPCOMING,
  val excludeRepeating: Boolean = false,
  val excludeAvailability: Boolean = false,
  val excludeDeclined: Boolean = false,
) : Parcelable {

  public enum class Type {
    UPCOMING,
    PAST,
  }

  public companion object {
    public val DEFAULT: SpondsFilter = SpondsFilter()
  }
}
