/*
 * Shows a screen asking whether to share the user's information with ECB. Share runs
 * UpdateOptionalSettingsUseCase with OptionalSettings(true) under a progress indicator, then logs
 * the choice and finishes. Skip logs false and finishes without touching settings. Both paths
 * return RESULT_OK, so a caller cannot tell the choice from the result code.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.usecase.profile.UpdateOptionalSettingsUseCase
import com.bellenor.bellenor.databinding.ActivityShareInfoWithEcbBinding
import com.bellenor.view.helper.ToastHelper

class ShareInfoWithECBActivity : AbstractBellenorActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ShareInfoWithECBActivity::class.java)
        }
    }

    private lateinit var binding: ActivityShareInfoWithEcbBinding

    private fun agreeToShareMyInformation() {
        // On failure a toast shows the error and the screen stays open, so the user can retry or
        // skip.
        withSimpleProgress { UpdateOptionalSettingsUseCase(OptionalSettings(true)).invoke() }
            .onSuccess {
                BellenorAnalytics.getInstance().shareInfoWithEcb(true)
                setResult(Activity.RESULT_OK)
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareInfoWithEcbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnShare.setOnClickListener { agreeToShareMyInformation() }
        binding.btnSkip.setOnClickListener {
            BellenorAnalytics.getInstance().shareInfoWithEcb(false)
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The screen-shown event is logged once for each onCreate, including after recreation.
        BellenorAnalytics.getInstance().showShareInfoWithEcb()
    }
}
