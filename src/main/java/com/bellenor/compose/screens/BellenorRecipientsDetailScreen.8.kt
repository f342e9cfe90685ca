package com.bellenor.compose.screens

import android.content.res.Resources
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.StringUtils
import kotlinx.datetime.Clock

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

private fun pickInitialPage(
    tabs: List<RecipientsTab>,
    mode: Mode,
    bellenorActionType: BellenorResponseType?,
    attended: Boolean?,
): Int {
    // Unconfirmed acceptances open the accepted tab, since that tab also lists them and marks them
    // with the unconfirmed status text.
    if (mode == Mode.ATTENDING && bellenorActionType != null) {
        val targetType = when (bellenorActionType) {
            BellenorResponseType.ACCEPTED_CONFIRMED -> BellenorResponseType.ACCEPTED_CONFIRMED
            BellenorResponseType.ACCEPTED_UNCONFIRMED -> BellenorResponseType.ACCEPTED_CONFIRMED
            BellenorResponseType.ACCEPTED_WAITING -> BellenorResponseType.ACCEPTED_WAITING
            BellenorResponseType.UNANSWERED -> BellenorResponseType.UNANSWERED
            BellenorResponseType.DECLINED -> BellenorResponseType.DECLINED
            else -> null
        }
        // If no tab matches, fall back to the response tab with a null type; if that is also
        // absent, indexOfFirst gives -1, which is coerced to the first page.
        val index = tabs.indexOfFirst { tab ->
            tab is RecipientsTab.Response && tab.type == targetType
        }
        return if (index >= 0) {
            index
        } else {
            tabs.indexOfFirst { tab -> tab is RecipientsTab.Response && tab.type == null }
                .coerceAtLeast(0)
        }
    }
    // A null attended value means no attendance filter was requested, so the first page is used.
    if (mode == Mode.REGISTERED && attended != null) {
        val index = tabs.indexOfFirst { tab ->
            tab is RecipientsTab.Attendance && tab.attended == attended
        }
        return if (index >= 0) index else 0
    }
    return 0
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
