/*
 * Collects an email address and asks walletApi to export one payout account's payouts to it,
 * returning that email to the caller on success. The account gid comes from the launching intent,
 * and the activity finishes at once without one. An extended button starts the export. It can only
 * be enabled when the text is an email address and no export is running. While an export runs
 * under modal progress, back navigation is ignored.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.api.walletApi
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityExportPayoutsBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ExportPayoutsActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_PAYOUT_ACCOUNT_GID: String = "payout_account_gid"
        const val EXTRA_RESULT_EMAIL: String = "result_email"

        @JvmStatic
        fun createIntent(context: Context, payoutAccountGid: String?): Intent {
            val intent = Intent(context, ExportPayoutsActivity::class.java)
            intent.putExtra(EXTRA_PAYOUT_ACCOUNT_GID, payoutAccountGid)
            return intent
        }
    }

    private val payoutAccountGid: String by lazy {
        // A missing extra becomes an empty string, which onCreate treats as a reason to finish.
        intent.getStringExtra(EXTRA_PAYOUT_ACCOUNT_GID) ?: ""
    }
    private lateinit var binding: ActivityExportPayoutsBinding

    private fun eExport() {
        // This stops a second export from starting while one is still in progress.
        if (isInModalProgress) {
            return
        }
        val inputEmail = getInputEmail()
        // Invalid or blank input yields null and stops here, so the !! below cannot fail.
        if (TextUtils.isEmpty(inputEmail)) {
            return
        }

        UiHelper.hideKeyboard(binding.emailEditor)

        withModalProgress {
            walletApi.exportPayouts(payoutAccountGid, inputEmail!!)
        }
            .onSuccess {
                // The launching intent is copied, so the result carries both payout_account_gid
                // and result_email.
                val intent = Intent(getIntent()).putExtra(EXTRA_RESULT_EMAIL, inputEmail)
                setResult(RESULT_OK, intent)
                finish()
            }
            .onFailure { error ->
                ToastHelper.toastError(error)
            }
    }

    private fun getInputEmail(): String? {
        val email = binding.emailEditor.text.toString().trim()
        return if (StringUtils.isEmailAddress(email)) email else null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!isInModalProgress) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportPayoutsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)
        if (payoutAccountGid.isEmpty()) {
            finish()
            return
        }

        val email = Me.email
        // The field is prefilled with Me.email when that is non-empty, with the cursor placed at
        // its end.
        if (!email.isNullOrEmpty()) {
            binding.emailEditor.setText(email)
            binding.emailEditor.setSelection(binding.emailEditor.length())
        }
        binding.emailEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit invalidates the button so onPrepareExtendedFab can check the address
                // again.
                invalidateExtendedFab()
            }
        })

        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_export)
    }

    override fun onExtendedFabClick() {
        eExport()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = !isInModalProgress && !TextUtils.isEmpty(getInputEmail())
    }
}
