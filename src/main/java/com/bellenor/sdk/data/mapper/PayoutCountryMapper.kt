/*
 * Copies payout country settings between the database entity and the domain model, in both
 * directions, field by field. The only value that changes is businessStructures: a null set from
 * the database becomes an empty set in the domain. toDb passes that value through unchanged.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbPayoutCountry
import com.bellenor.sdk.domain.model.payout.PayoutCountry

fun DbPayoutCountry.toDomain(): PayoutCountry {
    return PayoutCountry(
        countryCode = countryCode,
        countryName = countryName,
        currency = currency,
        taxIdName = taxIdName,
        taxIdEx = taxIdEx,
        ibanEx = ibanEx,
        address1Ex = address1Ex,
        addressCityEx = addressCityEx,
        addressStateEx = addressStateEx,
        addressPostalCodeEx = addressPostalCodeEx,
        ssnLast4Ex = ssnLast4Ex,
        routingNumberEx = routingNumberEx,
        accountNumberEx = accountNumberEx,
        bankNumberEx = bankNumberEx,
        branchNumberEx = branchNumberEx,
        idNumberEx = idNumberEx,
        privateFields = privateFields,
        businessFields = businessFields,
        businessStructures = businessStructures ?: emptySet()
    )
}

/**
 * All fields, including privateFields and businessFields, are copied as they are, with no defaults
 * added.
 */
fun PayoutCountry.toDb(): DbPayoutCountry {
    return DbPayoutCountry(
        countryCode = countryCode,
        countryName = countryName,
        currency = currency,
        taxIdName = taxIdName,
        taxIdEx = taxIdEx,
        ibanEx = ibanEx,
        address1Ex = address1Ex,
        addressCityEx = addressCityEx,
        addressStateEx = addressStateEx,
        addressPostalCodeEx = addressPostalCodeEx,
        ssnLast4Ex = ssnLast4Ex,
        routingNumberEx = routingNumberEx,
        accountNumberEx = accountNumberEx,
        bankNumberEx = bankNumberEx,
        branchNumberEx = branchNumberEx,
        idNumberEx = idNumberEx,
        privateFields = privateFields,
        businessFields = businessFields,
        businessStructures = businessStructures
    )
}
