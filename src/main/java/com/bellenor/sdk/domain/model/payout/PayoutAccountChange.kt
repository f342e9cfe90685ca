/*
 * Base for edits to a payout account; both properties may be null.
 */
package com.bellenor.sdk.domain.model.payout

import android.os.Parcelable

public sealed class PayoutAccountChange : Parcelable {
  public abstract val accountName: String?
  public abstract val extraFields: Map<String, String>?
}
