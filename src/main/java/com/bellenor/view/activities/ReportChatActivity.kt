/*
 * Lets the user pick one report reason for a chat thread and submit it. onCreate reads the thread
 * gid from the launching intent and finishes at once if it is empty; otherwise it wires each
 * reason view to chooseReason. chooseReason records the choice and refreshes the extended FAB,
 * which stays disabled until a reason is chosen and while a modal progress runs. Clicking the FAB
 * runs ReportChatUseCase with the chosen reason, then either toasts a checkmark, returns RESULT_OK
 * and finishes, or toasts the error and stays open.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.ReportReason
import com.bellenor.sdk.domain.usecase.chat.ReportChatUseCase
import com.bellenor.bellenor.databinding.ActivityReportChatBinding
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.TextRadioView
import unnamed.PathAndIntentHelpers

/**
 * Facilitate the reporting of a chat Thread.
 */
class ReportChatActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityReportChatBinding

    /**
     * Lazy, so the extra is first read by the emptiness check in onCreate; a missing extra becomes
     * an empty string, which makes the activity finish.
     */
    private val threadGid: String by lazy { readThreadGid(this) }

    /**
     * Stays null until the user taps a reason, and onPrepareExtendedFab keeps submit disabled
     * while it is null.
     */
    private var reason: ReportReason? = null

    /**
     * Filled by setupReason in onCreate, and chooseReason walks it to uncheck every other option.
     */
    private val views = mutableListOf<TextRadioView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        if (TextUtils.isEmpty(threadGid)) {
            finish()
            return
        }
        binding.apply {
            setupReason(harassment, ReportReason.HARASSMENT)
            setupReason(inappropriate, ReportReason.INAPPROPRIATE)
            setupReason(imposter, ReportReason.IMPOSTER)
            setupReason(illicitSales, ReportReason.ILLICIT_SALES)
            setupReason(other, ReportReason.OTHER)
        }
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        // Returns without reporting if no reason is set, even if a click arrives while the FAB
        // should be disabled.
        val reason = reason ?: return
        withModalProgress {
            ReportChatUseCase(threadGid, setOf(reason)).invoke()
        }.onSuccess(::onReportSent).onFailure(::onReportError)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = !isInModalProgress && reason != null
    }

    private fun setupReason(view: TextRadioView, reason: ReportReason) {
        views.add(view)
        view.setOnClickListener { chooseReason(view, reason) }
    }

    // Acts as a radio group: checking one reason unchecks all the others
    private fun chooseReason(view: TextRadioView, reason: ReportReason) {
        // Tapping a reason that is already checked does nothing, so a chosen reason can be
        // switched but never cleared.
        if (!view.isChecked) {
            view.isChecked = true
            this.reason = reason
            views.forEach {
                if (it != view) it.isChecked = false
            }
            // Re-runs onPrepareExtendedFab, so the FAB becomes enabled after the first choice.
            invalidateExtendedFab()
        }
    }

    private fun onReportSent(@Suppress("UNUSED_PARAMETER") ignored: Unit) {
        ToastHelper.toastCheckmark()
        // RESULT_OK tells the caller that the report was sent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onReportError(e: Throwable) {
        ToastHelper.toastError(e)
    }

    companion object {

        private const val EXTRA_CHAT_THREAD_GID = "chat_thread_gid"

        @JvmStatic
        fun createIntent(context: Context, threadGid: String?): Intent =
            PathAndIntentHelpers.checkedIntentWithExtra(
                context, context, ReportChatActivity::class.java,
                EXTRA_CHAT_THREAD_GID, threadGid
            )

        /**
         * Falls back to an empty string, so threadGid is never null and only the emptiness check
         * in onCreate is needed.
         */
        private fun readThreadGid(activity: ReportChatActivity) = activity.intent.getStringExtra(EXTRA_CHAT_THREAD_GID) ?: ""
    }
}
