/*
 * Lets the user pick an existing non-primary email as the new primary one and hands the choice
 * back to the caller as an activity result. Once the layout is bound, the view model's email list
 * is observed, and each update drops primary entries, sorts the rest and shows them. Tapping a
 * verified address returns it. Tapping an unverified one offers to send a verification mail. The
 * highlighted note returns a result flagged with EXTRA_RESULT_NEW_EMAIL instead of an address.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.bellenor.controller.api.profileApi
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.model.sort.ContactPointComparator
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPickNewPrimaryEmailBinding
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ManageContactPointViewModel

class PickNewPrimaryEmailActivity : AbstractBellenorActivity() {

    companion object {
        /**
         * Key under which the chosen verified ContactPoint is put into the result intent.
         */
        const val EXTRA_RESULT_CONTACT_POINT = "result_contact_point"
        /**
         * Key of a boolean set to true when the user taps the note rather than an address.
         */
        const val EXTRA_RESULT_NEW_EMAIL = "result_new_email"
    }

    private lateinit var binding: ActivityPickNewPrimaryEmailBinding
    private val viewModel : ManageContactPointViewModel by viewModels()

    private fun onContactPointClick(contactPoint: ContactPoint) {
        if (contactPoint.isVerified) {
            // The result copies the launching intent, so its extras go back along with the chosen
            // contact point.
            val result = Intent(intent).apply {
                putExtra(EXTRA_RESULT_CONTACT_POINT, contactPoint)
            }
            setResult(RESULT_OK, result)
            finish()
        } else {
            val buttonColor = resources.getColor(R.color.bellenor_cyan)
            val options = arrayOf(
                OptionDialog.Option(getString(R.string.email_action_send_verification), buttonColor, false),
                OptionDialog.Option(getString(R.string.general_action_cancel), buttonColor, false)
            )
            OptionDialog(
                this,
                getString(R.string.settings_new_primary_email_not_verified_warning_title),
                null,
                options
            ) { _, which ->
                // First option sends a verification e-mail, the second just cancels
                if (which == 0) {
                    sendVerificationEmail(email = contactPoint.address)
                }
            }.show()
        }
    }

    private fun onContactPointsLoaded(contactPoints: List<ContactPoint>?) {
        if (contactPoints != null && contactPoints.isNotEmpty()) {
            // From [A primary, B, C], only B and C remain, ordered by ContactPointComparator.
            val filtered = contactPoints.filter { !it.isPrimary }.sortedWith(ContactPointComparator())
            binding.emails.update(filtered)
        } else {
            // A null or empty list clears the view, so no earlier entries stay visible.
            binding.emails.clear()
        }
    }

    private fun sendVerificationEmail(email: String) {
        // The add call runs inside withSimpleProgress, and its outcome gets either a long
        // confirmation toast or an error toast.
        withSimpleProgress {
            profileApi.addEmail(email)
        }.onSuccess {
            ToastHelper.toastText(this, R.string.toast_email_added, Toast.LENGTH_LONG)
        }.onFailure { e ->
            ToastHelper.toastError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickNewPrimaryEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)

        binding.emails.setOnItemClickListener { onContactPointClick(it) }
        TextHelper.setHighlightText(binding.addEmailNote, R.string.settings_new_primary_email_note) {
            val result = Intent(intent).apply {
                putExtra(EXTRA_RESULT_NEW_EMAIL, true)
            }
            setResult(RESULT_OK, result)
            finish()
        }

        // Observing starts only after binding is assigned, because onContactPointsLoaded writes to
        // binding.emails on every emission.
        viewModel.emails.observe(this) {
            onContactPointsLoaded(contactPoints = it)
        }
    }
}
