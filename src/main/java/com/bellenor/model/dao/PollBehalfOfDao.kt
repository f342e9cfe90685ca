/*
 * Manages the poll_behalf_ofs table, whose rows are keyed by member gid and poll gid together. It
 * removes either one exact pair or every row of one member.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PollBehalfOf
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["member_gid", "poll_gid"], table = "poll_behalf_ofs")
class PollBehalfOfDao : BaseMultiKeyDao<PollBehalfOf?>(
    PollBehalfOf::class.java, Tables.PollBehalfOfs::class.java
) {

    fun delete(pollGid: String?, membershipGid: String?): Int {
        // Passes the poll gid first, then the membership gid, to Keys, the reverse of the order in
        // the key annotation.
        return delete(PollBehalfOf.Keys(pollGid, membershipGid))
    }

    fun deleteByMember(membershipGid: String?): Int {
        // Binds membershipGid to the single placeholder, so this member's rows for every poll are
        // removed.
        return delete(SELECTION_BY_MEMBER, arrayOf(membershipGid))
    }

    companion object {
        private const val SELECTION_BY_MEMBER = "member_gid=?"
    }
}
