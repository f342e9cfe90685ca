/*
 * Starts the event-creation flow by letting the user choose between inviting the whole main group
 * and picking subgroups, for an event, an availability request or a recurring series. The bellenor
 * type from the launching intent is parsed in onCreate and sets the title, header and
 * descriptions. Either choice opens the next step with startFlowActivityForResult and its own
 * request code. When that step returns RESULT_OK, onActivityResult sets the returned data as this
 * activity's result and finishes, so completion travels back up the flow.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

class CreateEventFlowSelectMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {
    /**
     * Set in onCreate, which runs before either click handler can read it.
     */
    private lateinit var bellenorType: BellenorType

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both request codes are handled the same way; any other code reaches only the
            // superclass.
            REQUEST_SELECT_SUBGROUPS, REQUEST_SELECT_RECIPIENTS -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or a name that valueOf rejects, falls back to EVENT instead of
        // throwing.
        bellenorType = intent.getStringExtra(EXTRA_BELLENOR_TYPE)?.let {
            runCatching { BellenorType.valueOf(it) }.getOrNull()
        } ?: BellenorType.EVENT
        // Only AVAILABILITY has its own header and description strings; RECURRING differs from the
        // single-event branch only in its title.
        when (bellenorType) {
            BellenorType.AVAILABILITY -> {
                setTitle(R.string.create_ar_navigation_title)
                setHeaderText(getString(R.string.bellenor_invite_create_ar_in))
                setMainGroupDescription(getString(R.string.bellenor_invite_to_ar_main_group_description))
                setSubgroupsDescription(getString(R.string.bellenor_invite_to_ar_subgroups_description))
            }

            BellenorType.RECURRING -> {
                setTitle(R.string.create_repeating_event_navigation_title)
                setHeaderText(getString(R.string.bellenor_invite_create_event_in))
                setMainGroupDescription(getString(R.string.bellenor_invite_to_event_main_group_description))
                setSubgroupsDescription(getString(R.string.bellenor_invite_to_event_subgroups_description))
            }

            else -> {
                setTitle(R.string.create_single_event_navigation_title)
                setHeaderText(getString(R.string.bellenor_invite_create_event_in))
                setMainGroupDescription(getString(R.string.bellenor_invite_to_event_main_group_description))
                setSubgroupsDescription(getString(R.string.bellenor_invite_to_event_subgroups_description))
            }
        }
    }

    override fun onMainGroupClick() {
        // Passing null subgroups sends the invite to the main group, carrying the same bellenor type
        // forward.
        val intent = CreateEventFlowSelectGroupRecipientsActivity.createIntent(this, groupGid, null, bellenorType)
        val entrance = this.intent.getStringExtra("entrance")
        if (entrance != null) {
            intent.putExtra("entrance", entrance)
        }
        // REQUEST_SELECT_RECIPIENTS lets onActivityResult pick out this launch's result.
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_SELECT_RECIPIENTS)
    }

    override fun onSubgroupsClick() {
        // The subgroup step receives the same bellenor type, so the type holds for the rest of the
        // flow.
        val intent = CreateEventFlowSelectSubgroupsActivity.createIntent(this, groupGid, bellenorType)
        val entrance = this.intent.getStringExtra("entrance")
        if (entrance != null) {
            intent.putExtra("entrance", entrance)
        }
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_SELECT_SUBGROUPS)
    }

    companion object {
        private const val EXTRA_BELLENOR_TYPE = "bellenor_type"
        /**
         * The two codes are distinct so each launch's result can be told apart in
         * onActivityResult.
         */
        private const val REQUEST_SELECT_SUBGROUPS = 1001
        private const val REQUEST_SELECT_RECIPIENTS = 1002

        /**
         * Creates the intent that starts this activity for the given group and bellenor type.
         */
        @JvmStatic
        fun createIntent(context: Context, groupGid: String, bellenorType: BellenorType): Intent {
            return Intent(context, CreateEventFlowSelectMainOrSubgroupsActivity::class.java).apply {
                putExtra("group_gid", groupGid)
                // onCreate reads this extra back with getStringExtra and BellenorType.valueOf
                // under the same key.
                putEnum(EXTRA_BELLENOR_TYPE, bellenorType)
            }
        }
    }
}
