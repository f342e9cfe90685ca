/*
 * Lets a user with settings rights pick the contact person of a group from its super-admin
 * members. The public composable collects the group and membership state from two view models
 * keyed by the group id. It sends a save to the group view model's changeContactPerson and reacts
 * to the result. The private composable holds the current selection and leaves the screen when the
 * group is hidden or the user lacks MANAGE_SETTINGS. It also lists the eligible owners between
 * header and footer notes that name their role. The selection starts at the current contact
 * person, and saving that same person only navigates back without a request.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.exception.errorCode
import com.bellenor.sdk.domain.exception.isBadRequest
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.helper.ToastHelper
import com.bellenor.bellenor.R

import com.bellenor.compose.theme.extendedColors

@Composable
fun PickContactPersonScreen(
    groupId: String,
    groupVm: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    membershipsVm: MembershipsViewModel = viewModelWithKey(groupId) { MembershipsViewModel(it) },
    onSelect: (String) -> Unit = { _: String -> },
    onBack: () -> Unit = {},
) {
    // Only the group state drives loading: the list shows as soon as the group leaves its initial
    // state, whether or not memberships have arrived.
    val groupState = groupVm.group.collectAsState().value

    val membershipsState = membershipsVm.memberships.collectAsState().value

    val group = groupState.getOrNull()

    // Holding onSelect in updated state lets a request that finishes after a recomposition call
    // the latest callback, not the one captured when the save started.
    val onSelectRef = rememberUpdatedState(onSelect)

    Box(modifier = Modifier.fillMaxSize()) {
        // A plain remember keeps the flag across recompositions but not across a configuration
        // change. Only the bad-request 2103 case sets it.
        val error = remember { mutableStateOf(false) }

        PickContactPersonScreen(
            isLoading = groupState.isInitial(),
            group = group,
            members = membershipsState,
            onSelect = { id, callback: StartStopCallback ->
                groupVm.changeContactPerson(id, callback)
                    .onSuccess {
                        // On success the checkmark toast shows first, then the caller gets the new
                        // contact person's profile id.
                        ToastHelper.toastCheckmark()
                        onSelectRef.value(id)
                    }
                    .onFailure { t ->
                        // 2103: the chosen person lacks the required contact information
                        if (t.isBadRequest() && t.errorCode == 2103) {
                            // This case opens the explanatory dialog instead of a toast. Every
                            // other failure, including other bad requests, goes to toastError.
                            error.value = true
                        } else {
                            ToastHelper.toastError(t)
                        }
                    }
            },
            onBack = onBack,
        )

        if (error.value) {
            // The option handler is empty, so onDismiss is the only path that clears the flag and
            // hides the dialog.
            CommonOptionDialog(
                title = stringResource(R.string.group_settings_set_contact_person_contact_information_error_title),
                subtitle = stringResource(R.string.group_settings_set_contact_person_contact_information_error_description),
                options = listOf(
                    OptionItem(stringResource(R.string.general_ok)),
                ),
                onSelect = { clickId ->
                },
                onDismiss = {
                    error.value = false
                }
            )
        }
    }
}

/**
 * Has no view-model access of its own. It reports a save as an id plus the scaffold's callback,
 * and leaves the request to the caller.
 */
