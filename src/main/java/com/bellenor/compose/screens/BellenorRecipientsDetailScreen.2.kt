package com.bellenor.compose.screens

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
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
