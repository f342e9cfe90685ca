package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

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
