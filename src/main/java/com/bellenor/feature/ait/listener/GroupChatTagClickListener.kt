/*
 * Limits profile opening in a group chat to participants, showing an alert titled with the tag's
 * name when a tap is refused. Participant ids come from setParticipantGids and are combined with
 * the parent's group membership check.
 */
package com.bellenor.feature.ait.listener

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.tag.ExistingAitTag
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R

@StabilityInferred(parameters = 0)
class GroupChatTagClickListener(context: Context) : ViewProfileTagClickListener(context) {
    private val participantGids = hashSetOf<String>()

    /**
     * Because && binds tighter than ||, either branch alone grants access; the second branch needs
     * the id in both the parent's loaded sets and the participant set.
     */
    override fun checkHaveAccess(tag: AitTag) = tag is ExistingAitTag && Me.test(tag.gid) ||
        super.checkHaveAccess(tag) && tag.aitGid in participantGids

    override fun onNoAccess(tag: AitTag) {
        val message = context.getString(R.string.error_have_no_access_to_see_person)
        MaterialAlertDialogBuilder(context)
            .setTitle(tag.displayName)
            .setMessage(message)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    /**
     * Replaces rather than merges, and a null argument leaves the set empty, so only the first
     * branch of checkHaveAccess can then pass.
     */
    fun setParticipantGids(gids: Set<String>?) {
        participantGids.clear()
        gids?.let(participantGids::addAll)
    }
}
