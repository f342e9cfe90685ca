/*
 * Shows a one-time tracking consent dialog 300 ms after execute, on the main thread. It runs only
 * when the launching intent carries a valid onboarding_result and the user is adult, not yet
 * prompted and not yet allowing tracking. Either button stores the choice in
 * SingularTrackingPreferences and reports it to BellenorAnalytics. The dismiss listener then calls
 * doNext, so the chain goes on however the dialog closes.
 */
package com.bellenor.view.actions.chain.launch

import android.app.Activity
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.Runtime
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.OnboardingResult
import com.bellenor.model.persist.SingularTrackingPreferences
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.utils.dp
import com.bellenor.view.actions.chain.ChainAction

class AttTrackingDialogAction(private val context: AppCompatActivity): ChainAction() {

    override fun execute() {
        Runtime.postToMainThread(300L) {
            displayTrackingDialog()
        }
    }

    override fun shouldExecute(): Boolean {
        val onboardingResult = context.intent.getStringExtra("onboarding_result")?.let {
            // A name that valueOf rejects becomes null, just like a missing extra, so for example
            // "FOO" makes shouldExecute return false.
            runCatching {
                OnboardingResult.valueOf(it)
            }.getOrNull()
        }
        return if (onboardingResult != null) {
            Me.isAdult && !SingularTrackingPreferences.promptShown && (!SingularTrackingPreferences.isAllowTracking)
        } else {
            false
        }
    }

    private fun displayTrackingDialog() {
        BellenorAnalytics.getInstance().showTrackingPrompt()
        // This is set before the dialog is built, so a later shouldExecute returns false even if
        // this dialog never appears.
        SingularTrackingPreferences.promptShown = true

        // Uses the current foreground activity if it differs from the context, and falls back to
        // the context when there is none or it is the same one.
        val dialogActivity: Activity = Runtime.getActiveActivity()?.takeIf { it != context } ?: context
        val titleView = TextView(dialogActivity).apply {
            val horizontalPadding = 24.dp()
            setPadding(horizontalPadding, 18.dp(), horizontalPadding, 0)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setText(R.string.allow_tracking_prompt_title)
            setTextColor(resources.getColor(R.color.text_primary))
            setTextSize(18f)
            paint.setTypeface(Typeface.DEFAULT_BOLD)
        }

        MaterialAlertDialogBuilder(dialogActivity)
            .setCustomTitle(titleView)
            .setMessage(R.string.allow_tracking_prompt_message)
            .setNegativeButton(R.string.allow_tracking_prompt_disallow) { d, _ ->
                SingularTrackingPreferences.isAllowTracking = false
                BellenorAnalytics.getInstance().requestTracking(false)
                d.dismiss()
            }
            .setPositiveButton(R.string.privacy_allow) { d, _ ->
                SingularTrackingPreferences.isAllowTracking = true
                // Singular is initialised only on the allow path, before requestTracking(true) is
                // sent.
                BellenorAnalytics.getInstance().initSingular(dialogActivity)
                BellenorAnalytics.getInstance().requestTracking(true)
                d.dismiss()
            }
            .setOnDismissListener {
                doNext()
            }
            .show()
            .setCanceledOnTouchOutside(false)
    }
}
