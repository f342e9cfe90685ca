/*
 * Confirmation screen shown before a payment post is deleted. It reads the post gid and the
 * payment title from the extras and closes at once if the gid is empty. The delete button is
 * enabled only while the switch is on, and tapping it opens a second confirmation in an
 * `OptionDialog`. Choosing the first option runs `DeletePostUseCase` under a progress indicator.
 * On success it toasts, returns `RESULT_OK` and finishes; on failure it toasts the error and stays
 * open.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.usecase.post.DeletePostUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityDeletePaymentConfirmationBinding
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper

class DeletePaymentConfirmationActivity : AbstractBellenorActivity() {
    /**
     * The key must match the literal in `createIntent`. A missing extra becomes empty, which
     * `onCreate` treats as a reason to finish.
     */
    private val postGid: String by lazy {
        intent.getStringExtra("post_gid")
            ?: ""
    }
    /**
     * A missing title becomes empty and is still formatted into the title and dialog message.
     */
    private val paymentTitle: String by lazy {
        intent.getStringExtra(EXTRA_PAYMENT_TITLE)
            ?: ""
    }
    private lateinit var binding: ActivityDeletePaymentConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeletePaymentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)

        if (postGid.isEmpty()) {
            finish()
            return
        }

        binding.title.text = getString(R.string.payment_delete_title, paymentTitle)
        binding.buttonDelete.setOnClickListener {
            onDeleteButtonClick()
        }

        binding.switchDeletePayment.setOnCheckedChangeListener { _, _ ->
            updateButtonStatus()
        }

        // Syncs the button with the switch's initial state, since the listener fires only on
        // changes.
        updateButtonStatus()
    }

    private fun updateButtonStatus() {
        binding.buttonDelete.isEnabled = binding.switchDeletePayment.isChecked
    }

    private fun onDeleteButtonClick() {
        val resources = resources
        val deleteTitle = resources.getString(R.string.payment_delete_extra_confirm_title)
        val deleteMessage = resources.getString(R.string.payment_delete_extra_confirm_description, paymentTitle)

        // The order matters: `onDeleteConfirmed` treats index 0 as delete, so the risky option
        // must stay first.
        val options = arrayOf(
            OptionDialog.Option.risky(resources.getString(R.string.payment_request_delete_action)),
            OptionDialog.Option.secondary(resources.getString(R.string.general_action_cancel))
        )

        OptionDialog(this, deleteTitle, deleteMessage, options) { _, index -> onDeleteConfirmed(index) }
            .show()
    }

    // Index 0 is the risky "delete" option
    private fun onDeleteConfirmed(index: Int) {
        // Any other index, including cancel, does nothing and leaves the screen open.
        if (index == 0) {
            deletePaymentDirectly()
        }
    }

    private fun deletePaymentDirectly() {
        // On failure the activity stays open, so the user can try again.
        withSimpleProgress {
            DeletePostUseCase(postGid).invoke()
        }.onSuccess {
            onPaymentDeleted(this)
        }.onFailure {
            onDeleteFailed(it)
        }
    }

    companion object {
        private const val EXTRA_PAYMENT_TITLE = "payment_title"

        /**
         * Takes the activity as an explicit parameter because it is declared in the companion.
         */
        private fun onPaymentDeleted(activity: DeletePaymentConfirmationActivity) {
            ToastHelper.toastCheckmark()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        private fun onDeleteFailed(exception: Throwable) {
            ToastHelper.toastError(exception)
        }

        @JvmStatic
        fun createIntent(context: Context, postGid: String?, paymentTitle: String?): Intent {
            return Intent(context, DeletePaymentConfirmationActivity::class.java).apply {
                putExtra("post_gid", postGid)
                putExtra(EXTRA_PAYMENT_TITLE, paymentTitle)
            }
        }
    }
}
