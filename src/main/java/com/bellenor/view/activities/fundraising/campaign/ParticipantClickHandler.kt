/*
 * Opens a participant's membership profile when their row is clicked. It first checks on the IO
 * dispatcher that a local membership record exists for the participant's id.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.view.View
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.view.activities.ComposeHostActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ParticipantClickHandler(
    private val view: View,
    private val activity: CampaignPageActivity,
) {
    suspend operator fun invoke() {
        // The clicked view's tag must hold a Campaign.Participant, otherwise this cast throws.
        val participant = view.tag as Campaign.Participant
        val participantId = participant.id
        val isMember =
            withContext(Dispatchers.IO) {
                // A returned id of zero or more counts as an existing membership. Anything lower
                // means no profile is opened.
                DaoManager.membershipDao.findExistedId(participantId) >= 0L
            }
        if (isMember) {
            val route = BellenorRoute.ViewMembershipProfile(participantId)
            ComposeHostActivity.start(activity, route)
        }
    }
}
