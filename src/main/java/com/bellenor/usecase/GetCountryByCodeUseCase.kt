/*
 * Resolves an ISO region code to a Country, naming it through CountryUtil or, if that finds
 * nothing, the localized unknown-region string, with the calling code from PhoneUtils.
 */
package com.bellenor.usecase

import com.bellenor.model.pojo.Country
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.appContext

class GetCountryByCodeUseCase(private val alphaCode: String) : ActionUseCase<Country?>() {

    private fun getCountryName(code: String) =
        CountryUtil.getCountryName(code) ?: appContext().getString(R.string.country_unknown_region)

    private fun getCountryByCode(code: String): Country? {
        val name = getCountryName(code)
        // A missing name was already replaced by the fallback string, so null comes back only when
        // the resolved name is empty.
        return if (name.isNotEmpty()) {
            Country(
                name = name,
                alphaCode = code,
                callingCode = PhoneUtils.getCountryCodeForRegion(code).toString()
            )
        } else {
            null
        }
    }

    override suspend fun execute(): Country? {
        return getCountryByCode(alphaCode)
    }
}
