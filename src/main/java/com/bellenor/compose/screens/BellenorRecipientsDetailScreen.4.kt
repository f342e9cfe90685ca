package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.menus.InviteBellenorMenu
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.bellenor.R

@Composable
internal fun BellenorRecipientsDetailContent(
    bellenor: Bellenor,
    responseType: BellenorResponseType?,
    attended: Boolean?,
    paymentReceipts: List<PaymentReceipt>,
    selectableIds: Set<String>,
    memberFieldsDef: GroupMemberFieldsDef?,
    valuesById: Map<String, String>,
    memberships: List<Membership>,
    currency: Currency?,
    relatedBellenor: Bellenor?,
    onNavigateUp: () -> Unit,
    onShare: () -> Unit,
    onRespondentClick: (BellenorRespondent) -> Unit,
    onContentAction: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // When ids are duplicated, the last membership in the list wins.
    val membershipsById = remember(memberships) { memberships.associateBy { it.id } }
    val selectionState = remember { mutableStateOf<MemberDetailsSelection>(MemberDetailsSelection.None) }
    val isSelectionOpen = selectionOf(selectionState) !is MemberDetailsSelection.None
    val mode = remember(bellenor) { bellenorMode(bellenor) }
    val tabs = remember(bellenor) { buildTabs(bellenor, mode) }
    val initialPage = remember(responseType, attended, tabs, mode) {
        pickInitialPage(tabs, mode, responseType, attended)
    }
    // The pager reads initialPage only when its state is first created, so later changes to
    // responseType or attended do not move an open pager.
    val pagerState = rememberPagerState(initialPage) { listSize(tabs) }
    // Receipts are reachable both by membership id and by profile id.
    val receiptsById = remember(paymentReceipts) {
        buildMap {
            for (receipt in paymentReceipts) {
                // Blank ids are skipped so no receipt is filed under an empty key. If two receipts
                // share a key, the later one in the list replaces the earlier.
                receipt.behalfOfMembershipId?.takeIf { it.isNotEmpty() }?.let { put(it, receipt) }
                receipt.behalfOfProfileId?.takeIf { it.isNotEmpty() }?.let { put(it, receipt) }
            }
        }
    }
    val visibleSelectableIds = remember(bellenor, selectableIds) {
        // Rows can only be selected on an invited, unregistered bellenor viewed by its host or a
        // group admin. Otherwise the set is empty and nothing is selectable.
        if (bellenor.isInvited && !bellenor.isRegistered && (bellenor.isHost || bellenor.isAdminOfGroup)) {
            selectableIds
        } else {
            emptySet()
        }
    }
    val isAddingToStanding = remember { mutableStateOf(false) }
    // The pager always calls the latest click handler without re-keying on a new lambda.
    val currentOnRespondentClick by rememberUpdatedState(onRespondentClick)
    ProgressScaffold(
        topBar = { recipientsTopBar(onNavigateUp, bellenor, onShare, relatedBellenor, isAddingToStanding) },
    ) { progressCallback ->
        BellenorRecipientsDetailPager(
            currentOnRespondentClick,
            mode,
            pagerState,
            bellenor,
            memberFieldsDef,
            tabs,
            scope,
            selectionState,
            receiptsById,
            currency,
            visibleSelectableIds,
            valuesById,
            membershipsById,
            onContentAction,
            isSelectionOpen,
            progressCallback,
        )
    }
}

private fun selectionOf(state: MutableState<MemberDetailsSelection>): MemberDetailsSelection = state.value

private fun setSelection(
    state: MutableState<MemberDetailsSelection>,
    selection: MemberDetailsSelection,
) {
    state.value = selection
}

private fun isFlagSet(state: MutableState<Boolean>): Boolean = state.value

private fun setFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun listSize(tabs: List<*>): Int = tabs.size

