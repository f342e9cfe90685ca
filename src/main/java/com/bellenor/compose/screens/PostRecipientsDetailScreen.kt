/*
 * Shows who received a payment or poll post, split into one tab per answer. The screen builds a
 * list of tab pages from the post, picks the opening tab from the given option id or response
 * type, and renders the selected tab's respondents with a row layout that depends on the post type
 * and tab. For payment posts, owners or group admins get a top-bar menu, and per-row actions call
 * the post view model; any failure is shown as an error toast. The RespondentItem overloads and
 * RespondentRow produce the row for each case: paid amount, seen label or plain voter.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.bellenor.R
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostRespondent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.view.helper.ToastHelper

/**
 * The recipients of a payment or poll post, one tab per answer: for a payment unanswered, paid and
 * declined (opened on [responseType]); for a poll each option, the blank votes and the unanswered
 * (opened on [optionId]). Admins can mark an open payment as paid or remove its recipient.
 */
@Composable
fun PostRecipientsDetailScreen(
    postId: String,
    postType: PostType,
    optionId: String?,
    responseType: PaymentResponseType?,
    onRecipientClick: (PostRespondent) -> Unit,
    onSendReminder: () -> Unit,
    onSharePayment: (Post) -> Unit,
    onPaySubgroups: (Post) -> Unit,
    onViewReceipt: (PaymentRespondent) -> Unit,
    onUpClick: () -> Unit,
    viewModel: PostViewModel = viewModelWithKey(postId) { PostViewModel(it) },
) {
    // A post that has not loaded yields null, which gives no tabs and so the empty message.
    val post = viewModel.post.collectAsState().value.getOrNull()
    val seen by viewModel.seenByProfileIds.collectAsState()
    // Poll recipients who have not voted come from a separate flow, not from the poll itself.
    val unansweredVoters by viewModel.unansweredPollRespondents.collectAsState()
    val currencyViewModel = viewModel<DynamicCurrencyViewModel>()
    val currency by currencyViewModel.currency.collectAsState()
    val tabs = when (post) {
        is PaymentPost -> {
            // Set on every composition of a payment post, so the currency view model follows the
            // payment's currency; while the collected currency is null, the paid tab uses the
            // other row layout.
            currencyViewModel.currencyCode = post.payment.currency
            // One tab for each response type, in enum order; the exhaustive when in
            // paymentTabTitle shows there are exactly three types.
            PaymentResponseType.entries.map { type ->
                RecipientsTabPage(paymentTabTitle(type), post.payment.respondents.filter { it.response == type }, type)
            }
        }
        is PollPost -> post.poll.options.mapIndexed { index, option ->
            RecipientsTabPage(stringResource(R.string.general_option_x, (index + 1).toString()), option.voters, option.id)
        } + RecipientsTabPage(stringResource(R.string.poll_voted_blank), post.poll.blankVoters, null) +
            RecipientsTabPage(stringResource(R.string.bellenor_title_unanswered), unansweredVoters, PaymentResponseType.UNANSWERED)
        else -> emptyList()
    }
    // Selection resets when the tab count changes. A missing key gives index -1, which is raised
    // to 0. With both optionId and responseType null, a poll opens on its blank-vote tab, because
    // that tab's key is null, while a payment opens on its first tab.
    var selected by remember(tabs.size) {
        mutableIntStateOf(tabs.indexOfFirst { it.key == (optionId ?: responseType) }.coerceAtLeast(0))
    }
    // Owners and group admins count as admins; a null post never does.
    val isAdmin = post != null && (post.isOwned || post.isAdminOfGroup)
    Scaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.post_recipients_title),
                navigationIcon = onUpClick,
                actions = {
                    if (isAdmin && post is PaymentPost) {
                        // Only payment posts get the menu; each callback is given the current
                        // post.
                        PostRecipientsMenu(
                            onSendReminder = onSendReminder,
                            onSharePayment = { onSharePayment(post) },
                            onPaySubgroups = { onPaySubgroups(post) },
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // A single tab, or none, needs no tab row.
            if (tabs.size > 1) {
                PrimaryScrollableTabRow(selectedTabIndex = selected) {
                    tabs.forEachIndexed { index, tab ->
                        Tab(selected = index == selected, onClick = { selected = index }, text = { Text("${tab.title} (${tab.respondents.size})") })
                    }
                }
            }
            // getOrNull covers an empty tab list, since selected can be 0 when there are no tabs.
            val tab = tabs.getOrNull(selected)
            if (tab == null || tab.respondents.isEmpty()) {
                // Polls and all other posts use different empty texts; a null tab and an empty tab
                // look the same.
                Text(
                    stringResource(if (post is PollPost) R.string.poll_option_votes_empty_description else R.string.recipients_list_unanswered_empty_description),
                    Modifier.fillMaxWidth().padding(Dimensions.c24),
                    textAlign = TextAlign.Center,
                )
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    when (post) {
                        is PaymentPost -> {
                            // The cast relies on payment tabs being built only from
                            // post.payment.respondents.
                            @Suppress("UNCHECKED_CAST")
                            val respondents = tab.respondents as List<PaymentRespondent>
                            // Both actions act on the respondent's membershipId, and any failure
                            // becomes an error toast.
                            val onMarkAsPaid: (PaymentRespondent) -> Unit = { r ->
                                viewModel.markPaymentAsPaid(r.membershipId).onFailure { ToastHelper.toastError(it) }
                            }
                            val onRemove: (PaymentRespondent) -> Unit = { r ->
                                viewModel.removePaymentRespondent(r.membershipId).onFailure { ToastHelper.toastError(it) }
                            }
                            // List keys come from each respondent's membershipId, giving items a
                            // stable identity across updates.
                            val key = PaymentRespondentsKeyAdapter({ it.membershipId }, respondents)
                            // A local copy lets the null check below smart-cast, which the
                            // delegated currency property does not allow.
                            val c = currency
                            // The paid layout needs a currency to format amounts, so it is used
                            // only on the paid tab and only once the currency is known.
                            if (tab.key == PaymentResponseType.PAID && c != null) {
                                items(respondents.size, key, PaymentRespondentsContentTypeAdapter({ null }, respondents)) {
                                    // The content helper returns an item-content function, which
                                    // is invoked here with the item scope and the index.
                                    PaymentRespondentsItemContent(respondents, post, seen, c, onMarkAsPaid, onRemove, onViewReceipt, onRecipientClick)(this, it)
                                }
                            } else {
                                items(respondents.size, key, PaymentRespondentsContentTypeAdapter({ null }, respondents)) {
                                    PaymentUnansweredItemContent(respondents, post, seen, onMarkAsPaid, onRemove, onViewReceipt, onRecipientClick)(this, it)
                                }
                            }
                        }
                        is PollPost -> {
                            // Poll tabs hold option voters, blank voters or the unanswered list,
                            // and the cast assumes all of them are PollRespondent.
                            @Suppress("UNCHECKED_CAST")
                            val respondents = tab.respondents as List<PollRespondent>
                            // The UNANSWERED key marks the poll's unanswered tab, whose rows show
                            // whether the post was seen.
                            if (tab.key == PaymentResponseType.UNANSWERED) {
                                items(respondents.size, PollOptionKeyAdapter({ it.membershipId }, respondents)) {
                                    PollUnansweredRespondentItem(respondents, post, seen, onRecipientClick)(this, it)
                                }
                            } else {
                                items(respondents.size, PollOptionKeyAdapter({ it.membershipId }, respondents)) {
                                    PollOptionItemContent(respondents, post, onRecipientClick)(this, it)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}

/** One tab: its title, its respondents and what opens it (an option id or a response type). */
private class RecipientsTabPage(val title: String, val respondents: List<PostRespondent>, val key: Any?)

/**
 * Maps each payment response type to its tab title; the when has no else branch, so a new type
 * would have to be added here.
 */
@Composable
private fun paymentTabTitle(type: PaymentResponseType): String = stringResource(
    when (type) {
        PaymentResponseType.UNANSWERED -> R.string.payment_request_unanswered
        PaymentResponseType.PAID -> R.string.payment_request_paid
        PaymentResponseType.DECLINED -> R.string.payment_request_declined
    },
)

/**
 * The overflow menu for payment admins keeps its own open state.
 */
@Composable
private fun PostRecipientsMenu(onSendReminder: () -> Unit, onSharePayment: () -> Unit, onPaySubgroups: () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        // Each entry closes the menu before running its action.
        DropdownMenuItem(text = { Text(stringResource(R.string.general_send_reminder)) }, onClick = { expanded = false; onSendReminder() })
        DropdownMenuItem(text = { Text(stringResource(R.string.post_recipients_add_members)) }, onClick = { expanded = false; onSharePayment() })
        DropdownMenuItem(text = { Text(stringResource(R.string.post_recipients_add_subgroups)) }, onClick = { expanded = false; onPaySubgroups() })
    }
}

/** A paid recipient: the amount paid; a click opens the receipt. */
@Composable
internal fun RespondentItem(
    post: Post,
    item: PaymentRespondent,
    seenByProfileIds: Set<String>,
    currency: Currency,
    onMarkAsPaidClick: (PaymentRespondent) -> Unit,
    onRemoveClick: (PaymentRespondent) -> Unit,
    onViewPaymentClick: (PaymentRespondent) -> Unit,
    onRespondentClick: (PaymentRespondent) -> Unit,
) {
    RespondentRow(
        item,
        stringResource(R.string.payment_paid_how_much, currency.simpleFormat(currency.toPresent(item.totalPaid))),
        onClick = { onViewPaymentClick(item) },
    )
}

/** An unanswered or declined recipient: seen or not; admins can mark it paid or remove it. */
@Composable
internal fun RespondentItem(
    post: PaymentPost,
    item: PaymentRespondent,
    seenByProfileIds: Set<String>,
    onMarkAsPaidClick: (PaymentRespondent) -> Unit,
    onRemoveClick: (PaymentRespondent) -> Unit,
    onViewPaymentClick: (PaymentRespondent) -> Unit,
    onRespondentClick: (PaymentRespondent) -> Unit,
) {
    // Owners and group admins get the row menu; anyone else gets null actions, which removes the
    // menu button.
    val canManage = post.isOwned || post.isAdminOfGroup
    RespondentRow(
        item,
        if (item.isSeen(seenByProfileIds)) stringResource(R.string.general_seen) else null,
        onClick = { onRespondentClick(item) },
        actions = if (!canManage) null else listOf(
            stringResource(R.string.post_recipients_mark_as_paid) to { onMarkAsPaidClick(item) },
            stringResource(R.string.general_action_remove) to { onRemoveClick(item) },
        ),
    )
}

/** A voter of a poll option. */
@Composable
internal fun RespondentItem(post: PollPost, item: PollRespondent, onRespondentClick: (PollRespondent) -> Unit) {
    // Voter rows have no subtitle and no actions.
    RespondentRow(item, null, onClick = { onRespondentClick(item) })
}

/** A poll recipient who has not voted: seen or not. */
@Composable
internal fun RespondentItem(
    post: PollPost,
    respondent: PollRespondent,
    seenByProfileIds: Set<String>,
    onRespondentClick: (PollRespondent) -> Unit,
) {
    RespondentRow(
        respondent,
        if (respondent.isSeen(seenByProfileIds)) stringResource(R.string.general_seen) else null,
        onClick = { onRespondentClick(respondent) },
    )
}

/**
 * Shared person row: the whole row is clickable, with an optional trailing overflow menu built
 * from label and action pairs.
 */
@Composable
private fun RespondentRow(
    respondent: PostRespondent,
    subtitle: String?,
    onClick: () -> Unit,
    actions: List<Pair<String, () -> Unit>>? = null,
) {
    // Each row remembers its own menu state, so opening one row's menu leaves the others closed.
    var expanded by remember { mutableStateOf(false) }
    PersonItemView(
        avatar = respondent.avatar?.url,
        title = respondent.displayName,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
        subtitle1 = subtitle,
        trailing = actions?.let {
            {
                IconButton(onClick = { expanded = true }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Each pair supplies an entry label and its action, and the menu closes before
                    // the action runs.
                    actions.forEach { (text, action) ->
                        DropdownMenuItem(text = { Text(text) }, onClick = { expanded = false; action() })
                    }
                }
            }
        },
    )
}
