/*
 * Shows a list of response choices for the responder identified by responderId on a Bellenor, then
 * runs the join or decline request that the chosen item maps to. execute reads the responder's
 * current response type through responseTypeFor, builds the item labels from it, and the click
 * handler maps the tapped index back through that same response type, so both when blocks must
 * stay in step by position. A decline may first pass through a confirmation dialog when a fee was
 * paid. A join uses the payment use case when the event has a payment total and the plain respond
 * use case otherwise. Every request is launched in the lifecycle owner's scope, and failures are
 * shown as error toasts.
 */
package com.bellenor.view.actions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.usecase.bellenor.JoinPaymentBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

class BellenorAnswerOnBehalfAction(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val bellenor: Bellenor,
    private val responderId: String,
    private val responderName: String?,
    private val paidTotal: Long,
    private val currency: Currency?,
    private val startStopCallback: StartStopCallback? = null
) : SyncAction {

    override fun execute() {
        // A registered Bellenor gets no dialog at all, and execute returns without feedback.
        if (bellenor.isRegistered) {
            return
        }

        val isExpired = bellenor.isExpired
        val isAvailability = bellenor.isAvailability()
        // Availability items use the available and unavailable wording; otherwise the wording
        // depends on expiry, so an expired non-availability event shows attended and not attended
        // instead of the attend and decline actions.
        val acceptedText = if (isAvailability) {
            context.getString(R.string.ar_available)
        } else {
            context.getString(if (isExpired) R.string.event_attended else R.string.event_action_attend)
        }
        val declineText = if (isAvailability) {
            context.getString(R.string.ar_unavailable)
        } else {
            context.getString(if (isExpired) R.string.event_not_attended else R.string.event_action_decline)
        }
        // A responder who is missing from respondents is treated as UNANSWERED.
        val responseType = bellenor.responseTypeFor(responderId)
        // The position of each item matters, because the click handler below decodes index 0 and
        // index 1 by response type; any other response type returns without showing a dialog.
        val ss = when (responseType) {
            BellenorResponseType.UNANSWERED -> {
                // Two items: accept, or join waiting list when the event is full, at index 0, and
                // decline at index 1.
                arrayOf(
                    if (bellenor.isEventFull())
                        context.getString(R.string.bellenor_action_join_waiting_list)
                    else
                        acceptedText, declineText
                )
            }

            BellenorResponseType.ACCEPTED_CONFIRMED,
            BellenorResponseType.ACCEPTED_WAITING -> arrayOf(declineText)

            // Confirming attendance sits at index 0, and the click handler routes it to
            // joinBellenor; decline sits at index 1.
            BellenorResponseType.ACCEPTED_UNCONFIRMED -> {
                arrayOf(
                    context.getString(R.string.bellenor_action_confirm_attendance),
                    declineText
                )
            }

            // When the event is full, a declined responder can only join the waiting list, but
            // joinBellenor is still what runs.
            BellenorResponseType.DECLINED -> {
                arrayOf(
                    if (bellenor.isEventFull())
                        context.getString(R.string.bellenor_action_join_waiting_list)
                    else
                        acceptedText
                )
            }

            else -> return
        }

        val builder = MaterialAlertDialogBuilder(context)
        // The list dialog is dismissed before acting, so the confirmation dialog that
        // declineBellenor may open does not appear over it.
        builder.setItems(ss) { dialog, which ->
            dialog.dismiss()
            // responseType is the value captured before the dialog opened and is not read again,
            // so the index mapping always matches the labels that were shown.
            when (responseType) {
                BellenorResponseType.UNANSWERED, BellenorResponseType.ACCEPTED_UNCONFIRMED -> {
                    if (which == 0) {
                        joinBellenor()
                    } else if (which == 1) {
                        declineBellenor()
                    }
                }

                BellenorResponseType.ACCEPTED_CONFIRMED,
                BellenorResponseType.ACCEPTED_WAITING -> {
                    if (which == 0) {
                        declineBellenor()
                    }
                }

                BellenorResponseType.DECLINED -> {
                    if (which == 0) {
                        joinBellenor()
                    }
                }

                else -> {}
            }
        }
        val dialog = builder.show()
        // Tapping outside closes the list without sending any request.
        dialog.setCanceledOnTouchOutside(true)
    }

    private fun declineBellenor() {
        val resources = context.resources
        // A confirmation text is built only when paidTotal is positive and a currency is present.
        // If the responder is among behalfOfs, non-hosts get the self-paid text and hosts get
        // none. Otherwise the text carries responderName and the fee, which is paidTotal passed
        // through currency.toPresent and then simpleFormat.
        val message = if (paidTotal > 0 && currency != null) {
            val isSelfPaid = bellenor.behalfOfs.any { it.recipientId == responderId }
            if (isSelfPaid) {
                if (!bellenor.isHost()) {
                    resources.getString(R.string.decline_self_paid_registration_fee_description)
                } else {
                    null
                }
            } else {
                val name = responderName
                val fee = currency.simpleFormat(currency.toPresent(paidTotal))
                resources.getString(R.string.decline_other_paid_registration_fee_description, name, fee)
            }
        } else {
            null
        }

        // With no text, the decline is sent at once; with a text, it is sent only if the user
        // confirms, and cancel does nothing.
        if (!message.isNullOrEmpty()) {
            DialogUtils.queryDangerousConfirm(
                context,
                resources.getString(R.string.event_action_decline),
                message,
                resources.getString(R.string.event_action_decline),
                resources.getString(R.string.general_action_cancel),
                { declineBellenorDirectly() },
                null
            )
        } else {
            declineBellenorDirectly()
        }
    }

    private fun declineBellenorDirectly() {
        // Unlike the paid join, this request does not notify startStopCallback.
        lifecycleOwner.lifecycleScope.launch {
            try {
                // The final false marks a decline; the free path in joinBellenor passes true with
                // the same source and ids.
                val auc = RespondToBellenorUseCase(EventRespondSource.RECIPIENTS_LIST, bellenor.id, responderId, false)
                auc.invoke()
            } catch (e: Throwable) {
                ToastHelper.toastError(e)
            }
        }
    }

    private fun joinBellenor() {
        val paymentTotal = bellenor.paymentTotal
        // A positive paymentTotal selects the payment use case; zero or a negative value uses the
        // plain respond request.
        if (paymentTotal > 0) {
            lifecycleOwner.lifecycleScope.launch {
                // onStart and onStop bracket the whole request, and the finally block makes onStop
                // run after success, after a returned error and after an exception.
                startStopCallback?.onStart()
                try {
                    val auc = JoinPaymentBellenorUseCase(bellenor.id, responderId, true, false)
                    // A non-null returned error is not thrown; it produces a fixed error toast,
                    // and only exceptions reach the catch block.
                    val error = auc.invoke()
                    if (error == null) {
                        ToastHelper.toastCheckmark(context)
                    } else {
                        ToastHelper.toastError(402)
                    }
                } catch (e: Throwable) {
                    ToastHelper.toastError(e)
                } finally {
                    startStopCallback?.onStop()
                }
            }
        } else {
            lifecycleOwner.lifecycleScope.launch {
                try {
                    val auc = RespondToBellenorUseCase(EventRespondSource.RECIPIENTS_LIST, bellenor.id, responderId, true)
                    auc.invoke()
                } catch (e: Throwable) {
                    ToastHelper.toastError(e)
                }
            }
        }
    }
}

/**
 * Takes the first respondent whose recipientId matches; no match, or a null responseType, yields
 * UNANSWERED.
 */
internal fun Bellenor.responseTypeFor(recipientId: String): BellenorResponseType {
  return respondents.find { it.recipientId == recipientId }?.responseType
    ?: BellenorResponseType.UNANSWERED
}
