/*
 * Orders subgroups by name with a Collator for the default locale taken at construction, not by
 * raw string code order.
 */
package com.bellenor.sdk.domain.model.group

import java.text.Collator
import java.util.Comparator
import java.util.Locale

class SubgroupNameComparator : Comparator<Subgroup> {
    private val collator = Collator.getInstance(Locale.getDefault())

    override fun compare(
        a: Subgroup,
        b: Subgroup,
    ): Int {
        return collator.compare(a.name, b.name)
    }
}
