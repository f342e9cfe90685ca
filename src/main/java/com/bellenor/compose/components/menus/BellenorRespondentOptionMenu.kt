/*
 * Shows a dropdown of per-respondent actions for a bellenor: answering on the respondent's behalf
 * and removing them. Each item appears only when its visibility test passes, and the same two
 * tests are exposed through isBellenorRespondentMenuVisible so callers can tell whether the menu
 * would be empty. Removal runs in stages. The item click may first show a series popup to choose
 * the scope, then sets two remembered flags that open a confirm dialog. On confirm, a removal use
 * case is launched in the composition's coroutine scope and the outcome is shown as a toast. The
 * scope flag must be set before the dialog opens, because launchRemove reads it only at confirm
 * time.
 */
package com.bellenor.compose.components.menus

import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.usecase.series.RemoveSeriesRespondentsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RemoveBellenorRecipientUseCase
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.launchCatching
import com.bellenor.bellenor.R
import com.bellenor.view.actions.BellenorAnswerOnBehalfAction
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.SeriesOptionsPopupMenu
import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns expanded and onDismiss. Each item handler calls onDismiss before doing its work,
 * which is how the menu collapses after a click.
 */
@Composable
fun BellenorRespondentOptionMenu(
    bellenor: Bellenor,
    respondent: BellenorRespondent,
    receiptMap: Map<String, PaymentReceipt>,
    currency: Currency?,
    expanded: Boolean,
    onDismiss: () -> Unit,
    callback: StartStopCallback? = null
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope is remembered across recompositions, and launchRemove uses it to start the
    // removal work.
    val coroutineScope = rememberCoroutineScope()

    // Both flags are remembered here rather than inside the DropdownMenu block, so they keep their
    // values after the menu collapses and the dialog can still be driven by them.
    val showRemoveConfirmDialog = remember { mutableStateOf(false) }
    val removeAllOccurrencesAfterConfirmation = remember { mutableStateOf(false) }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss
    ) {
        if (testAnswerOnBehalfMenuVisible(bellenor, respondent)) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.bellenor_respondent_option_answer_on_behalf)) },
                onClick = {
                    answerOnBehalf(
                        onDismiss = onDismiss,
                        respondent = respondent,
                        receiptMap = receiptMap,
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        bellenor = bellenor,
                        currency = currency,
                        callback = callback
                    )
                }
            )
        }
        if (testRemoveMenuVisible(bellenor, respondent)) {
            // Menu text depends on series membership and availability
            val textRes = when {
                // The order of cases matters. A series-capable bellenor with a MEMBERSHIP
                // respondent gets the "more" label even if the bellenor is also an availability.
                // The condition matches the one in onRemoveClicked, so this label always goes with
                // the series-scope popup.
                bellenor.canBeSeriesEntry() && respondent.recipientType == BellenorRecipientType.MEMBERSHIP -> R.string.profile_action_remove_from_event_more
                bellenor.isAvailability() -> R.string.general_action_remove
                else -> R.string.profile_action_remove_from_event
            }
            DropdownMenuItem(
                text = { Text(stringResource(textRes)) },
                onClick = {
                    onRemoveClicked(
                        onDismiss = onDismiss,
                        bellenor = bellenor,
                        respondent = respondent,
                        context = context,
                        removeAllOccurrencesAfterConfirmation = removeAllOccurrencesAfterConfirmation,
                        showRemoveConfirmDialog = showRemoveConfirmDialog
                    )
                }
            )
        }
    }
    // The dialog is composed outside the DropdownMenu, so it stays on screen after onRemoveClicked
    // has collapsed the menu.
    if (showRemoveConfirmDialog.value) {
        val title = if (bellenor.isAvailability()) {
            stringResource(id = R.string.profile_action_remove_from_ar)
        } else {
            stringResource(id = R.string.profile_action_remove_from_event)
        }
        val message = stringResource(id = R.string.general_confirm_remove_recipient)
        val confirmText = stringResource(id = R.string.general_yes)
        val dismissText = stringResource(id = R.string.general_no)

        // onDismiss is a no-op, so neither flag is reset by it. Both flags are reset only through
        // onDismissRequest, for example on a click outside, which dismissOnClickOutside allows.
        CommonDialog(
            title = title,
            message = message,
            confirmText = confirmText,
            dismissText = dismissText,
            onConfirm = {
                launchRemove(
                    coroutineScope = coroutineScope,
                    callback = callback,
                    removeAllOccurrencesAfterConfirmation = removeAllOccurrencesAfterConfirmation,
                    bellenor = bellenor,
                    respondent = respondent
                )
            },
            onDismiss = {},
            onDismissRequest = {
                onConfirmDismiss(
                    showRemoveConfirmDialog = showRemoveConfirmDialog,
                    removeAllOccurrencesAfterConfirmation = removeAllOccurrencesAfterConfirmation
                )
            },
            properties = DialogProperties(dismissOnClickOutside = true)
        )
    }
}

