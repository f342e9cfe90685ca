/*
 * Builds country sections and emits them once, on the IO dispatcher. Each ISO code becomes a
 * Country through GetCountryByCodeUseCase, codes that yield null are dropped, and the rest are
 * sorted by name with a locale collator. Each country is filed under the index label that
 * ContactLocaleUtils gives its name, and the sections are then sorted with "#" last.
 */
package com.bellenor.usecase

import android.icu.text.Collator
import com.bellenor.model.pojo.Country
import com.bellenor.model.pojo.CountrySection
import com.bellenor.sdk.domain.usecase.FlowUseCase
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.utils.ContactLocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Locale

class LoadAllCountriesUseCase : FlowUseCase<List<CountrySection>> {
    class CountryComparator : Comparator<Country> {
        private val cmp = Collator.getInstance(Locale.getDefault())
        override fun compare(o1: Country, o2: Country): Int {
            return cmp.compare(o1.name, o2.name)
        }
    }

    class CountrySectionComparator : Comparator<CountrySection> {
        private val cmp = Collator.getInstance(Locale.getDefault())
        override fun compare(lhs: CountrySection, rhs: CountrySection): Int {
            // The "#" section always sorts last
            if ("#" == lhs.label != ("#" == rhs.label)) {
                // For example, "#" against "A" returns 1, so "#" goes after "A"; two "#" labels
                // fall through to the collator.
                return if ("#" == lhs.label) {
                    1
                } else {
                    -1
                }
            }
            return cmp.compare(lhs.label, rhs.label)
        }
    }

    init {
        // Init blocks and property initializers run in declaration order, so the locale is set
        // before the utils instance below is fetched.
        ContactLocaleUtils.setLocale(Locale.getDefault())
    }

    private val utils = ContactLocaleUtils.getInstance()

    override operator fun invoke(): Flow<List<CountrySection>> {
        return flow<List<CountrySection>> {
            val list = CountryUtil.allIso2CountryCodes.mapNotNull {
                GetCountryByCodeUseCase(it).invoke()
            }.sortedWith(CountryComparator())
            // mutableMapOf keeps keys in first-seen order, and the input is already sorted, so
            // each section's countries stay in name order.
            val contactMap = mutableMapOf<String, MutableList<Country>>()
            list.forEach {
                // Ellipsis and "#" labels are grouped into one "#" section
                val sectionKey = utils.getLabel(it.name).let { key ->
                    if (key == "…" || key == "#") "#" else key
                }
                val list = contactMap[sectionKey] ?: mutableListOf<Country>().also {
                    contactMap[sectionKey] = it
                }
                list.add(it)
            }
            val sectionList = ArrayList<CountrySection>(contactMap.keys.size)
            contactMap.keys.forEach { sectionList.add(CountrySection(it, contactMap[it] ?: emptyList())) }
            sectionList.sortedWith(CountrySectionComparator()).also { emit(it) }
        }.flowOn(Dispatchers.IO)
    }
}
