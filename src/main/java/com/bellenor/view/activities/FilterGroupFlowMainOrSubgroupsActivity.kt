/*
 * Lets the user choose the main group or its subgroups in a group filter flow. The main group
 * choice finishes at once with an OK result holding a copy of the launching intent; the subgroups
 * choice opens FilterGroupFlowSubgroupsActivity with the same extras through launcher and forwards
 * its OK result to this screen's caller.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

@StabilityInferred(parameters = 0)
public class FilterGroupFlowMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {

    private var isInviteNoteVisible = false

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun isInviteNoteVisible(): Boolean = isInviteNoteVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerText = null
        noteText = null
        mainGroupDescription = getString(R.string.chat_group_filter_main_group_description)
        subgroupsDescription = getString(R.string.chat_group_filter_subgroups_description)
        // Handler for non-OK results; none is set here
        val other: ((Int) -> Unit)? = null
        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, it.data)
                finish()
            } else {
                // other is null, so a cancelled or failed result does nothing and this screen
                // stays open.
                other?.invoke(it.resultCode)
            }
        }
    }

    override fun onMainGroupClick() {
        val resultIntent = Intent(intent)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onSubgroupsClick() {
        val intent = Intent(getIntent()).apply { setClass(this@FilterGroupFlowMainOrSubgroupsActivity, FilterGroupFlowSubgroupsActivity::class.java) }
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }
}