private fun launchRemove(
    coroutineScope: CoroutineScope,
    callback: StartStopCallback?,
    removeAllOccurrencesAfterConfirmation: MutableState<Boolean>,
    bellenor: Bellenor,
    respondent: BellenorRespondent
) {
    // The flag is read at confirm time; true removes the recipient from the whole series by
    // ordinal, false removes them from this bellenor alone.
    val deferred = if (removeAllOccurrencesAfterConfirmation.value) {
        // The callback passed to launchCatching sees the start and stop of the work. The returned
        // value is chained with onSuccess and onFailure below.
        coroutineScope.launchCatching(callback) {
            // Removes a one-element set holding this respondent's recipientId from the series, at
            // this bellenor's seriesOrdinal.
            RemoveSeriesRespondentsUseCase(
                bellenor.seriesId.orEmpty(),
                bellenor.seriesOrdinal,
                setOf(respondent.recipientId)
            )()
        }
    } else {
        coroutineScope.launchCatching(callback) {
            // Removes the recipient from this bellenor's id only, leaving other occurrences
            // untouched.
            RemoveBellenorRecipientUseCase(bellenor.id, respondent.recipientId)()
        }
    }
    // On success, a checkmark toast is shown; on failure, the throwable is shown as an error
    // toast.
    deferred
        .onSuccess(::onRemoveSuccess)
        .onFailure(::onRemoveError)
}

/**
 * The Unit parameter is ignored. It exists only so the function reference matches the success type
 * passed to onSuccess.
 */
private fun onRemoveSuccess(voided: Unit) {
    ToastHelper.toastCheckmark()
}

private fun onRemoveError(error: Throwable) {
    ToastHelper.toastError(error)
}

/**
 * Clearing the scope flag as well means a later open of the dialog cannot inherit an earlier "all
 * occurrences" choice.
 */
private fun onConfirmDismiss(
    showRemoveConfirmDialog: MutableState<Boolean>,
    removeAllOccurrencesAfterConfirmation: MutableState<Boolean>
) {
    showRemoveConfirmDialog.value = false
    removeAllOccurrencesAfterConfirmation.value = false
}

private fun onRemoveClicked(
    onDismiss: () -> Unit,
    bellenor: Bellenor,
    respondent: BellenorRespondent,
    context: android.content.Context,
    removeAllOccurrencesAfterConfirmation: MutableState<Boolean>,
    showRemoveConfirmDialog: MutableState<Boolean>
) {
    // The dropdown is collapsed first, so the series popup or the confirm dialog is not drawn over
    // an open menu.
    onDismiss()
    // Only series-capable bellenors with MEMBERSHIP respondents ask for a scope. Every other case
    // goes straight to the dialog for this bellenor alone.
    if (bellenor.canBeSeriesEntry() && respondent.recipientType == BellenorRecipientType.MEMBERSHIP) {
        SeriesOptionsPopupMenu(context)
            .setOnClickListener(object : SeriesOptionsPopupMenu.OnClickListener {
                override fun onThisOccurrenceClick() {
                    removeAllOccurrencesAfterConfirmation.value = false
                    showRemoveConfirmDialog.value = true
                }

                override fun onAllOccurrencesClick() {
                    // Choosing all occurrences makes launchRemove call
                    // RemoveSeriesRespondentsUseCase instead of RemoveBellenorRecipientUseCase.
                    removeAllOccurrencesAfterConfirmation.value = true
                    showRemoveConfirmDialog.value = true
                }
            })
            .show()
    } else {
        // The flag is forced to false here, so a stale true from an earlier series choice cannot
        // widen this removal.
        removeAllOccurrencesAfterConfirmation.value = false
        showRemoveConfirmDialog.value = true
    }
}

