/*
 * Holds country-picker state. countries loads the sectioned list and shares it while collected,
 * search flattens those sections into filteredCountries, and getCountryByCode runs a single lookup
 * through launchCatching.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.pojo.Country
import com.bellenor.model.pojo.CountrySection
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.usecase.GetCountryByCodeUseCase
import com.bellenor.usecase.LoadAllCountriesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SelectCountryViewModel : ViewModel() {
    /**
     * lazy defers the use case until first access. WhileSubscribed stops the upstream when no
     * collectors remain, and emptyList is the value seen until the first emission.
     */
    val countries: StateFlow<List<CountrySection>> by lazy {
        LoadAllCountriesUseCase().invoke()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    val filteredCountries = MutableStateFlow(emptyList<Country>())

    /**
     * The check is a case-sensitive substring test, and an empty name never matches.
     */
    private fun matches(input: String, text: String): Boolean {
        if (text.isEmpty()) {
            return false
        }
        return text.contains(input)
    }

    fun getCountryByCode(alphaCode: String): CoroutineResult<Country?> =
        launchCatching {
            GetCountryByCodeUseCase(
                alphaCode
            ).invoke()
        }

    fun search(input: String?) {
        // Null or empty input clears the results instead of listing every country.
        if (input.isNullOrEmpty()) {
            filteredCountries.value = emptyList()
            return
        }
        // This reads the current snapshot of countries, so results are not refreshed when
        // countries later emits.
        filteredCountries.value =
            countries.value
                .flatMap { it.countries }
                .filter {
                    // Calling codes must match exactly. For example, "+44" compares against "44",
                    // "44" compares directly, and "Fra" matches any name containing "Fra".
                    when {
                        input.startsWith("+") -> it.callingCode == input.substring(1)
                        input.first().isDigit() -> it.callingCode == input
                        else -> matches(input, it.name)
                    }
                }
    }

}
