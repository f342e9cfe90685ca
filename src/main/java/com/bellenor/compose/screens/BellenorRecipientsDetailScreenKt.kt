/*
 * Shows the recipients of a bellenor in tabs by response, by attendance or as one registration
 * list, with pull to refresh and an option menu on each row. BellenorRecipientsDetailScreen
 * collects the bellenor, payment receipts, seen ids, member field definitions, child names,
 * currency and memberships from view models. It indexes the receipts by membership and profile id
 * and passes everything to BellenorRecipientsDetailContent. That content gets its tab list from
 * recipientsTabs, which depends on bellenorMode and isMultipleTabs, and draws one pager page per
 * tab through AttendingTabContent, AttendanceTabContent or RegistrationTabContent. Every page
 * draws its rows with BellenorRespondentRow, whose status lines come from responseStatusText or
 * defaultStatusText, built from paidText, declineMessage and joinText.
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.bellenor.R
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.CircularColorsView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.components.menus.BellenorRespondentOptionMenu
import com.bellenor.compose.components.menus.InviteBellenorMenu
import com.bellenor.compose.components.menus.isBellenorRespondentMenuVisible
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.extendedColors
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
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.utils.StringUtils
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Toggle button that either opens a menu of member detail fields or clears the current choice. The
 * choice itself is owned by the caller and reported through onSelected. Menu items appear only for
 * the birth date and address fields whose definitions are enabled, plus one item per custom field.
 * Each click closes the menu before reporting the selection.
 */
@Composable
private fun MemberDetailsSpinner(
    isVisible: Boolean,
    memberDetailsFieldsDef: GroupMemberFieldsDef,
    selectedMemberDetails: MemberDetailsSelection,
    onSelected: (MemberDetailsSelection) -> Unit,
) {
    // Returning before remember means no menu state is kept while hidden, so showing the button
    // again starts with the menu closed.
    if (!isVisible) return
    var showMemberDetailsSpinner by remember { mutableStateOf(false) }
    val hasSelection = selectedMemberDetails != MemberDetailsSelection.None
    // A missing dob or address definition counts as disabled, because null == true is false.
    val showBirthDate = memberDetailsFieldsDef.defaultFields.dob?.isEnabled == true
    val showAddress = memberDetailsFieldsDef.defaultFields.address?.isEnabled == true
    val customFields = memberDetailsFieldsDef.customFields

    Box {
        // With a selection active the button clears it, otherwise it opens the menu
        IconButton(onClick = {
            if (hasSelection) {
                onSelected(MemberDetailsSelection.None)
            } else {
                showMemberDetailsSpinner = true
            }
        }) {
            Icon(
                imageVector = if (hasSelection) Icons.Filled.Close else Icons.Filled.MoreVert,
                contentDescription = null
            )
        }
        DropdownMenu(
            expanded = showMemberDetailsSpinner,
            onDismissRequest = { showMemberDetailsSpinner = false }
        ) {
            if (showBirthDate) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.member_birth_date)) },
                    onClick = {
                        showMemberDetailsSpinner = false
                        onSelected(MemberDetailsSelection.BirthDate)
                    }
                )
            }
            if (showAddress) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.member_address)) },
                    onClick = {
                        showMemberDetailsSpinner = false
                        onSelected(MemberDetailsSelection.AddressDetail)
                    }
                )
            }
            // Each item selects by field id; memberDetailString later finds the definition again
            // by that id and gives no detail line if it is gone.
            for (customField in customFields) {
                DropdownMenuItem(
                    text = { Text(customField.name) },
                    onClick = {
                        showMemberDetailsSpinner = false
                        onSelected(MemberDetailsSelection.CustomField(customField.id))
                    }
                )
            }
        }
    }
}

/**
 * One scrolling list of every respondent, grouped into sections by response, used for the
 * registered mode. The labels map, membership map and member detail selection pass through to each
 * row unchanged.
 */
