/*
 * Shared helpers for router handlers that may act on a group. They pick a coroutine scope for the
 * work, read a group id from the intent's "group_gid" extra to query the full group or its
 * summary, and show a one-button error dialog. Subclasses launch in getScope and call loadGroup or
 * loadGroupSummary inside that coroutine, because both are suspend functions.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.controller.ServiceCore
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.usecase.group.QueryGroupSummaryUseCase
import com.bellenor.sdk.domain.usecase.group.QueryGroupUseCase
import com.bellenor.bellenor.R
import kotlinx.coroutines.CoroutineScope

abstract class BaseCheckGroupRouterHandler : RouterHandler {

    fun displayErrorDialog(context: Context, @StringRes message: Int) {
        val messageString = context.getString(message)
        displayErrorDialog(context, messageString)
    }

    fun displayErrorDialog(context: Context, message: String) {
        MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(R.string.general_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Uses the activity's lifecycle scope when the context has one, so the work is tied to that
     * lifecycle. Any other context falls back to the controller's shared work scope.
     */
    fun getScope(context: Context): CoroutineScope =
        if (context is LifecycleOwner) {
            context.lifecycleScope
        } else {
            ServiceCore.controller.workScope
        }

    suspend fun loadGroup(intent: Intent): Group? {
        val groupId = intent.getStringExtra("group_gid")
        // A missing or empty extra gives null without running a query, and callers treat null as
        // "no group given".
        return if (groupId.isNullOrEmpty()) {
            null
        } else {
            QueryGroupUseCase(groupId).invoke()
        }
    }

    suspend fun loadGroupSummary(intent: Intent): MainGroupSummary? {
        val groupId = intent.getStringExtra("group_gid")
        return if (groupId.isNullOrEmpty()) {
            null
        } else {
            QueryGroupSummaryUseCase(groupId).invoke()
        }
    }

}
