/*
 * Manages poll_option_votes, keyed by member gid and option gid together. It removes one vote, all
 * of a member's votes, or a member's votes on every option of one poll.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PollOptionVote
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["member_gid", "option_gid"], table = "poll_option_votes")
class PollOptionVoteDao : BaseMultiKeyDao<PollOptionVote?>(
    PollOptionVote::class.java, Tables.PollOptionVotes::class.java
) {

    fun delete(optionGid: String?, membershipGid: String?): Int {
        // Passes the option gid first, then the membership gid, to Keys.
        return delete(PollOptionVote.Keys(optionGid, membershipGid))
    }

    fun deleteByMember(membershipGid: String?): Int {
        return delete(SELECTION_BY_MEMBER, arrayOf(membershipGid))
    }

    fun deleteByPoll(pollGid: String?, membershipGid: String?): Int {
        // Arguments bind in placeholder order: membershipGid fills member_gid, then pollGid fills
        // the subquery. The parameter order of this method is the reverse of that.
        return delete(SELECTION_BY_POLL, arrayOf(membershipGid, pollGid))
    }

    companion object {
        private const val SELECTION_BY_MEMBER = "member_gid=?"
        private const val SELECTION_BY_POLL =
            "member_gid=? AND option_gid IN (SELECT gid FROM poll_options WHERE poll_gid=?)"
    }
}
