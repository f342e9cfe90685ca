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

@Composable
private fun AttendanceCheckIcon(status: AttendanceStatus?) {
  // A null status counts as not attended, so it shows the cancel icon in the error colour.
  val attended = status?.isAttended == true
  val icon = if (attended) R.drawable.baseline_check_circle_black_24 else R.drawable.baseline_cancel_black_24
  val tint: Color =
      if (attended) {
        MaterialTheme.extendedColors.success.color
      } else {
        MaterialTheme.colorScheme.error
      }
  Icon(
      painter = painterResource(icon),
      contentDescription = null,
      modifier = Modifier.padding(start = Dimensions.c16).size(Dimensions.c24),
      tint = tint,
  )
}

@Composable
private fun AttendanceStatusLabel(
    @StringRes labelResId: Int,
    status: AttendanceStatus?,
) {
  val bgColor: Color =
      when (status) {
        // Only ATTENDED and NOT_ATTENDED get fixed colours that ignore the theme; every other
        // status, null included, uses the theme's surfaceDim.
        AttendanceStatus.ATTENDED -> Color(0xFF499CDB)
        AttendanceStatus.NOT_ATTENDED -> Color(0xFF7650C0)
        else -> colorResource(R.color.md_theme_surfaceDim)
      }
  // Order matters: the first start padding sits outside the background so that gap stays
  // uncoloured, while the later padding is inside it and gives the label its inset.
  Text(
      text = stringResource(labelResId),
      modifier = Modifier.padding(start = Dimensions.c16).background(bgColor, RoundedCornerShape(3.dp)).padding(horizontal = Dimensions.c6, vertical = Dimensions.c4),
      color = colorResource(R.color.text_on_foreground_primary),
      style = MaterialTheme.typography.bodySmall,
  )
}

@Composable
private fun AttendanceTabContent(
    bellenor: Bellenor,
    isAttendees: Boolean,
    respondents: List<BellenorRespondent>,
    allReceipts: Map<String, PaymentReceipt>,
    eventCurrency: Currency,
    paymentOptions: Map<String, String>,
    membershipMap: Map<String, Membership>,
    groupMemberFieldsDef: GroupMemberFieldsDef,
    memberDetailsSelection: MemberDetailsSelection,
    canActOnResponses: Boolean,
    onUpdateRespondent: (BellenorRespondent) -> Unit,
    onPaymentAction: StartStopCallback,
    headerItem: @Composable (() -> Unit)?,
) {
  val resources = LocalResources.current
  // An empty list shows only the empty view, so headerItem is not shown either.
  if (respondents.isEmpty()) {
    EmptyAttendanceView(isAttendees)
    return
  }
  LazyColumn(Modifier.fillMaxSize()) {
    if (headerItem != null) {
      item { Box(Modifier.padding(horizontal = Dimensions.c16)) { headerItem() } }
    }
    // The count is part of the key, so a change in size gives a new key and the list treats this
    // header as a new item.
    item(key = "header_${respondents.size}", contentType = "header") {
      Text(
          text = (if (isAttendees) stringResource(R.string.event_attended) else stringResource(R.string.event_not_attended)) + " (${respondents.size})",
          modifier = Modifier.padding(Dimensions.c16),
          style = MaterialTheme.typography.bodyMedium,
      )
    }
    // recipientId must be unique within respondents; LazyColumn rejects duplicate keys.
    items(respondents, key = { respondent -> respondent.recipientId }) { respondent ->
      Box(Modifier.padding(horizontal = Dimensions.c16)) {
        RespondentRow(
            respondent = respondent,
            bellenor = bellenor,
            resources = resources,
            allReceipts = allReceipts,
            eventCurrency = eventCurrency,
            isAttendees = isAttendees,
            paymentOptions = paymentOptions,
            membershipMap = membershipMap,
            groupMemberFieldsDef = groupMemberFieldsDef,
            memberDetailsSelection = memberDetailsSelection,
            onUpdateRespondent = onUpdateRespondent,
            onPaymentAction = onPaymentAction,
        )
      }
    }
  }
}

