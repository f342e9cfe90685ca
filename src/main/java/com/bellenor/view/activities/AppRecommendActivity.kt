/*
 * Shows a transparent screen with a two-choice dialog that asks the user to recommend the app.
 * Choosing the first option opens a share chooser and reports "share". Choosing the second option,
 * or cancelling the dialog, reports "hide". Showing the dialog reports "show", and every report
 * goes through postAction under the "share_bellenor_app" event. A companion counter goes up in
 * onCreate and down in onDestroy, so other code can ask isActive whether an instance is alive.
 */
package com.bellenor.view.activities

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.APIs
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityTransparentBinding
import com.bellenor.utils.Logger
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.dialogs.OptionDialog.Option
import com.bellenor.view.helper.IntentHelper

class AppRecommendActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransparentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the decrement in onDestroy, so isActive is true only between the creation
        // and destruction of an instance.
        refCount++

        val options = arrayOf(
            Option.primary(getString(R.string.app_recommend_action_recommend)),
            Option.secondary(getString(R.string.general_not_now))
        )
        showDialog(
            getString(R.string.app_recommend_dialog_title),
            getString(R.string.app_recommend_dialog_description),
            options
        ) { _, which ->
            // which is the index of the chosen option
            when (which) {
                // Indexes follow the order of the options array: 0 is the primary "recommend"
                // option and 1 is "not now", so reordering the array changes which branch runs.
                0 -> {
                    showChooser()
                    // The chooser is started first, then finish(true) reports "share" and closes
                    // this screen.
                    finish(true)
                }

                1 -> finish(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        refCount--
    }

    private fun finish(recommended: Boolean) {
        // Once the activity is finishing, later calls from a button or the cancel listener post
        // nothing, so each visit reports at most one share or hide.
        if (isFinishing)
            return

        if (recommended) {
            postAction("share")
        } else {
            postAction("hide")
        }
        finish()
    }

    private fun showDialog(
        title: String, message: String,
        options: Array<Option>, callBack: DialogInterface.OnClickListener?
    ) {
        val dialog: Dialog = OptionDialog(this, title, message, options, callBack)
        // Back press or outside tap counts as declining and reports "hide".
        dialog.setOnCancelListener { _ -> finish(false) }
        dialog.show()
        postAction("show")
    }

    private fun postAction(action: String) {
        // The result of the usage post is ignored through an empty callback.
        APIs.utilityApi().postUsage("share_bellenor_app", action, UiCompletionCallback.empty())
    }

    private fun showChooser() {
        val intent = IntentHelper.createChooserIntent(
            this,
            getString(R.string.setting_invite_friends),
            getString(R.string.app_recommend_subject),
            getString(R.string.app_recommend_content)
        )
        try {
            // This can throw when no app can handle the chooser; the error is only logged, and the
            // caller still finishes with "share" reported.
            startActivity(intent)
        } catch (e: Exception) {
            Logger.default.loge("failed to recommend", e)
        }
    }

    private lateinit var binding: ActivityTransparentBinding

    companion object {
        /**
         * Exposed as a static getter so Java callers can read it without the companion.
         */
        @JvmStatic
        val isActive: Boolean
            get() = refCount > 0
        /**
         * One counter per process, shared by all instances of this class and not persisted.
         */
        private var refCount: Int = 0
    }
}
