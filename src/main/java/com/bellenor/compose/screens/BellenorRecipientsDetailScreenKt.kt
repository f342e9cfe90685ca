package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.bellenor.bellenor.R
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.utils.DatetimeFormatter
import kotlinx.coroutines.launch

@Composable
private fun MemberDetailsSpinner(
    isVisible: Boolean,
    memberDetailsFieldsDef: GroupMemberFieldsDef,
    selectedMemberDetails: MemberDetailsSelection,
    onSelected: (MemberDetailsSelection) -> Unit,
) {
    // Returning before remember drops the menu's open state while hidden, so the menu starts
    // closed when it is shown again.
    if (!isVisible) return
    var showMemberDetailsSpinner by remember { mutableStateOf(false) }
    val hasSelection = selectedMemberDetails != MemberDetailsSelection.None
    val showBirthDate = memberDetailsFieldsDef.isBirthDateEnabled
    val showAddress = memberDetailsFieldsDef.isAddressEnabled
    val customFields = memberDetailsFieldsDef.customFieldList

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
        // The menu opens only when nothing is selected. If birth date and address are disabled and
        // there are no custom fields, it opens with no items.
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
            // Custom fields are listed after the built-in options, and each selection carries the
            // field's id.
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

@Composable
private fun RegistrationTabContent(
    bellenor: Bellenor,
    respondents: List<BellenorRespondent>,
    paymentReceipts: Map<String, PaymentReceipt>,
    currency: Currency,
    respondentLabels: Map<String, String>,
    groupMemberById: Map<String, Membership>,
    memberDetailsFieldsDef: GroupMemberFieldsDef?,
    selectedMemberDetails: MemberDetailsSelection,
    canMarkAttendance: Boolean,
    onRespondentClicked: (BellenorRespondent) -> Unit,
    onRespondentLongClick: StartStopCallback,
    headerContent: (@Composable () -> Unit)?
) {
    // Resources are read once here and handed to every row.
    val resources = LocalResources.current
    // Participants are hidden from viewers who are neither host nor group admin
    val hideParticipants = bellenor.isParticipantsHidden && !bellenor.isHost && !bellenor.isAdminOfGroup
    // Grouping is recomputed only when the respondents list or the hidden flag changes. Other
    // inputs, such as labels or receipts, don't affect which section a respondent lands in.
    val sections = remember(respondents, hideParticipants) {
        if (hideParticipants) {
            // In hidden mode every respondent goes into one section in input order, whatever their
            // response type.
            listOf(RegistrationSection(R.string.event_all, respondents))
        } else {
            val accepted = ArrayList<BellenorRespondent>()
            val waitingList = ArrayList<BellenorRespondent>()
            val notAnswered = ArrayList<BellenorRespondent>()
            val declined = ArrayList<BellenorRespondent>()
            for (respondent in respondents) {
                // Response types other than the five listed fall into the empty branch and are not
                // shown in any section.
                when (respondent.responseType) {
                    BellenorResponseType.ACCEPTED_CONFIRMED,
                    BellenorResponseType.ACCEPTED_UNCONFIRMED -> accepted.add(respondent)
                    BellenorResponseType.ACCEPTED_WAITING -> waitingList.add(respondent)
                    BellenorResponseType.UNANSWERED -> notAnswered.add(respondent)
                    BellenorResponseType.DECLINED -> declined.add(respondent)
                    else -> {}
                }
            }
            // Section order is fixed. Only the waiting list is re-sorted, by orderIndex; the other
            // sections keep input order.
            listOf(
                RegistrationSection(R.string.event_answered_attending, accepted),
                RegistrationSection(R.string.event_waiting_list, waitingList.sortedBy { it.orderIndex }),
                RegistrationSection(R.string.event_not_answered, notAnswered),
                RegistrationSection(R.string.event_declined, declined)
            )
        }
    }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (headerContent != null) {
            item {
                Box(modifier = Modifier.padding(horizontal = Dimensions.c16)) {
                    headerContent()
                }
            }
        }
        for (section in sections) {
            // Empty sections render neither a header nor rows.
            if (section.respondents.isNotEmpty()) {
                // The title id keeps header keys distinct between sections. The size makes the key
                // change whenever that section's count changes.
                item(
                    key = "header_${section.titleResId}_${section.respondents.size}",
                    contentType = "header"
                ) {
                    ListSectionHeaderItem(text = stringResource(section.titleResId))
                }
                // Respondent ids are lazy-list keys, so they must be unique across all sections.
                // Duplicate keys make LazyColumn throw.
                items(section.respondents, key = { it.id }) { respondent ->
                    BellenorRespondentRow(
                        respondent,
                        bellenor,
                        resources,
                        paymentReceipts,
                        currency,
                        respondentLabels,
                        groupMemberById,
                        memberDetailsFieldsDef,
                        selectedMemberDetails,
                        onRespondentClicked,
                        onRespondentLongClick
                    )
                }
            }
        }
    }
}