/**
 * Recipient list for one response tab, or a header with an empty state when there are no respondents.
 */
@Suppress("LongParameterList")
@Composable
private fun AttendingTabContent(
    bellenor: Bellenor,
    type: BellenorResponseType?,
    respondents: List<BellenorRespondent>,
    paymentReceipts: Map<String, PaymentReceipt>,
    currency: Currency,
    selectedIds: Set<String>,
    labels: Map<String, String>,
    memberships: Map<String, Membership>,
    memberFields: GroupMemberFieldsDef,
    selection: MemberDetailsSelection,
    onRespondentClick: (BellenorRespondent) -> Unit,
    onHeaderAction: () -> Unit,
    callback: StartStopCallback,
    headerContent: @Composable () -> Unit,
) {
    val resources: Resources = LocalResources.current
    val multipleTabs = isMultipleTabs(bellenor)
    val notInvited = !bellenor.isInvited
    // Participants are hidden only on a specific response tab, when there is more than one tab,
    // the bellenor hides participants, and the viewer is not registered.
    val participantsHidden = type != null && multipleTabs &&
        bellenor.isParticipantsHidden && !bellenor.isRegistered
    // With no respondents a plain Column shows the header with a count of 0 and the empty state;
    // headerContent is passed only in the list branch below.
    if (respondents.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ResponseHeader(
                bellenor = bellenor,
                type = type,
                count = 0,
                multipleTabs = multipleTabs,
                notInvited = notInvited,
                participantsHidden = participantsHidden,
                onAction = onHeaderAction,
            )
            EmptyResponseView(bellenor, type, participantsHidden)
        }
        // Returning here keeps the LazyColumn from also being emitted.
        return
    }

    LazyColumn(
        Modifier.fillMaxSize(),
    ) {
        // The key embeds the respondent count, for example "header_3", so a change in count gives
        // the header a new key and Compose treats it as a new item instead of reusing the old one.
        item(
            key = "header_${respondents.size}",
            contentType = "header",
        ) {
            ResponseHeader(
                bellenor = bellenor,
                type = type,
                count = respondents.size,
                multipleTabs = multipleTabs,
                notInvited = notInvited,
                participantsHidden = participantsHidden,
                onAction = onHeaderAction,
                header = headerContent,
            )
        }
        // LazyColumn keys must be unique, so two respondents with the same recipientId would fail
        // at runtime; keying by id keeps row state attached to the respondent when the list
        // reorders.
        items(
            respondents.size,
            key = { index -> respondents[index].recipientId },
        ) { index ->
            RecipientItem(
                index = index,
                respondents = respondents,
                bellenor = bellenor,
                resources = resources,
                type = type,
                paymentReceiptsByRecipientId = paymentReceipts,
                currency = currency,
                selectedRecipientIds = selectedIds,
                groupChooseOptions = labels,
                groupIdToMembership = memberships,
                memberDetailsFields = memberFields,
                selectedMemberDetailsField = selection,
                onRespondentClick = onRespondentClick,
                callback = callback,
            )
        }
        // The note follows the list only on the accepted-confirmed tab, and only when at least one
        // respondent is still unconfirmed.
        if (type == BellenorResponseType.ACCEPTED_CONFIRMED && bellenor.totalUnconfirmedCount > 0) {
            item {
                Text(
                    text = stringResource(R.string.not_confirmed),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            shape = RoundedCornerShape(Dimensions.c8),
                        )
                        .padding(horizontal = Dimensions.c8)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Empty state for attendance lists; the attended flag picks both the illustration and the
 * description.
 */
@Composable
private fun EmptyAttendanceView(attended: Boolean) {
    val imageRes = if (attended) R.drawable.icon_accepted_empty_state else R.drawable.icon_not_answered_empty_state
    val resId = if (attended) {
        R.string.recipients_list_attended_empty_description
    } else {
        R.string.recipients_list_absent_empty_description
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.c16),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The image is decorative, so it has no content description and accessibility services
        // skip it.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(Dimensions.c16))
        val message = stringResource(id = resId)
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun EmptyResponseView(
    bellenor: Bellenor,
    responseType: BellenorResponseType?,
    needsBellenorShowHostEmptyNote: Boolean,
) {
    // An icon resource of 0 means the empty state shows no image
    val (iconRes, messageRes) =
        when (responseType) {
            BellenorResponseType.ACCEPTED -> {
                // Availability sponds use available and unavailable wording in place of accepted
                // and declined.
                R.drawable.icon_accepted_empty_state to
                    if (bellenor.isAvailability()) {
                        R.string.recipients_list_available_empty_description
                    } else {
                        R.string.recipients_list_accepted_empty_description
                    }
            }
            BellenorResponseType.DECLINED -> {
                R.drawable.icon_declined_empty_state to
                    if (bellenor.isAvailability()) {
                        R.string.recipients_list_unavailable_empty_description
                    } else {
                        R.string.recipients_list_declined_empty_description
                    }
            }
            BellenorResponseType.UNANSWERED -> {
                R.drawable.icon_not_answered_empty_state to R.string.recipients_list_unanswered_empty_description
            }
            BellenorResponseType.WAITING -> {
                0 to R.string.recipients_list_waiting_empty_description
            }
            else -> return
        }

    // Null or any other response type returned above, so nothing is drawn in those cases.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.c16),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spacer goes with the image, so the WAITING text has no gap above it.
        if (iconRes > 0) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(Dimensions.c16))
        }
        Text(
            text = stringResource(messageRes),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The hosts-only note is added under the main message and never replaces it.
        if (needsBellenorShowHostEmptyNote) {
            Spacer(modifier = Modifier.height(Dimensions.c8))
            Text(
                text = stringResource(R.string.bellenor_recipients_only_visible_for_hosts),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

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
    // The address option needs both host rights and a non-empty address format. A null groupFields
    // hides it.
    val showAddress = isHost && !groupFields?.addressFormat.isNullOrEmpty()
    // Non-hosts with no visible custom fields get no spinner at all. Hosts always get it, even
    // when the menu would have no items.
    if (!isHost && customFields.isEmpty()) return

    // Whether the menu is open is local state kept across recompositions. It starts closed and is
    // never passed to the caller.
    val expanded = remember { mutableStateOf(false) }
    // Both flags are true exactly when a selection other than None is active. The label, colour
    // and arrow follow that selection, not whether the menu is open.
    val collapsed = selection !is MemberDetailsSelection.None
    val expandedFlag = collapsed
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.c12, bottom = Dimensions.c0)
            .testTag("com.bellenor.bellenor:id/header_details_spinner"),
        contentAlignment = Alignment.TopStart,
    ) {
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
            // The arrow hints at the menu, so it shows only while no selection is active.
            if (!expandedFlag) {
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        }
        // Every item closes the menu before reporting its selection. Dismissing the menu closes it
        // without changing the selection.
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
            // Custom fields follow the address item, in groupFields order, already filtered for
            // non-hosts.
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
        onNavigateUp = targetStandingList,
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

@Composable
fun BellenorRecipientsDetailScreen(
    bellenorId: String,
    responseType: BellenorResponseType? = null,
    attended: Boolean? = null,
    onUpClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val bellenorViewModel = viewModelWithKey(bellenorId) { BellenorViewModel(it) }
    val bellenorState by bellenorViewModel.bellenor.collectAsState()
    val paymentReceipts by bellenorViewModel.paymentReceipts.collectAsState()
    val seenByIds by bellenorViewModel.seenByRecipientIds.collectAsState()

    // The bellenor effect below calls the latest onUpClick without restarting when the caller passes a
    // new lambda.
    val onBackUpdated by rememberUpdatedState(onUpClick)

    // Until the first load finishes, only a back button shows. Returning here means no group,
    // currency or receipt view model is created yet.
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
    val bellenor = bellenorState.getOrNull()

    // Leave the screen once the bellenor is missing or deleted.
    LaunchedEffect(bellenor) {
        if (bellenor == null || bellenor.isDeleted) {
            onBackUpdated()
        }
    }
    // Nothing is drawn while the effect above navigates away.
    if (bellenor == null || bellenor.isDeleted) {
        return
    }

    // A bellenor without a group uses an empty id, so the keyed view models below still get a
    // non-null key.
    val groupId = bellenor.groupId ?: ""
    val groupMemberFieldsDefViewModel = viewModel<GroupMemberFieldsDefViewModel>()
    val fieldsDef by groupMemberFieldsDefViewModel.fieldsDef.collectAsState()
    // Runs again only when groupId changes, not on every recomposition.
    LaunchedEffect(groupId) {
        groupMemberFieldsDefViewModel.groupId = groupId
    }
    val groupChildrenViewModel = viewModel<GroupChildrenViewModel>()
    val childrenNames by groupChildrenViewModel.childrenNames.collectAsState()
    LaunchedEffect(groupId) {
        groupChildrenViewModel.groupId = groupId
    }
    val memberships by viewModelWithKey(groupId) { MembershipsViewModel(it) }
        .memberships.collectAsState()
    val currencyViewModel = viewModel<DynamicCurrencyViewModel>()
    val dynamicCurrency by currencyViewModel.currency.collectAsState()
    LaunchedEffect(bellenor.paymentCurrency) {
        currencyViewModel.currencyCode = bellenor.paymentCurrency ?: ""
    }
    val availabilityBellenorId = bellenor.availabilityRequestId ?: ""
    // Always created, even when the bellenor has no availability request, so the same view models are
    // requested on every composition.
    val availabilityBellenor = viewModelWithKey(availabilityBellenorId) { BellenorViewModel(it) }
        .bellenor.collectAsState().value.getOrNull()

    // Keyed on Unit, so seen-by data refreshes once each time the screen enters composition.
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
            context.startApp(
                lifecycleOwner,
                CommonThirdPartyIntegration(bellenor.routeUrl),
            )
        } },
        remember(context, bellenor) { {
            context.composeNavigator.route(
                BellenorTypesRoute(bellenor),
            )
        } },
        remember(context, bellenor) { {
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

@Composable
fun BellenorRespondentRow(
    bellenor: Bellenor,
    respondent: BellenorRespondent,
    unknownNameText: String,
    contactLabels: Map<String, String>,
    membershipsById: Map<String, Membership>,
    groupMemberFields: GroupMemberFieldsDef,
    memberDetailsVisibility: MemberDetailsSelection,
    receiptsById: Map<String, PaymentReceipt>,
    currency: Currency,
    showAttendance: Boolean = false,
    detailsVisible: Boolean = true,
    attendanceStatus: AttendanceStatus? = null,
    starsVisible: Boolean = false,
    onClick: (respondent: BellenorRespondent) -> Unit,
    callback: StartStopCallback,
) {
    val resources = LocalResources.current

    // Only profile respondents flagged as guardians get a guardian label; everyone else gets null.
    val guardianProfile = (respondent as? BellenorProfileRespondent)
        ?.takeIf(BellenorProfileRespondent::isGuardian)
        ?.profile
    // The guardian's label is looked up by profile id, then phone number, then e-mail.
    val guardianLabel = guardianProfile?.let { profile ->
        val contactLabel = profile.profileId?.let { contactLabels[it] }
            ?: profile.phoneNumber?.let { contactLabels[it] }
            ?: profile.email?.let { contactLabels[it] }
        // An empty label counts as missing, so no guardian text is shown with a blank name.
        contactLabel?.takeIf(String::isNotEmpty)?.let { guardianNameText ->
            stringResource(R.string.general_guardian_for, guardianNameText)
        }
    }

    // Details appear only for member respondents whose recipientId is in membershipsById;
    // otherwise extraData is null.
    val membershipDetails = (respondent as? BellenorMemberRespondent)
        ?.let { memberRespondent -> membershipsById[memberRespondent.recipientId] }
        ?.let { membership ->
            memberDetailString(resources, membership, memberDetailsVisibility, groupMemberFields)
        }

    // This also sets the row's end padding to zero so the menu popup, which adds its own 8 dp,
    // sits near the edge.
    val showAttendanceStatus = detailsVisible && isBellenorRespondentMenuVisible(
        bellenor = bellenor,
        response = respondent,
    )

    // Computed only when showAttendance is true; the lookup may still return null.
    val attendanceStatusLabel = showAttendance.takeIf { visible -> visible }?.let {
        attendanceStatusLabelResId(bellenor, attendanceStatus)
    }
    // Starts unchecked, persists across recompositions of this row, and is shared with the menu
    // popup.
    val showCheckbox = remember { mutableStateOf(false) }
    val avatarUrl = respondent.avatar
    // Pending respondents always get the not-accepted icon, whatever their contact method;
    // unlisted contact methods get no icon.
    val recipientTypeIcon = if (respondent.isPending) {
        painterResource(R.drawable.icon_recipient_type_not_accepted)
    } else {
        when (respondent.contactMethod) {
            ContactMethod.BELLENOR -> rememberDrawablePainterCompat(R.drawable.icon_recipient_type_sponder)
            ContactMethod.BELLENOR_SMS -> painterResource(R.drawable.icon_recipient_type_sms)
            ContactMethod.EMAIL -> painterResource(R.drawable.icon_recipient_type_email)
            else -> null
        }
    }
    val nameText = respondent.displayName
    PersonItemView(
        avatarUrl = avatarUrl,
        name = nameText,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick(respondent)
            }
            .padding(
                start = Dimensions.c16,
                top = Dimensions.c8,
                bottom = Dimensions.c8,
                end = if (showAttendanceStatus) Dimensions.c0 else Dimensions.c16,
            )
            .testTag("com.bellenor.bellenor:id/contact_item_view"),
        iconPainter = recipientTypeIcon,
        metaData = guardianLabel,
        nameFromContactsText = unknownNameText,
        extraData = membershipDetails,
    ) {
        val status = attendanceStatusLabel

        // The label container is drawn whenever a label resource exists, but its text only when
        // attendanceStatus is non-null.
        if (status != null) {
            TextLabel {
                if (attendanceStatus != null) {
                    Text(
                        text = stringResource(status),
                        modifier = Modifier
                            .padding(16.dp),
                    )
                }
            }
        }
        // Stars appear only when there is no attendance label, so the two never show together.
        if (starsVisible && status == null) {
            AttendeeStarsRow { stars ->
                stars.forEachIndexed { index, star ->
                    Icon(
                        painter = painterResource(if (status == index) R.drawable.star else R.drawable.star_outline),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        }
        if (showAttendanceStatus) {
            // Supplies the end spacing removed from the row padding when the menu is visible.
            Box(Modifier.padding(end = Dimensions.c8)) {
                RecipientMenuPopup(
                    bellenor,
                    respondent,
                    showCheckbox = showCheckbox,
                    callback = callback,
                    tintColor = dimmedLextalColors().middleGrey,
                )
            }
        }
    }
}

// Trailing part of a respondent row: unreachable warning, member colors,
// attendance label and check, and the respondent option menu.
@Composable
private fun RowScope.bellenorRespondentRowContent(
    respondent: BellenorRespondent,
    attendanceLabelRes: Int?,
    status: AttendanceStatus?,
    showAttendanceCheck: Boolean,
    showOptionMenu: Boolean,
    bellenor: Bellenor,
    paymentReceipts: Map<String, PaymentReceipt>,
    currency: Currency?,
    callback: StartStopCallback?,
    menuExpanded: MutableState<Boolean>
) {
    if (respondent.isUnableToReach) {
        Icon(
            painter = painterResource(R.drawable.round_warning_black_24),
            contentDescription = null,
            tint = MaterialTheme.getExtendedColors().warning.color
        )
    }
    if (respondent is BellenorMemberRespondent) {
        respondent.colors?.let { colors ->
            CircularColorsView(
                colors,
                Dimensions.c8,
                Modifier.padding(end = Dimensions.c0),
                spacing = Dimensions.c2
            )
        }
    }
    if (attendanceLabelRes != null) {
        AttendanceStatusLabel(attendanceLabelRes, status)
    }
    if (showAttendanceCheck) {
        AttendanceCheckIcon(status)
    }
    if (showOptionMenu) {
        Box {
            IconButton(
                onClick = { menuExpanded.value = true },
                modifier = Modifier.testTag("com.bellenor.bellenor:id/icon_option")
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            BellenorRespondentOptionMenu(
                bellenor,
                respondent,
                paymentReceipts,
                currency,
                menuExpanded.value,
                { menuExpanded.value = false },
                callback
            )
        }
    }
}

// Attendance labels are only shown to the owner of the event.
@StringRes
private fun attendanceStatusLabelResId(bellenor: Bellenor, status: AttendanceStatus?): Int? {
    if (!bellenor.isOwner) return null
    return when (status) {
        AttendanceStatus.LATE -> R.string.event_attendance_status_late
        AttendanceStatus.EXCUSED -> R.string.event_attendance_status_valid_absence
        else -> null
    }
}

// Decline message visible to owners and group admins, prefixed with the name of
// whoever declined when that was not the respondent.
private fun declineMessage(bellenor: Bellenor, respondent: BellenorRespondent): String? {
    val message = respondent.declineMessage?.takeIf { it.isNotEmpty() } ?: return null
    if (!bellenor.isOwner && !bellenor.isAdminOfGroup) return null
    val declineProfile = respondent.declineProfile
    if (declineProfile != null && declineProfile.profileId != respondent.profileId) {
        return "${declineProfile.displayName}: $message"
    }
    return message
}

internal fun defaultStatusText(
    resources: Resources,
    bellenor: Bellenor,
    respondent: BellenorRespondent,
    paymentReceiptMap: Map<String, PaymentReceipt>,
    currency: Currency?,
    paidOnly: Boolean
): String? {
    val paid = paidText(resources, bellenor, respondent, paymentReceiptMap, currency, paidOnly)
    val status = when (respondent.responseType) {
        BellenorResponseType.DECLINED -> respondent.declineMessage
        BellenorResponseType.ACCEPTED_UNCONFIRMED -> resources.getString(R.string.bellenor_unconfirmed_recipient_status_text)
        else -> null
    }
    return joinText(paid, status)
}

private fun filterAttendanceRespondents(bellenor: Bellenor, attended: Boolean): List<BellenorRespondent> =
    bellenor.respondents.filter { it.attendanceStatus?.isAttended == attended }

// Unconfirmed acceptances count as confirmed; a null type keeps every respondent.
private fun filterResponseRespondents(bellenor: Bellenor, type: BellenorResponseType?): List<BellenorRespondent> {
    val respondents = bellenor.respondents.filter { respondent ->
        val responseType = if (respondent.responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
            BellenorResponseType.ACCEPTED_CONFIRMED
        } else {
            respondent.responseType
        }
        type == null || responseType == type
    }
    if (type == BellenorResponseType.ACCEPTED_WAITING) {
        return respondents.sortedBy { it.orderIndex }
    }
    return respondents
}

// Unanswered recipients and hosts that a reminder can still reach.
private fun Bellenor.getUnansweredCountForReminder(): Int {
    if (isOwner && isInvited && !isExpired && !isDeadlinePassed && !isDeleted) {
        val unanswered = if (isRegistered) 0 else totalUnansweredCount
        return unanswered + hosts.count { it.answerType == BellenorHostAnswerType.UNANSWERED }
    }
    return 0
}

private fun isMultipleTabs(bellenor: Bellenor): Boolean =
    (bellenor.isInvited || bellenor.isAutoAccept) &&
        (!bellenor.isParticipantsHidden || bellenor.isRegistered || bellenor.isHost ||
            bellenor.hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT))

private fun isPaymentVisible(bellenor: Bellenor): Boolean = bellenor.isHost || bellenor.isAdminOfGroup

private fun joinText(a: String?, b: String?): String? {
    if (a.isNullOrEmpty()) return b
    return if (b.isNullOrEmpty()) a else "$a\n$b"
}

private fun memberDetailString(
    resources: Resources,
    member: Membership,
    selection: MemberDetailsSelection,
    fieldsDef: GroupMemberFieldsDef?,
): String? {
    if (selection is MemberDetailsSelection.None) return null
    when (selection) {
        MemberDetailsSelection.None -> return null
        MemberDetailsSelection.BirthDate -> {
            val label =
                resources.getString(com.bellenor.bellenor.R.string.general_birth_date)
            val value = member.defaultFields.dateOfBirth?.let { isoDate ->
                DateOfBirth(isoDate).format()
            }
            // An empty formatted date is treated the same as a missing birth date.
            val safeValue = value?.takeIf { it.isNotEmpty() }
                ?: resources.getString(com.bellenor.bellenor.R.string.group_member_field_not_set)
            return resources.getString(
                com.bellenor.bellenor.R.string.event_recipients_extra_information,
                StringUtils.notNull(label),
                safeValue,
            )
        }

        MemberDetailsSelection.AddressDetail -> {
            val label =
                resources.getString(com.bellenor.bellenor.R.string.general_address)
            // An empty formatted address is treated the same as no address and shows the not-set
            // placeholder.
            val value = member.defaultFields.address?.format(fieldsDef?.addressFormat)
                ?.takeIf { it.isNotEmpty() }
            val safeValue = value
                ?: resources.getString(com.bellenor.bellenor.R.string.group_member_field_not_set)
            return resources.getString(
                com.bellenor.bellenor.R.string.event_recipients_extra_information,
                StringUtils.notNull(label),
                safeValue,
            )
        }

        is MemberDetailsSelection.CustomField -> {
            // A custom field id that is not in the group definitions drops the whole detail line,
            // unlike a missing value, which shows the not-set placeholder.
            val def = fieldsDef?.customFields?.firstOrNull { it.id == selection.fieldId }
                ?: return null
            val label = StringUtils.notNull(def.name)
            val value = member.customFields.getFieldDisplayValue(def.id, def.type)
                ?.takeIf { it.isNotEmpty() }
                ?: resources.getString(com.bellenor.bellenor.R.string.group_member_field_not_set)
            return resources.getString(
                com.bellenor.bellenor.R.string.event_recipients_extra_information,
                label,
                value,
            )
        }
    }
}

private fun paidText(
    resources: Resources,
    bellenor: Bellenor,
    respondent: BellenorRespondent,
    paymentReceiptMap: Map<String, PaymentReceipt>,
    groupCurrency: Currency?,
    paidOnly: Boolean,
): String? {
    if (!isPaymentVisible(bellenor)) return null
    val receipt = paymentReceipt(respondent, paymentReceiptMap)
    // With paidOnly, respondents without a receipt get no payment text; otherwise a missing
    // receipt is shown as an amount of zero.
    if (receipt == null && paidOnly) return null
    val totalAmount = receipt?.total ?: 0L
    // Without a group currency no amount can be formatted, so the text is dropped even when a
    // receipt exists.
    val currency = groupCurrency ?: return null
    val amountText = currency.simpleFormat(currency.toPresent(totalAmount))
    return resources.getString(com.bellenor.bellenor.R.string.payment_paid_how_much, amountText)
}

private fun paymentReceipt(
    respondent: BellenorRespondent,
    paymentReceiptMap: Map<String, PaymentReceipt>,
): PaymentReceipt? {
    // Member respondents are looked up by recipientId and profile respondents by profileId; a
    // profile respondent with no profileId has no receipt.
    return when (respondent) {
        is BellenorMemberRespondent -> paymentReceiptMap[respondent.recipientId]
        is BellenorProfileRespondent -> respondent.profileId?.let { paymentReceiptMap[it] }
    }
}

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
    // The per-type counts match the four preview respondents, one of each response type.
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
 * Each preview profile id is derived from the member id, so member-1 gets profile-member-1.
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
    return BellenorMemberRespondent(
        member = membership,
        memberId = memberId,
        responseType = responseType,
        declineMessage = declineMessage,
        orderIndex = orderIndex,
    )
}

// Secondary status line shown under a respondent in a response tab.
internal fun responseStatusText(
    resources: Resources,
    bellenor: Bellenor,
    respondent: BellenorRespondent,
    responseType: BellenorResponseType?,
    paymentReceiptMap: Map<String, PaymentReceipt>,
    groupCurrency: Currency?,
    seenRecipientIds: Set<String>,
): String? {
    // No status line is shown when the tab has no response type.
    if (responseType == null) return null
    return when (responseType) {
        // The accepted tab also lists unconfirmed acceptances, which show their own status text
        // instead of payment.
        BellenorResponseType.ACCEPTED_CONFIRMED ->
            if (respondent.responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                resources.getString(com.bellenor.bellenor.R.string.bellenor_unconfirmed_recipient_status_text)
            } else {
                paidText(resources, bellenor, respondent, paymentReceiptMap, groupCurrency, false)
            }

        BellenorResponseType.UNANSWERED -> joinText(
            paidText(resources, bellenor, respondent, paymentReceiptMap, groupCurrency, true),
            if (seenRecipientIds.contains(respondent.recipientId) ||
                respondent.profileId != null && seenRecipientIds.contains(respondent.profileId)
            ) {
                resources.getString(com.bellenor.bellenor.R.string.general_seen)
            } else {
                null
            },
        )

        // Declined rows show payment only when a receipt exists, joined with the decline message.
        BellenorResponseType.DECLINED -> joinText(
            paidText(resources, bellenor, respondent, paymentReceiptMap, groupCurrency, true),
            declineMessage(bellenor, respondent),
        )

        else -> null
    }
}

/**
 * The tab-count check comes first, so a bellenor with a single tab is UNSCHEDULED even when it is
 * registered.
 */
private fun bellenorMode(bellenor: Bellenor): Mode {
    if (!isMultipleTabs(bellenor)) return Mode.UNSCHEDULED
    if (bellenor.isRegistered) return Mode.REGISTERED
    return Mode.ATTENDING
}

@Composable
private fun tabIconTint(tab: RecipientsTab): Color {
    return when (tab) {
        is RecipientsTab.Response -> when (tab.type) {
            BellenorResponseType.ACCEPTED_CONFIRMED -> MaterialTheme.extendedColors.success.color
            BellenorResponseType.ACCEPTED_WAITING -> MaterialTheme.extendedColors.info.color
            BellenorResponseType.UNANSWERED -> MaterialTheme.extendedColors.warning.color
            BellenorResponseType.DECLINED -> MaterialTheme.extendedColors.destructive.color
            else -> MaterialTheme.colorScheme.primary
        }

        is RecipientsTab.Attendance -> if (tab.attended) {
            MaterialTheme.extendedColors.success.color
        } else {
            MaterialTheme.extendedColors.destructive.color
        }

        RecipientsTab.Registration -> MaterialTheme.colorScheme.primary
    }
}
