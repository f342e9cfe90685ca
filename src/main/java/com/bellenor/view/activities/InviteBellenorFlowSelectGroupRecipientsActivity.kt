/*
 * Lets the user add recipients to an existing bellenor from a group. The bellenor and an
 * inviting-group flag arrive through the intent. Respondents already on the bellenor are turned
 * into a set of membership gids and a set of guardian contact points, and those sets lock matching
 * rows as selected. The extended button is enabled by canInvite, and a click makes eInvite gather
 * the chosen subgroups, members and guardians into one AddBellenorRecipientsUseCase call under a
 * modal progress. On success it toasts, returns RESULT_OK and finishes; on failure it shows an
 * alert.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.usecase.bellenor.AddBellenorRecipientsUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.ToastHelper
import java.util.ArrayList
import java.util.HashSet

@StabilityInferred(parameters = 0)
class InviteBellenorFlowSelectGroupRecipientsActivity : BellenorSelectGroupRecipientsActivity() {

    companion object {

        /**
         * Builds on the base intent for the group and subgroups, then adds the bellenor under the
         * same large-data key that onCreated reads back, plus the flag that canInvite and eInvite
         * depend on.
         */
        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor?, groupGid: String?, subgroupGids: ArrayList<String>?, invitingGroup: Boolean): Intent = SelectGroupRecipientsActivity.createIntent(
            context,
            InviteBellenorFlowSelectGroupRecipientsActivity::class.java,
            groupGid,
            subgroupGids,
        ).apply {
            putLargeData("serializable_bellenor", bellenor)
            putExtra(EXTRA_INVITING_GROUP, invitingGroup)
        }

        /**
         * The use case result is ignored. RESULT_OK lets the launching main-or-subgroups screen
         * forward the result and finish as well.
         */
        private fun onInviteSucceeded(instance: InviteBellenorFlowSelectGroupRecipientsActivity, unit: Unit) {
            ToastHelper.toastCheckmark()
            instance.setResult(Activity.RESULT_OK)
            instance.finish()
        }

        /**
         * Any failure is handed to the max-limit alert along with the throwable, and the screen
         * does not finish, so the user can try again.
         */
        private fun onInviteFailed(instance: InviteBellenorFlowSelectGroupRecipientsActivity, throwable: Throwable) {
            Alerts.showBellenorMaxLimitError(instance, throwable)
        }

        private const val EXTRA_INVITING_GROUP = "inviting_group"
    }

    /**
     * Holds membership gids of respondents already on the bellenor and is compared against
     * member.gid.
     */
    private val invitedMembers: MutableSet<String?> = HashSet()

    // Profile ids, phone numbers and e-mails of guardians that are already invited
    private val invitedGuardianContactPoints: MutableSet<String?> = HashSet()
    /**
     * Set once in onCreated; it stays null only when the screen is already finishing.
     */
    private var bellenor: Bellenor? = null
    /**
     * When true, the whole group is being invited, so the button is enabled with nothing selected
     * and subgroup gids may be sent.
     */
    private var invitingGroup = false

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // The bellenor arrives through large data rather than a plain extra. If it is missing, the
        // screen finishes before any flags or invited sets are filled, so bellenor stays null and
        // eInvite does nothing.
        val largeData = getLargeData("serializable_bellenor") as Bellenor? ?: run {
            finish()
            return
        }
        bellenor = largeData

        invitingGroup = intent.getBooleanExtra(EXTRA_INVITING_GROUP, false)

        // Members already on the bellenor are collected here so getMemberChoiceStatus can show them
        // as selected but locked. The set stays empty when members are excluded.
        if (!isMembersExcluded && largeData.respondents.isNotEmpty()) {
            for (respondent in largeData.respondents) {
                if (respondent.recipientType === BellenorRecipientType.MEMBERSHIP) {
                    invitedMembers.add(respondent.recipientId)
                }
            }
        }

        // Only guardian respondents that carry a profile are read. Each non-empty profile id,
        // phone number and e-mail is added on its own, so a guardian matching any one of them is
        // locked.
        if (!isGuardiansExcluded) {
            for (respondent in largeData.respondents) {
                if (respondent.recipientType === BellenorRecipientType.GUARDIAN &&
                    respondent is BellenorProfileRespondent
                ) {
                    if (respondent.profile.profileId?.isNotEmpty() == true) {
                        invitedGuardianContactPoints.add(respondent.profile.profileId.toString())
                    }

                    if (respondent.profile.phoneNumber?.isNotEmpty() == true) {
                        invitedGuardianContactPoints.add(respondent.profile.phoneNumber.toString())
                    }

                    if (respondent.profile.email?.isNotEmpty() == true) {
                        invitedGuardianContactPoints.add(respondent.profile.email.toString())
                    }
                }
            }
        }

        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        // The Save title is used only for expired or registered sponds. Otherwise null is passed,
        // including when bellenor is null.
        val title = bellenor?.let { bellenor ->
            if (bellenor.isExpired) {
                getString(R.string.general_action_save)
            } else if (bellenor.isRegistered) {
                getString(R.string.general_action_save)
            } else {
                null
            }
        }

        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_invite, title)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The enabled state follows canInvite each time the button is prepared, so it is off
        // during the modal progress and until something can be sent.
        fab.isEnabled = canInvite()
    }

    override fun onExtendedFabClick() = eInvite()

    override fun getMemberChoiceStatus(member: Membership): ChoiceStatus = when {
        invitedMembers.contains(member.gid) -> ChoiceStatus.DISABLE_SELECTED
        else -> super.getMemberChoiceStatus(member)
    }

    override fun getGuardianChoiceStatus(guardian: Guardian): ChoiceStatus {
        // The empty check skips all three lookups when no guardian respondents were collected, for
        // example when guardians are excluded. For instance, an invited phone number locks a
        // guardian that has no profile but has that number.
        if (invitedGuardianContactPoints.isNotEmpty()) {
            if (guardian.hasProfile() && invitedGuardianContactPoints.contains(guardian.profileGid)) {
                return ChoiceStatus.DISABLE_SELECTED
            }

            if (!TextUtils.isEmpty(guardian.phoneNumber) && invitedGuardianContactPoints.contains(guardian.phoneNumber)) {
                return ChoiceStatus.DISABLE_SELECTED
            }

            if (!TextUtils.isEmpty(guardian.email) && invitedGuardianContactPoints.contains(guardian.email)) {
                return ChoiceStatus.DISABLE_SELECTED
            }
        }

        return super.getGuardianChoiceStatus(guardian)
    }

    override fun getDisabledMemberText(member: Membership): CharSequence? = getString(R.string.group_already_invited)

    /**
     * Guardians with neither a profile nor a contact point get no text, since they cannot match
     * any invited entry.
     */
    override fun getDisabledGuardianText(guardian: Guardian): CharSequence? = if (guardian.hasProfile() || guardian.hasContactPoint()) {
        getString(R.string.group_already_invited)
    } else {
        null
    }

    private fun eInvite() {
        // canInvite is checked again because a click can arrive after the button state was last
        // prepared.
        if (!canInvite()) {
            return
        }

        val bellenor = bellenor ?: return

        // For example, inviting the main group with three subgroups sends those three gids. If
        // invitingGroup is false or there are no subgroups, null is sent and only individual picks
        // count.
        val subgroupGids = if (invitingGroup && subgroupsCount > 0) this.subgroupGids?.toSet() else null
        val memberGids = if (!isMembersExcluded) selectedMemberGids else null
        // Each selected guardian becomes a profile reference carrying its profile gid, phone
        // number and e-mail. When guardians are excluded, null is sent instead of an empty set.
        val guardianRefs = if (!isGuardiansExcluded) {
            selectedGuardians?.let { guardians ->
                HashSet<ProfileReference>(guardians.size).apply {
                    for (guardian in guardians) {
                        add(
                            ProfileReference(
                                guardian.profileGid,
                                guardian.phoneNumber,
                                guardian.email,
                            ),
                        )
                    }
                }
            }
        } else {
            null
        }

        // The request runs inside withModalProgress, and its outcome is routed to the companion
        // handlers with this activity passed as the instance.
        withModalProgress {
            AddBellenorRecipientsUseCase(
                bellenor.id,
                groupGid,
                subgroupGids,
                memberGids,
                guardianRefs,
            )()
        }
            .onSuccess { onInviteSucceeded(this, it) }
            .onFailure { thr -> onInviteFailed(this, thr) }
    }

    /**
     * For example, with invitingGroup true and zero members or guardians selected this is true;
     * with it false, at least one member or guardian must be selected.
     */
    private fun canInvite(): Boolean = !isInModalProgress && (invitingGroup || selectedMembersCount > 0 || selectedGuardiansCount > 0)
}
