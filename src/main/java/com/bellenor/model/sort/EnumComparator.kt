/*
 * Sorts enum values by declaration order through their ordinals.
 */
package com.bellenor.model.sort

import java.util.Comparator

class EnumComparator<T : Enum<*>> : Comparator<T> {

    override fun compare(lhs: T, rhs: T): Int {
        return lhs.ordinal.compareTo(rhs.ordinal)
    }
}
