/*
 * Renders the recipients screen for one bellenor. The public screen composable gathers the
 * bellenor, payment receipts, seen-by ids, group field definitions, children names, memberships,
 * currency and any linked availability bellenor from view models, then passes them to a content
 * composable that holds only local UI state. The content derives a Mode and an ordered tab list
 * from the bellenor, chooses the starting page from the requested response type or attendance,
 * indexes receipts by id, and hands everything to a pager. A spinner picks one extra member
 * detail, address or a custom field, and small helpers read and write that selection and the
 * invite-menu flag. Preview builders assemble a sample bellenor with four respondents.
 */
package com.bellenor.compose.screens

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.bellenor.R
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.CircularColorsView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.components.menus.BellenorRespondentOptionMenu
import com.bellenor.compose.components.menus.InviteBellenorMenu
import com.bellenor.compose.components.menus.isBellenorRespondentMenuVisible
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.extendedColors
import com.bellenor.compose.theme.getExtendedColors
import com.bellenor.compose.util.rememberDrawablePainterCompat
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupMemberFieldsDefViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.StringUtils
import com.bellenor.view.actions.BellenorSendReminderAction
import com.bellenor.view.actions.ExportBellenorAction
import com.bellenor.view.actions.ViewProfileAction
import kotlinx.datetime.Clock

/**
 * Header control that picks which extra member detail the rows show. While nothing is selected it
 * offers a dropdown of choices; once a detail is selected, tapping the label clears it back to
 * None. Hosts see every custom field plus an address option, and everyone else sees only custom
 * fields visible to all members.
 */
@Composable
private fun MemberDetailsSpinner(
    isHost: Boolean,
    groupFields: GroupMemberFieldsDef?,
    selection: MemberDetailsSelection,
    onSelectionChanged: (MemberDetailsSelection) -> Unit,
) {
    // Non-hosts only see custom fields that are visible to everyone
    val customFields =
        groupFields
            ?.customFields
            .orEmpty()
            .filter { field ->
                isHost || field.visibility == MemberFieldVisibility.ALL
            }
    // The address option needs both host rights and a non-empty address format on the group; a
    // null groupFields hides it.
    val showAddress = isHost && !groupFields?.addressFormat.isNullOrEmpty()
    // Non-hosts with no visible custom fields get no header at all. Hosts always get the header,
    // even when the address option and the field list are both empty, which leaves the dropdown
    // empty.
    if (!isHost && customFields.isEmpty()) return

    // Open state of the dropdown, kept across recompositions and starting closed; it is
    // independent of the current selection.
    val expanded = remember { mutableStateOf(false) }
    // Both flags are true exactly when a detail other than None is selected; they drive the label
    // text, its color, the arrow icon and what a click does.
    val collapsed = selection !is MemberDetailsSelection.None
    val expandedFlag = collapsed
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.c12, bottom = Dimensions.c0)
            .testTag("com.bellenor.bellenor:id/header_details_spinner"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Example: with Address selected the label reads as the hide action in the brand color and
        // has no arrow; with None it reads as the show-more action in the current content color
        // and has an arrow.
        val labelText = if (expandedFlag) {
            stringResource(R.string.event_recipients_hide_extra_information_action)
        } else {
            stringResource(R.string.event_recipients_show_more_information_action)
        }
        val colorToUse = if (expandedFlag) {
            colorResource(R.color.brand_color)
        } else {
            LocalContentColor.current
        }
        Row(
            // With a selection active the click clears it, otherwise it opens the menu
            modifier = Modifier.clickable {
                if (collapsed) {
                    onSelectionChanged(MemberDetailsSelection.None)
                } else {
                    expanded.value = true
                }
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = labelText,
                color = colorToUse,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (!expandedFlag) {
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        }
        // Each item closes the menu before reporting its choice, so the label switches to the hide
        // state with the menu already shut.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            if (showAddress) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.contacts_screen_address_title)) },
                    onClick = {
                        expanded.value = false
                        onSelectionChanged(MemberDetailsSelection.Address)
                    },
                )
            }
            // One item per filtered field in list order; the chosen field object is wrapped in the
            // selection itself, not referenced by index.
            customFields.forEach { field ->
                DropdownMenuItem(
                    text = { Text(field.name) },
                    onClick = {
                        expanded.value = false
                        onSelectionChanged(MemberDetailsSelection.CustomField(field))
                    },
                )
            }
        }
    }
}

