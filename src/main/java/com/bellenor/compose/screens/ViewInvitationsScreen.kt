/*
 * Shows the pending group membership signups from GroupSignupsViewModel and lets the user remove
 * one after confirming in a dialog. The stateful overload collects the model's signups, sorts them
 * by group name and then member name using locale-aware collation, and hands the sorted list to
 * the list-taking overload. That overload remembers which row was tapped: a non-null value opens
 * the confirmation dialog, and dismissing it clears the value. Removal goes through the model
 * together with the scaffold's callback, and a toast reports success or failure.
 */
package com.bellenor.compose.screens

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.components.SelectionTitle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.ui.viewmodel.group.GroupSignupsViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

import java.text.Collator
import java.util.Comparator

@Composable
fun ViewInvitationsScreen(model: GroupSignupsViewModel = viewModel(), onBack: () -> Unit = {}) {
    // Sorts by group name, then by member name (missing member names sort as empty)
    val comparator = remember {
        // The comparator is built inside remember, so one Collator for the default locale is
        // reused across recompositions instead of being created on every pass.
        object : Comparator<GroupSignup> {
            private val cmp = Collator.getInstance()

            override fun compare(a: GroupSignup, b: GroupSignup): Int {
                cmp.compare(a.groupName, b.groupName).let {
                    if (it != 0) return it
                }
                // Mapping a null member name to an empty string puts such a signup before named
                // members of the same group, so a null name sorts ahead of "Ana".
                cmp.compare(a.memberName ?: "", b.memberName ?: "").let {
                    if (it != 0) return it
                }
                // When both keys are equal the result is 0, and because sortedWith is a stable
                // sort those signups keep the order they had in the collected list.
                return 0
            }
        }
    }
    val signups by model.signups.collectAsState()
    // Sorting is keyed on signups, so it reruns only when the collected list changes and not on
    // every recomposition.
    val sortedSignups = remember(signups) { signups.sortedWith(comparator) }
    ViewInvitationsScreen(
        list = sortedSignups,
        model = model,
        onBack = onBack
    )
}

@Composable
fun ViewInvitationsScreen(
    list: List<GroupSignup>,
    model: GroupSignupsViewModel = viewModel(),
    onBack: () -> Unit = {}
) {
    // Holds the signup whose dialog is open, and null means no dialog is shown; tapping another
    // row before dismissing replaces it.
    var clickedGroupRequest by remember { mutableStateOf<GroupSignup?>(null) }
    ProgressScaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(title = stringResource(R.string.group_membership_request_waiting_for_approval_navigation_title),
                navigationIcon = onBack)
        },
        content = { callback ->
            LazyColumn {
                // The section header is added only when there are signups, so an empty list
                // renders an empty column with no title.
                if (list.isNotEmpty()) {
                    item(key = "section_group_requests") {
                        SelectionTitle(
                            stringResource(R.string.general_title_groups),
                            modifier = Modifier.padding(top = Dimensions.c16, bottom = Dimensions.c4),
                            showDivider = false
                        )
                    }
                    // Rows are keyed by id, so ids must be unique within the list because
                    // LazyColumn rejects duplicate keys.
                    items(list, key = { it.id }) { request ->
                        RequestItem(request.groupName, request.memberName) {
                            clickedGroupRequest = request
                        }
                    }
                }
            }
            val clicked = clickedGroupRequest
            if (clicked != null) {
                // The dialog uses the local copy clicked rather than the state delegate, so the
                // lambdas keep a non-null signup even if the state later changes.
                CommonOptionDialog(
                    title = stringResource(R.string.group_membership_request_waiting_for_approval_title),
                    subtitle = stringResource(R.string.group_membership_request_waiting_for_approval_description),
                    options = listOf(
                        OptionItem.createRisky(stringResource(R.string.group_membership_request_remove_action),
                            testTag = "android:id/button1"),
                        OptionItem(stringResource(R.string.general_action_cancel), testTag = "android:id/button2")
                    ),
                    onSelect = { index ->
                        // The first option is the remove action
                        if (index == 0) {
                            // Index 1 (cancel) needs no handling here because clearing the
                            // selection is left to onDismiss. The result of the removal is shown
                            // as a checkmark toast on success or an error toast with the failure.
                            model.removeGroupSignup(clicked, callback)
                                .onSuccess { ToastHelper.toastCheckmark() }
                                .onFailure { ToastHelper.toastError(it) }
                        }
                    },
                    onDismiss = { clickedGroupRequest = null })
            }
        })
}

@Composable
private fun RequestItem(groupTitle: String, memberName: String? = null, onClick: () -> Unit) {
    // The whole row is clickable, and a null member name is passed through as the supporting text.
    BaseListItem(
        headline = groupTitle, supportingText = memberName, modifier = Modifier.clickable(onClick = onClick)
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        // Renders one sample signup with the default viewModel() and an empty onBack.
        ViewInvitationsScreen(listOf(GroupSignup("1", "Request 1", "", "", "", "", "null")))
    }
}
