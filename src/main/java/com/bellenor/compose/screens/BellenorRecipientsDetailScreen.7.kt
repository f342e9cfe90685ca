package com.bellenor.compose.screens

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bellenor.compose.components.CircularColorsView
import com.bellenor.compose.components.menus.BellenorRespondentOptionMenu
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.getExtendedColors
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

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

private fun buildTabs(bellenor: Bellenor, mode: Mode): List<RecipientsTab> = when (mode) {
    Mode.UNSCHEDULED -> listOf(RecipientsTab.Response(null))
    Mode.REGISTERED -> listOf(
        RecipientsTab.Attendance(true),
        RecipientsTab.Attendance(false),
        RecipientsTab.Registration
    )
    Mode.ATTENDING -> buildList {
        add(RecipientsTab.Response(BellenorResponseType.ACCEPTED_CONFIRMED))
        if (bellenor.maxJoin > 0) {
            add(RecipientsTab.Response(BellenorResponseType.ACCEPTED_WAITING))
        }
        if (!bellenor.isAutoAccept) {
            add(RecipientsTab.Response(BellenorResponseType.UNANSWERED))
        }
        add(RecipientsTab.Response(BellenorResponseType.DECLINED))
        add(RecipientsTab.Response(null))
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