/**
 * Builds the recipients UI from plain values and callbacks. Only the detail selection, the
 * invite-menu flag, the pager state and the derived maps and tabs are held here, each remembered
 * against the inputs it depends on.
 */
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
    // Lookup by membership id for the rows; when ids repeat, the last membership in the list wins.
    val membershipsById = remember(memberships) { memberships.associateBy { it.id } }
    // The selection is not keyed, so it survives a new bellenor value and starts at None only when
    // the composable first enters composition.
    val selectionState = remember { mutableStateOf<MemberDetailsSelection>(MemberDetailsSelection.None) }
    val isSelectionOpen = selectionOf(selectionState) !is MemberDetailsSelection.None
    // Mode and tabs are recomputed only when the bellenor value changes, so the pager's page count
    // stays stable between unrelated recompositions.
    val mode = remember(bellenor) { bellenorMode(bellenor) }
    val tabs = remember(bellenor) { buildTabs(bellenor, mode) }
    // Recomputed when the requested response type, attendance flag, tabs or mode change.
    val initialPage = remember(responseType, attended, tabs, mode) {
        pickInitialPage(tabs, mode, responseType, attended)
    }
    // rememberPagerState uses the initial page only when the state is first created, so a later
    // change to initialPage does not move the pager; the page count follows the current tab list.
    val pagerState = rememberPagerState(initialPage) { listSize(tabs) }
    // Receipts are reachable both by membership id and by profile id.
    val receiptsById = remember(paymentReceipts) {
        // Example: a receipt on behalf of membership "m1" and profile "p1" is stored under both
        // keys. Null or empty ids are skipped, and a later receipt with the same key replaces the
        // earlier one.
        buildMap {
            for (receipt in paymentReceipts) {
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
    // Open flag of the invite menu, owned here and passed into the top bar so the button and the
    // menu share it.
    val isAddingToStanding = remember { mutableStateOf(false) }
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

/**
 * Thin accessors over MutableState. A read made during composition subscribes the caller, so a
 * write from a click handler triggers recomposition of every place that reads the value.
 */
private fun selectionOf(state: MutableState<MemberDetailsSelection>): MemberDetailsSelection = state.value

private fun setSelection(
    state: MutableState<MemberDetailsSelection>,
    selection: MemberDetailsSelection,
) {
    state.value = selection
}

/**
 * Same pattern for the invite-menu flag: the top bar reads it for the menu's expanded state, and
 * the button and dismiss handler write it.
 */
private fun isFlagSet(state: MutableState<Boolean>): Boolean = state.value

private fun setFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Used as the pager's page count.
 */
private fun listSize(tabs: List<*>): Int = tabs.size

/**
 * Tabs are added only for groups that have ids, so the list can be empty, and their order sets the
 * page indices that pickInitialPage looks up. Example: a bellenor with payment, paid ids ["a"] and
 * pending ids ["b"] yields [Paid, Pending].
 */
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
    // Payment tabs apply when the bellenor has a payment or the mode is PaidMembersOnly; response
    // tabs are then not added.
    if (bellenor.payment != null || mode == Mode.PaidMembersOnly) {
        if (bellenor.paidIds.isNotEmpty()) add(RecipientsTab.Paid)
        if (bellenor.unpaidIds.isNotEmpty()) add(RecipientsTab.Unpaid)
        if (bellenor.refundedIds.isNotEmpty()) add(RecipientsTab.Refunded)
        if (bellenor.pendingIds.isNotEmpty()) add(RecipientsTab.Pending)
        return@buildList
    }
    // In this mode Unanswered comes first, ahead of Accepted and Declined.
    if (mode == Mode.FreeEventOrTaskWithDeclines) {
        if (bellenor.unansweredIds.isNotEmpty()) add(RecipientsTab.Unanswered)
        if (bellenor.acceptedIds.isNotEmpty()) add(RecipientsTab.Accepted)
        if (bellenor.declinedIds.isNotEmpty()) add(RecipientsTab.Declined)
        return@buildList
    }
    // Example with nothing unanswered: declined ["x"] and accepted empty gives [Done, Declined],
    // so Done appears even with no accepted ids; declined empty and accepted ["y"] gives [Done];
    // both empty gives no tabs.
    if (mode == Mode.FreeTask) {
        val todoIds = bellenor.unansweredIds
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
    // In this last branch the Declined tab also needs RSVP switched on.
    if (bellenor.isRsvpOn && bellenor.declinedIds.isNotEmpty()) add(RecipientsTab.Declined)
}

/**
 * Returns the pager index to open first. Attendance takes priority when an Accepted tab exists;
 * otherwise the response type maps to a tab, and a tab missing from the list falls back to page 0.
 */
private fun pickInitialPage(
    tabs: List<RecipientsTab>,
    mode: Mode,
    responseType: BellenorResponseType?,
    attended: Boolean?,
): Int {
    if (attended == true) {
        // Example: attended true with tabs [Unanswered, Accepted] returns 1 straight away,
        // whatever the response type.
        tabs.indexOf(RecipientsTab.Accepted).takeIf { it >= 0 }?.let { return it }
    }
    val byResponse = when (responseType) {
        // Accepted responses open the Paid tab in paid-members mode, since that mode builds
        // payment tabs rather than Accepted.
        BellenorResponseType.ACCEPTED -> when (mode) {
            Mode.PaidMembersOnly -> RecipientsTab.Paid
            else -> RecipientsTab.Accepted
        }
        BellenorResponseType.DECLINED -> RecipientsTab.Declined
        BellenorResponseType.TODO -> when (mode) {
            Mode.FreeTask -> RecipientsTab.Todo
            else -> RecipientsTab.Unanswered
        }
        BellenorResponseType.REFUNDED -> RecipientsTab.Refunded
        BellenorResponseType.PENDING -> RecipientsTab.Pending
        BellenorResponseType.UNPAID -> RecipientsTab.Unpaid
        BellenorResponseType.PAID -> RecipientsTab.Paid
        BellenorResponseType.UNANSWERED, null -> RecipientsTab.Unanswered
    }
    // indexOf returns -1 for a missing tab. Example: DECLINED with tabs [Unanswered, Accepted]
    // gives -1, coerced to 0; an empty tab list also gives 0.
    return tabs.indexOf(byResponse).coerceAtLeast(0)
}

/**
 * targetStandingList is the up-navigation callback, sendToFocused runs the share button, group is
 * handed to the invite menu, and isAddingToStanding is the shared open flag of that menu.
 */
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
        onNavigateUp = targetStandingList,
        actions = recipientsTopBarActions(bellenor, sendToFocused, group, isAddingToStanding),
    )
}

/**
 * Returns the action slot as a composable lambda. It captures the MutableState rather than its
 * value, so the menu reads the current flag each time the slot composes.
 */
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
            IconButton(
                onClick = { setFlag(isAddingToStanding, true) },
                modifier = Modifier.testTag("com.bellenor.bellenor:id/invite"),
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                )
            }
            // The menu opens when the button sets the flag and closes by clearing it on dismiss.
            InviteBellenorMenu(
                bellenor = bellenor,
                group = group,
                expanded = isFlagSet(isAddingToStanding),
                onDismissRequest = { setFlag(isAddingToStanding, false) },
            )
        }
    }
}

