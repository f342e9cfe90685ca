/*
 * Shows a confirmation screen for deleting the post named by the "post_gid" extra: the delete
 * button is enabled only while a switch is on, and a click opens a second alert dialog before
 * anything is deleted. Confirming runs DeletePostUseCase inside withSimpleProgress; success shows
 * a checkmark toast, sets RESULT_OK and finishes, while failure shows an error toast and leaves
 * the screen open.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.post.DeletePostUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityDeletePollConfirmationBinding
import com.bellenor.view.helper.ToastHelper
import unnamed.PathAndIntentHelpers

class DeletePollConfirmationActivity: AbstractBellenorActivity() {

    private lateinit var binding: ActivityDeletePollConfirmationBinding

    /**
     * Read lazily from the launching intent; a missing extra becomes an empty string, which
     * onCreate treats as a reason to close the screen.
     */
    private val postGid by lazy { intent.getStringExtra("post_gid").orEmpty() }

    private fun deleteDirectly() {
        withSimpleProgress {
            val auc: ActionUseCase<Unit> = DeletePostUseCase(postGid)
            auc()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun onDeleteButtonClick() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.poll_delete_extra_confirm_title)
            setMessage(R.string.poll_delete_extra_confirm_description)
            setPositiveButton(R.string.poll_delete_action) { _, _ ->
                // Direct to invoke the delete use case directly
                deleteDirectly()
            }
            // A null listener makes Cancel only dismiss the dialog, so nothing is deleted.
            setNegativeButton(R.string.general_action_cancel, null)
        }.show()
    }

    /**
     * Called from the switch listener and once in onCreate, so the button matches the switch's
     * state before the user touches it.
     */
    private fun updateButtonStatus() {
        binding.buttonDelete.isEnabled = binding.switchDelete.isChecked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeletePollConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)

        // Checked after the layout is set but before any listener is attached, so a screen without
        // a post id closes without ever wiring the delete path.
        if (postGid.isEmpty()) {
            finish()
            return
        }

        binding.buttonDelete.setOnClickListener { onDeleteButtonClick() }
        binding.switchDelete.setOnCheckedChangeListener { _, _ -> updateButtonStatus() }
        updateButtonStatus()
    }

    companion object {
        /**
         * Puts postGid under the same "post_gid" key that the postGid property reads back.
         */
        @JvmStatic
        fun createIntent(context: Context, postGid: String?): Intent {
            return PathAndIntentHelpers.checkedIntentWithExtra(context, context, DeletePollConfirmationActivity::class.java, "post_gid", postGid)
        }
    }
}
