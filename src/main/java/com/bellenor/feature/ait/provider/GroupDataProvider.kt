/*
 * Turns a group's memberships into tags: one per membership, then one per guardian that brings a
 * profile id, phone or email not already seen. Three shared sets hold the identifiers seen so far
 * across both passes. It also returns an extended map that links guardian keys to member display
 * names and lists admin ids.
 */
package com.bellenor.feature.ait.provider

import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.tag.GuardianAitTag
import com.bellenor.feature.ait.tag.MembershipAitTag
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.Membership

abstract class GroupDataProvider<T> : BaseAitDataProvider<T>() {

    companion object {
        const val EXTENDED_DATA_GUARDIAN_MAP = "guardian_map"
        const val EXTENDED_DATA_ADMIN_GIDS = "admin_gids"
        const val EXTENDED_SUBGROUP_PROFILE_GIDS = "subgroup_profile_gids"
        const val EXTENDED_SUBGROUP_MEMBER_GIDS = "subgroup_member_gids"
    }

    /**
     * Concatenates profile id, phone and email, with nulls as empty text; for example profile
     * null, phone 555 and email x@y give 555x@y.
     */
    private fun buildGuardianMapKey(guardian: Guardian): String {
        return "${guardian.profileId ?: ""}${guardian.phoneNumber ?: ""}${guardian.email ?: ""}"
    }

    private fun initGuardianMap(
        guardianMap: HashMap<String, HashSet<String>>,
        guardian: Guardian,
        member: Membership
    ) {
        // A guardian with no profile and no phone or email gets no map entry.
        if (!guardian.hasProfile() && (guardian.phoneNumber.isNullOrEmpty() && guardian.email.isNullOrEmpty())) {
            return
        }
        val key = buildGuardianMapKey(guardian)
        // Each key collects the display names of every member listing that guardian; a repeated
        // name collapses in the set.
        var guardianHeader = guardianMap[key]
        if (guardianHeader == null) {
            guardianHeader = HashSet<String>()
            guardianMap[key] = guardianHeader
        }
        guardianHeader.add(member.displayName)
    }

    private fun initGuardianTags(
        guardianTags: ArrayList<AitTag>,
        guardian: Guardian,
        distinctProfileGids: MutableSet<String>,
        distinctPhones: MutableSet<String>,
        distinctEmails: MutableSet<String>
    ) {
        // A profiled guardian is kept if its profile id is new, and its phone and email are then
        // marked seen; if the id was already seen, it falls through to the contact-point check.
        if (guardian.hasProfile() && !distinctProfileGids.contains(guardian.profileId)) {
            guardianTags.add(GuardianAitTag(guardian))
            guardian.profileId?.let {
                distinctProfileGids.add(it)
            }
            guardian.phoneNumber?.let {
                distinctPhones.add(it)
            }
            guardian.email?.let {
                distinctEmails.add(it)
            }
        } else if (guardian.hasContactPoint()) {
            val phoneNumber = guardian.phoneNumber
            val email = guardian.email
            // Kept if either the phone or the email is new; for example a seen phone with a new
            // email adds the tag and marks both, while both seen skips it.
            var include = false
            if (!phoneNumber.isNullOrEmpty() && !distinctPhones.contains(phoneNumber)) {
                distinctPhones.add(phoneNumber)
                guardian.email?.let {
                    distinctEmails.add(it)
                }
                include = true
            }
            if (!email.isNullOrEmpty() && !distinctEmails.contains(email)) {
                distinctEmails.add(email)
                guardian.phoneNumber?.let {
                    distinctPhones.add(it)
                }
                include = true
            }
            if (include) {
                guardianTags.add(GuardianAitTag(guardian))
            }
        }
    }

    /**
     * Every membership gets a tag with no duplicate check, and its identifiers are recorded so
     * that matching guardians are dropped later.
     */
    private fun initMembershipTags(
        membershipTags: ArrayList<AitTag>,
        membership: Membership,
        distinctProfileGids: MutableSet<String>,
        distinctPhones: MutableSet<String>,
        distinctEmails: MutableSet<String>
    ) {
        membershipTags.add(MembershipAitTag(membership))
        membership.profileId?.let {
            distinctProfileGids.add(it)
        }
        membership.phoneNumber?.let {
            distinctPhones.add(it)
        }
        membership.email?.let {
            distinctEmails.add(it)
        }
    }

    /**
     * Collects ids of admin memberships; when a permission is given, only admins holding a role
     * that grants it are kept, and with null every admin counts.
     */
    private fun prepareAdminGids(memberships: List<Membership>, permission: GroupPermission? = null): HashSet<String> {
        val adminGids = HashSet<String>()
        for (membership in memberships) {
            if (membership.isAdmin) {
                if (permission != null && !membership.roles.any { it.hasPermission(permission) }) {
                    // Skip admins without a role granting the permission
                    continue
                }
                adminGids.add(membership.id)
            }
        }
        return adminGids
    }

    protected fun prepareData(
        memberships: List<Membership>,
        groupPermission: GroupPermission? = null,
    ): Pair<List<AitTag>, HashMap<String, Any>> {
        // Empty input returns an empty extended map, without the guardian and admin keys.
        if (memberships.isEmpty()) {
            return Pair(emptyList(), HashMap())
        }

        val distinctProfileGids = LinkedHashSet<String>()
        val distinctPhones = LinkedHashSet<String>()
        val distinctEmails = LinkedHashSet<String>()

        // All members are recorded in a separate first pass, so the guardian checks see every
        // member's identifiers whatever the member order.
        val memberTags = ArrayList<AitTag>()
        for (membership in memberships) {
            initMembershipTags(memberTags, membership, distinctProfileGids, distinctPhones, distinctEmails)
        }

        val guardianMap = HashMap<String, HashSet<String>>()
        val guardianTags = ArrayList<AitTag>()
        // Guardians are checked in membership order, so the first guardian to bring a new
        // identifier gets the tag.
        for (membership in memberships) {
            membership.guardians.forEach { guardian ->
                initGuardianMap(guardianMap, guardian, membership)
                initGuardianTags(guardianTags, guardian, distinctProfileGids, distinctPhones, distinctEmails)
            }
        }

        val list = ArrayList<AitTag>()
        list.addAll(memberTags)
        list.addAll(guardianTags)

        return Pair(
            list,
            hashMapOf(
                EXTENDED_DATA_GUARDIAN_MAP to guardianMap,
                EXTENDED_DATA_ADMIN_GIDS to prepareAdminGids(memberships, groupPermission)
            )
        )
    }
}