/**
 * Screen entry point. It loads data through view models keyed or configured by ids, leaves through
 * onUpClick when the bellenor disappears, and wires the content callbacks to app navigation.
 */
@Composable
fun BellenorRecipientsDetailScreen(
    bellenorId: String,
    responseType: BellenorResponseType? = null,
    attended: Boolean? = null,
    onUpClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed by bellenorId so each bellenor gets its own view model instance.
    val bellenorViewModel = viewModelWithKey(bellenorId) { BellenorViewModel(it) }
    val bellenorState by bellenorViewModel.bellenor.collectAsState()
    val paymentReceipts by bellenorViewModel.paymentReceipts.collectAsState()
    val seenByIds by bellenorViewModel.seenByRecipientIds.collectAsState()

    // The bellenor effect below calls the latest onUpClick without restarting when the caller passes a
    // new lambda.
    val onBackUpdated by rememberUpdatedState(onUpClick)

    // While the first load is pending only a back button and progress are shown, and the early
    // return means none of the group, currency or availability view models are requested yet.
    if (bellenorState.isInitial) {
        ProgressScaffold(
            topBar = {
                IconButton(onClick = onUpClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        ) {}
        return
    }
    // The value is null when the state holds no bellenor, which the effect and the check below
    // treat the same as a deleted one.
    val bellenor = bellenorState.getOrNull()

    // Leave the screen once the bellenor is missing or deleted.
    LaunchedEffect(bellenor) {
        if (bellenor == null || bellenor.isDeleted) {
            onBackUpdated()
        }
    }
    // The effect above is registered before this return, so the screen navigates up while
    // rendering nothing.
    if (bellenor == null || bellenor.isDeleted) {
        return
    }

    // A bellenor without a group uses an empty id, so the keyed view models below still get a
    // non-null key.
    val groupId = bellenor.groupId ?: ""
    // This view model is not keyed; it receives the group id in an effect, which runs after this
    // composition, so the first collected fields precede that assignment.
    val groupMemberFieldsDefViewModel = viewModel<GroupMemberFieldsDefViewModel>()
    val fieldsDef by groupMemberFieldsDefViewModel.fieldsDef.collectAsState()
    LaunchedEffect(groupId) {
        groupMemberFieldsDefViewModel.groupId = groupId
    }
    val groupChildrenViewModel = viewModel<GroupChildrenViewModel>()
    val childrenNames by groupChildrenViewModel.childrenNames.collectAsState()
    LaunchedEffect(groupId) {
        groupChildrenViewModel.groupId = groupId
    }
    // Keyed by group id, so a change of group yields a separate memberships view model; bellenors
    // without a group share the one keyed by the empty id.
    val memberships by viewModelWithKey(groupId) { MembershipsViewModel(it) }
        .memberships.collectAsState()
    val currencyViewModel = viewModel<DynamicCurrencyViewModel>()
    val dynamicCurrency by currencyViewModel.currency.collectAsState()
    // The currency code is pushed only when the bellenor's payment currency changes, with an empty
    // code when it has none.
    LaunchedEffect(bellenor.paymentCurrency) {
        currencyViewModel.currencyCode = bellenor.paymentCurrency ?: ""
    }
    val availabilityBellenorId = bellenor.availabilityRequestId ?: ""
    // Always created, even when the bellenor has no availability request, so the same view models are
    // requested on every composition.
    val availabilityBellenor = viewModelWithKey(availabilityBellenorId) { BellenorViewModel(it) }
        .bellenor.collectAsState().value.getOrNull()

    // Runs once when the screen enters composition, not on each bellenor update.
    LaunchedEffect(Unit) {
        bellenorViewModel.refreshBellenorSeen()
    }
    // Receipts are fetched again whenever the bellenor changes, but only while payments are visible.
    LaunchedEffect(bellenor) {
        if (isPaymentVisible(bellenor)) {
            bellenorViewModel.refreshPaymentReceipts()
        }
    }

    // The action lambdas are remembered, so they are rebuilt only when the bellenor, context or
    // lifecycle owner changes.
    BellenorRecipientsDetailContent(
        bellenor,
        responseType,
        attended,
        paymentReceipts,
        seenByIds,
        fieldsDef,
        childrenNames,
        memberships,
        dynamicCurrency,
        availabilityBellenor,
        onBackUpdated,
        remember(context, lifecycleOwner, bellenor) { {
            // Passed as onShare: opens the bellenor's route URL through the integration, using the
            // current lifecycle owner.
            context.startApp(
                lifecycleOwner,
                CommonThirdPartyIntegration(bellenor.routeUrl),
            )
        } },
        remember(context, bellenor) { {
            // Passed as onRespondentClick; the clicked respondent is not used, and the route
            // depends only on the bellenor.
            context.composeNavigator.route(
                BellenorTypesRoute(bellenor),
            )
        } },
        remember(context, bellenor) { {
            // Passed as onContentAction: opens the edit route for the parent bellenor with this
            // bellenor's id as the single key id.
            context.composeNavigator.route(
                BellenorEditRoute(bellenor.parentBellenorId, keyBellenorIds = listOf(bellenor.id)),
            )
        } },
    )
}


@Preview
@Composable
private fun BellenorRecipientsDetailScreenPreview() {
    BellenorTheme {

    }
}

/**
 * Sample event with one respondent each for confirmed, waiting, unanswered and declined. It has no
 * group, so the screen would fall back to the empty group id.
 */
internal fun previewRecipientsBellenor(): Bellenor {
    val respondents = listOf(
        previewRespondent(
            memberId = "member-1",
            firstName = "Ada",
            lastName = "Hansen",
            responseType = BellenorResponseType.ACCEPTED_CONFIRMED,
        ),
        previewRespondent(
            memberId = "member-2",
            firstName = "Noah",
            lastName = "Berg",
            responseType = BellenorResponseType.ACCEPTED_WAITING,
            orderIndex = BellenorResponseType.ACCEPTED_WAITING.order(0),
        ),
        previewRespondent(
            memberId = "member-3",
            firstName = "Mina",
            lastName = "Solheim",
            responseType = BellenorResponseType.UNANSWERED,
        ),
        previewRespondent(
            memberId = "member-4",
            firstName = "Jonas",
            lastName = "Lie",
            responseType = BellenorResponseType.DECLINED,
            declineMessage = "Travelling this weekend",
        ),
    )
    // The counts are set by hand to match the four respondents, one per state, rather than being
    // computed from the list. createdAt uses the current time, so it differs on each call.
    return Bellenor(
        id = "preview-bellenor",
        type = BellenorType.EVENT,
        authorId = null,
        groupId = null,
        subgroupId = null,
        heading = "Preview recipients",
        createdAt = Clock.System.now(),
        maxAcceptedCount = 12,
        acceptedCount = 1,
        waitingListCount = 1,
        unansweredCount = 1,
        declinedCount = 1,
        respondents = respondents,
    )
}

/**
 * Builds a member respondent from a name and response. The membership id equals memberId and the
 * profile id is prefixed, so "member-1" gives the profile id "profile-member-1".
 */
private fun previewRespondent(
    memberId: String,
    firstName: String,
    lastName: String,
    responseType: BellenorResponseType,
    orderIndex: Int = 0,
    declineMessage: String? = null,
): BellenorMemberRespondent {
    val profile = Profile(
        id = "profile-$memberId",
        firstName = firstName,
        lastName = lastName,
        isPhoneVerified = true,
    )
    val membership = MembershipProfile(
        id = memberId,
        firstName = firstName,
        lastName = lastName,
        isRegistered = true,
        roles = listOf(-11952933, -9023296),
        profile = profile,
    )
    // orderIndex defaults to 0, and only the waiting respondent in the sample passes another
    // value.
    return BellenorMemberRespondent(
        member = membership,
        memberId = memberId,
        responseType = responseType,
        declineMessage = declineMessage,
        orderIndex = orderIndex,
    )
}
