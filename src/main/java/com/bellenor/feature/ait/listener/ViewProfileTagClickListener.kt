/*
 * Decides profile access from a group's stored memberships. Assigning a new, non-empty groupGid
 * reads the group's name at once and launches a coroutine that fills the membership and profile id
 * sets on the IO dispatcher. checkHaveAccess matches a tag against those sets, so taps are refused
 * until the load has filled them. A refusal shows a dialog naming the group.
 */
package com.bellenor.feature.ait.listener

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.model.dao.DaoManager
import com.bellenor.bellenor.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
open class ViewProfileTagClickListener(context: Context) : BaseViewProfileTagClickListener(context) {
    override var groupGid: String = ""
        set(value) {
            // Empty or repeated values are ignored, so assigning "" never clears the current group
            // or its sets.
            if (value.isNotEmpty() && field != value) {
                loadGroupName(value)
                loadMembershipsAsync(value)
                // Set after the load is launched; loadMemberships compares against it only after
                // its IO read resumes.
                field = value
            }
        }

    private var groupName = ""
    private val membershipGids = linkedSetOf<String>()
    private val profileGids = linkedSetOf<String>()

    private fun loadGroupName(groupGid: String) {
        groupName = DaoManager.groupDao[groupGid]?.name.orEmpty()
    }

    private suspend fun loadMemberships(groupGid: String) {
        // Cleared before the read, so checks made during the load see no ids.
        membershipGids.clear()
        profileGids.clear()

        val memberships = withContext(Dispatchers.IO) {
            DaoManager.groupDao.getMemberships(groupGid, 6)
        }
        // If another group was assigned during the read, these results are dropped so they don't
        // fill the sets meant for the newer group.
        if (groupGid != this.groupGid) return
        memberships.forEach {
            membershipGids.add(it.gid)

            if (it.hasProfile()) {
                profileGids.add(it.profileGid.orEmpty())
            }
            // Guardians' profile ids also grant access, so tagging a member's guardian opens their
            // profile.
            if (it.guardiansCount > 0) {
                it.guardians.forEach { guardian ->
                    if (guardian.hasProfile()) {
                        profileGids.add(guardian.profileGid.orEmpty())
                    }
                }
            }
        }
    }

    private fun loadMembershipsAsync(groupGid: String) {
        // lifecycleScope cancels the load when the activity is destroyed; the fallback scope is
        // never cancelled by this class.
        val scope = if (context is FragmentActivity) {
            context.lifecycleScope
        } else {
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        scope.launch {
            loadMemberships(groupGid)
        }
    }

    override fun checkHaveAccess(tag: AitTag) = tag.aitGid in membershipGids || tag.aitGid in profileGids

    override fun onNoAccess(tag: AitTag) {
        displayNotInGroupDialog(tag.displayName.orEmpty())
    }

    private fun displayNotInGroupDialog(person: String) {
        // groupName is empty when the group is not found in groupDao.
        val message = context.getString(R.string.error_person_is_no_longer_part_of_group, groupName)
        MaterialAlertDialogBuilder(context)
            .setTitle(person)
            .setMessage(message)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }
}
