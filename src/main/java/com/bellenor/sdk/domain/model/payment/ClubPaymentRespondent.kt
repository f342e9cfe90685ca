/*
 * Holds one membership's payment products, with a comparator that orders respondents by membership
 * name.
 */
package com.bellenor.sdk.domain.model.payment

import java.text.Collator
import java.util.Comparator

data class ClubPaymentRespondent(
    val membershipId: String,
    val membershipName: String,
    val isSelf: Boolean,
    val products: List<ClubPaymentProduct>
) {
    class NameComparator : Comparator<ClubPaymentRespondent> {
        /**
         * Collator takes the default locale when created, so names sort by language rules, not raw
         * character codes.
         */
        private val collator = Collator.getInstance()
        override fun compare(o1: ClubPaymentRespondent, o2: ClubPaymentRespondent): Int =
            collator.compare(o1.membershipName, o2.membershipName)
    }
}
