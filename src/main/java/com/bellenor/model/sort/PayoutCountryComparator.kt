/*
 * Orders payout countries by countryName, delegating the comparison to LocaleTextComparator.
 */
package com.bellenor.model.sort

import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.utils.LocaleTextComparator

class PayoutCountryComparator: LocaleTextComparator<PayoutCountry>({
    country -> country.countryName
})
