/*
 * Turns a list of memberships into contact statistics and a name-sorted list of profiles to tip.
 * setMemberships gathers every member's profile and guardian profiles into one set, then counts
 * them by contact method. It also drops app users and the current user before sorting. Both
 * results go into state flows, which start as an empty list and zero counts and are replaced on
 * each call.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.Me
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TipMembersViewModel : ViewModel() {
    private val mutableTargetProfiles: MutableStateFlow<List<Profile>> by lazy {
        MutableStateFlow(emptyList())
    }
    /**
     * Holds the (app, email, phone) counts in that order, as built by analyse.
     */
    private val mutableStatistics: MutableStateFlow<Triple<Int, Int, Int>> by lazy {
        MutableStateFlow(Triple(0, 0, 0))
    }

    val targetProfiles: StateFlow<List<Profile>> = this.mutableTargetProfiles
    val statistics: StateFlow<Triple<Int, Int, Int>> = this.mutableStatistics

    /**
     * Profiles with none of the three methods are counted nowhere, so the sum can fall below the
     * set size. For example, one APP profile, one EMAIL profile and the current user with PHONE
     * give (2, 1, 0).
     */
    private fun analyse(profiles: Set<Profile>): Triple<Int, Int, Int> {
        var numberOfAppContacts = 0
        var numberOfEmailContacts = 0
        var numberOfPhoneContacts = 0
        profiles.forEach { profile ->
            val contactMethod = profile.contactMethod
            // The current user always counts as reachable through the app.
            if (contactMethod == ContactMethod.APP || Me.test(profile.id))
                ++numberOfAppContacts
            else when (contactMethod) {
                ContactMethod.EMAIL -> ++numberOfEmailContacts
                ContactMethod.PHONE -> ++numberOfPhoneContacts
                else -> {}
            }
        }
        return Triple(numberOfAppContacts, numberOfEmailContacts, numberOfPhoneContacts)
    }

    /**
     * A set keeps a profile reached twice, such as a guardian shared by two members, only once
     * under Profile's equality; null profiles are skipped.
     */
    private fun getAllProfiles(members: List<Membership>): Set<Profile> {
        val allProfiles = mutableSetOf<Profile>()
        members.forEach { membership ->
            membership.profile?.let(allProfiles::add)
            membership.guardians.forEach { guardian ->
                guardian.profile?.let(allProfiles::add)
            }
        }
        return allProfiles
    }

    private fun targetProfilesFrom(profiles: Collection<Profile>): List<Profile> {
        val meProfileId = Me.profileId
        val processedProfiles = mutableListOf<Profile>()
        profiles.forEach { profile ->
            if (profile.let { it.contactMethod != ContactMethod.APP && it.id != meProfileId })
                processedProfiles.add(profile)
        }
        return processedProfiles.sortedWith(Person.NameComparator())
    }

    /**
     * Each call starts a new coroutine and returns its Job; the statistics are emitted before the
     * target list.
     */
    fun setMemberships(members: List<Membership>): Job = viewModelScope.launch {
        val allProfiles = getAllProfiles(members)
        // Collect statistics of profiles every time the memberships are set.
        analyse(allProfiles).let { (mutableStatistics::emit)(it) }
        // Emit the profiles not reachable through the app, without the current user, sorted by name.
        targetProfilesFrom(allProfiles).let{ (mutableTargetProfiles::emit)(it) }
    }
}
