/*
 * Builds, for one bellenor gid, a flow pairing the bellenor with its invitees grouped into named
 * sections. Each bellenor read from the DAO has its responses sorted and then split into sections
 * by filterResponses. getInviteesFromResponses then turns each section into invitees, passing
 * every response through getInviteeFromResponse. Member invitees get their guardians loaded from
 * the database during this mapping, and Factory supplies the gid when the view model is created.
 */
package com.bellenor.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorMemberResponse
import com.bellenor.model.entities.BellenorProfileResponse
import com.bellenor.model.entities.BellenorResponse
import com.bellenor.model.sort.ProfileComparator
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.adapters.BellenorInviteesAdapter
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Exposes one bellenor and its invitees grouped by section, re-read whenever the bellenor's path or the
 * "groups" or "profile" data is invalidated.
 */
class BellenorInviteeViewModel(private val bellenorGid: String) : ViewModel() {

    private val bellenor: Flow<Bellenor?> by lazy {
        DataInvalidationTracker.createFlow(
                "sponds".path(bellenorGid),
                "groups",
                "profile") {
            DaoManager.getBellenorDao().get(bellenorGid, -515)
        }
    }
    /**
     * Emits only once the bellenor exists; a bellenor with null responses yields an empty section map
     * rather than no emission.
     */
    val bellenorAndInvitees: Flow<Pair<Bellenor, Map<String, List<BaseInviteesAdapter.Invitee>>>> by lazy {
        bellenor.filterNotNull().map { bellenor ->
                if (bellenor.responses != null) {
                    // Sorts the entity's own response list in place with the alphabetical profile
                    // comparator; in the unregistered case filterResponses walks this same list,
                    // so each section keeps that order.
                    Collections.sort(bellenor.responses, comparator)
                    val responseMap = filterResponses(bellenor)
                    val inviteesMap = mutableMapOf<String, List<BaseInviteesAdapter.Invitee>>()
                    // Responses that yield no invitee are dropped, so a section key can map to an
                    // empty list.
                    for ((key, value) in responseMap) {
                        inviteesMap[key] = getInviteesFromResponses(value)
                    }
                    bellenor to inviteesMap
                } else {
                    bellenor to mapOf<String, List<BaseInviteesAdapter.Invitee>>()
                }
        }
    }
    /**
     * Only read inside the map lambda, which runs on collection after construction, so declaring
     * it below bellenorAndInvitees does not leave it null there.
     */
    private val comparator = ProfileComparator.alphabet()

    /**
     * Registered bellenors get exactly the "attended" and "absent" sections. Otherwise each
     * response goes under the section id given by its type and the availability-request flag:
     * types mapping to "x", "x", "y" give {"x": [r1, r2], "y": [r3]}. A responseCount of 0 or less
     * gives an empty map.
     */
    private fun filterResponses(bellenor: Bellenor): Map<String, MutableList<BellenorResponse>> {
        val responseMap = HashMap<String, MutableList<BellenorResponse>>()
        if (bellenor.isRegistered) {
            responseMap["attended"] = bellenor.attendedResponses
            responseMap["absent"] = bellenor.absentResponses
        } else if (bellenor.responseCount > 0) {
            val availabilityRequest = bellenor.isAvailabilityRequest
            for (bellenorResponse in bellenor.responses) {
                val sectionId = BellenorInviteesAdapter.getSectionId(bellenorResponse.type, availabilityRequest)
                // Responses whose type gives a null or empty section id land in no section.
                if (!TextUtils.isEmpty(sectionId)) {
                    val responses = responseMap.getOrPut(sectionId) {
                        mutableListOf()
                    }
                    responses.add(bellenorResponse)
                }
            }
        }
        return responseMap
    }

    private fun getInviteeFromResponse(bellenorResponse: BellenorResponse): BaseInviteesAdapter.Invitee? {
        if (bellenorResponse is BellenorMemberResponse) {
            bellenorResponse.membership?.let {
                // For members, guardians are queried by membership gid and stored on the
                // membership object before it is wrapped; non-members are wrapped without this
                // query.
                if (it.isMember) {
                    it.guardians = DaoManager.guardianDao.query()
                            .selection("membership_gid=?")
                            .selectionArgs(it.gid)
                            .referencesMask(0)
                            .executeAsList()
                }
                return BaseInviteesAdapter.MemberInvitee(it)
            }
        } else if (bellenorResponse is BellenorProfileResponse) {
            bellenorResponse.profileRecipient?.let {
                val profileInvitee = BaseInviteesAdapter.ProfileInvitee(it.gid, it.profileGid, it)
                return profileInvitee
            }
        }
        // Reached for member responses without a membership, profile responses without a
        // recipient, and any other response type.
        return null
    }

    private fun getInviteesFromResponses(bellenorResponses: List<BellenorResponse>?): List<BaseInviteesAdapter.Invitee> {
        val invitees = bellenorResponses?.mapNotNull(::getInviteeFromResponse)

        // A null list and a list where every response was dropped both give an empty list.
        return if (invitees.isNullOrEmpty()) {
            emptyList()
        } else {
            invitees.toList()
        }
    }

    /**
     * Needed because the view model takes a bellenor gid; it returns this type whatever modelClass is
     * requested.
     */
    class Factory(private val bellenorGid: String) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BellenorInviteeViewModel(bellenorGid) as T
    }
}
