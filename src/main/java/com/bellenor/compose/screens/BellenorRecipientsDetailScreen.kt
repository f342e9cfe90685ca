package com.bellenor.compose.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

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
