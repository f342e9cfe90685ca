/*
 * The age step of the group creation sequence. The chosen GroupType becomes the group's type, and
 * CreateGroupFlow.nextStep opens the next screen. This screen needs a group in its intent and
 * closes at once without one. A RESULT_OK from the next screen is forwarded with its data to this
 * screen's caller, and this screen then closes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.db.schema.type.GroupType
import com.bellenor.model.entities.Group
import com.bellenor.view.activities.flows.CreateGroupFlow
import kotlin.jvm.JvmStatic

class CreateGroupFlowAgeGroupActivity : SelectGroupAgeActivity() {
    private lateinit var nextLauncher: ActivityResultLauncher<Intent>

    /**
     * This assumes onCreate has initialised both group and nextLauncher.
     */
    override fun onAgeSelected(age: GroupType) {
        group.type = age
        CreateGroupFlow.nextStep(this, group, nextLauncher)
    }

    private lateinit var group: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // return finish() leaves onCreate before the launcher is registered, so in that case
        // nextLauncher stays uninitialised.
        group = intent.getSerializableExtra("serializable_group") as? Group
            ?: return finish()
        nextLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data = result.data
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
        if (intent.getBooleanExtra("new_on_boarding", false)) {
            BellenorAnalytics.getInstance().onBoardingShowCreateGroupChooseAgeGroup()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(from: Intent, context: Context, group: Group): Intent {
            // Copies all extras of from, then sets the target class and the group. Unlike the
            // first step, no top_mode extra is added.
            return Intent(from).apply {
                setClass(context, CreateGroupFlowAgeGroupActivity::class.java)
                putExtra("serializable_group", group)
                putExtra("header_title_visible", true)
            }
        }
    }
}
