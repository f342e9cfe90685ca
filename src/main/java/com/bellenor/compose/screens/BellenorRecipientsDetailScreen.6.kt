package com.bellenor.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.components.menus.isBellenorRespondentMenuVisible
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.util.rememberDrawablePainterCompat
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.actions.ExportBellenorAction
import com.bellenor.view.actions.BellenorSendReminderAction
import com.bellenor.view.actions.ViewProfileAction
import unnamed.rememberViewModel

@Composable
fun BellenorRecipientsDetailScreen(
    bellenorId: String,
    responseType: BellenorResponseType? = null,
    showAttendance: Boolean? = null,
    onBackPressed: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The view model is rebuilt only when bellenorId changes, so state survives recomposition for the
    // same bellenor.
    val bellenorViewModel = remember(bellenorId) { rememberViewModel(bellenorId, bellenorId) }
    val bellenorState by bellenorViewModel.state.collectAsState()
    val paymentReceipts by bellenorViewModel.paymentReceipts.collectAsState()
    val seenIds by bellenorViewModel.seenIds.collectAsState()
    // The top bar always calls the latest onBackPressed, even if the caller passes a new lambda; a
    // null callback becomes a no-op.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed ?: {})

    Scaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_title_recipients),
                navigationIcon = currentOnBackPressed,
            )
        },
    ) { contentPadding ->
        val bellenor = bellenorState.data ?: return@Scaffold
        // Reached only once bellenorState carries data; until then the body draws nothing below the
        // top bar.
        val groupMemberFields by bellenorViewModel.groupMemberFields.collectAsState()
        val contactLabels by bellenorViewModel.contactLabels.collectAsState()
        // Keyed by the bellenor's groupId, so memberships and currency are reloaded only when the
        // group changes.
        val membershipsViewModel = remember(bellenor.groupId) { MembershipsViewModel(bellenor.groupId) }
        val memberships by membershipsViewModel.memberships.collectAsState()
        val currency by membershipsViewModel.currency.collectAsState()

        // A null showAttendance is treated as false.
        BellenorRecipientsDetailContent(
            bellenor = bellenor,
            responseType = responseType,
            showAttendance = showAttendance == true,
            paymentReceipts = paymentReceipts,
            seenIds = seenIds,
            groupMemberFields = groupMemberFields,
            contactLabels = contactLabels,
            memberships = memberships,
            currency = currency,
            onExport = { ExportBellenorAction(context, lifecycleOwner, bellenor).execute() },
            onRespondentClick = { respondent: BellenorRespondent ->
                ViewProfileAction(context, respondent, bellenor.groupId, bellenor.isGroupEmbedded).execute()
            },
            onSendReminder = { BellenorSendReminderAction(context, bellenor).execute() },
            modifier = Modifier.padding(contentPadding),
        )
    }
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
