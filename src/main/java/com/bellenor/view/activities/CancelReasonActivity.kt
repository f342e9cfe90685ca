/*
 * Collects a cancellation choice and an optional reason, then deletes either one bellenor or a
 * series starting at a given ordinal. Callers build the start intent with one of the companion
 * factories. onCreate reads those extras lazily and closes at once if neither id is present;
 * otherwise it wires two options that set cancelWithoutNotification. The done button calls
 * eCancel, which picks the delete use case, runs it inside withModalProgress and returns RESULT_OK
 * on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.series.DeleteSeriesUseCase
import com.bellenor.sdk.domain.usecase.bellenor.DeleteBellenorUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCancelReasonBinding
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper

class CancelReasonActivity : AbstractBellenorActivity() {

    companion object {
        private const val EXTRA_BELLENOR_GID = "bellenor_gid"
        private const val EXTRA_AR_GID = "availabilityRequestId"
        private const val EXTRA_SERIES_GID = "series_gid"
        private const val EXTRA_SERIES_ORDINAL = "series_ordinal"

        /**
         * Returns an intent to cancel the given bellenor.
         */
        fun createIntentForBellenor(context: Context, bellenor: Bellenor): Intent {
            val result = Intent(context, CancelReasonActivity::class.java)
            result.putExtra(EXTRA_BELLENOR_GID, bellenor.id)
            result.putExtra(EXTRA_AR_GID, bellenor.availabilityRequestId)
            return result
        }

        /**
         * Returns an intent to cancel the given series from the [fromOrdinal] ordinal.
         */
        fun createIntentForSeries(context: Context, seriesGid: String, fromOrdinal: Int): Intent {
            val result = Intent(context, CancelReasonActivity::class.java)
            result.putExtra(EXTRA_SERIES_GID, seriesGid)
            result.putExtra(EXTRA_SERIES_ORDINAL, fromOrdinal)
            return result
        }
    }

    private lateinit var binding: ActivityCancelReasonBinding
    /**
     * Starts false, so the "with notification" option is selected and the reason field is visible
     * when the screen opens.
     */
    private var cancelWithoutNotification = false
    /**
     * A missing extra becomes an empty string, so emptiness checks below decide whether a single
     * bellenor or a series is cancelled.
     */
    private val bellenorGid by lazy { intent.getStringExtra(EXTRA_BELLENOR_GID) ?: "" }
    private val availabilityRequestId by lazy { intent.getStringExtra(EXTRA_AR_GID) ?: "" }
    private val seriesGid by lazy { intent.getStringExtra(EXTRA_SERIES_GID) ?: "" }
    /**
     * A missing ordinal reads as 0, which is also what a series intent built with fromOrdinal 0
     * carries.
     */
    private val seriesOrdinal by lazy { intent.getIntExtra(EXTRA_SERIES_ORDINAL, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)

        // With no id there is nothing to cancel, and the return keeps the option listeners and the
        // done button from being set up.
        if (bellenorGid.isEmpty() && seriesGid.isEmpty()) {
            finish()
            return
        }

        binding.run {
            optionCancelWithNotification.setOnClickListener {
                setCancelOption(false)
            }
            optionCancelWithoutNotification.setOnClickListener {
                setCancelOption(true)
            }

            // Runs the same path as a tap, so the check icons and the reason field match the
            // initial flag before any user input.
            setCancelOption(cancelWithoutNotification)
        }

        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton =
        inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)

    override fun onExtendedFabClick() {
        eCancel()
    }

    private fun eCancel() {
        // The reason is sent as null when no notification goes out; otherwise it is the trimmed
        // editor text, which is an empty string if the field is blank or only whitespace.
        val notificationString = if (cancelWithoutNotification)
            null
        else
            binding.cancelReasonEditor.text.toString().trim()
        // Reads the lazy id once into a local, and the lambda below uses that value.
        val bellenorGid = bellenorGid
        withModalProgress {
            // If both ids are present, the single bellenor wins and the series extras are ignored.
            val useCase: ActionUseCase<*> = if (bellenorGid.isNotEmpty()) {
                DeleteBellenorUseCase(bellenorGid, cancelWithoutNotification, notificationString)
            } else {
                DeleteSeriesUseCase(seriesGid, seriesOrdinal, cancelWithoutNotification, notificationString)
            }
            // Runs the chosen delete inside the modal progress block; its success or failure
            // drives the handlers below.
            useCase()
        }.onSuccess {
            ToastHelper.toastCheckmark(this@CancelReasonActivity)
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * true means cancel without notification: the two check icons are set to opposite states, the
     * reason field is hidden and the keyboard is dismissed, while false shows the field again.
     */
    private fun setCancelOption(option: Boolean) {
        cancelWithoutNotification = option
        binding.run {
            checkIconCancelWithNotification.isChecked = !option
            checkIconCancelWithoutNotification.isChecked = option
            cancelReason.isGone = option
            if (option) {
                UiHelper.hideKeyboard(cancelReasonEditor)
            }
        }
    }
}
