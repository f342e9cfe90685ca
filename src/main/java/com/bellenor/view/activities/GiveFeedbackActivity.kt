/*
 * Lets the user type free-text feedback and send it with the extended floating action button.
 * canSend decides both whether the button is enabled and whether a send may start. Each edit calls
 * invalidateExtendedFab so the button state can follow the text. eSend posts the trimmed message
 * under modal progress. On success it shows a toast, sets RESULT_OK and finishes; on failure it
 * shows an error toast and keeps the screen open.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.api.utilityApi
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGiveFeedbackBinding
import com.bellenor.view.helper.ToastHelper

class GiveFeedbackActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityGiveFeedbackBinding

    private fun canSend(): Boolean {
        // Text made only of whitespace counts as empty. Sending is also refused while modal
        // progress is showing, so a second tap cannot post the message twice.
        return !isInModalProgress && binding.feedbackEditor.text.toString().trim().isNotEmpty()
    }

    private fun eSend() {
        // The check is repeated here because the button's enabled state may not have been
        // refreshed since the last change.
        if (!canSend()) return
        val message = binding.feedbackEditor.text.toString().trim()
        withModalProgress {
            utilityApi.postFeedbackText(message)
        }.onSuccess {
            ToastHelper.toastText(this, R.string.toast_gave_feedback_successfully, Toast.LENGTH_LONG)
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure { e ->
            ToastHelper.toastError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiveFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)

        binding.feedbackEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // There is no need to do anything here.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // There is no need to do anything here.
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including one that leaves only whitespace, makes the button state be
                // reconsidered.
                invalidateExtendedFab()
            }
        })

        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        eSend()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button is enabled under exactly the same rule that eSend checks before sending.
        fab.isEnabled = canSend()
    }
}
