/*
 * Comparator for sorting groups alphabetically.
 */
package com.bellenor.compose.screens.coachcorner

import com.bellenor.sdk.domain.model.coachescorner.CcGroup

// Orders groups by their name
internal class CcGroupNameComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to CcGroup, so sorting any other element type throws
     * ClassCastException.
     */
    override fun compare(g1: T, g2: T) = compareValues((g1 as CcGroup).name, (g2 as CcGroup).name)
}
