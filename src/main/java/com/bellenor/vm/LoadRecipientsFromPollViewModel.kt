/*
 * Sorts a club's members into three alphabetical sections by how they voted on one option of a
 * time poll: voted for that option, voted for other options or blank, or not yet answered. The
 * recipients live data runs its query again whenever the post's path, groups or profile data is
 * invalidated. It emits the post with a null map when the post is missing, deleted, not a poll,
 * not a time poll, or lacks the option. The factory passes the post and option gids to the
 * constructor.
 */
package com.bellenor.vm

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.db.schema.type.PollType
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.Post
import com.bellenor.model.sort.ProfileComparator
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.sdk.domain.model.post.PostType
import java.util.HashMap
import java.util.HashSet

class LoadRecipientsFromPollViewModel(
    private val postGid: String,
    private val optionGid: String,
) : ViewModel() {

    class Factory(
        private val postGid: String,
        private val optionGid: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoadRecipientsFromPollViewModel(postGid, optionGid) as T
        }
    }

    /**
     * Built lazily, so the tracker query is set up only on first access to recipients.
     */
    val recipients: LiveData<Pair<Post?, Map<String, List<Membership>>?>> by lazy {
        DataInvalidationTracker.createLiveData(
            viewModelScope,
            "posts".path(postGid),
            "groups",
            "profile",
        ) {
            val post = DaoManager.getPostDao().get(postGid, -10)
            if (post == null || post.isDeleted || post.type != PostType.POLL) {
                return@createLiveData Pair(post, null)
            }
            val poll = post.poll
            if (poll == null || poll.type != PollType.TIME) {
                return@createLiveData Pair(post, null)
            }
            val pollOption = poll.getOption(optionGid) ?: return@createLiveData Pair(post, null)

            // Null means the post has no subgroups. Otherwise it holds the membership gids from
            // the relation rows of every subgroup of the post, queried one subgroup at a time.
            val subgroupMembershipGids: Set<String>? =
                if (post.getSubgroupsCount() > 0)
                    HashSet<String>().also { set ->
                        post.getSubgroups().forEach {
                            DaoManager.subgroupMembershipRelationDao.query()
                                .selection("subgroup_gid=?")
                                .selectionArgs(it.subgroupGid)
                                .executeAsList()
                                .forEach { r -> set.add(r.membershipGid) }
                        }
                    }
                else null

            // Only this club's rows that match the member condition are listed. Voters not in this
            // list land in no section.
            val clubMembers = DaoManager.membershipDao.query()
                .selection("group_gid=? AND member")
                .selectionArgs(post.groupGid)
                .referencesMask(2)
                .executeAsList()

            // The vote count is only a capacity hint. A member who voted for this option goes here
            // even if they also voted for others.
            val sameDate = HashSet<String>(pollOption.votesCount)
            if (pollOption.votesCount > 0)
                pollOption.votes.forEach { sameDate.add(it.membershipGid) }

            // Example: with option A chosen, a member voting A and B is already in sameDate and is
            // skipped here. A member voting only B is added.
            val otherDates = HashSet<String>()
            poll.options.forEach {
                if (it !== pollOption && it.votesCount > 0) {
                    it.votes.forEach { v ->
                        if (!sameDate.contains(v.membershipGid)) {
                            otherDates.add(v.membershipGid)
                        }
                    }
                }
            }

            // Blank voters count as other dates. A blank voter who also voted for the chosen
            // option still ends up in the same-date section, because the loop below checks
            // sameDate first.
            if (poll.blankVotesCount > 0)
                poll.blankVotes.forEach { otherDates.add(it.membershipGid) }

            val sectionSameDate = mutableListOf<Membership>()
            val sectionOtherDates = mutableListOf<Membership>()
            val sectionUnanswered = mutableListOf<Membership>()
            // The three lists are stored under the companion keys and filled through the local
            // references afterwards, so empty sections still appear in the map.
            val data = HashMap<String, MutableList<Membership>>(clubMembers.size).apply {
                put(SECTION_SAME_DATE, sectionSameDate)
                put(SECTION_OTHER_DATES, sectionOtherDates)
                put(SECTION_UNANSWERED, sectionUnanswered)
            }

            // Each member goes into at most one section, checked in the order same date, other
            // dates, unanswered.
            for (m in clubMembers) {
                val mGid = m.gid
                if (sameDate.contains(mGid)) {
                    sectionSameDate.add(m)
                } else if (otherDates.contains(mGid)) {
                    sectionOtherDates.add(m)
                } else if (subgroupMembershipGids == null || subgroupMembershipGids.contains(mGid)) {
                    // Unanswered members are limited to the post's subgroups, if it has any
                    sectionUnanswered.add(m)
                }
            }

            // Sorting runs after all members are placed, so each section is ordered alphabetically
            // by the profile comparator.
            sectionSameDate.sortWith(ProfileComparator.alphabet())
            sectionOtherDates.sortWith(ProfileComparator.alphabet())
            sectionUnanswered.sortWith(ProfileComparator.alphabet())

            return@createLiveData Pair(post, data)
        }
    }

    /**
     * These keys name the three section lists in the map that recipients emits.
     */
    companion object {
        const val SECTION_SAME_DATE = "same_date"
        const val SECTION_OTHER_DATES = "other_dates"
        const val SECTION_UNANSWERED = "unanswered"
    }
}
