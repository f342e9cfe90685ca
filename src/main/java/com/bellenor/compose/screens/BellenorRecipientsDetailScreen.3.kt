package com.bellenor.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.bellenor.R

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
