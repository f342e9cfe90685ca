/*
 * Records whether the group's contact info is hidden, as one step of the group creation flow. The
 * picked option is written to the group read from the intent, and CreateGroupFlow.nextStep then
 * advances with a launcher. That launcher's result either finishes this screen or resets the
 * choice.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.model.entities.Group
import com.bellenor.view.activities.flows.CreateGroupFlow

class CreateGroupFlowContactInfoActivity : GroupOverallContactInfoSettingsActivity() {
    private lateinit var group: Group
    private lateinit var nextLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a Group extra the screen closes at once and never registers nextLauncher.
        group = intent.getSerializableExtra("serializable_group") as? Group ?: run {
            finish()
            return
        }
        // A completed next step closes this screen with its result; otherwise the selection is cleared.
        nextLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            } else {
                updateRadioState(null)
            }
        }
    }

    override fun onOptionPicked(contactInfoHidden: Boolean) {
        // The choice is set on the group before nextStep, so the group handed on already carries
        // it.
        group.contactInfoHidden = contactInfoHidden
        CreateGroupFlow.nextStep(this, group, nextLauncher)
    }

    companion object {
        @JvmStatic
        fun createIntent(from: Intent?, context: Context?, group: Group?): Intent {
            val intent = Intent(from)
            intent.setClass(context!!, CreateGroupFlowContactInfoActivity::class.java)
            intent.putExtra("serializable_group", group)
            return intent
        }
    }
}