@Composable
private fun RegistrationTabContent(
    bellenor: Bellenor,
    respondents: List<BellenorRespondent>,
    paymentReceipts: Map<String, PaymentReceipt>,
    currency: Currency?,
    respondentLabels: Map<String, String>,
    groupMemberById: Map<String, Membership>,
    memberDetailsFieldsDef: GroupMemberFieldsDef?,
    selectedMemberDetails: MemberDetailsSelection,
    canMarkAttendance: Boolean,
    onRespondentClicked: (BellenorRespondent) -> Unit,
    onRespondentLongClick: StartStopCallback,
    headerContent: (@Composable () -> Unit)?
) {
    val resources = LocalResources.current
    // Participants are hidden from viewers who are neither host nor group admin
    val hideParticipants = bellenor.isParticipantsHidden && !bellenor.isHost() && !bellenor.isAdminOfGroup()
    // The sections are rebuilt only when the respondent list or the hide flag changes. With
    // participants hidden, everyone goes into one section. Otherwise each respondent lands in at
    // most one of four sections, and response types outside the five listed are left out.
    val sections = remember(respondents, hideParticipants) {
        if (hideParticipants) {
            listOf(RegistrationSection(R.string.event_all, respondents))
        } else {
            val accepted = ArrayList<BellenorRespondent>()
            val waitingList = ArrayList<BellenorRespondent>()
            val notAnswered = ArrayList<BellenorRespondent>()
            val declined = ArrayList<BellenorRespondent>()
            for (respondent in respondents) {
                when (respondent.responseType) {
                    // Unconfirmed acceptances share the attending section with confirmed ones;
                    // defaultStatusText later marks them with the unconfirmed text.
                    BellenorResponseType.ACCEPTED_CONFIRMED,
                    BellenorResponseType.ACCEPTED_UNCONFIRMED -> accepted.add(respondent)
                    BellenorResponseType.ACCEPTED_WAITING -> waitingList.add(respondent)
                    BellenorResponseType.UNANSWERED -> notAnswered.add(respondent)
                    BellenorResponseType.DECLINED -> declined.add(respondent)
                    else -> {}
                }
            }
            // Section order is fixed: attending, waiting, not answered, declined. Only the waiting
            // list is sorted, by orderIndex, so indexes 3, 1, 2 are shown as 1, 2, 3.
            listOf(
                RegistrationSection(R.string.event_answered_attending, accepted),
                RegistrationSection(R.string.event_waiting_list, waitingList.sortedBy { it.orderIndex }),
                RegistrationSection(R.string.event_not_answered, notAnswered),
                RegistrationSection(R.string.event_declined, declined)
            )
        }
    }

    // The header content, the member detail spinner when present, is the first list item and
    // scrolls away with the rows.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (headerContent != null) {
            item {
                Box(modifier = Modifier.padding(horizontal = Dimensions.c16)) {
                    headerContent()
                }
            }
        }
        for (section in sections) {
            // An empty section gets neither a header nor rows.
            if (section.respondents.isNotEmpty()) {
                // The header key includes the count, so a section that grows from 4 to 5
                // respondents gets a new key and its header item is replaced rather than reused.
                item(
                    key = "header_${section.titleResId}_${section.respondents.size}",
                    contentType = "header"
                ) {
                    registrationSectionHeader(section, this)
                }
                // Rows are keyed by recipientId across the whole list, and LazyColumn requires
                // unique keys, so a recipient id must not occur twice among the respondents. Rows
                // here pass showAttendance and starsVisible as true, so an owner sees late or
                // valid-absence labels and every row shows the attended check icon; detailsVisible
                // takes canMarkAttendance.
                items(section.respondents, key = { it.recipientId }) { respondent ->
                    BellenorRespondentRow(
                        bellenor,
                        respondent,
                        defaultStatusText(resources, bellenor, respondent, paymentReceipts, currency, true),
                        respondentLabels,
                        groupMemberById,
                        memberDetailsFieldsDef,
                        selectedMemberDetails,
                        paymentReceipts,
                        currency,
                        true,
                        canMarkAttendance,
                        respondent.attendanceStatus,
                        true,
                        onRespondentClicked,
                        onRespondentLongClick
                    )
                }
            }
        }
    }
}

/**
 * Draws the section title followed by the count in brackets; a section with three respondents gets
 * " (3)" after its title.
 */
@Composable
private fun registrationSectionHeader(section: RegistrationSection, scope: LazyItemScope) {
    val label = stringResource(section.titleResId) + " (" + section.respondents.size + ")"
    val headerModifier =
        Modifier
            .padding(
                horizontal = Dimensions.c16,
                vertical = Dimensions.c8,
            )
    Text(
        text = label,
        modifier = headerModifier,
        style = MaterialTheme.typography.bodyMedium,
    )
}

private fun respondentKey(respondent: BellenorRespondent): Any = respondent.recipientId

/**
 * Header above a response tab. It can show a note that recipients are visible only to hosts, the
 * reminder block on the unanswered tab, the caller's extra content such as the member detail
 * spinner, and a title with the count.
 */