private fun buildTabs(
    bellenor: Bellenor,
    mode: Mode,
): List<RecipientsTab> = buildList {
    // Availability bellenor tabs come first and return early, so payment state is ignored for them.
    if (bellenor.isAvailability) {
        if (bellenor.acceptedIds.isNotEmpty()) add(RecipientsTab.Accepted)
        if (bellenor.declinedIds.isNotEmpty()) add(RecipientsTab.Declined)
        if (bellenor.unansweredIds.isNotEmpty()) add(RecipientsTab.Unanswered)
        return@buildList
    }
    if (bellenor.payment != null || mode == Mode.PaidMembersOnly) {
        if (bellenor.paidIds.isNotEmpty()) add(RecipientsTab.Paid)
        if (bellenor.unpaidIds.isNotEmpty()) add(RecipientsTab.Unpaid)
        if (bellenor.refundedIds.isNotEmpty()) add(RecipientsTab.Refunded)
        if (bellenor.pendingIds.isNotEmpty()) add(RecipientsTab.Pending)
        return@buildList
    }
    if (mode == Mode.FreeEventOrTaskWithDeclines) {
        if (bellenor.unansweredIds.isNotEmpty()) add(RecipientsTab.Unanswered)
        if (bellenor.acceptedIds.isNotEmpty()) add(RecipientsTab.Accepted)
        if (bellenor.declinedIds.isNotEmpty()) add(RecipientsTab.Declined)
        return@buildList
    }
    if (mode == Mode.FreeTask) {
        val todoIds = bellenor.unansweredIds
        // With nothing unanswered, Done still shows next to Declined even if acceptedIds is empty.
        // If both sets are empty, the list stays empty.
        if (todoIds.isEmpty()) {
            if (bellenor.declinedIds.isNotEmpty()) {
                add(RecipientsTab.Done)
                add(RecipientsTab.Declined)
            } else if (bellenor.acceptedIds.isNotEmpty()) {
                add(RecipientsTab.Done)
            }
        } else {
            if (todoIds.isNotEmpty()) add(RecipientsTab.Todo)
            if (bellenor.acceptedIds.isNotEmpty()) add(RecipientsTab.Done)
            if (bellenor.declinedIds.isNotEmpty()) add(RecipientsTab.Declined)
        }
        return@buildList
    }
    // FreeEventWithoutDeclines
    if (bellenor.unansweredIds.isNotEmpty()) add(RecipientsTab.Unanswered)
    if (bellenor.acceptedIds.isNotEmpty()) add(RecipientsTab.Accepted)
    // Declines get a tab only while RSVP is on.
    if (bellenor.isRsvpOn && bellenor.declinedIds.isNotEmpty()) add(RecipientsTab.Declined)
}

private fun pickInitialPage(
    tabs: List<RecipientsTab>,
    mode: Mode,
    responseType: BellenorResponseType?,
    attended: Boolean?,
): Int {
    if (attended == true) {
        // An attended view prefers the Accepted tab. If that tab is missing, the choice falls
        // through to the response type.
        tabs.indexOf(RecipientsTab.Accepted).takeIf { it >= 0 }?.let { return it }
    }
    val byResponse = when (responseType) {
        BellenorResponseType.ACCEPTED -> when (mode) {
            Mode.PaidMembersOnly -> RecipientsTab.Paid
            else -> RecipientsTab.Accepted
        }
        BellenorResponseType.DECLINED -> RecipientsTab.Declined
        BellenorResponseType.TODO -> when (mode) {
            Mode.FreeTask -> RecipientsTab.Done
            else -> RecipientsTab.Todo ?: RecipientsTab.Unanswered
        }
        BellenorResponseType.REFUNDED -> RecipientsTab.Refunded
        BellenorResponseType.PENDING -> RecipientsTab.Pending
        BellenorResponseType.UNPAID -> RecipientsTab.Unpaid
        BellenorResponseType.PAID -> RecipientsTab.Paid
        BellenorResponseType.UNANSWERED, null -> RecipientsTab.Unanswered
    }
    // indexOf gives -1 when the wanted tab is absent, for example when its id set is empty.
    // Coercing to 0 opens the first tab instead, and also gives 0 when there are no tabs.
    return tabs.indexOf(byResponse).coerceAtLeast(0)
}

@Composable
private fun recipientsTopBar(
    targetStandingList: () -> Unit,
    bellenor: Bellenor,
    sendToFocused: () -> Unit,
    group: Bellenor?,
    isAddingToStanding: MutableState<Boolean>,
) {
    BellenorTopBar(
        title = stringResource(R.string.general_title_recipients),
        navigationIcon = targetStandingList,
        actions = recipientsTopBarActions(bellenor, sendToFocused, group, isAddingToStanding),
    )
}

private fun recipientsTopBarActions(
    bellenor: Bellenor,
    onSendToFocused: () -> Unit,
    group: Bellenor?,
    isAddingToStanding: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    if (bellenor.isOwner && (bellenor.isInvited || bellenor.isAutoAccept) && !bellenor.isAvailability) {
        // Share shows only for the owner of an invited or auto-accept bellenor, and never for
        // availability.
        IconButton(
            onClick = onSendToFocused,
            modifier = Modifier.testTag("com.bellenor.bellenor:id/share"),
        ) {
            Icon(
                imageVector = Icons.Filled.Share,
                contentDescription = null,
            )
        }
    }
    if (!bellenor.isCancelled && bellenor.isOwner) {
        Box {
            // This sets the flag that opens the menu. Only onDismissRequest clears it again.
            IconButton(
                onClick = { setFlag(isAddingToStanding, true) },
                modifier = Modifier.testTag("com.bellenor.bellenor:id/invite"),
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                )
            }
            InviteBellenorMenu(
                bellenor = bellenor,
                group = group,
                expanded = isFlagSet(isAddingToStanding),
                onDismissRequest = { setFlag(isAddingToStanding, false) },
            )
        }
    }
}
