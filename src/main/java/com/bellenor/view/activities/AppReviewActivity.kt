/*
 * Reads a required feedback type from preferences and runs one of two review prompts on a
 * transparent screen. "feedback1" shows a single dialog: rate, not satisfied, or not now.
 * "feedback2" shows a two-step flow: "works great" leads to a write-review dialog, and "could be
 * better" leads to a give-feedback dialog. Any other value finishes at once. Every choice goes
 * through postAction, which saves the latest action in preferences and posts usage with the
 * feedback type as the event name. onDestroy marks the type as responded, and refCount backs
 * isActive.
 */
package com.bellenor.view.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.APIs
import com.bellenor.model.persist.CommonPreferences
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityTransparentBinding
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.dialogs.OptionDialog.Option
import com.bellenor.view.helper.IntentHelper

class AppReviewActivity : AbstractBellenorActivity() {

    /**
     * An empty value means no prompt was requested, and onDestroy then skips marking a response.
     */
    private var feedbackType: String = ""
    private var colorDark = 0
    private var colorLight = 0
    private var colorCyan = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransparentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        refCount++

        colorDark = resources.getColor(R.color.text_primary)
        colorCyan = resources.getColor(R.color.bellenor_cyan)
        colorLight = resources.getColor(R.color.text_tertiary)

        // A missing preference becomes "", which matches neither branch below.
        feedbackType = CommonPreferences.getString("required_feedback_type", null) ?: ""
        if ("feedback1" == feedbackType) {
            showReview1()
        } else if ("feedback2" == feedbackType) {
            showReview2()
        } else {
            // Closes without posting anything. An unrecognised non-empty type, such as
            // "feedback3", is still stored as responded by onDestroy.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        refCount--
        if (TextUtils.isEmpty(feedbackType).not()) {
            // This runs on every destroy with a non-empty type, whether or not the user picked an
            // option.
            CommonPreferences.setString("responded_feedback_type", feedbackType)
        }
    }

    private fun finish(action: String) {
        postAction(action)
        finish()
    }

    private fun postAction(action: String) {
        // Only the latest action is kept. For example, a prompt closed without a choice leaves
        // "show", while picking rate overwrites it with "rate".
        CommonPreferences.setString("responded_feedback_action", action)
        APIs.utilityApi().postUsage(feedbackType, action, UiCompletionCallback.empty())
    }

    /**
     * Posts nothing itself, so each caller posts its action first. The feedback screen is started
     * before this one closes.
     */
    private fun giveFeedback() {
        val intent = Intent(this, GiveFeedbackActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun reviewOnMarket() {
        // Like giveFeedback, this posts no action, so callers post "rate" before calling it.
        IntentHelper.gotoMarket(this)
        finish()
    }

    private fun showReview(
        title: String,
        message: String?,
        options: Array<Option>,
        callBack: DialogInterface.OnClickListener?
    ) {
        val dialog: Dialog = OptionDialog(this, title, message, options, callBack)
        dialog.setOnCancelListener { finish("hide") }
        dialog.show()
        // Only the first dialog posts "show". The follow-up dialogs in showPositiveReview and
        // showNegativeReview are built directly and post no "show".
        postAction("show")
    }

    // Ask: "Like Bellenor or not?"
    private fun showReview1() {
        run {
            val options = arrayOf(
                Option.primary(getString(R.string.app_review_action_rate_us)),
                Option.secondary(getString(R.string.app_review_action_not_satisfied)),
                Option.secondary(getString(R.string.general_not_now))
            )
            showReview(
                getString(R.string.app_review_dialog_title_like_bellenor_or_not),
                getString(R.string.app_review_description_android),
                options
            ) { _, which ->
                when (which) {
                    0 -> {
                        // Recorded before leaving for the market. The preference therefore ends as
                        // "rate", since reviewOnMarket posts nothing more.
                        postAction("rate")
                        reviewOnMarket()
                    }

                    1 -> {
                        postAction("dislike")
                        giveFeedback()
                    }

                    // "Not now" reports "hide", the same as cancelling the dialog.
                    2 -> finish("hide")
                }
            }
        }
    }

    // Ask: "Works great or can be better?"
    private fun showReview2() {
        run {
            val options = arrayOf(
                Option.secondary(getString(R.string.app_review_action_works_great)),
                Option.secondary(getString(R.string.app_review_action_could_be_better)),
                Option.secondary(getString(R.string.general_not_now))
            )
            showReview(
                getString(R.string.app_review_dialog_title_works_great_or_not),
                null,
                options
            ) { _, which ->
                when (which) {
                    0 -> {
                        postAction("like")
                        // The flow stays in this activity and opens a second dialog, whose outcome
                        // is posted separately.
                        showPositiveReview()
                    }

                    1 -> {
                        postAction("dislike")
                        showNegativeReview()
                    }

                    2 -> finish("hide")
                }
            }
        }
    }

    // Ask for a review on the market
    private fun showPositiveReview() {
        run {
            val options = arrayOf(
                Option.primary(getString(R.string.app_review_action_write_review)),
                Option.secondary(getString(R.string.general_no_thanks))
            )
            // Built without showReview, so cancelling here reports "no_rate" rather than "hide".
            val dialog = OptionDialog(
                this,
                getString(R.string.app_review_dialog_title_works_great),
                getString(R.string.app_review_description_android),
                options
            ) { _, which ->
                when (which) {
                    0 -> {
                        postAction("rate")
                        reviewOnMarket()
                    }

                    1 -> finish("no_rate")
                }
            }
            dialog.setOnCancelListener { finish("no_rate") }
            dialog.show()
        }
    }

    // Ask: "Would you like to help Bellenor get better"
    private fun showNegativeReview() {
        run {
            val options = arrayOf(
                Option.primary(getString(R.string.app_review_action_give_feedback)),
                Option.secondary(getString(R.string.general_no_thanks))
            )
            // Built without showReview, so cancelling reports "no_feedback" rather than "hide".
            val dialog: Dialog = OptionDialog(
                this,
                getString(R.string.app_review_dialog_title_help_to_get_better),
                getString(R.string.app_review_give_feedback_description),
                options
            ) { _, which ->
                when (which) {
                    0 -> {
                        postAction("give_feedback")
                        giveFeedback()
                    }

                    1 -> finish("no_feedback")
                }
            }
            dialog.setOnCancelListener { finish("no_feedback") }
            dialog.show()
        }
    }

    companion object {
        @JvmStatic
        val isActive: Boolean
            get() = refCount > 0
        /**
         * This counter is separate from AppRecommendActivity's, so each class's isActive reflects
         * only its own instances.
         */
        private var refCount: Int = 0
    }

    private lateinit var binding: ActivityTransparentBinding
}
