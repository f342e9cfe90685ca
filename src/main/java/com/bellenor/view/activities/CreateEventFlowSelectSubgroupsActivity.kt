/*
 * Runs the subgroup-picking step of event creation. It keeps only subgroups of groups that may
 * publish events and reads the requested bellenor type to choose the title. On an extended FAB
 * click it passes the group gid, the selected subgroup ids and that type to the
 * recipient-selection step. When that step returns RESULT_OK under REQUEST_SELECT_RECIPIENTS, this
 * screen forwards the result's data unchanged and finishes, so a successful result travels back up
 * through every screen of the flow.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

class CreateEventFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {

    private lateinit var bellenorType: BellenorType

    /**
     * The check ignores the subgroup, so every subgroup of a publishing group is selectable and
     * none of a non-publishing group is.
     */
    override fun isValidSubgroup(group: Group, subgroup: Subgroup) = group.canPublishEvents

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, so the user stays here and can
        // change the selection.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_RECIPIENTS) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubtitle(R.string.group_title_select_subgroups)
        setHasExtendedFab()

        // A missing extra or an unknown name falls back to EVENT: for "XYZ", valueOf throws,
        // runCatching turns that into null and the elvis picks EVENT.
        bellenorType = intent.getStringExtra(EXTRA_BELLENOR_TYPE)?.let {
            runCatching { BellenorType.valueOf(it) }.getOrNull()
        } ?: BellenorType.EVENT
        if (bellenorType == BellenorType.AVAILABILITY) {
            setTitle(R.string.create_ar_navigation_title)
        } else {
            setTitle(R.string.create_single_event_navigation_title)
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateView(R.id.content_root_view, R.layout.efab_next) as ExtendedFloatingActionButton?
    }

    override fun onExtendedFabClick() {
        val selectedSubgroups = this.selectedSubgroups
        // With nothing selected the click does nothing, so the next step never gets an empty
        // subgroup list.
        if (selectedSubgroups.isNotEmpty()) {
            val arrayList = ArrayList(selectedSubgroups.map { it.id })
            val subgroupUids = ArrayList(arrayList)
            val groupGid = this.groupGid
            val flowIntent = CreateEventFlowSelectGroupRecipientsActivity.createIntent(this, groupGid, subgroupUids, bellenorType)
            // The optional "entrance" extra is copied forward so the next step receives the same
            // value this screen was started with.
            intent.getStringExtra("entrance")?.let { flowIntent.putExtra("entrance", it) }
            ActivityAnimation.startFlowActivityForResult(this, flowIntent, REQUEST_SELECT_RECIPIENTS)
        }
    }

    companion object {

        const val REQUEST_SELECT_RECIPIENTS = 1001

        private const val EXTRA_BELLENOR_TYPE = "bellenor_type"

        /**
         * The type is added on top of the base subgroup intent under EXTRA_BELLENOR_TYPE, and
         * onCreate reads that key back with getStringExtra.
         */
        fun createIntent(context: Context, groupGid: String, bellenorType: BellenorType): Intent {
            return SubgroupsActivity.createIntent(context, CreateEventFlowSelectSubgroupsActivity::class.java, groupGid, null).apply {
                putEnum(EXTRA_BELLENOR_TYPE, bellenorType)
            }
        }
    }
}