@Composable
private fun PickContactPersonScreen(
    isLoading: Boolean,
    group: Group?,
    members: List<Membership>,
    onSelect: (String, StartStopCallback) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    // Stays null until the first non-null group seeds it, which keeps the save button disabled
    // until then.
    var selectedId by remember { mutableStateOf<String?>(null) }

    val onBackRef by rememberUpdatedState(onBack)

    // Keyed on the group, so the checks rerun each time a new group value arrives, not only once.
    LaunchedEffect(group) {
        if (group == null) {
            return@LaunchedEffect
        }

        // Because this runs on every group emission, losing visibility or the permission while the
        // screen is open also navigates back.
        if (!group.isVisible || !group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            onBackRef.invoke()
        }
        else if (selectedId == null) {
            selectedId = group.contactPersonId
        }
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.group_contact_person_navigation_title),
                navigationIcon = onBack
            )
        },
        floatingActionButton = { saveAction ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_action_save),
                enabled = !selectedId.isNullOrEmpty(),
                onClick = {
                    selectedId.takeIf { it.isNullOrEmpty().not() }?.let { id ->
                        if (id == group?.contactPersonId) {
                            // Saving the unchanged contact person skips the request entirely.
                            onBackRef.invoke()
                        }
                        else {
                            // The scaffold's saveAction is passed through as the StartStopCallback
                            // of the change request.
                            onSelect.invoke(
                                id,
                                saveAction
                            )
                        }
                    }
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { saveAction ->
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            // An owner must be neither pending nor admin-pending, have a profile, and hold a
            // SUPER_ADMIN role. Null roles fail the == true check. The result is name-sorted and
            // recomputed only when the members list changes.
            val owners = remember(members) {
                members.filter { membership ->
                    !membership.isPending && !membership.isAdminPending && membership.hasProfile() && membership.roles?.any { role -> role.type == GroupRoleType.SUPER_ADMIN } == true
                }.sortedWith(Person.NameComparator())
            }
            // Takes the first super-admin role of the first sorted owner. With no owners, or a
            // role without a name, the text is an empty string.
            val roleName = remember(owners) {
                owners.firstOrNull()?.roles?.firstNotNullOfOrNull { role ->
                    if (role.type == GroupRoleType.SUPER_ADMIN) {
                        role.name ?: ""
                    } else {
                        null
                    }
                } ?: ""
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Fixed string keys for the header and footer sit beside the membership-id keys of
                // the rows.
                item(key = "header") {
                    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                        Text(
                            text = stringResource(R.string.group_contact_person_note_top),
                            modifier = Modifier.padding(Dimensions.c16),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(
                            roleName,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.c16).testTag("com.bellenor.bellenor:id/contact_person_role_name"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // Each row is keyed by its membership id. A null or empty id is reported to sentry
                // and replaced by the hash code of the membership.
                items(
                    count = owners.size,
                    key = { index ->
                        val membership = owners[index]
                        val id = membership.id
                        if (!id.isNullOrEmpty()) {
                            id
                        } else {
                            sentry.capture(RuntimeException("safeKey: key is null or empty for item of type " + Membership::class.java.name))
                            membership.hashCode().toString()
                        }
                    },
                ) { idx ->
                    val m = owners[idx]
                    // Selection matches on profileId, while the row keys use the membership id.
                    // The saved value is therefore a profile id.
                    ContactPersonItem(
                        membership = m,
                        selected = m.profileId == selectedId,
                        onClick = { selectedId = m.profileId },
                    )
                }
                // The footer formats the same role name into its string. With no owners it gets an
                // empty string.
                item(key = "footer") {
                    Text(
                        text = stringResource(R.string.group_contact_person_note_button, roleName),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.c16).testTag("com.bellenor.bellenor:id/contact_person_footer_note"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Both the row click and the checkbox change call onClick, which only ever selects. Tapping the
 * selected row leaves it selected.
 */
@Composable
private fun ContactPersonItem(
    membership: Membership,
    selected: Boolean,
    onClick: () -> Unit,
) {
    PersonItemView(
        avatar = membership.avatar?.url,
        title = membership.displayName,
        modifier = Modifier.fillMaxWidth().debounceClickable(onClick = { onClick() }).padding(horizontal = Dimensions.c16, vertical = Dimensions.c8).testTag("com.bellenor.bellenor:id/contact_item_view"),
        trailing = {
            Checkbox(
                checked = selected,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/icon_check"),
                onCheckedChange = { onClick() },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.extendedColors.brand.color
                ),
            )
        },
    )
}

/**
 * The empty group id still builds both view models through viewModelWithKey.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewPickContactPersonScreen() {
    BellenorTheme {
        PickContactPersonScreen(
            groupId = "", onSelect = {
            }
        )
    }
}
