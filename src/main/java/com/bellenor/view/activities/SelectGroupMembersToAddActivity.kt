/*
 * Lets the user pick group members and guardians to add to one subgroup. The caller passes a group
 * gid and a subgroup gid, and the screen finishes at once if the subgroup gid is missing. The add
 * button is enabled by canAddMembers, and a click runs eAddMembers. That method collects the
 * profile gids of the selected guardians and runs AddMembershipsToSubgroupUseCase under modal
 * progress. On success it shows a checkmark, may open a picker for events and series the new
 * memberships are missing, sets RESULT_OK and finishes. On failure it only shows an error toast.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.group.MembershipIdsAndMissingSponds
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.group.AddMembershipsToSubgroupUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import java.util.HashSet

class SelectGroupMembersToAddActivity : SelectGroupRecipientsActivity() {

    companion object {
        fun createIntent(
            context: Context,
            groupGid: String,
            subgroupGid: String
        ): Intent {
            val result = SelectGroupRecipientsActivity.createIntent(
                context, SelectGroupMembersToAddActivity::class.java, groupGid, null
            )
            // readSubgroupGid reads this extra back. If it is absent, the result is an empty
            // string, which makes onCreated finish the screen.
            result.putExtra("subgroup_gid", subgroupGid)
            return result
        }

        @JvmStatic
        private fun readSubgroupGid(activity: SelectGroupMembersToAddActivity): String {
            return activity.intent.getStringExtra("subgroup_gid") ?: ""
        }

        private fun onAddMembersSucceeded(
          activity: SelectGroupMembersToAddActivity,
          result: MembershipIdsAndMissingSponds
        ) {
            ToastHelper.toastCheckmark()
            // This runs before finish, so the picker is started from this activity while it is
            // still open.
            activity.selectSpondsToInvite(result)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        private fun onAddMembersError(error: Throwable) {
            ToastHelper.toastError(error)
        }
    }

    /**
     * Because this is lazy, the intent is read on first use rather than while the object is being
     * built.
     */
    private val subgroupGid: String by lazy {
        readSubgroupGid(this)
    }

    /**
     * Adding is blocked while a request is in progress and needs at least one selection. For
     * example, 0 members and 1 guardian gives true.
     */
    private fun canAddMembers(): Boolean {
        return (
            !isInModalProgress &&
                (selectedMembersCount > 0 || selectedGuardiansCount > 0)
        )
    }
    private fun eAddMembers() {
        // The check is repeated here, so a click that arrives while a request is running, or with
        // nothing selected, does nothing.
        if (!canAddMembers()) {
            return
        }
        // Profile gids of the selected guardians that have a profile
        val selectedGuardianGids = HashSet<String>()
        val selectedGuardians = selectedGuardians
        // Guardians without a profile are skipped. The set keeps each gid only once.
        if (selectedGuardians != null && !selectedGuardians.isEmpty()) {
            for (guardian in selectedGuardians) {
                if (guardian.hasProfile()) {
                    selectedGuardianGids.add(guardian.profileGid.orEmpty())
                }
            }
        }
        withModalProgress {
            val useCase: ActionUseCase<MembershipIdsAndMissingSponds> = AddMembershipsToSubgroupUseCase(
                groupGid!!,
                subgroupGid,
                this@SelectGroupMembersToAddActivity.selectedMemberGids!!,
                selectedGuardianGids
            )
            useCase.invoke()
        }.onSuccess { onAddMembersSucceeded(this@SelectGroupMembersToAddActivity, it) }
            .onFailure { onAddMembersError(it) }
    }

    private fun selectSpondsToInvite(membershipIdsAndMissingSponds: MembershipIdsAndMissingSponds) {
        val membershipIds = membershipIdsAndMissingSponds.membershipIds
        val missingSponds = membershipIdsAndMissingSponds.missingSponds
        val missingEvents = missingSponds.events
        val missingSeries = missingSponds.series
        // Opens the bellenor picker only when at least one membership was added and some events or
        // series lack it. For example, 2 memberships with 0 events and 0 series opens nothing.
        if (!membershipIds.isEmpty() && (!missingEvents.isEmpty() || !missingSeries.isEmpty())) {
            startActivity(
                SelectGroupSpondsActivity.createIntent(
                    this, groupGid, membershipIds, missingEvents, missingSeries
                )
            )
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Finishing here stops the add button from ever being set up.
        if (subgroupGid.isEmpty()) {
            finish()
            return
        }
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_add)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button state is worked out again on each prepare, so it follows changes in selection
        // and progress.
        fab.setEnabled(canAddMembers())
    }

    override fun onExtendedFabClick() {
        eAddMembers()
    }

    override fun getDisabledItems(
        group: Group,
        unselectedMembers: MutableSet<String>,
        selectedMembers: MutableSet<String>,
        unselectedGuardians: MutableSet<String>,
        selectedGuardians: MutableSet<String>,
        unselectedAdmins: MutableSet<String>,
        selectedAdmins: MutableSet<String>
    ) {
        val subgroupMembershipRelations = group.subgroupMembershipRelations
        if (subgroupMembershipRelations != null) {
            // Only relations for this subgroup count. Their memberships go into selectedMembers,
            // so people already in the subgroup are given as selected and disabled. A null
            // relation list adds nothing.
            for (relation in subgroupMembershipRelations) {
                if (TextUtils.equals(subgroupGid, relation.subgroupGid)) {
                    selectedMembers.add(relation.membershipGid)
                }
            }
        }
    }

    override fun getSelectedResultPlaceholder(): String? {
        return getString(R.string.recipients_selected_placeholder_2)
    }

    override fun isGuardiansExcluded(): Boolean {
        return true
    }

    override fun getGuardianChoiceStatus(guardian: Guardian): ChoiceStatus {
        return (
            if (guardian.hasProfile()) {
                ChoiceStatus.ENABLE_UNSELECTED
            } else {
                ChoiceStatus.DISABLE_UNSELECTED
            })
    }

    override fun getDisabledGuardianText(guardian: Guardian): CharSequence? {
        return (
            if (guardian.hasContactPoint()) {
                getString(R.string.group_membership_request_waiting_for_approval_title)
            } else {
                null
            })
    }

    override fun getDisabledMemberText(member: Membership): CharSequence? {
        return getString(R.string.group_already_member)
    }
}
