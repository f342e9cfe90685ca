/*
 * Lists a group's subgroups for one-at-a-time browsing: tapping a subgroup, or finishing the
 * creation of one, opens GroupActivity for it. Callers build the launch intent with the companion
 * createIntent, which adds the creation flag to what SubgroupsActivity.createIntent stores.
 * onCreate reads the extras back into fields that the selection and disabled-text hooks return,
 * and each onGroupUpdated call decides whether the create button is shown.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.bellenor.R

@StabilityInferred(parameters = 0)
class ViewSubgroupsActivity : SubgroupsActivity() {

    private var allowCreation: Boolean = false

    private var floatButton: FloatingActionButton? = null

    private var disabledText: String? = null

    private var disabledAsChecked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to allowing creation and to disabled subgroups showing
        // unchecked, while disabledText stays null.
        allowCreation = intent.getBooleanExtra(EXTRA_ALLOW_CREATION, true)
        disabledText = intent.getStringExtra(EXTRA_DISABLED_TEXT)
        disabledAsChecked = intent.getBooleanExtra(EXTRA_DISABLED_AS_CHECKED, false)
    }

    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean = true

    override fun supportMultipleSelection(): Boolean = false

    override fun isSubgroupSelected(subgroup: Subgroup): Boolean = false

    override fun getSubgroupDisabledText(): CharSequence? = disabledText

    /**
     * Every disabled subgroup gets the same checked state, since the subgroup argument is not
     * consulted.
     */
    override fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean = disabledAsChecked

    override fun onSubgroupClick(subgroup: Subgroup) {
        GroupActivity.launch(this, groupGid, subgroup.id)
    }

    override fun onGroupUpdated(summary: MainGroupSummary) {
        super.onGroupUpdated(summary)
        val group = summary.group
        if (allowCreation && group.canManageSettings) {
            // The button is inflated into the content root only once, and later updates just
            // toggle it; hide does nothing while it was never inflated.
            if (floatButton == null) {
                floatButton = inflateView(R.id.content_root_view, R.layout.fab_create)
                floatButton?.contentDescription = getString(R.string.group_add_subgroup)
                floatButton?.setOnClickListener { startToCreateSubgroup() }
            }
            floatButton?.show()
        } else {
            floatButton?.hide()
        }
    }

    override fun onSubgroupCreated(subgroup: Subgroup) {
        // Counts subgroups other than the new one, so the flag says whether any existed before:
        // gids {a, b, new} give 2 and true, {new} alone gives 0 and false.
        val subgroupCount = subgroupGids.toMutableSet().apply {
            remove(subgroup.id)
        }.size
        BellenorAnalytics.getInstance()
            .createdSubgroup("group_detail", 1, subgroupCount > 0)
        onSubgroupClick(subgroup)
    }

    companion object {

        const val EXTRA_ALLOW_CREATION = "allow_creation"
        const val EXTRA_DISABLED_TEXT = "disabled_text"
        const val EXTRA_DISABLED_AS_CHECKED = "disabled_as_checked"

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String
        ): Intent {
            // Java-friendly overload with creation on and no disabled subgroups.
            return createIntent(context, groupGid, true, null)
        }

        fun createIntent(
            context: Context,
            groupGid: String,
            allowCreation: Boolean = true,
            disabledSubgroups: ArrayList<String>? = null
        ): Intent {
            val intent = SubgroupsActivity.createIntent(context, ViewSubgroupsActivity::class.java, groupGid, disabledSubgroups)
            intent.putExtra(EXTRA_ALLOW_CREATION, allowCreation)
            return intent
        }
    }
}
