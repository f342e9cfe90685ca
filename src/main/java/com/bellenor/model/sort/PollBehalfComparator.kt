/*
 * Sorts poll behalf entries by their membership in the alphabet profile order, placing entries
 * with a membership before those without; two entries without one compare equal.
 */
package com.bellenor.model.sort

import com.bellenor.model.entities.PollBehalfOf

class PollBehalfComparator : Comparator<PollBehalfOf> {
    private val comparator = ProfileComparator.alphabet()

    override fun compare(lhs: PollBehalfOf, rhs: PollBehalfOf): Int {
        val lm = lhs.membership
        val rm = rhs.membership

        return if (lm != null && rm != null) {
            comparator.compare(lm, rm)
        } else if (lm != null) {
            -1
        } else if (rm != null) {
            1
        } else {
            0
        }
    }

    companion object {
        @JvmStatic
        val default: PollBehalfComparator by lazy { PollBehalfComparator() }
    }
}
