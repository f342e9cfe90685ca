/*
 * Second step of creating a subgroup: the user picks members of a loaded group, and the subgroup
 * is then created. The picking is done by SelectGroupRecipientsActivity. `createIntent` packs a
 * `NewSubgroup` draft, optional admin ids and a `fromNewPage` flag into the intent, and
 * `onCreated` reads them back. Admin ids are pre-added to the selected members in
 * `getDisabledItems`, and they are merged again with the picked members when the extended FAB is
 * clicked. The FAB is enabled only while `canCreate` holds and is re-evaluated after each group
 * update. On success the result is set according to `fromNewPage` and the screen closes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.usecase.group.CreateSubgroupUseCase
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import java.util.Objects

class CreateSubgroupSelectMembersActivity : SelectGroupRecipientsActivity() {
    /**
     * Stays null when no admin list was passed, because `createIntent` writes that extra only for
     * a non-empty list.
     */
    private var selectedAdmins: ArrayList<String>? = null
    /**
     * Assigned in `onCreated`; when the intent carries no draft, the activity finishes before this
     * is set.
     */
    private lateinit var subgroup: NewSubgroup

    override fun getDisabledItems(
        group: Group,
        unselectedMembers: MutableSet<String>,
        selectedMembers: MutableSet<String>,
        unselectedGuardians: MutableSet<String>,
        selectedGuardians: MutableSet<String>,
        unselectedAdmins: MutableSet<String>,
        selectedAdmins: MutableSet<String>,
    ) {
        // Admins chosen earlier are already part of the subgroup
        this.selectedAdmins?.let {
            // A null `selectedAdmins` leaves every set untouched.
            selectedMembers.addAll(it)
        }
    }

    /**
     * Returns the same text for every disabled membership, whatever its content.
     */
    override fun getDisabledMemberText(membership: Membership): CharSequence? {
        return getString(R.string.group_already_member)
    }

    override fun isGuardiansExcluded() = true

    override fun getSelectedResultPlaceholder() = getString(R.string.recipients_selected_placeholder_2)

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)
    }

    override fun onPrepareExtendedFab(extendedFAB: ExtendedFloatingActionButton) {
        extendedFAB.isEnabled = canCreate()
    }

    /**
     * Serves both as the FAB's enabled state and as the guard in `createSubgroup`, so a tap during
     * a running request, or before the group is loaded, does nothing.
     */
    private fun canCreate() = !isInModalProgress && loadedGroup != null

    override fun onExtendedFabClick() {
        createSubgroup()
    }

    private fun createSubgroup() {
        if (!canCreate()) {
            return
        }
        // A set merges picks and admins without duplicates, e.g. picked {a,b} plus admins {b,c}
        // gives {a,b,c}.
        val members = HashSet<String>().also {
            it.addAll(selectedMemberGids.orEmpty())
            selectedAdmins?.let { admins ->
                it.addAll(admins)
            }
        }
        // `copy` keeps every other draft field and replaces only `membershipIds`. The local name
        // shadows the field, so the stored draft stays unchanged for a later attempt.
        val subgroup = subgroup.copy(membershipIds = members)
        withModalProgress {
            // `Objects.requireNonNull` throws NullPointerException if `groupGid` is null.
            CreateSubgroupUseCase(Objects.requireNonNull(groupGid), subgroup).invoke()
        }.onSuccess {
            onSubgroupCreated(this, it)
        }.onFailure {
            showCreateError(it)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Without a draft there is nothing to create, so the screen closes at once.
        val subgroup = intent.getParcelableExtra<NewSubgroup>(EXTRA_SUBGROUP)
        if (subgroup == null) {
            finish()
            return
        }
        this.subgroup = subgroup
        selectedAdmins = this.getStringArrayList(EXTRA_SELECTED_ADMINS)

        setHasExtendedFab()
    }

    override fun onGroupPostUpdate(group: Group) {
        super.onGroupPostUpdate(group)
        // Re-runs the FAB preparation so `canCreate` is checked again against the updated group
        // state.
        invalidateExtendedFab()
    }

    companion object {
        private const val EXTRA_SUBGROUP = "subgroup"
        private const val EXTRA_SELECTED_ADMINS = "selected_admins"
        private const val EXTRA_FROM_NEW_PAGE = "fromNewPage"

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            subgroup: NewSubgroup,
            selectedAdmins: ArrayList<String>?,
            fromNewPage: Boolean = false,
        ): Intent {
            val intent = SelectGroupRecipientsActivity.createIntent(
                context,
                CreateSubgroupSelectMembersActivity::class.java,
                groupGid,
                null,
            )
            intent.putExtra(EXTRA_SUBGROUP, subgroup)
            intent.putExtra(EXTRA_FROM_NEW_PAGE, fromNewPage)
            // A null or empty admin list writes no extra at all.
            if (!selectedAdmins.isNullOrEmpty()) {
                intent.putStringListSmart(EXTRA_SELECTED_ADMINS, selectedAdmins)
            }
            return intent
        }

        private fun onSubgroupCreated(activity: CreateSubgroupSelectMembersActivity, subgroup: Subgroup) {
            ToastHelper.toastCheckmark()
            // When started from the new page, the result data is a copy of the incoming intent
            // plus the new subgroup's id and object. Otherwise
            // `CreateSubgroupActivity.createResult` builds it.
            if (activity.intent.getBooleanExtra(EXTRA_FROM_NEW_PAGE, false)) {
                val data = Intent(activity.intent)
                data.putExtra("subgroup_gid", subgroup.id)
                data.putExtra("subgroup", subgroup)
                activity.setResult(Activity.RESULT_OK, data)
            } else {
                activity.setResult(Activity.RESULT_OK, CreateSubgroupActivity.createResult(activity, subgroup))
            }
            activity.finish()
        }

        private fun showCreateError(exception: Throwable) {
            ToastHelper.toastError(exception)
        }

    }
}
