package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.databinding.ActivityTaskDeclineReasonBinding
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorTaskUseCase
import com.bellenor.view.helper.ToastHelper

/**
 * Declines a task for a responder with an optional reason; an empty reason declines without one.
 */
class BellenorTaskDeclineReasonActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityTaskDeclineReasonBinding
    private val bellenorGid: String by lazy { intent.getStringExtra(EXTRA_BELLENOR_GID).orEmpty() }
    private val taskGid: String by lazy { intent.getStringExtra(EXTRA_TASK_GID).orEmpty() }
    private val responderGid: String by lazy { intent.getStringExtra(EXTRA_RESPONDER_GID).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskDeclineReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        val reason = binding.reasonEditor.text.toString().trim()
        withModalProgress {
            RespondToBellenorTaskUseCase(bellenorGid, taskGid, responderGid, false, reason.ifEmpty { null }).invoke()
        }.onSuccess {
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    companion object {
        private const val EXTRA_BELLENOR_GID = "bellenor_gid"
        private const val EXTRA_TASK_GID = "task_gid"
        private const val EXTRA_RESPONDER_GID = "responder_gid"

        @JvmStatic
        fun createIntent(context: Context, bellenorGid: String, taskGid: String, responderGid: String): Intent =
            Intent(context, BellenorTaskDeclineReasonActivity::class.java)
                .putExtra(EXTRA_BELLENOR_GID, bellenorGid)
                .putExtra(EXTRA_TASK_GID, taskGid)
                .putExtra(EXTRA_RESPONDER_GID, responderGid)
    }
}
