/*
 * Carries out an admin's accept or decline of one membership request. `accept` runs the approve
 * use case under progress. If the approval reports events or series the new member is missing, it
 * opens a screen to pick them; otherwise it shows a checkmark. If approval fails, an error dialog
 * is shown whose extra action declines the request instead. `decline` asks for a dangerous
 * confirmation and then runs the reject use case. After a successful approve or decline, the
 * callback runs only while the activity is not finishing.
 */
package com.bellenor.view.actions

import com.bellenor.model.entities.MembershipRequest
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds
import com.bellenor.sdk.domain.usecase.group.ApproveMembershipRequestUseCase
import com.bellenor.sdk.domain.usecase.group.RejectMembershipRequestUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.SelectGroupSpondsActivity
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import java.util.Objects

class MembershipRequestAction(private val activity: AbstractBellenorActivity, private val request: MembershipRequest, private val callback: Runnable?) {

    /**
     * Each step checks `isFinishing` first, so no screen or toast is launched from an activity
     * that is closing.
     */
    private fun handleApproveResult(sponds: MembershipAndMissingSponds) {
        if (!activity.isFinishing) {
            val membership = sponds.membership
            val missingSponds = sponds.missingSponds

            val events = missingSponds?.events
            val series = sponds.missingSponds?.series

            // Null and empty lists are treated the same. Either a non-empty events list or a
            // non-empty series list is enough to open the selection screen.
            if ((!events.isNullOrEmpty()) || (!series.isNullOrEmpty())) {
                activity.startActivity(SelectGroupSpondsActivity.createIntent(activity, request.groupGid, membership.id,
                    membership.displayName, events, series))
            } else {
                ToastHelper.toastCheckmark()
            }
        }

        // The callback runs even when the selection screen was opened, not only after the
        // checkmark.
        if (callback != null && !activity.isFinishing) {
            callback.run()
        }
    }

    /**
     * The dialog's action falls back to declining the same request, so a failed approval can still
     * be resolved from here.
     */
    private fun showApproveError(throwable: Throwable) {
        if (!activity.isFinishing) {
            Errors.showMemberRequestApprovingError(activity, throwable.asBellenorError())
            {
                declineMemberRequestDirectly(request)
            }
        }
    }

    /**
     * `Objects.requireNonNull` throws if either the group id or the request id is null.
     */
    private fun declineMemberRequestDirectly(request: MembershipRequest) {
        activity.withSimpleProgress {
            RejectMembershipRequestUseCase(Objects.requireNonNull(request.groupGid),
                Objects.requireNonNull(request.gid)).invoke()
        }.onSuccess {
            onDeclineSucceeded()
        }.onFailure { throwable ->
            showDeclineError(throwable)
        }
    }

    private fun onDeclineSucceeded() {
        ToastHelper.toastCheckmark()

        if (callback != null && !activity.isFinishing) {
            callback.run()
        }
    }

    /**
     * Errors are turned into the app's error type before toasting, unlike the leave flow, which
     * toasts the raw throwable.
     */
    private fun showDeclineError(throwable: Throwable) {
        ToastHelper.toastError(throwable.asBellenorError())
    }

    private fun onDeclineConfirmed() {
        declineMemberRequestDirectly(request)
    }

    fun accept() {
        activity.withSimpleProgress {
            ApproveMembershipRequestUseCase(Objects.requireNonNull(request.groupGid),
                Objects.requireNonNull(request.gid)).invoke()
        }.onSuccess { membership ->
            handleApproveResult(membership)
        }.onFailure { throwable ->
            showApproveError(throwable)
        }
    }

    /**
     * The request's display name is the dialog title. No cancel handler is passed, so dismissing
     * does nothing.
     */
    fun decline() {
        DialogUtils.queryDangerousConfirm(
            activity, request.displayName,
            activity.getString(R.string.decline_group_membership_request_description),
            activity.getString(R.string.decline_group_membership_request_action),
            activity.getString(R.string.general_action_cancel),
            { this.onDeclineConfirmed() }, null)
    }
}