@Composable
private fun ResponseHeader(
    bellenor: Bellenor,
    responseType: BellenorResponseType?,
    respondentsCount: Int,
    showCount: Boolean,
    showInvitedCount: Boolean,
    hasPrivateRespondents: Boolean,
    onSendReminder: () -> Unit,
    headerExtra: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (hasPrivateRespondents) {
            Text(
                text = stringResource(id = R.string.bellenor_recipients_only_visible_for_hosts),
                modifier = Modifier.padding(vertical = Dimensions.c8),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The reminder block appears only on the unanswered list and never for a cancelled bellenor.
        if (responseType == BellenorResponseType.UNANSWERED && !bellenor.isCancelled) {
            // remember(bellenor) reruns the count only when a bellenor that is not equal to the previous
            // one arrives, so recompositions of this header do not recount. A result of 0 hides
            // the reminder button and the auto-reminder time.
            val unansweredCountForReminder =
                remember(bellenor) {
                    bellenor.getUnansweredCountForReminder()
                }
            if (unansweredCountForReminder > 0) {
                Spacer(Modifier.height(Dimensions.c8))
                // The button text tells whether an automatic reminder is set, but both variants
                // call onSendReminder.
                val reminderButtonText =
                    if (bellenor.autoReminderTime != null) {
                        R.string.bellenor_automatic_reminder_enabled
                    } else {
                        R.string.bellenor_send_reminder
                    }
                BellenorButton(
                    text = stringResource(reminderButtonText),
                    onClick = onSendReminder,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_reminder"),
                    variant = BellenorButtonVariant.Plain,
                    leadingIcon = {
                        Icon(
                            ImageVector.vectorResource(R.drawable.ic_notification_bell_18dp),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    },
                )
                // The scheduled send time is shown only for automatic reminders and is formatted
                // with the default DatetimeFormatter.
                if (bellenor.autoReminderTime != null) {
                    Text(
                        text =
                            stringResource(
                                R.string.bellenor_automatic_reminder_send_time,
                                DatetimeFormatter.getDefault().formatDefault(bellenor.autoReminderTime),
                            ),
                        modifier = Modifier.padding(top = Dimensions.c8),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Without extra content, a spacer keeps a gap under the reminder block; with extra
                // content, that content follows directly.
                if (headerExtra == null) {
                    Spacer(Modifier.height(Dimensions.c8))
                }
            }
        }
        headerExtra?.invoke()
        // No title is drawn when the count is 0 or when neither flag is set. AttendingTabContent
        // passes 0 in its empty state, so the title never appears there.
        if (respondentsCount > 0 && (showCount || showInvitedCount)) {
            // The invited count takes precedence over the per-response title. Both the plural form
            // and the number shown come from respondentsCount.
            val invitedLabel =
                if (showInvitedCount) {
                    pluralStringResource(
                        R.plurals.event_x_people_invited_scheduled,
                        respondentsCount,
                        respondentsCount,
                    )
                } else {
                    // Availability requests use available or unavailable wording for the accept
                    // and decline tabs. A null type, as in the single unscheduled tab, falls back
                    // to the all title. Example: DECLINED on an availability request with 2
                    // respondents gives the unavailable text followed by " (2)".
                    val stringResId =
                        when (responseType) {
                            BellenorResponseType.DECLINED,
                            -> {
                                if (bellenor.isAvailability()) {
                                    R.string.ar_unavailable
                                } else {
                                    R.string.event_declined
                                }
                            }
                            BellenorResponseType.UNANSWERED -> {
                                if (bellenor.isAvailability()) {
                                    R.string.bellenor_title_unanswered
                                } else {
                                    R.string.event_not_answered
                                }
                            }
                            BellenorResponseType.ACCEPTED_WAITING -> R.string.event_waiting_list

                            BellenorResponseType.ACCEPTED_CONFIRMED,
                            BellenorResponseType.ACCEPTED_UNCONFIRMED,
                            -> {
                                if (bellenor.isAvailability()) {
                                    R.string.ar_available
                                } else {
                                    R.string.event_attending
                                }
                            }
                            else -> R.string.event_all
                        }
                    stringResource(stringResId) + " (" + respondentsCount + ")"
                }
            Text(
                text = invitedLabel,
                modifier = Modifier.padding(vertical = Dimensions.c16),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Stateless UI for the recipients detail screen: scrollable tabs (hidden for unscheduled
 * events) above a horizontal pager with one page per [RecipientsTab].
 */
@Composable
private fun BellenorRecipientsDetailContent(
    bellenor: Bellenor,
    type: BellenorResponseType?,
    attended: Boolean?,
    tabs: List<RecipientsTab>,
    respondentIds: Set<String>,
    memberFields: GroupMemberFieldsDef?,
    respondentValues: Map<String, PaymentReceipt>,
    childrenNames: Map<String, String>,
    currency: Currency?,
    memberships: List<Membership>,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onRespondentClick: (BellenorRespondent) -> Unit,
    onAction: () -> Unit,
) {
    // The mode comes from the bellenor itself, not from the tabs passed in.
    val mode = bellenorMode(bellenor)
    // The first page is the index of the tab matching the requested view: Attendance(attended)
    // when attended is given, otherwise Response(type). indexOf returns -1 when no tab equals it,
    // for example Response(type) while the only tab is Registration, and coerceAtLeast(0) turns
    // that into the first page. rememberPagerState uses this initial page only when the state is
    // first created.
    val pagerState = rememberPagerState(tabs.indexOf(attended?.let { RecipientsTab.Attendance(it) } ?: RecipientsTab.Response(type)).coerceAtLeast(0)) { tabs.size }
    val scope = rememberCoroutineScope()
    // Holds which member detail is shown under each row. It is shared by all pages and the
    // spinner, and is kept with remember, so it starts at None again whenever the composable is
    // recreated.
    var selectedMemberDetails by remember { mutableStateOf<MemberDetailsSelection>(MemberDetailsSelection.None) }
    // rememberUpdatedState lets the row click lambda below always call the newest
    // onRespondentClick without being rebuilt when the caller passes a new one.
    val currentOnRespondentClick by rememberUpdatedState(onRespondentClick)
    // canEdit reaches the attendance and registration pages and becomes the detailsVisible flag of
    // their rows.
    val canEdit = bellenor.isOwner() || bellenor.isAdminOfGroup()
    // The child names act as the labels map in which BellenorRespondentRow looks up guardian
    // names.
    val otherRespondentsById = childrenNames
    // Keyed on the other bellenor instance. A null bellenor gives an empty map rather than null, so tab
    // content can look up ids without a null check.
    val otherBellenorRespondentsById = remember(memberships) { memberships.associateBy { it.id } }

    // Every page draws inside the pull-to-refresh box and receives its StartStopCallback, which is
    // passed down to each row's option menu.
    RefreshableBox(onRefresh = onRefresh) { callback ->
        val onRespondentSelected: (BellenorRespondent) -> Unit = { respondent -> currentOnRespondentClick(respondent) }

        Column(modifier = Modifier.fillMaxSize()) {
            // The tab row is left out in the unscheduled mode, where recipientsTabs gives a single
            // tab.
            if (mode != Mode.UNSCHEDULED) {
                SecondaryScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 0.dp,
                ) {
                    tabs.forEachIndexed { index, tab ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/tab_$index"),
                            text = {
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Icon(
                                        painter = painterResource(tab.iconResId()),
                                        contentDescription = null,
                                        modifier = Modifier.size(Dimensions.c24),
                                        tint = tabIconTint(tab),
                                    )
                                    Spacer(modifier = Modifier.height(Dimensions.c4))
                                    Text(
                                        text = stringResource(tab.titleResId(bellenor)),
                                        style = MaterialTheme.typography.labelMedium,
                                    )
                                }
                            },
                        )
                    }
                }
                HorizontalDivider(thickness = Dimensions.divider)
            }

            // The member details spinner is only offered to group admins with member fields.
            val memberDetailsSpinner: (@Composable () -> Unit)? =
                if (bellenor.isAdminOfGroup() && memberFields != null) {
                    {
                        // The spinner becomes the header content of each page. Response and
                        // attendance pages in their empty state do not show it.
                        MemberDetailsSpinner(
                            bellenor.isOwner() || bellenor.isAdminOfGroup(),
                            memberFields,
                            selectedMemberDetails,
                            { selectedMemberDetails = it },
                        )
                    }
                } else {
                    null
                }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val tab = tabs.getOrNull(page) ?: return@HorizontalPager
                // Response pages get respondents filtered by the tab's type, and attendance pages
                // get respondents filtered by the attended flag. Both filters run as the page
                // composes.
                when (tab) {
                    is RecipientsTab.Response -> AttendingTabContent(
                        bellenor,
                        tab.type,
                        filterResponseRespondents(bellenor, tab.type),
                        respondentValues,
                        currency,
                        respondentIds,
                        otherRespondentsById,
                        otherBellenorRespondentsById,
                        memberFields,
                        selectedMemberDetails,
                        onRespondentSelected,
                        onAction,
                        callback,
                        memberDetailsSpinner,
                    )

                    is RecipientsTab.Attendance -> AttendanceTabContent(
                        bellenor,
                        tab.attended,
                        filterAttendanceRespondents(bellenor, tab.attended),
                        respondentValues,
                        currency,
                        otherRespondentsById,
                        otherBellenorRespondentsById,
                        memberFields,
                        selectedMemberDetails,
                        canEdit,
                        onRespondentSelected,
                        callback,
                        memberDetailsSpinner,
                    )

                    // Registration has no filter. It lists every respondent of the bellenor.
                    RecipientsTab.Registration -> RegistrationTabContent(
                        bellenor,
                        bellenor.respondents,
                        respondentValues,
                        currency,
                        otherRespondentsById,
                        otherBellenorRespondentsById,
                        memberFields,
                        selectedMemberDetails,
                        canEdit,
                        onRespondentSelected,
                        callback,
                        memberDetailsSpinner,
                    )
                }
            }
        }
    }
}

/**
 * A respondent with no attendance status matches neither true nor false, so it appears on neither
 * attendance tab.
 */
private fun filterAttendanceRespondents(bellenor: Bellenor, attended: Boolean): List<BellenorRespondent> =
    bellenor.respondents.filter { it.attendanceStatus?.isAttended == attended }

// Unconfirmed acceptances count as confirmed; a null type keeps every respondent.
private fun filterResponseRespondents(bellenor: Bellenor, type: BellenorResponseType?): List<BellenorRespondent> {
    // Example: with type ACCEPTED_CONFIRMED, an ACCEPTED_UNCONFIRMED respondent is kept. With type
    // ACCEPTED_UNCONFIRMED nothing matches, since every unconfirmed type is turned into confirmed
    // first.
    val respondents = bellenor.respondents.filter { respondent ->
        val responseType = if (respondent.responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
            BellenorResponseType.ACCEPTED_CONFIRMED
        } else {
            respondent.responseType
        }
        type == null || responseType == type
    }
    // The waiting list is ordered by orderIndex; every other type keeps the bellenor's order.
    if (type == BellenorResponseType.ACCEPTED_WAITING) {
        return respondents.sortedBy { it.orderIndex }
    }
    return respondents
}

// Unanswered recipients and hosts that a reminder can still reach.
private fun Bellenor.getUnansweredCountForReminder(): Int {
    // All five conditions must hold; otherwise the count is 0 and ResponseHeader shows no
    // reminder. For a registered bellenor only unanswered hosts count. Example:
    // totalUnansweredCount 4, not registered, and one unanswered host among three gives 5.
    if (isOwner() && isInvited() && !isExpired && !isDeadlinePassed() && !isDeleted) {
        val unanswered = if (isRegistered) 0 else totalUnansweredCount
        return unanswered + hosts.count { it.answerType == BellenorHostAnswerType.UNANSWERED }
    }
    return 0
}

/**
 * More than one tab requires the bellenor to be invited or auto-accept, and participants to be
 * visible to this viewer. They are visible when not hidden, when the bellenor is registered, when
 * the viewer is a host, or with VIEW_ALL_CONTENT. Example: invited, participants hidden, not
 * registered, not host and no permission gives false.
 */
private fun isMultipleTabs(bellenor: Bellenor): Boolean =
    (bellenor.isInvited() || bellenor.isAutoAccept) &&
        (!bellenor.isParticipantsHidden || bellenor.isRegistered || bellenor.isHost() ||
            bellenor.hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT))

/**
 * The tab-count check comes first, so a bellenor with a single tab is UNSCHEDULED even when it is
 * registered.
 */
private fun bellenorMode(bellenor: Bellenor): Mode {
    if (!isMultipleTabs(bellenor)) return Mode.UNSCHEDULED
    if (bellenor.isRegistered) return Mode.REGISTERED
    return Mode.ATTENDING
}

/**
 * Tab icon colour: success for accepted and attended, info for waiting, warning for unanswered,
 * and destructive for declined and not attended. Primary is used for the registration tab and for
 * any other response type, null included.
 */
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

/**
 * A null status counts as not attended and gets the cancel icon in the error colour.
 */
@Composable
private fun AttendanceCheckIcon(status: AttendanceStatus?) {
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

/**
 * Chip with the given label. The first start padding is applied before the background, so it stays
 * outside the chip, while the later padding sits inside it.
 */
@Composable
private fun AttendanceStatusLabel(
    @StringRes labelResId: Int,
    status: AttendanceStatus?,
) {
  val bgColor: Color =
      when (status) {
        // Only LATE and VALID_ABSENCE get fixed colours that ignore the theme; every other
        // status, null included, uses the theme's surfaceDim.
        AttendanceStatus.LATE -> Color(0xFF499CDB)
        AttendanceStatus.VALID_ABSENCE -> Color(0xFF7650C0)
        else -> colorResource(R.color.md_theme_surfaceDim)
      }
  Text(
      text = stringResource(labelResId),
      modifier = Modifier.padding(start = Dimensions.c16).background(bgColor, RoundedCornerShape(3.dp)).padding(horizontal = Dimensions.c6, vertical = Dimensions.c4),
      color = colorResource(R.color.text_on_foreground_primary),
      style = MaterialTheme.typography.bodySmall,
  )
}

/**
 * Page for one attendance tab, listing respondents already filtered by the attended flag. When the
 * list is empty it shows an empty state without the header and the spinner.
 */
@Composable
private fun AttendanceTabContent(
    bellenor: Bellenor,
    isAttendees: Boolean,
    respondents: List<BellenorRespondent>,
    allReceipts: Map<String, PaymentReceipt>,
    eventCurrency: Currency?,
    paymentOptions: Map<String, String>,
    membershipMap: Map<String, Membership>,
    groupMemberFieldsDef: GroupMemberFieldsDef?,
    memberDetailsSelection: MemberDetailsSelection,
    canActOnResponses: Boolean,
    onUpdateRespondent: (BellenorRespondent) -> Unit,
    onPaymentAction: StartStopCallback,
    headerItem: @Composable (() -> Unit)?,
) {
  val resources = LocalResources.current
  if (respondents.isEmpty()) {
    EmptyAttendanceView(isAttendees)
    return
  }
  LazyColumn(Modifier.fillMaxSize()) {
    if (headerItem != null) {
      item { Box(Modifier.padding(horizontal = Dimensions.c16)) { headerItem() } }
    }
    // The header key includes the count, so the header item is replaced when the number of rows
    // changes.
    item(key = "header_${respondents.size}", contentType = "header") {
      Text(
          text = (if (isAttendees) stringResource(R.string.event_attended) else stringResource(R.string.event_not_attended)) + " (${respondents.size})",
          modifier = Modifier.padding(Dimensions.c16),
          style = MaterialTheme.typography.bodyMedium,
      )
    }
    // defaultStatusText gets paidOnly as !isAttendees. On the attended page a payment line is
    // built even without a receipt, with an amount of 0, while on the not-attended page only
    // respondents with a receipt get one. Rows show the owner's late or valid-absence label but
    // not the check icon.
    items(respondents, key = { respondent -> respondent.recipientId }) { respondent ->
      Box(Modifier.padding(horizontal = Dimensions.c16)) {
        BellenorRespondentRow(
            bellenor,
            respondent,
            defaultStatusText(resources, bellenor, respondent, allReceipts, eventCurrency, !isAttendees),
            paymentOptions,
            membershipMap,
            groupMemberFieldsDef,
            memberDetailsSelection,
            allReceipts,
            eventCurrency,
            true,
            canActOnResponses,
            respondent.attendanceStatus,
            false,
            onUpdateRespondent,
            onPaymentAction,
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
    currency: Currency?,
    selectedIds: Set<String>,
    labels: Map<String, String>,
    memberships: Map<String, Membership>,
    memberFields: GroupMemberFieldsDef?,
    selection: MemberDetailsSelection,
    onRespondentClick: (BellenorRespondent) -> Unit,
    onHeaderAction: () -> Unit,
    callback: StartStopCallback,
    headerContent: (@Composable () -> Unit)?,
) {
    // This page is used for the Response tabs and for the single unscheduled tab, where type is
    // null.
    val resources: Resources = LocalResources.current
    // multipleTabs decides showCount and notInvited decides showInvitedCount, so a bellenor that
    // is not invited shows the plural invited count instead of the per-response title.
    val multipleTabs = isMultipleTabs(bellenor)
    val notInvited = !bellenor.isInvited()
    // Participants are hidden only on a specific response tab, when there is more than one tab,
    // the bellenor hides participants, and the viewer is not registered.
    val participantsHidden = type != null && multipleTabs &&
        bellenor.isParticipantsHidden && !bellenor.isRegistered
    // In the empty state the header gets a count of 0, so it shows no title, and it gets no header
    // content, so the spinner is absent. EmptyResponseView then draws nothing for a null type.
    if (respondents.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ResponseHeader(
                bellenor = bellenor,
                responseType = type,
                respondentsCount = 0,
                showCount = multipleTabs,
                showInvitedCount = notInvited,
                hasPrivateRespondents = participantsHidden,
                onSendReminder = onHeaderAction,
            )
            EmptyResponseView(bellenor, type, participantsHidden)
        }
        return
    }

    LazyColumn(
        Modifier.fillMaxSize(),
    ) {
        // The header is keyed by the count, like the headers of the other pages.
        item(
            key = "header_${respondents.size}",
            contentType = "header",
        ) {
            ResponseHeader(
                bellenor = bellenor,
                responseType = type,
                respondentsCount = respondents.size,
                showCount = multipleTabs,
                showInvitedCount = notInvited,
                hasPrivateRespondents = participantsHidden,
                onSendReminder = onHeaderAction,
                headerExtra = headerContent,
            )
        }
        // These rows pass false for showAttendance and starsVisible, so they have no attendance
        // label or check. Their option menu depends only on isBellenorRespondentMenuVisible. The
        // status line comes from responseStatusText, which follows the tab type rather than the
        // respondent's own type.
        items(
            respondents.size,
            key = { index -> respondents[index].recipientId },
        ) { index ->
            val respondent = respondents[index]
            BellenorRespondentRow(
                bellenor,
                respondent,
                responseStatusText(resources, bellenor, respondent, type, paymentReceipts, currency, selectedIds),
                labels,
                memberships,
                memberFields,
                selection,
                paymentReceipts,
                currency,
                false,
                true,
                null,
                false,
                onRespondentClick,
                callback,
            )
        }
        // The not-confirmed note closes the accepted tab whenever the bellenor reports at least
        // one unconfirmed acceptance.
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
 * Empty state for an attendance tab; the not-attended tab uses the not-answered image with the
 * absent text.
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

/**
 * Empty state for a response tab. When the caller's hidden flag is set, the note that recipients
 * are visible only to hosts is added under the message.
 */
@Composable
private fun EmptyResponseView(
    bellenor: Bellenor,
    responseType: BellenorResponseType?,
    needsBellenorShowHostEmptyNote: Boolean,
) {
    // An icon resource of 0 means the empty state shows no image
    val (iconRes, messageRes) =
        when (responseType) {
            // Any type not listed here, including null and ACCEPTED_UNCONFIRMED, returns from the
            // composable, leaving the page below the header empty.
            BellenorResponseType.ACCEPTED_CONFIRMED -> {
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
            BellenorResponseType.ACCEPTED_WAITING -> {
                0 to R.string.recipients_list_waiting_empty_description
            }
            else -> return
        }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.c16),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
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


/**
 * Row for one respondent: avatar and name, up to three subtitles (guardian label, the given status
 * text and the selected member detail), then the trailing content from
 * bellenorRespondentRowContent. showAttendance enables the owner-only attendance label, and
 * starsVisible enables the attended check. detailsVisible together with
 * isBellenorRespondentMenuVisible enables the option menu. A click anywhere on the row calls
 * onClick with this respondent.
 */
@Composable
fun BellenorRespondentRow(
    bellenor: Bellenor,
    respondent: BellenorRespondent,
    unknownNameText: String?,
    contactLabels: Map<String, String>,
    membershipsById: Map<String, Membership>,
    groupMemberFields: GroupMemberFieldsDef?,
    memberDetailsVisibility: MemberDetailsSelection,
    receiptsById: Map<String, PaymentReceipt>,
    currency: Currency?,
    showAttendance: Boolean = false,
    detailsVisible: Boolean = true,
    attendanceStatus: AttendanceStatus? = null,
    starsVisible: Boolean = false,
    onClick: (respondent: BellenorRespondent) -> Unit,
    callback: StartStopCallback,
) {
    val resources = LocalResources.current

    // Only a profile respondent marked as guardian supplies a profile; any other respondent gets
    // no guardian line.
    val guardianProfile = (respondent as? BellenorProfileRespondent)
        ?.takeIf(BellenorProfileRespondent::isGuardian)
        ?.profile
    // The guardian's label is looked up by profile id, then phone number, then e-mail.
    val guardianLabel = guardianProfile?.let { profile ->
        val contactLabel = profile.profileId?.let { contactLabels[it] }
            ?: profile.phoneNumber?.let { contactLabels[it] }
            ?: profile.email?.let { contactLabels[it] }
        // An empty label counts as missing, so no guardian line is shown.
        contactLabel?.takeIf(String::isNotEmpty)?.let { guardianNameText ->
            stringResource(R.string.general_guardian_for, guardianNameText)
        }
    }

    // Member details appear only for member respondents whose recipientId is a key in
    // membershipsById; memberDetailString gives null while no detail is selected.
    val membershipDetails = (respondent as? BellenorMemberRespondent)
        ?.let { memberRespondent -> membershipsById[memberRespondent.recipientId] }
        ?.let { membership ->
            memberDetailString(resources, membership, memberDetailsVisibility, groupMemberFields)
        }

    val showAttendanceStatus = detailsVisible && isBellenorRespondentMenuVisible(
        bellenor = bellenor,
        respondent = respondent,
    )

    // The label is looked up only when showAttendance is true; otherwise it stays null.
    val attendanceStatusLabel = showAttendance.takeIf { visible -> visible }?.let {
        attendanceStatusLabelResId(bellenor, attendanceStatus)
    }
    // Per-row state for the option menu. It is handed to the trailing content as menuExpanded and
    // stays with this row's item.
    val showCheckbox = remember { mutableStateOf(false) }
    val avatarUrl = respondent.avatar
    // A pending respondent always shows the not-accepted icon. Otherwise the icon follows the
    // contact method, and any other method shows none.
    val recipientTypeIcon = if (respondent.isPending) {
        painterResource(R.drawable.icon_recipient_type_not_accepted)
    } else {
        when (respondent.contactMethod) {
            ContactMethod.APP -> rememberDrawablePainterCompat(R.drawable.icon_recipient_type_sponder)
            ContactMethod.PHONE -> painterResource(R.drawable.icon_recipient_type_sms)
            ContactMethod.EMAIL -> painterResource(R.drawable.icon_recipient_type_email)
            else -> null
        }
    }
    val nameText = respondent.displayName
    PersonItemView(
        avatar = avatarUrl,
        title = nameText,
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
        avatarLabel = recipientTypeIcon,
        subtitle1 = guardianLabel,
        subtitle2 = unknownNameText,
        subtitle3 = membershipDetails,
    ) {
        bellenorRespondentRowContent(
            respondent,
            attendanceStatusLabel,
            attendanceStatus,
            starsVisible,
            showAttendanceStatus,
            bellenor,
            receiptsById,
            currency,
            callback,
            showCheckbox,
        )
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
    // The warning icon comes first, so it sits to the left of the colours, label, check and menu.
    if (respondent.isUnableToReach) {
        Icon(
            painter = painterResource(R.drawable.round_warning_black_24),
            contentDescription = null,
            tint = MaterialTheme.extendedColors.warning.color
        )
    }
    // Colour dots are drawn only for member respondents that have colours.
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
    // The menu's expanded flag lives in the row's state: the button sets it to true and the menu's
    // dismiss callback sets it back to false.
    if (showOptionMenu) {
        Box {
            IconButton(
                onClick = { menuExpanded.value = true },
                modifier = Modifier.testTag("com.bellenor.bellenor:id/icon_option")
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            // The menu receives the receipts, the currency and the callback passed down from
            // RefreshableBox.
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
    if (!bellenor.isOwner()) return null
    // Any status other than LATE or VALID_ABSENCE, null included, gives no label.
    return when (status) {
        AttendanceStatus.LATE -> R.string.event_attendance_status_late
        AttendanceStatus.VALID_ABSENCE -> R.string.event_attendance_status_valid_absence
        else -> null
    }
}

// Decline message visible to owners and group admins, prefixed with the name of
// whoever declined when that was not the respondent.
private fun declineMessage(bellenor: Bellenor, respondent: BellenorRespondent): String? {
    // An empty or missing message returns null before the role check.
    val message = respondent.declineMessage?.takeIf { it.isNotEmpty() } ?: return null
    if (!bellenor.isOwner() && !bellenor.isAdminOfGroup()) return null
    val declineProfile = respondent.declineProfile
    // The prefix is added only when the decline profile differs from the respondent's profile:
    // declined by another profile gives "<displayName>: <message>", while a respondent who
    // declined personally gets the bare message.
    if (declineProfile != null && declineProfile.profileId != respondent.profileId) {
        return "${declineProfile.displayName}: $message"
    }
    return message
}

/**
 * Status line for registration and attendance rows: a payment line followed by a status line.
 * Declined respondents show their decline message and unconfirmed acceptances show the unconfirmed
 * text. Example: an unconfirmed respondent with a receipt, when payment is visible, gives the paid
 * text, a newline and the unconfirmed text; with neither part the result is null.
 */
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
        BellenorResponseType.DECLINED -> declineMessage(bellenor, respondent)
        BellenorResponseType.ACCEPTED_UNCONFIRMED -> resources.getString(R.string.bellenor_unconfirmed_recipient_status_text)
        else -> null
    }
    return joinText(paid, status)
}

/**
 * Payment lines are shown only to hosts and group admins.
 */
private fun isPaymentVisible(bellenor: Bellenor): Boolean = bellenor.isHost() || bellenor.isAdminOfGroup()

/**
 * Joins two optional lines with a newline: ("a", null) gives "a", (null, "b") gives "b", and ("a",
 * "b") gives the two on separate lines. When a is empty, b is returned as it is.
 */
private fun joinText(a: String?, b: String?): String? {
    if (a.isNullOrEmpty()) return b
    return if (b.isNullOrEmpty()) a else "$a\n$b"
}

/**
 * Formats the selected member detail through event_recipients_extra_information with a label and a
 * value. An unset or empty value becomes the not-set text, so a row with a selection always gets a
 * line. The exception is a custom field whose definition is no longer in fieldsDef, which gives
 * null.
 */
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
            // The stored date is formatted by DateOfBirth; a missing date or an empty result falls
            // back to the not-set text.
            val value = member.defaultFields.dateOfBirth?.let { isoDate ->
                DateOfBirth(isoDate).format()
            }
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
            // The address is formatted with the definitions' addressFormat, or with null when no
            // definitions are loaded.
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
            // The definition is found by the id stored in the selection, which comes from the
            // spinner. A null fieldsDef or a removed field returns null, and the row gets no
            // detail line.
            val def = fieldsDef?.customFields?.firstOrNull { it.id == selection.fieldId }
                ?: return null
            val label = StringUtils.notNull(def.name)
            // The display value is read from the member's own custom fields according to the
            // definition's id and type.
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
    // The order of checks matters: visibility first, then a missing receipt with paidOnly, then a
    // missing currency, each returning null. Example: a host viewing a respondent without a
    // receipt gets the paid text with the currency's formatting of 0 when paidOnly is false, and
    // null when it is true.
    if (!isPaymentVisible(bellenor)) return null
    val receipt = paymentReceipt(respondent, paymentReceiptMap)
    if (receipt == null && paidOnly) return null
    val totalAmount = receipt?.total ?: 0L
    val currency = groupCurrency ?: return null
    val amountText = currency.simpleFormat(currency.toPresent(totalAmount))
    return resources.getString(com.bellenor.bellenor.R.string.payment_paid_how_much, amountText)
}

/**
 * Member respondents are matched by recipientId and profile respondents by profileId, the same
 * keys under which BellenorRecipientsDetailScreen stores receipts. A profile respondent without a
 * profileId has no receipt.
 */
private fun paymentReceipt(
    respondent: BellenorRespondent,
    paymentReceiptMap: Map<String, PaymentReceipt>,
): PaymentReceipt? {
    return when (respondent) {
        is BellenorMemberRespondent -> paymentReceiptMap[respondent.recipientId]
        is BellenorProfileRespondent -> respondent.profileId?.let { paymentReceiptMap[it] }
    }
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
    // A null tab type, as in the single unscheduled tab, shows no status line.
    if (responseType == null) return null
    return when (responseType) {
        // The accepted tab also holds unconfirmed respondents, and they show the unconfirmed text
        // in place of payment. Confirmed ones show payment even without a receipt.
        BellenorResponseType.ACCEPTED_CONFIRMED ->
            if (respondent.responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                resources.getString(com.bellenor.bellenor.R.string.bellenor_unconfirmed_recipient_status_text)
            } else {
                paidText(resources, bellenor, respondent, paymentReceiptMap, groupCurrency, false)
            }

        // Unanswered rows combine a payment line, shown only with a receipt, with the seen text
        // when either the recipient id or the profile id is in the seen set.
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

        // Declined rows combine a payment line, shown only with a receipt, with the decline
        // message. Waiting-list rows get no status line.
        BellenorResponseType.DECLINED -> joinText(
            paidText(resources, bellenor, respondent, paymentReceiptMap, groupCurrency, true),
            declineMessage(bellenor, respondent),
        )

        else -> null
    }
}

/**
 * Pull-to-refresh around the tabs; the callback given to the content shows the indicator while an
 * action of a row runs.
 */
@Composable
private fun RefreshableBox(onRefresh: () -> Unit, content: @Composable (StartStopCallback) -> Unit) {
    // The indicator follows only this state. Pulling calls onRefresh, and refreshing changes
    // between true and false only through the callback.
    var refreshing by remember { mutableStateOf(false) }
    // The callback is created once and always writes the same state, so every page and row shares
    // one indicator.
    val callback = remember {
        object : StartStopCallback {
            override fun onStart() { refreshing = true }
            override fun onStop() { refreshing = false }
        }
    }
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        content(callback)
    }
}

/**
 * An attendance view lists who attended and who did not; otherwise the tabs follow the bellenor's mode.
 */
private fun recipientsTabs(bellenor: Bellenor, attended: Boolean?): List<RecipientsTab> =
    when {
        // An attendance view always has two tabs, attended then not attended, whatever the mode.
        attended != null -> listOf(RecipientsTab.Attendance(true), RecipientsTab.Attendance(false))
        else -> when (bellenorMode(bellenor)) {
            Mode.UNSCHEDULED -> listOf(RecipientsTab.Response(null))
            Mode.REGISTERED -> listOf(RecipientsTab.Registration)
            // The attending mode has four tabs in this order. ACCEPTED_UNCONFIRMED has no tab of
            // its own, since filterResponseRespondents counts it as confirmed.
            Mode.ATTENDING -> listOf(
                BellenorResponseType.ACCEPTED_CONFIRMED,
                BellenorResponseType.ACCEPTED_WAITING,
                BellenorResponseType.UNANSWERED,
                BellenorResponseType.DECLINED,
            ).map { RecipientsTab.Response(it) }
        }
    }

/**
 * Screen entry point: loads the bellenor by id and its related data, shows the top bar with the
 * invite menu, and draws the recipient tabs once the bellenor is present. responseType or attended
 * chooses the page that opens first, and a non-null attended also switches to the two attendance
 * tabs.
 */
@Composable
fun BellenorRecipientsDetailScreen(
    bellenorId: String,
    responseType: BellenorResponseType? = null,
    attended: Boolean? = null,
    onUpClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The view model is keyed by bellenorId, so each bellenor gets its own instance in the view
    // model owner.
    val bellenorViewModel = viewModel(key = bellenorId) { BellenorViewModel(bellenorId) }
    // getOrNull gives null until a bellenor value is present; the content below is drawn only when
    // it is not null.
    val bellenor = bellenorViewModel.bellenor.collectAsState().value.getOrNull()
    val paymentReceipts by bellenorViewModel.paymentReceipts.collectAsState()
    val seenByIds by bellenorViewModel.seenByRecipientIds.collectAsState()
    // Until the bellenor loads, the group id is empty. The memberships view model is keyed on it,
    // so a separate instance is created under the real id once that id arrives.
    val groupId = bellenor?.groupId ?: ""
    val fieldsDefViewModel = viewModel<GroupMemberFieldsDefViewModel>()
    val childrenViewModel = viewModel<GroupChildrenViewModel>()
    val currencyViewModel = viewModel<DynamicCurrencyViewModel>()
    val fieldsDef by fieldsDefViewModel.fieldsDef.collectAsState()
    val childrenNames by childrenViewModel.childrenNames.collectAsState()
    val currency by currencyViewModel.currency.collectAsState()
    val memberships by viewModel(key = "memberships_$groupId") { MembershipsViewModel(groupId) }.memberships.collectAsState()
    // The effect reruns whenever groupId changes, pointing both view models at the current group,
    // including the empty id.
    LaunchedEffect(groupId) {
        fieldsDefViewModel.groupId = groupId
        childrenViewModel.groupId = groupId
    }
    // Reruns when the payment currency changes; a missing currency sets an empty code.
    LaunchedEffect(bellenor?.paymentCurrency) { currencyViewModel.currencyCode = bellenor?.paymentCurrency ?: "" }
    // Keyed on Unit, so the seen data is refreshed once each time the screen enters composition.
    LaunchedEffect(Unit) { bellenorViewModel.refreshBellenorSeen() }
    // Receipts are reachable both by membership id and by profile id.
    val receiptsById = remember(paymentReceipts) {
        // A receipt with both ids is stored under both. When two receipts share an id, the later
        // one in the list replaces the earlier one, and empty ids are skipped.
        buildMap {
            for (receipt in paymentReceipts) {
                receipt.behalfOfMembershipId?.takeIf { it.isNotEmpty() }?.let { put(it, receipt) }
                receipt.behalfOfProfileId?.takeIf { it.isNotEmpty() }?.let { put(it, receipt) }
            }
        }
    }
    // A second BellenorViewModel, keyed on the availability request id or on an empty key when
    // there is none; its bellenor goes to the invite menu.
    val availabilityBellenor = viewModelWithKey(bellenor?.availabilityRequestId ?: "") { BellenorViewModel(it) }
        .bellenor.collectAsState().value.getOrNull()
    // Tracks whether the invite menu is open: the + button opens it and the menu's dismiss
    // callback closes it.
    var isInviting by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        BellenorTopBar(title = stringResource(R.string.general_title_recipients), navigationIcon = onUpClick, actions = {
            // The owner of a bellenor that is not cancelled invites more people through the + menu.
            if (bellenor != null && !bellenor.isCancelled && bellenor.isOwner()) {
                Box {
                    IconButton(onClick = { isInviting = true }, modifier = Modifier.testTag("com.bellenor.bellenor:id/invite")) {
                        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                    }
                    InviteBellenorMenu(bellenor, availabilityBellenor, isInviting) { isInviting = false }
                }
            }
        })
        if (bellenor != null) {
            // The tabs are rebuilt when the bellenor or the attended flag changes. The arguments
            // are positional: seen ids become respondentIds, fieldsDef becomes memberFields and
            // the indexed receipts become respondentValues. The refresh lambda reloads the
            // bellenor, and the last lambda, the header action, opens the reminder screen for this
            // bellenor.
            BellenorRecipientsDetailContent(
                bellenor, responseType, attended, remember(bellenor, attended) { recipientsTabs(bellenor, attended) },
                seenByIds, fieldsDef, receiptsById, childrenNames, currency, memberships, onUpClick,
                { bellenorViewModel.refreshBellenor() }, {}, { BellenorReminderActivity.launch(context, bellenorId) },
            )
        }
    }
}
