/*
 * A serializable product line of a club payment with Long amounts, plus a comparator that orders
 * products by group name, then name, then mandatory before optional.
 */
package com.bellenor.sdk.domain.model.payment

import com.bellenor.sdk.util.CollatorComparator
import kotlinx.serialization.Serializable

@Serializable
data class ClubPaymentProduct(
    val id: String,
    val claimId: String,
    val name: String,
    val groupName: String,
    val isMandatory: Boolean,
    val price: Long,
    val paid: Long,
) {
    class DefaultComparator : Comparator<ClubPaymentProduct> {
        private val nameComparator: CollatorComparator<String> = CollatorComparator.default()

        override fun compare(o1: ClubPaymentProduct, o2: ClubPaymentProduct): Int {
            // Compare by group name first.
            val result1: Int = nameComparator.compare(o1.groupName, o2.groupName)

            if (result1 != 0) {
                return result1
            }

            // Then compare by product name.
            val result2: Int = nameComparator.compare(o1.name, o2.name)

            if (result2 != 0) {
                return result2
            }

            // Then mandatory on-top, then non-mandatory.
            return when {
                // Equal flags give 0, so products that match on group, name and flag are ties; a
                // stable sort keeps their input order.
                o1.isMandatory == o2.isMandatory -> 0
                // Example: same group and name, o1 mandatory and o2 not, gives -1, so o1 sorts
                // first.
                o1.isMandatory -> -1
                else -> 1
            }
        }
    }
}
