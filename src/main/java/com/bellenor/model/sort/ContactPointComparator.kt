/*
 * Orders contact points verified before unverified, then by address, with StringUtils.notNull
 * applied to each address before comparing.
 */
package com.bellenor.model.sort

import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.utils.StringUtils
import java.util.Comparator

/**
 * The order of contact point:
 * 1. Verified
 * 2. Unverified
 * 3. Alphabetical
 */
class ContactPointComparator : Comparator<ContactPoint> {

    override fun compare(lhs: ContactPoint, rhs: ContactPoint): Int {
        val lVerified = lhs.isVerified
        val rVerified = rhs.isVerified
        if (lVerified != rVerified) {
            return if (lVerified) -1 else 1
        }

        val lAddress = StringUtils.notNull(lhs.address)
        val rAddress = StringUtils.notNull(rhs.address)
        // This is case-sensitive code-point order, so "Zeta" sorts before "alpha".
        return lAddress.compareTo(rAddress)
    }
}
