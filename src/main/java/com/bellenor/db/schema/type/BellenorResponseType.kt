/*
 * Classifies response types and builds int sort keys, with a per-type rank in the high bits above
 * a 24-bit index.
 */
package com.bellenor.db.schema.type

enum class BellenorResponseType {
    DECLINED, ACCEPTED_WAITING, ACCEPTED_CONFIRMED, NOANSWER,UNANSWERED,ACCEPTED_UNCONFIRMED;

    val isAccepted: Boolean
        get() = isAccepted(this)

    fun indexOfOrder(order: Int): Int {
        // Recovers the low 24 bits stored by order, so 0x08000005 gives 5.
        return order and 0xFFFFFF
    }

    fun order(index: Int): Int {
        // Accepted types rank highest: CONFIRMED 0x08, UNCONFIRMED 0x07, WAITING 0x06; NOANSWER
        // and UNANSWERED 0x04; DECLINED 0x01.
        val order = when (this) {
            ACCEPTED_CONFIRMED -> 0x08000000
            DECLINED -> 0x01000000
            ACCEPTED_WAITING -> 0x06000000
            ACCEPTED_UNCONFIRMED -> 0x07000000
            else -> 0x04000000
        }
        // The index is masked to 24 bits so it cannot spill into the rank, so DECLINED with index
        // 3 gives 0x01000003.
        return order or (index and 0xFFFFFF)
    }

    companion object {

        @JvmStatic
        val acceptedSet: Set<BellenorResponseType>
            get() = setOf(ACCEPTED_CONFIRMED, ACCEPTED_UNCONFIRMED, ACCEPTED_WAITING)

        fun answerable(type: BellenorResponseType?): Boolean {
            // Only null and NOANSWER are unanswerable; UNANSWERED still counts as answerable.
            return type != null && type !== NOANSWER
        }

        fun isAccepted(type: BellenorResponseType): Boolean {
            return type === ACCEPTED_CONFIRMED || type === ACCEPTED_WAITING || type === ACCEPTED_UNCONFIRMED
        }
    }
}
