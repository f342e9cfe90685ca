/*
 * Renders a confirmation screen for deleting a group or, when a non-empty subgroupId is given, a
 * subgroup. Five switch flags live in local state, and the delete button receives canDelete, which
 * is their logical AND. Pressing the button opens a confirmation dialog. Confirming calls
 * deleteSubgroup or deleteGroup on the matching view model, passing the callback that
 * ProgressScaffold hands to its content. It then shows a success or error toast and reports to the
 * caller whether a subgroup was deleted. A private row composable draws each switch, and a preview
 * renders the group variant.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.CommonSwitch
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.SubgroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Entry composable. groupViewModel comes from viewModelWithKey with groupId as the key.
 * subgroupViewModel exists only when subgroupId is non-null. onDeleted receives true after a
 * subgroup deletion and false after a group deletion.
 */
@Composable
fun DeleteGroupConfirmationScreen(
    groupId: String,
    subgroupId: String? = null,
    groupName: String? = null,
    groupViewModel: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    subgroupViewModel: SubgroupViewModel? = subgroupId?.let {
        // The factory receives both ids. An empty subgroupId still creates this view model, but
        // isSubgroupDelete is then false, so the screen follows the group path and never uses it.
        viewModel(factory = SubgroupViewModel.Factory(groupId, it))
    },
    onDeleted: (Boolean) -> Unit = {},
    onHelpClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Every flag starts false, so canDelete starts false. Because these use remember, the values
    // survive recompositions only, not a recreated composition.
    var allMembers by remember { mutableStateOf(false) }
    var allEvents by remember { mutableStateOf(false) }
    var allPosts by remember { mutableStateOf(false) }
    var allPolls by remember { mutableStateOf(false) }
    var allPayments by remember { mutableStateOf(false) }
    // Set to true by the delete button and back to false by onDismissRequest; the dialog is
    // composed only while it is true.
    var confirmOpen by remember { mutableStateOf(false) }
    // Null and "" both count as a group delete. For example, subgroupId = null gives false and
    // "abc" gives true.
    val isSubgroupDelete = !subgroupId.isNullOrEmpty()
    // Deleting is only allowed once every option has been confirmed
    val canDelete = allMembers && allEvents && allPosts && allPolls && allPayments
    // rememberUpdatedState lets the dialog's onConfirm and the link listener, which may have been
    // built in an earlier composition, always call the latest lambdas the caller passed.
    val currentOnDeleted by rememberUpdatedState(onDeleted)
    val currentOnHelpClick by rememberUpdatedState(onHelpClick)

    // The content lambda receives callback. This file only forwards it to the delete calls.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                "",
                navigationIcon = onBackClick,
            )
        },
        content = { callback ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(Dimensions.c32),
                )
                // The title string is formatted with the group name; a null groupName is
                // substituted with "".
                Text(
                    text = stringResource(R.string.group_delete_title, groupName ?: ""),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/title"),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center,
                )
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(Dimensions.c10),
                )
                // A subgroup deletion shows plain description text. A group deletion shows text
                // built by HighlightText, whose link invokes the help callback.
                if (isSubgroupDelete) {
                    Text(
                        text = stringResource(R.string.subgroup_delete_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16)
                            .testTag("com.bellenor.bellenor:id/subtitle"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    // HighlightText takes the raw string and a LinkInteractionListener; its
                    // trailing lambda receives the processed text as highlighted and renders it. A
                    // link click calls currentOnHelpClick.
                    HighlightText(
                        stringResource(R.string.group_delete_description),
                        LinkInteractionListener { currentOnHelpClick() },
                    ) { highlighted ->
                        Text(
                            text = highlighted,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimensions.c16),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyLarge,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(Dimensions.c32),
                )
                // Dividers sit above, between and below the five rows. Each row writes only its
                // own flag, so turning any one switch off makes canDelete false again.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    HorizontalDivider(
                        thickness = Dimensions.divider,
                    )
                    DeleteOptionSwitch(
                        title = stringResource(R.string.group_delete_all_members),
                        checked = allMembers,
                        onCheckedChange = { allMembers = it },
                        testTag = "com.bellenor.bellenor:id/switch_delete_all_members",
                    )
                    HorizontalDivider(
                        thickness = Dimensions.divider,
                    )
                    DeleteOptionSwitch(
                        title = stringResource(R.string.group_delete_all_events),
                        checked = allEvents,
                        onCheckedChange = { allEvents = it },
                        testTag = "com.bellenor.bellenor:id/switch_delete_all_events",
                    )
                    HorizontalDivider(
                        thickness = Dimensions.divider,
                    )
                    DeleteOptionSwitch(
                        title = stringResource(R.string.group_delete_all_posts),
                        checked = allPosts,
                        onCheckedChange = { allPosts = it },
                        testTag = "com.bellenor.bellenor:id/switch_delete_all_posts",
                    )
                    HorizontalDivider(
                        thickness = Dimensions.divider,
                    )
                    DeleteOptionSwitch(
                        title = stringResource(R.string.group_delete_all_polls),
                        checked = allPolls,
                        onCheckedChange = { allPolls = it },
                        testTag = "com.bellenor.bellenor:id/switch_delete_all_polls",
                    )
                    HorizontalDivider(
                        thickness = Dimensions.divider,
                    )
                    DeleteOptionSwitch(
                        title = stringResource(R.string.group_delete_all_payments),
                        checked = allPayments,
                        onCheckedChange = { allPayments = it },
                        testTag = "com.bellenor.bellenor:id/switch_delete_all_payments",
                    )
                    HorizontalDivider(thickness = Dimensions.divider)
                }
                
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(Dimensions.c32),
                )
                // The label depends on the mode. canDelete is the third positional argument, so
                // the button's state tracks all five switches: with four of five on, canDelete is
                // false.
                SecondaryButton(
                    if (isSubgroupDelete) {
                        stringResource(R.string.group_delete_subgroup)
                    } else {
                        stringResource(R.string.group_delete_main_group)
                    },
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/button_delete"),
                    canDelete,
                    true,
                    onClick = { confirmOpen = true },
                )
                
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(Dimensions.c10),
                )
                // This warning is shown in both the group and subgroup modes.
                Text(
                    text = stringResource(R.string.group_delete_all_members_will_lose_access),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/warning_text"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
            }
            if (confirmOpen) {
                // The message is formatted with groupName (or "") in both modes, and the confirm
                // text is the same group string in both.
                CommonDialog(
                    title = stringResource(R.string.group_extra_confirm_delete_title),
                    message = stringResource(R.string.group_extra_confirm_delete_description, groupName ?: ""),
                    confirmText = stringResource(R.string.group_delete_group),
                    dismissText = stringResource(R.string.general_action_cancel),
                    onConfirm = {
                        if (isSubgroupDelete) {
                            // If subgroupViewModel is null, this branch evaluates to null. The ?.
                            // calls below then skip both handlers, so there is no toast and no
                            // onDeleted call.
                            subgroupViewModel?.deleteSubgroup(callback)
                        } else {
                            // The group branch always has a view model, so in this mode the
                            // success and failure handlers both run on whatever deleteGroup
                            // returns.
                            groupViewModel.deleteGroup(callback)
                        }?.onSuccess {
                            // On success, the checkmark toast comes first, then currentOnDeleted.
                            // The argument tells the caller which kind of entity was removed: true
                            // for a subgroup, false for a group.
                            ToastHelper.toastCheckmark()
                            currentOnDeleted(isSubgroupDelete)
                        }?.onFailure {
                            // The failure value is passed straight to the error toast; onDeleted
                            // is not called on this path.
                            ToastHelper.toastError(it)
                        }
                    },
                    onDismissRequest = { confirmOpen = false },
                )
            }
        },
    )
}

/**
 * A stateless row: the caller owns the checked value and updates it through onCheckedChange, so
 * the switch only moves when the caller's state changes. testTag is applied to the switch itself,
 * not to the row.
 */
@Composable
private fun DeleteOptionSwitch(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    testTag: String,
    modifier: androidx.compose.ui.Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
    ) {
        // weight(1f) gives the title all remaining width, which pushes the switch to the end of
        // the row and wraps long titles instead of squeezing the switch.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium,
        )
        // The checked track uses the theme's error color and the unchecked track uses surface; the
        // other switch colors come from SwitchDefaults.
        CommonSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag(testTag),
            colors = SwitchDefaults.colors(
                checkedTrackColor = MaterialTheme.colorScheme.error,
                uncheckedTrackColor = MaterialTheme.colorScheme.surface,
            ),
        )
    }
}

/**
 * The preview passes no subgroupId, so it shows the group variant with the HighlightText
 * description and a default GroupViewModel from viewModelWithKey.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDeleteGroupConfirmationScreen() {
    BellenorTheme {
        DeleteGroupConfirmationScreen("demo-group", groupName = "Demo group")
    }
}
