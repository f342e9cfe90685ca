/*
 * Lets the user write an optional welcome message as one step of the group creation flow. Two
 * launchers chain the work. descLauncher opens the description editor and, on success, stores its
 * "description" result as the group's welcome message before advancing. nextLauncher starts the
 * next step through CreateGroupFlow.nextStep and closes this screen with that step's result when
 * it succeeds. Cancelling clears the message and also advances, so both buttons lead on to the
 * next step.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Group
import com.bellenor.bellenor.databinding.ActivityCreateGroupFlowDescBinding
import com.bellenor.view.activities.flows.CreateGroupFlow

class CreateGroupFlowDescActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityCreateGroupFlowDescBinding
    private lateinit var group: Group
    private lateinit var nextLauncher: ActivityResultLauncher<Intent>
    private lateinit var descLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupFlowDescBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        // A missing or wrong-typed group extra finishes the screen before the listeners and
        // launchers are set up.
        group = intent.getSerializableExtra("serializable_group") as? Group ?: run {
            finish()
            return
        }

        binding.buttonWriteDescription.setOnClickListener { view: View ->
            eWriteDescription(
                view
            )
        }
        binding.buttonCancel.setOnClickListener { view: View -> eCancel(view) }

        // A completed next step closes this screen with its result.
        nextLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }

        // A cancelled editor, or one that returns no data, leaves the group unchanged and keeps
        // this screen open.
        descLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    group.welcomeMessage = getStringExtra("description")
                    eNext()
                }
            }
        }
        // The onboarding analytics event fires only when the intent carries new_on_boarding set to
        // true.
        if (intent.getBooleanExtra("new_on_boarding", false)) {
            BellenorAnalytics.getInstance().onBoardingShowCreateGroupGroupDesc()
        }
    }

    private fun eWriteDescription(view: View) {
        // The current welcome message is passed along, which is null if none has been set yet.
        descLauncher.launch(
            EditGroupDescriptionActivity.createIntent(
                this,
                null,
                group.welcomeMessage
            )
        )
    }

    private fun eCancel(view: View) {
        // Skipping clears any message written earlier, so the group goes on without one.
        group.welcomeMessage = null
        eNext()
    }

    private fun eNext() {
        CreateGroupFlow.nextStep(this, group, nextLauncher)
    }

    companion object {
        @JvmStatic
        fun createIntent(from: Intent, context: Context, group: Group): Intent {
            // Copying the incoming intent keeps extras already on it, such as new_on_boarding, for
            // this screen to read.
            val intent = Intent(from)
            intent.setClass(context, CreateGroupFlowDescActivity::class.java)
            intent.putExtra("serializable_group", group)
            return intent
        }
    }
}
