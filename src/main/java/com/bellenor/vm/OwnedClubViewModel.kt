/*
 * Builds per-club summaries of the club memberships that have a club membership card and are held
 * by the user or by profiles they act on behalf of. Group rows with a non-empty club id are loaded
 * inside DataInvalidationTracker flows for "groups" and kept only where such a membership exists.
 * buildClubMembership then merges them by club id into ClubMembership objects, with deduplicated,
 * own-first member lists. The full list is shared through lazy StateFlows tied to viewModelScope.
 * getClubMembership reuses that list when it already holds the club, and otherwise runs a query
 * for that one club.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.db.schema.generated.tables.GroupsBaseTable
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.isNotNull
import com.bellenor.ktsql.dsl.notEq
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.ui.ClubMembership
import com.bellenor.utils.LocaleTextComparator
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn

class OwnedClubViewModel : ViewModel() {
    // Club groups where the user or someone they act on behalf of holds a club membership card
    private val hasMembershipCardClubGroups: StateFlow<List<Group>> by lazy {
        // The loader runs inside the tracker flow for "groups". sample(100L) passes on at most the
        // latest list per 100 ms window, and WhileSubscribed runs the upstream only while
        // collectors exist.
        DataInvalidationTracker.createFlow("groups") { loadClubGroupsWithMembershipCards() }
            .sample(100L)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    internal val comparator = LocaleTextComparator<ClubMembership> { it.clubName }

    /**
     * The sort happens here because buildClubMembership returns clubs in HashMap order, which is
     * unspecified.
     */
    val hasMembershipCardClubs: StateFlow<List<ClubMembership>> by lazy {
        hasMembershipCardClubGroups
            .map { groups -> buildClubMembership(groups).sortedWith(comparator) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    // Own membership first, then by display name
    private val membershipComparator: Comparator<Membership> = Comparator { first, second ->
        if (first.isSelf) {
            -1
        } else if (second.isSelf) {
            1
        } else {
            (first.displayName ?: "").compareTo(second.displayName ?: "")
        }
    }

    fun getClubMembership(clubId: String): Flow<ClubMembership?> {
        // This value stays at the emptyList seed until some collector has started the upstream,
        // and until then the query path below is taken.
        val clubs = hasMembershipCardClubs.value
        if (clubs.isNotEmpty()) {
            val existingMembership = clubs.firstOrNull { it.clubId == clubId }
            if (existingMembership != null) {
                // A cached hit is one snapshot and does not re-emit when groups change, unlike the
                // fallback flow.
                return flowOf(existingMembership)
            }
        }
        return flowFetchClubMembershipFor(clubId)
    }

    private fun flowFetchClubMembershipFor(clubId: String): Flow<ClubMembership?> {
        return DataInvalidationTracker.createFlow("groups") {
            // Only this club's groups are loaded, so buildClubMembership yields at most one entry,
            // and firstOrNull gives null when no card holder is found.
            val groups = DaoManager.groupDao.query()
                .referencesMask(17)
                .where { GroupsTable.clubGid.eq(clubId) }
                .executeAsList()
                .filter { group -> selfOrChildHasClubMembershipCard(group) }
            buildClubMembership(groups).firstOrNull()
        }
    }

    private fun loadClubGroupsWithMembershipCards(): List<Group> {
        return DaoManager.groupDao.query()
            .referencesMask(17)
            .where {
                val table: GroupsBaseTable = GroupsTable
                // Rows whose club id is null or empty are dropped, since they have no club to
                // merge under.
                table.clubGid.isNotNull().and(table.clubGid.notEq(""))
            }
            .executeAsList()
            .filter { group -> selfOrChildHasClubMembershipCard(group) }
    }

    private fun selfOrChildHasClubMembershipCard(group: Group): Boolean {
        return group.memberships.any { membership ->
            membership.hasClubMembershipCard() && (membership.isSelf || membership.isBehalfByMe)
        }
    }

    private fun hasClubMembershipCardMembers(group: Group): List<Membership> {
        return group.memberships.filter { membership ->
            membership.hasClubMembershipCard() && (membership.isSelf || membership.isBehalfByMe)
        }
    }

    private fun buildClubMembership(groups: List<Group>): List<ClubMembership> {
        // Keyed by clubGid so that groups of one club merge. For example, two groups of club c1
        // that both list the self membership with profileGid p1 give one ClubMembership holding
        // one member.
        val membershipMap: HashMap<String?, ClubMembership> = HashMap()

        for (group in groups) {
            // The logo, name and bellenorId flag come from the first group seen for the club.
            val membership: ClubMembership = membershipMap.getOrPut(group.clubGid) {
                ClubMembership(
                    group.clubGid ?: "",
                    group.clubLogo ?: "",
                    group.clubName ?: "",
                    group.defaultFieldsDef?.bellenorId != null && group.defaultFieldsDef?.bellenorId!!.isEnabled,
                    ArrayList()
                )
            }

            val clubMembers: List<Membership> = hasClubMembershipCardMembers(group)

            for (member in clubMembers) {
                val profileGid: String = member.profileGid ?: ""
                // A member with a profileGid is deduplicated by that id. Without one, the display
                // name is the key, so two unprofiled members sharing a name keep only the first.
                if (profileGid.isEmpty()) {
                    // Members without a profile are deduplicated by display name
                    if (!membership.membershipNames.contains(member.displayName ?: "")) {
                        membership.membershipNames.add(member.displayName ?: "")
                        membership.memberships.add(member)
                    }
                } else if (!membership.profileIds.contains(profileGid)) {
                    membership.profileIds.add(profileGid)
                    membership.memberships.add(member)
                }
            }

            // Re-sorted after every group, so the list stays ordered as later groups of the same
            // club add members.
            Collections.sort(membership.memberships, membershipComparator)
        }

        return membershipMap.values.toList()
    }
}
