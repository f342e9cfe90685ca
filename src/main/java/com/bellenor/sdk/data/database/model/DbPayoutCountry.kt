/*
 * Stores one payout country per countryCode as a Room table, holding its name, currency, tax ID
 * label and the strings ending in Ex for tax, bank and address fields.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import com.bellenor.sdk.domain.model.payout.PayoutCountry

/**
 * privateFields and businessFields are nested domain types, so Room needs registered type
 * converters to persist them, along with the nullable businessStructures set.
 */
@Entity
data class DbPayoutCountry(
  @PrimaryKey val countryCode: String,
  val countryName: String,
  val currency: String,
  val taxIdName: String,
  val taxIdEx: String,
  val ibanEx: String,
  val address1Ex: String,
  val addressCityEx: String,
  val addressStateEx: String,
  val addressPostalCodeEx: String,
  val ssnLast4Ex: String,
  val routingNumberEx: String,
  val accountNumberEx: String,
  val bankNumberEx: String,
  val branchNumberEx: String,
  val idNumberEx: String,
  val privateFields: PayoutCountry.Fields,
  val businessFields: PayoutCountry.Fields,
  val businessStructures: Set<BusinessStructure>?
)
