/*
 * The cashback step of the group creation sequence. Both buttons set bonusEnabled on the group and
 * then call CreateGroupFlow.nextStep. Cancel therefore moves forward with the bonus off and does
 * not leave the flow. The group must come in the intent; without it, the screen closes right after
 * its layout is set. A RESULT_OK from the next step is forwarded with its data to this screen's
 * caller, and this screen finishes.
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
import com.bellenor.bellenor.databinding.ActivityBonusInitializeGroupBinding
import com.bellenor.view.activities.flows.CreateGroupFlow
import kotlin.jvm.JvmStatic

class CreateGroupFlowBonusActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityBonusInitializeGroupBinding
    private lateinit var nextLauncher: ActivityResultLauncher<Intent>
    private lateinit var group: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusInitializeGroupBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Runs before the group check, so the base views are set up even when the screen then
        // closes.
        initializeBaseViews(true)
        // Returning here skips the listeners and the launcher below, so in that case the buttons
        // have no handlers.
        group = intent.getSerializableExtra("serializable_group") as? Group
            ?: return finish()
        binding.buttonTurnOnBonus.setOnClickListener { view: View -> eTurnOnBonus(view) }
        binding.buttonCancel.setOnClickListener { view: View -> eCancel(view) }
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
            BellenorAnalytics.getInstance().onBoardingShowCreateGroupEnableCashback()
        }
    }

    private fun eCancel(view: View) {
        eNext(false)
    }

    /**
     * Moves on first, then logs the onboarding event only when new_on_boarding is set. Cancel logs
     * nothing.
     */
    private fun eTurnOnBonus(view: View) {
        eNext(true)
        if (intent.getBooleanExtra("new_on_boarding", false)) {
            BellenorAnalytics.getInstance().onBoardingCreateGroupPressedEnableCashback()
        }
    }

    /**
     * The shared path for both buttons: true from turn-on and false from cancel.
     */
    private fun eNext(bonusEnabled: Boolean) {
        group.bonusEnabled = bonusEnabled
        CreateGroupFlow.nextStep(this, group, nextLauncher)
    }

    companion object {
        @JvmStatic
        fun createIntent(from: Intent, context: Context, group: Group): Intent {
            // Copies the extras of from, so an earlier new_on_boarding flag reaches this screen.
            // Unlike the earlier steps, no header_title_visible extra is added.
            return Intent(from).apply {
                setClass(context, CreateGroupFlowBonusActivity::class.java)
                putExtra("serializable_group", group)
            }
        }
    }
}
