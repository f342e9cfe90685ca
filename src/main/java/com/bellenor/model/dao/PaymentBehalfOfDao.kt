/*
 * Manages the payment_behalf_ofs link table, whose rows are keyed by member gid and payment gid
 * together. It removes either one exact pair or every row belonging to one member.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PaymentBehalfOf
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["member_gid", "payment_gid"], table = "payment_behalf_ofs")
class PaymentBehalfOfDao : BaseMultiKeyDao<PaymentBehalfOf?>(
    PaymentBehalfOf::class.java, Tables.PaymentBehalfOfs::class.java
) {

    fun delete(paymentGid: String?, membershipGid: String?): Int {
        // Passes the payment gid first, then the membership gid, to Keys, the reverse of the order
        // in the key annotation.
        return delete(PaymentBehalfOf.Keys(paymentGid, membershipGid))
    }

    fun deleteByMember(membershipGid: String?): Int {
        // The single placeholder is bound to membershipGid, so this member's rows for every
        // payment are removed.
        return delete(SELECTION_BY_MEMBER, arrayOf(membershipGid))
    }

    companion object {
        private const val SELECTION_BY_MEMBER = "member_gid=?"
    }
}
