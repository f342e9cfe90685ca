/*
 * Edit of a personal payout account; both properties default to null, so either can be omitted.
 */
package com.bellenor.sdk.domain.model.payout

import kotlinx.parcelize.Parcelize

@Parcelize
public data class PersonalPayoutAccountChange(
  override val accountName: String? = null,
  override val extraFields: Map<String, String>? = null,
) : PayoutAccountChange()
