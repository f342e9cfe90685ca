package com.bellenor.model.sort

import com.bellenor.model.entities.BonusSource
import java.util.Comparator

class BonusSourceComparator : Comparator<BonusSource> {
    private val nameComparator: Comparator<String> = LocaleStringComparator()

    override fun compare(o1: BonusSource, o2: BonusSource): Int {
        // sort order by type
        val order1 = (o1.type ?: "").compareTo(o2.type ?: "")
        if (order1 != 0) {
            return order1
        }

        // same type: sort by name
        val order2 = nameComparator.compare(o1.name ?: "", o2.name ?: "")
        if (order2 != 0) {
            return order2
        }

        // the rest have the same type and name
        // -> put verified entry first
        val verified1 = o1.isVerified
        val verified2 = o2.isVerified
        if (verified1 != verified2) {
            // Verified entries go ahead of unverified ones.
            return if (verified1) {
                -1
            } else {
                1
            }
        }
        return 0
    }
}
