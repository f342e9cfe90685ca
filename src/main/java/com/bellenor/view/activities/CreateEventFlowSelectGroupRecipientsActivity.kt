/*
 * Lets the user pick recipients in the event-creation flow, then builds an EditableBellenor from
 * that choice and opens the editor that fits the bellenor type carried by the launching intent. A
 * click on the extended FAB starts the next step through finishSelfLauncher, which is registered
 * in onCreated. When that step returns RESULT_OK, handleFinishSelfResult passes its data on as
 * this activity's result and closes it, so a finished flow closes each step in turn. createIntent
 * builds on the SelectGroupRecipientsActivity intent and adds the type, plus a guardian-exclusion
 * flag for recurring events.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

class CreateEventFlowSelectGroupRecipientsActivity : BellenorSelectGroupRecipientsActivity() {
    /**
     * Assigned in onCreated; onExtendedFabClick depends on it being set already.
     */
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>
    /**
     * Kept as one property so onSetTitle and onExtendedFabClick both read the same parsed value.
     */
    private val bellenorType: BellenorType by lazy(readBellenorType())

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.layout.efab_next)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setHasExtendedFab()

        // Register the launcher and result handler.
        finishSelfLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { handleFinishSelfResult(this, it) }
    }

    override fun onExtendedFabClick() {
        val bellenor = EditableBellenor()
        fillBellenor(bellenor)
        // This when is used as an expression, so adding a BellenorType value forces a new branch
        // here.
        val intent = when (bellenorType) {
            BellenorType.AVAILABILITY -> {
                // This is set after fillBellenor, so it overrides any type that fillBellenor assigned.
                bellenor.type = BellenorType.AVAILABILITY
                BellenorEditActivity.createIntent(this, bellenor)
            }

            BellenorType.RECURRING -> {
                bellenor.type = BellenorType.RECURRING
                // A null member selection becomes an empty list, so a set {a, b} gives [a, b] and
                // null gives [].
                val mainGroupMembers = ArrayList(selectedMemberGids ?: emptySet<String>())
                SeriesEditActivity.createCreateIntent(
                    this,
                    groupGid!!,
                    subgroupGids?.let { ArrayList(it) },
                    mainGroupMembers,
                )
            }

            BellenorType.EVENT -> {
                bellenor.type = BellenorType.EVENT
                BellenorEditActivity.createIntent(this, bellenor)
            }
        }
        // The "entrance" extra is copied to the next step only when the launching intent has it.
        val entrance = this.intent.getStringExtra("entrance")
        if (entrance != null) {
            intent.putExtra("entrance", entrance)
        }
        // Started through finishSelfLauncher so that a successful result from the editor also
        // closes this step.
        ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
    }

    override fun onSetTitle(selectedCount: Int) {
        // With 3 selected, the title is the general_selected string followed by " (3)"; with none
        // selected it falls back to a title for the type.
        if (selectedCount > 0) {
            title = getString(R.string.general_selected) + " (" + selectedCount + ")"
        } else {
            when (bellenorType) {
                BellenorType.AVAILABILITY -> setTitle(R.string.create_ar_navigation_title)
                BellenorType.RECURRING -> setTitle(R.string.create_repeating_event_navigation_title)
                else -> setTitle(R.string.create_single_event_navigation_title)
            }
        }
    }

    companion object {
        private const val EXTRA_BELLENOR_TYPE = "bellenor_type"

        /**
         * This returns a lambda for lazy, so the intent is only read when bellenorType is first used.
         * For example, "RECURRING" gives RECURRING, while "FOO" or no extra gives EVENT.
         */
        private fun CreateEventFlowSelectGroupRecipientsActivity.readBellenorType(): () -> BellenorType = {
            intent.getStringExtra(EXTRA_BELLENOR_TYPE)?.let {
                runCatching { BellenorType.valueOf(it) }.getOrNull()
            } ?: BellenorType.EVENT
        }

        private fun handleFinishSelfResult(activity: CreateEventFlowSelectGroupRecipientsActivity, result: ActivityResult) {
            // Only RESULT_OK is forwarded; a cancel leaves this step open so the selection can be
            // changed.
            if (result.resultCode == RESULT_OK) {
                activity.apply {
                    setResult(RESULT_OK, result.data)
                    finish()
                }
            }
        }

        /**
         * Creates the intent that starts this activity for the given group, subgroups and bellenor type.
         */
        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, subgroupGids: ArrayList<String>?, bellenorType: BellenorType): Intent {
            return SelectGroupRecipientsActivity.createIntent(context, CreateEventFlowSelectGroupRecipientsActivity::class.java, groupGid, subgroupGids).apply {
                putEnum(EXTRA_BELLENOR_TYPE, bellenorType)
                // Only RECURRING intents carry exclude_guardians; for other types it is left
                // unset.
                if (bellenorType == BellenorType.RECURRING) {
                    putExtra("exclude_guardians", true)
                }
            }
        }
    }
}