private fun answerOnBehalf(
    onDismiss: () -> Unit,
    respondent: BellenorRespondent,
    receiptMap: Map<String, PaymentReceipt>,
    context: android.content.Context,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    bellenor: Bellenor,
    currency: Currency?,
    callback: StartStopCallback?
) {
    onDismiss()
    val receipt = paymentReceipt(respondent, receiptMap)
    // When no receipt matches, the amount due is 0. For example, a profile respondent with a null
    // profileId gets 0.
    val amountDue = receipt?.total ?: 0L
    BellenorAnswerOnBehalfAction(
        context,
        lifecycleOwner,
        bellenor,
        respondent.recipientId,
        respondent.displayName,
        amountDue,
        currency,
        callback
    ).execute()
}

/**
 * The first matching case wins: a cancelled or registered bellenor, a viewer who is not the owner, or
 * a bellenor neither invited nor auto-accept all hide the item. Member respondents are then shown
 * only while their profile is a member.
 */
private fun testAnswerOnBehalfMenuVisible(bellenor: Bellenor, respondent: BellenorRespondent): Boolean {
    var visible = false
    when {
        bellenor.isCancelled -> {}
        bellenor.isRegistered -> {}
        !bellenor.isOwner() -> {}
        !(bellenor.isInvited() || bellenor.isAutoAccept) -> {}
        else -> {
            // The when has no else branch, so any new respondent subtype must be handled here
            // before this compiles.
            visible = when (respondent) {
                is BellenorMemberRespondent -> respondent.profile.isMember
                is BellenorProfileRespondent -> true
            }
        }
    }
    return visible
}

/**
 * Owners of a bellenor that is neither cancelled nor expired can remove any member respondent, and
 * any profile respondent except themselves when the bellenor has no group.
 */
private fun testRemoveMenuVisible(bellenor: Bellenor, respondent: BellenorRespondent): Boolean {
    var visible = false
    when {
        bellenor.isCancelled -> {}
        bellenor.isExpired -> {}
        !bellenor.isOwner() -> {}
        else -> {
            // A profile respondent that is the viewer is hidden only when the bellenor has no
            // group. With a group, even the viewer can be removed.
            visible = when (respondent) {
                is BellenorMemberRespondent -> true
                is BellenorProfileRespondent -> (bellenor.group != null || !respondent.isSelf)
            }
        }
    }
    return visible
}

/**
 * Returns true when at least one of the two items would be shown. Callers can use this to hide the
 * menu trigger entirely.
 */
fun isBellenorRespondentMenuVisible(bellenor: Bellenor, respondent: BellenorRespondent): Boolean {
    return testAnswerOnBehalfMenuVisible(bellenor, respondent) || testRemoveMenuVisible(bellenor, respondent)
}

private fun paymentReceipt(
    respondent: BellenorRespondent,
    receiptMap: Map<String, PaymentReceipt>
): PaymentReceipt? {
    // The receipt map is keyed differently by respondent type: member respondents look up by
    // recipientId, while profile respondents look up by their optional profileId. A missing key
    // yields null in both cases.
    return when (respondent) {
        is BellenorMemberRespondent -> {
            // For member respondents, use recipientId
            receiptMap[respondent.recipientId]
        }
        is BellenorProfileRespondent -> {
            // For profile respondents, use profileId if available
            respondent.profileId?.let { profileId ->
                receiptMap[profileId]
            }
        }
    }
}