@Composable
private fun registrationSectionHeader(section: RegistrationSection, scope: LazyItemScope) {
    // The count is the size of this section's respondents, for example "Attending (3)".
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

/**
 * The key is the recipientId alone, so two respondents with the same recipientId get the same key.
 */
private fun respondentKey(respondent: BellenorRespondent): Any = respondent.recipientId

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
        // The hosts-only notice comes first, above the reminder block and the count.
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
                    getUnansweredCountForReminder(bellenor)
                }
            if (unansweredCountForReminder > 0) {
                Spacer(Modifier.height(Dimensions.c8))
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
                // The trailing gap is added only without headerExtra, so extra content sits right
                // under the reminder block.
                if (headerExtra == null) {
                    Spacer(Modifier.height(Dimensions.c8))
                }
            }
        }
        headerExtra?.invoke()
        // The count line is hidden when there are no respondents or when both showCount and
        // showInvitedCount are false.
        if (respondentsCount > 0 && (showCount || showInvitedCount)) {
            // showInvitedCount wins over showCount. It shows the plural "invited" text with no
            // response-type label.
            val invitedLabel =
                if (showInvitedCount) {
                    pluralStringResource(
                        R.plurals.event_x_people_invited_scheduled,
                        respondentsCount,
                        respondentsCount,
                    )
                } else {
                    // Availability sponds use available/unavailable wording, and other events use
                    // attending/declined. A null responseType or any other type falls back to
                    // event_all.
                    val stringResId =
                        when (responseType) {
                            BellenorResponseType.NOT_ATTENDING,
                            -> {
                                if (bellenor.isAvailability) {
                                    R.string.ar_unavailable
                                } else {
                                    R.string.event_declined
                                }
                            }
                            BellenorResponseType.UNANSWERED -> {
                                if (bellenor.isAvailability) {
                                    R.string.bellenor_title_unanswered
                                } else {
                                    R.string.event_not_answered
                                }
                            }
                            BellenorResponseType.WAITING_LIST -> R.string.event_waiting_list

                            BellenorResponseType.ATTENDING,
                            BellenorResponseType.ATTENDED,
                            -> {
                                if (bellenor.isAvailability) {
                                    R.string.ar_available
                                } else {
                                    R.string.event_attending
                                }
                            }
                            else -> R.string.event_all
                        }
                    // For example, NOT_ATTENDING with 4 respondents on a normal event reads
                    // "Declined (4)" in English.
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
    respondentValues: Map<String, Long>,
    otherRespondents: List<BellenorRespondent>,
    currency: Currency?,
    otherBellenor: Bellenor?,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onRespondentClick: (BellenorRespondent) -> Unit,
    onAction: () -> Unit,
) {
    // The mode comes from the bellenor itself, not from the tabs passed in.
    val mode = tabsForBellenor(bellenor).mode
    // The page count is read lazily from the current tabs list, so a longer or shorter list
    // changes the page count without recreating the pager state.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val scope = rememberCoroutineScope()
    // One selection is shared by every page and the spinner, so switching tabs keeps the chosen
    // member details. It starts at the default fields.
    var selectedMemberDetails by remember { mutableStateOf<MemberDetailsSelection>(RecipientsListDefaultFields) }
    // Pages and their closures outlive a single recomposition, so they read the latest click
    // handler through this state instead of capturing a stale lambda.
    val currentOnRespondentClick by rememberUpdatedState(onRespondentClick)
    val canEdit = bellenor.isOwner || bellenor.isAdminOfGroup
    // Rebuilt only when a different list instance arrives. With duplicate ids, the last respondent
    // wins.
    val otherRespondentsById = remember(otherRespondents) { otherRespondents.associateBy { it.id } }
    // Keyed on the other bellenor instance. A null bellenor gives an empty map rather than null, so tab
    // content can look up ids without a null check.
    val otherBellenorRespondentsById = remember(otherBellenor) {
        otherBellenor?.respondents.orEmpty().associateBy { it.id }
    }

    RefreshableBox(onRefresh = onRefresh) { callback ->
        val onRespondentSelected: (BellenorRespondent) -> Unit = { respondent -> currentOnRespondentClick(respondent) }

        Column(modifier = Modifier.fillMaxSize()) {
            // Only the tab row is hidden for unscheduled events. The pager below still shows every
            // page in tabs.
            if (mode != Mode.UNSCHEDULED) {
                SecondaryScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 0.dp,
                ) {
                    // The index is both the pager page and the test tag suffix, so tab order must
                    // match the page order used below.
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
                                    // The icon has no content description because the title text
                                    // under it already labels the tab.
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
                if (bellenor.isAdminOfGroup && memberFields != null) {
                    {
                        // This first argument is the same owner-or-admin check as canEdit.
                        MemberDetailsSpinner(
                            bellenor.isOwner || bellenor.isAdminOfGroup,
                            memberFields,
                            selectedMemberDetails,
                            { selectedMemberDetails = it },
                        )
                    }
                } else {
                    // A null spinner tells each tab's content to show no member details picker.
                    null
                }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val tab = tabs.getOrNull(page) ?: return@HorizontalPager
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
