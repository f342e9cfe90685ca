package com.bellenor.compose.screens.coachcorner

import com.bellenor.sdk.domain.model.coachescorner.CcGroup

class CcGroupNameComparator : Comparator<CcGroup> {
    /**
     * Natural order of names; compareValues puts a null before any non-null value.
     */
    override fun compare(
        o1: CcGroup,
        o2: CcGroup,
    ): Int = compareValues(o1.name, o2.name)
}
