/*
 * Orders payment respondents by response type (paid, then unanswered, then any other or null
 * type), and breaks ties with the profile name order.
 */
package com.bellenor.model.sort

import com.bellenor.db.schema.type.PaymentResponseType
import com.bellenor.model.IProfile
import com.bellenor.model.entities.PaymentRespondent

class PaymentRespondentComparator : Comparator<PaymentRespondent> {
    /**
     * It is handed the respondents directly, so a PaymentRespondent is used here as an IProfile.
     */
    private val nameComparator: Comparator<IProfile> = ProfileComparator.NameComparator()

    override fun compare(l: PaymentRespondent, r: PaymentRespondent): Int {
        val leftRank = rank(l.responseType)
        val rightRank = rank(r.responseType)
        return if (leftRank != rightRank) {
            // Only the sign matters: a PAID respondent (rank 0) against an UNANSWERED one (rank 1)
            // gives -1, so the paid one sorts first.
            if (leftRank < rightRank) -1 else 1
        } else {
            // Same rank, so fall back to the profile name order.
            nameComparator.compare(l, r)
        }
    }

    // Paid first, then unanswered, then everything else (including null)
    private fun rank(responseType: PaymentResponseType?): Int =
        when (responseType) {
            PaymentResponseType.PAID ->
                0
            PaymentResponseType.UNANSWERED ->
                1
            else ->
                2
        }
}
