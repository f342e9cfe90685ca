/*
 * Shows a one-time tracking consent dialog during onboarding as one step of a chain. shouldExecute
 * checks the feature toggle, the onboarding entrance, the user's age and the stored preferences.
 * execute waits 300 ms on the main thread, then builds the dialog. Its buttons store the choice
 * and pass it to the consent calls, and dismissing it advances the chain.
 */
package com.bellenor.view.actions.chain

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.Runtime
import com.bellenor.app.FacebookInitializer
import com.bellenor.app.BellenorAnalytics
import com.bellenor.feature.FeatureToggle
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.Self
import com.bellenor.model.persist.SingularTrackingPreferences
import com.bellenor.bellenor.R
import com.bellenor.utils.dp
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.flows.OnboardingFlow

class AttTrackingDialogAction(private val context: AppCompatActivity) : ChainAction() {

    private fun displayTrackingDialog() {
        BellenorAnalytics.getInstance().showTrackingPrompt()
        // This is set before the user answers, so shouldExecute rejects later runs even if the
        // dialog closes without a choice.
        SingularTrackingPreferences.promptShown = true

        val title = TextView(context).apply {
            val sidePadding = 24.dp()
            setPadding(sidePadding, 18.dp(), sidePadding, 0)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setText(R.string.allow_tracking_prompt_title)
            setTextColor(context.resources.getColor(R.color.text_primary))
            textSize = 18f
            paint.typeface = Typeface.DEFAULT_BOLD
        }

        AlertDialog.Builder(context)
            .setCustomTitle(title)
            .setMessage(R.string.allow_tracking_prompt_message)
            .setNegativeButton(R.string.allow_tracking_prompt_disallow) { dialog, which ->
                SingularTrackingPreferences.isAllowTracking = false
                FacebookInitializer.consent(false)
                BellenorAnalytics.getInstance().requestTracking(false)
                dialog.dismiss()
            }
            .setPositiveButton(R.string.privacy_allow) { dialog, which ->
                SingularTrackingPreferences.isAllowTracking = true
                FacebookInitializer.consent(true)
                // Singular is initialised only when tracking is allowed.
                BellenorAnalytics.getInstance().initSingular(context)
                BellenorAnalytics.getInstance().requestTracking(true)
                dialog.dismiss()
            }.setOnDismissListener {
                // This runs on every dismissal, whether from a button or from cancelling, so the
                // chain continues whatever the user chose.
                doNext()
            }.create().show()
    }

    override fun execute() {
        Runtime.getMainThreadDispatcher().postDelayed(300L) {
            displayTrackingDialog()
        }
    }

    override fun shouldExecute(): Boolean {
        if (!FeatureToggle.isATTPromptEnabled()) return false

        if (context is MainActivity) {
            val onBoardingEntrance = OnboardingFlow.getEntrance(context.intent)
            val onboardingNewGroupGid = context.intent.getStringExtra("onboarding_new_group_gid")
            // Because && binds tighter than ||, this skips the prompt when there is no entrance,
            // or when the entrance is CREATE_GROUP and a new group gid is present.
            if (onBoardingEntrance == null || onBoardingEntrance === OnBoardingEntrance.CREATE_GROUP && !onboardingNewGroupGid.isNullOrEmpty())
                return false
        } else if (!context.intent.getBooleanExtra("on_boarding", false)) {
            return false
        }
        // For example, an 18-year-old who has neither seen the prompt nor allowed tracking passes,
        // but a 17-year-old never does.
        return Self.calcAge() >= 18 && !SingularTrackingPreferences.promptShown && !SingularTrackingPreferences.isAllowTracking
    }
}
