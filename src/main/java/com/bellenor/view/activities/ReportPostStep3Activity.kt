/*
 * Final step of reporting a post: the user picks one of four reasons, and the extended floating
 * action button sends the report. onCreate registers the four radio views and their click
 * listeners. Each click stores the matching reason and invalidates the button, whose enabled state
 * onPrepareExtendedFab then recomputes. The post gid and optional admin gids arrive through the
 * intent built by createIntent, and an empty admin list also shows the header description.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.ReportReason
import com.bellenor.sdk.domain.usecase.post.ReportPostUseCase
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.databinding.ActivityRepostPostStep3Binding
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.TextRadioView

class ReportPostStep3Activity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityRepostPostStep3Binding

    private var selectedReason: ReportReason? = null
    /**
     * A missing extra yields an empty gid, which sendReport treats as nothing to send.
     */
    private val postGid: String by lazy { intent.getStringExtra("post_gid") ?: "" }
    private val adminGids: List<String> by lazy { getStringList(EXTRA_ADMIN_GIDS).orEmpty() }
    private val radioViews = mutableListOf<TextRadioView>()

    // Without admin recipients the report goes to Bellenor itself
    private val isReportToBellenor: Boolean get() = adminGids.isEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepostPostStep3Binding.inflate(layoutInflater).also { setContentView(it.root) }
        initializeBaseViews()
        setHasExtendedFab()

        radioViews.clear()
        radioViews.addAll(
            arrayOf(
                binding.harassment,
                binding.inappropriate,
                binding.illicitSales,
                binding.other
            )
        )

        setupRadioView(binding.harassment)
        setupRadioView(binding.inappropriate)
        setupRadioView(binding.illicitSales)
        setupRadioView(binding.other)

        // INVISIBLE keeps the header's space in the layout, unlike GONE.
        binding.headerDescription.visibility = if (isReportToBellenor) View.VISIBLE else View.INVISIBLE
    }

    override fun onExtendedFabClick() {
        sendReport()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button stays disabled while isInModalProgress is true and until a reason has been
        // chosen.
        fab.isEnabled = !isInModalProgress && selectedReason !== null
    }

    companion object {
        private const val EXTRA_ADMIN_GIDS = "extra_admin_gids"

        @JvmStatic
        fun createIntent(
            context: Context,
            postGid: String,
            adminGids: ArrayList<String>? = null,
        ): Intent = Intent(context, ReportPostStep3Activity::class.java).apply {
            putExtra("post_gid", postGid)
            // Admins are only put in when there is at least one, so a null or empty list leaves
            // the extra out and the report goes to Bellenor.
            if (adminGids?.isNotEmpty() == true) {
                putStringListSmart(EXTRA_ADMIN_GIDS, adminGids)
            }
        }
    }

    // Radio views act as a single-choice group
    private fun setupRadioView(view: View) {
        view.setOnClickListener { clicked ->
            radioViews.forEach {
                // Clicking inappropriate, for example, checks it, unchecks the other three and
                // stores INAPPROPRIATE.
                it.isChecked = clicked == it
                if (it.isChecked) {
                    setSelectedReason(clicked)
                }
            }
            // The button's enabled state depends on selectedReason, so it is re-evaluated after
            // every click.
            invalidateExtendedFab()
        }
    }

    private fun setSelectedReason(view: View) {
        // A view other than the four bindings maps to null, which keeps the button disabled.
        selectedReason = when (view) {
            binding.harassment -> ReportReason.HARASSMENT
            binding.inappropriate -> ReportReason.INAPPROPRIATE
            binding.illicitSales -> ReportReason.ILLICIT_SALES
            binding.other -> ReportReason.OTHER
            else -> null
        }
    }

    private fun sendReport() {
        if (postGid.isEmpty() || selectedReason == null) {
            return
        }

        withSimpleProgress {
            // The reason is sent as its toString, and toSet drops duplicate admin gids, giving an
            // empty set when reporting to Bellenor.
            ReportPostUseCase(
                postGid,
                selectedReason.toString(),
                adminGids.toSet()
            )()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            // The activity returns RESULT_OK only on success; on failure it shows the error and
            // stays open so the user can send again.
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }
}
