/*
 * Lets the user pick one or more subgroups of a group to invite to a bellenor, then hands that
 * choice to the recipient-selection step. The bellenor travels in the intent as large data under
 * "serializable_bellenor" and is read back in onCreate. Its subgroup ids are passed to
 * updateDisabledSubgroups before the extended FAB is turned on. onExtendedFabClick builds the next
 * intent from the current selection and starts it through the launcher registered in onCreate, so
 * a click depends on onCreate having finished with a non-null bellenor. A RESULT_OK from the later
 * step is passed back unchanged and closes this screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

/**
 * Subgroup picker for inviting to a bellenor. Subgroups the bellenor already has are disabled and
 * reported as selected.
 */
internal class InviteBellenorFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {

    /**
     * Assigned only in onCreate, after the bellenor check, so it stays uninitialised when the
     * screen finishes early; onExtendedFabClick returns before touching it in that case because
     * bellenor is still null.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Null until onCreate reads it from the intent; while it is null, onExtendedFabClick does
     * nothing.
     */
    private var bellenor: Bellenor? = null

    companion object {

        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor, groupGid: String): Intent {
            // The base intent comes from SubgroupsActivity.createIntent with this class as the
            // target and null as its last argument. The bellenor is added on top under the same
            // key that onCreate reads.
            val intent: Intent = SubgroupsActivity.createIntent(
                context,
                InviteBellenorFlowSelectSubgroupsActivity::class.java,
                groupGid,
                null
            )
            return intent.putLargeData("serializable_bellenor", bellenor)
        }
    }

    /**
     * Only the group's canPublishEvents flag is checked and the subgroup is ignored, so for a
     * given group either every subgroup passes or none does.
     */
    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean = group.canPublishEvents

    override fun getSubgroupDisabledText(): CharSequence? = getString(R.string.group_already_invited)

    /**
     * Returns true for every subgroup, so each disabled subgroup, the ones the bellenor already
     * has, shows as selected.
     */
    override fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a bellenor there is nothing to invite to, so the screen closes before the FAB or
        // launcher are set up.
        val bellenor = getLargeData("serializable_bellenor") as Bellenor?
        if (bellenor == null) {
            finish()
            return
        }
        this.bellenor = bellenor

        // The bellenor's subgroup ids become the disabled set.
        if (bellenor.subgroups.isNotEmpty()) {
            val subgroupGroupGids = bellenor.subgroups.map { it.id }
            updateDisabledSubgroups(subgroupGroupGids)
        }

        setHasExtendedFab()

        // A completed flow step finishes this screen with the same result
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK, result.data)
                    finish()
                }
            }
    }

    /**
     * The cast gives null if inflateView returns null.
     */
    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? =
        inflateView(R.id.content_root_view, R.layout.efab_next) as ExtendedFloatingActionButton?

    override fun onExtendedFabClick() {
        val bellenor = bellenor ?: return
        val currentSelectedSubgroups = selectedSubgroups
        // With nothing selected the FAB is a no-op, so the next step never opens with an empty
        // list.
        if (currentSelectedSubgroups.isEmpty()) return
        val currentSelectedSubgroupGids = ArrayList(currentSelectedSubgroups.map { it.id })
        val intent = InviteBellenorFlowSelectGroupRecipientsActivity.createIntent(
            this,
            bellenor,
            groupGid,
            currentSelectedSubgroupGids,
            true
        )
        // Going through the launcher means a RESULT_OK from the recipient step reaches the
        // callback registered in onCreate.
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }
}
