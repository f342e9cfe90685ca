/*
 * Renders a coach corner's membership tab: a search field, the pending join requests, and the
 * corner's joined groups. The lists come from view model flows that are collected as Compose
 * state, so each new emission recomposes the tab. Local state holds the search text, the filtered
 * group list, the group whose menu is open and the group waiting for confirmation. Removal takes
 * two steps: the row's overflow icon opens a one-item menu, picking that item sets the removal
 * target, and confirming in the option dialog asks the view model to remove the group.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.dialog.CommonMenuDialog
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.screens.coachcorner.view.CcMembershipRequestItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcGroup
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.helper.ToastHelper
import com.bellenor.bellenor.R

/**
 * Accept, reject and remove each pass startStopCallback through to the view model, and their
 * outcomes are shown as toasts. Row clicks are handed to onGroupClicked with the group id.
 */
@Composable
fun CcMembershipGroupsTab(
    cornerId: String,
    ccViewModel: CoachesCornerViewModel = viewModel(),
    startStopCallback: StartStopCallback? = null,
    onGroupClicked: (groupId: String) -> Unit = {},
) {
    // Groups that have a pending application; only these rows carry an application, which the
    // accept and reject handlers dereference.
    val ccPendingApplications by ccViewModel.pendingApplicationGroups.collectAsState()
    val joinedGroups by ccViewModel.joinedGroups.collectAsState()
    // Derived from joinedGroups and searchText by the effect below rather than computed inline, so
    // it starts empty until that effect first runs.
    var displayedGroup by remember { mutableStateOf<List<CcGroup>>(emptyList()) }
    // Saved across configuration changes, unlike the menu and removal targets, which reset to null
    // when the screen is recreated.
    var searchText by rememberSaveable { mutableStateOf("") }
    // Non-null exactly while the overflow menu should be shown, and holds the group it was opened
    // for.
    var showingMenu by remember { mutableStateOf<CcGroup?>(null) }
    var removeGroup by remember { mutableStateOf<CcGroup?>(null) }

    // Restarts whenever the search text or the joined list changes. Example: groups "Alpha" and
    // "beta team" with search "BE" leave only "beta team", because the match is a case-insensitive
    // substring.
    LaunchedEffect(searchText, joinedGroups) {
        displayedGroup = if (searchText.isEmpty()) {
            joinedGroups
        } else {
            joinedGroups.filter { it.name.contains(searchText, ignoreCase = true) }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.fillMaxSize()) {
            TextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                    .testTag("com.bellenor.bellenor:id/search_editor"),
                label = { Text(stringResource(R.string.general_search)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text),
            )

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // While a search is typed, both headers and every join request are left out, and
                // only the filtered joined groups are listed.
                if (searchText.isEmpty()) {
                    if (ccPendingApplications.isNotEmpty()) {
                        item(key = JOIN_REQUESTS_HEADER) {
                            Text(
                                text = stringResource(R.string.coaches_corner_membership_join_requests_title),
                                modifier = Modifier.padding(
                                    start = Dimensions.c16,
                                    top = Dimensions.c16,
                                    end = Dimensions.c16,
                                    bottom = Dimensions.c8,
                                ),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                        // The "app_" prefix, with "g_" below, keeps keys unique when a group is
                        // both pending and joined; LazyColumn throws on duplicate keys.
                        items(ccPendingApplications, key = { "app_${it.id}" }) {
                            CcMembershipRequestItem(
                                it.name,
                                it.application?.senders?.joinToString() ?: "",
                                it.imageUrl,
                                it.id,
                                Modifier.fillMaxWidth(),
                                false,
                                {
                                    // The non-null assertion assumes every pending group carries
                                    // an application; a null one would throw when the button is
                                    // pressed.
                                    ccViewModel
                                        .acceptApplication(it.application!!.id, startStopCallback)
                                        .onSuccess {
                                            ToastHelper.toastCheckmark()
                                        }
                                        .onFailure {
                                            // Inside onFailure, `it` is the error, shadowing the
                                            // group.
                                            ToastHelper.toastError(it)
                                        }
                                },
                                {
                                    ccViewModel
                                        .rejectApplication(it.application!!.id, startStopCallback)
                                        .onSuccess {
                                            ToastHelper.toastCheckmark()
                                        }
                                        .onFailure {
                                            ToastHelper.toastError(it)
                                        }
                                },
                            )
                        }
                    }
                    item(key = GROUPS_HEADER) {
                        Text(
                            text = stringResource(R.string.general_title_groups) + " (${joinedGroups.size})",
                            modifier = Modifier.padding(
                                start = Dimensions.c16,
                                top = Dimensions.c32,
                                end = Dimensions.c16,
                                bottom = Dimensions.c8,
                            ),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                }

                items(displayedGroup, key = { "g_${it.id}" }) {
                    // Keyed on the admin list, so the comma-joined names are rebuilt only when
                    // that list changes; the inner `it` is an admin, not the group.
                    val adminsText by remember(it.admins) { mutableStateOf(it.admins.joinToString(", ") { it.name }) }
                    BaseListItem(
                        it.name,
                        adminsText,
                        Modifier.fillMaxWidth().clickable {
                            // The whole row is clickable, while the trailing icon below has its
                            // own click that opens the menu instead.
                            onGroupClicked(it.id)
                        },
                        1,
                        leadingContent = {
                            GroupAvatar(
                                model = it.imageUrl,
                                modifier = Modifier
                                    .size(Dimensions.c40)
                                    .clip(
                                        CircleShape,
                                    ),
                            )
                        },
                        trailingContent = {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = null,
                                modifier = Modifier.clickable { showingMenu = it },
                            )
                        },
                    )
                }
            }
        }

        // The menu offers a single entry with index 0, so that is the only index acted on.
        if (showingMenu != null) {
            CommonMenuDialog(
                items = listOf(
                    0 to stringResource(R.string.general_remove_group),
                ),
                onMenuItemClick = { i, _ ->
                    if (i == 0) {
                        // Copies the menu's group into the removal target. showingMenu is not
                        // cleared here; only onDismiss resets it.
                        removeGroup = showingMenu
                    }
                },
                onDismiss = { showingMenu = null },
            )
        }

        // The confirmation dialog depends only on removeGroup, so it can be shown even while
        // showingMenu is still set.
        if (removeGroup != null) {
            CommonOptionDialog(
                title = stringResource(R.string.bellenor_confirm_delete),
                subtitle = stringResource(R.string.coaches_corner_remove_group_confirm_message),
                options = listOf(
                    OptionItem(text = stringResource(R.string.general_remove_group)),
                    OptionItem(text = stringResource(R.string.general_action_cancel)),
                ),
                onSelect = {
                    if (it == 0) {
                        // Index 0 is the "remove" option because of its place in the options list.
                        // The non-null assertion relies on this dialog existing only while
                        // removeGroup is set. Success shows no toast, unlike accept and reject.
                        ccViewModel
                            .removeGroupFromCorner(removeGroup!!.id, startStopCallback)
                            .onFailure { ToastHelper.toastError(it) }
                    }
                },
                onDismiss = { removeGroup = null },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        // Uses the default view model and an empty corner id, so the preview shows whatever state
        // that view model starts with.
        CcMembershipGroupsTab(cornerId = "")
    }
}

/**
 * Header keys are plain strings without the "app_" or "g_" prefix, so they cannot collide with
 * item keys.
 */
private const val JOIN_REQUESTS_HEADER = "membership_requests_header"
private const val GROUPS_HEADER = "groups_header"
