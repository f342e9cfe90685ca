/*
 * Base for requests that create a payout account: name, country, business flag, payout schedule
 * and a string field map.
 */
package com.bellenor.sdk.domain.model.payout

import android.os.Parcelable

public sealed class PayoutAccountRequest : Parcelable {
  public abstract val accountName: String
  public abstract val countryCode: String
  public abstract val isBusiness: Boolean
  public abstract val payoutSchedule: PayoutSchedule
  public abstract val fields: Map<String, String>
}
