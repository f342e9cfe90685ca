/*
 * Collects the chat age limit as one step of the group creation flow. The screen reads the group
 * from its intent, stores the picked age on it, and passes it to CreateGroupFlow.nextStep with a
 * launcher for the following step. That launcher is registered in onCreate, so onAgeSelected
 * depends on onCreate having run with a valid group.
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

class CreateGroupFlowChatAgeLimitActivity : SelectGroupChatAgeLimitActivity() {
    private lateinit var group: Group
    private lateinit var nextLauncher: ActivityResultLauncher<Intent>

    override fun onAgeSelected(age: Int) {
        group.chatAgeLimit = age
        CreateGroupFlow.nextStep(this, group, nextLauncher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or is not a Group, the screen finishes and returns before
        // nextLauncher is registered, so that launcher stays uninitialized.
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
                updateRadioState(-1)
            }
        }
    }


    companion object {
        @JvmStatic
        fun createIntent(from: Intent, context: Context, group: Group): Intent {
            // The incoming intent is copied so its extras carry over. It is then retargeted to
            // this screen, given the group, and flagged to show the header title.
            val intent = Intent(from)
            intent.setClass(context, CreateGroupFlowChatAgeLimitActivity::class.java)
            intent.putExtra("serializable_group", group)
            intent.putExtra("header_title_visible", true)
            return intent
        }
    }
}
