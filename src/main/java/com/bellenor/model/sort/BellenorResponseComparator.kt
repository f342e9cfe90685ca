/*
 * Orders responses by name, then by responder type. With careTypeAndOrder set, it first sorts by
 * type order, highest first, and then by orderIndex, descending except for waiting-list responses.
 */
package com.bellenor.model.sort

import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.model.IProfile
import com.bellenor.model.entities.BellenorResponse

class BellenorResponseComparator(private val careTypeAndOrder: Boolean = false) : Comparator<BellenorResponse> {

    private val nameComparator: Comparator<IProfile> = ProfileComparator.alphabet()

    override fun compare(l: BellenorResponse, r: BellenorResponse): Int {
        if (careTypeAndOrder) {
            val lo = l.type.order(0)
            val ro = r.type.order(0)
            // A higher type order sorts first: with lo 3 and ro 1 it returns -1, so l comes before
            // r.
            if (lo != ro) return if (lo > ro) -1 else 1
            val li = l.orderIndex
            val ri = r.orderIndex
            if (li != ri) {
                return when (l.type) {
                    // Waiting-list responses keep their queue order ascending
                    BellenorResponseType.ACCEPTED_WAITING -> if (li < ri) -1 else 1
                    else -> if (li > ri) -1 else 1
                }
            }
        }
        val byName = nameComparator.compare(l, r)
        return when {
            byName != 0 -> {
                byName
            }
            else -> {
                // Names that compare equal fall back to the natural order of responderType.
                l.responderType.compareTo(r.responderType)
            }
        }
    }
}
