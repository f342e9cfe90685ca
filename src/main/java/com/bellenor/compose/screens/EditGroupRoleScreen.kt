/*
 * Shows a screen for adding a group role or editing one, and sends the result to the group-roles
 * view model. The public composable gathers the roles list, the group and a delete-check flag from
 * the view models. It passes them to a private composable that draws the fields and holds the
 * edited name and permission flags in local state. Saving turns those flags into a permission list
 * and picks a different view-model call by role type. Deleting is done in two steps: a usage check
 * opens a dialog, and only confirming that dialog for a role not in use calls delete.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bellenor.compose.components.CommonSwitch
import com.bellenor.compose.components.PreferenceGroup
import com.bellenor.compose.components.PreferenceSwitch
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Stateful entry point that reads the role and group from the view models, which are resolved by
 * route.groupId from the current view-model store owner. It turns the private composable's
 * callbacks into view-model calls, toasts and navigation back.
 */
@Composable
fun EditGroupRoleScreen(
    route: BellenorRoute.EditGroupRole,
    groupRolesViewModel: GroupRolesViewModel = GroupRolesViewModel.get(LocalViewModelStoreOwner.current!!, route.groupId),
    groupViewModel: GroupViewModel = GroupViewModel.get(LocalViewModelStoreOwner.current!!, route.groupId),
    onBack: () -> Unit = {}
) {
    // Effects and result handlers call the latest onBack through this, so a new lambda from the
    // caller does not restart the LaunchedEffect below.
    val upBack by rememberUpdatedState(onBack)
    val roles by groupRolesViewModel.roles.collectAsState()
    val groupState by groupViewModel.group.collectAsState()

    // Recomputed only when the roles list changes. When no role has route.roleId, for example
    // while the list is still empty, role is null and the screen acts as if a new role is being
    // added.
    val role = remember(roles) { roles.firstOrNull { it.roleId == route.roleId } }

    // Three states drive the delete dialog: null shows no dialog, false means the role is unused
    // and asks for confirmation, and true means the role is in use and only reports that.
    var usageCheck by remember { mutableStateOf<Boolean?>(null) }

    // Leave the screen when the group is gone or its settings may not be managed
    LaunchedEffect(groupState) {
        val group = groupState.getOrNull()
        // Before the first load, isNotInitial() is false, so a null group at that point does not
        // close the screen. Only a group that has loaded as null, or a loaded group without
        // canManageSettings, leads back.
        if (groupState.isNotInitial() && group == null || group != null && !group.canManageSettings) {
            upBack()
        }
    }

    // The stateless overload receives plain values. initial is true until the group state has
    // loaded, and it shows the spinner instead of the form.
    EditGroupRoleScreen(
        initial = groupState.isInitial(),
        group = groupState.getOrNull(),
        role = role,
        supportCampaign = Me.supportCampaign(),
        usageCheck = usageCheck,
        onCheckRole = { checkRole, callback ->
            groupRolesViewModel.checkGroupRoleInUse(checkRole.roleId, callback).onSuccess {
                usageCheck = it
            }.onFailure {
                // On failure the dialog stays closed and the error is shown as a toast.
                usageCheck = null
                ToastHelper.toastError(it)
            }
        },
        onDeleteRole = { deleteRole, callback ->
            usageCheck = null
            groupRolesViewModel.deleteGroupRole(deleteRole.roleId, callback).onSuccess {
                // After a successful delete a checkmark toast is shown and the screen leaves,
                // because the role no longer exists.
                ToastHelper.toastCheckmark()
                upBack()
            }.onFailure {
                ToastHelper.toastError(it)
            }
        },
        onDismissDialog = {
            usageCheck = null
        },
        onSave = { name, permissions, callback ->
            val result = if (role == null) {
                groupRolesViewModel.addGroupRole(name.orEmpty(), permissions.orEmpty().toSet(), callback)
            } else {
                // Member and guardian roles have dedicated calls that take only permissions, with
                // no name. Every other type goes through changeGroupRole, which receives null
                // permissions when the caller sent none, as happens for SUPER_ADMIN.
                when (role.type) {
                    GroupRoleType.MEMBER -> groupRolesViewModel.changeMemberPermissions(permissions.orEmpty().toSet(), callback)
                    GroupRoleType.GUARDIAN -> groupRolesViewModel.changeGuardianPermissions(permissions.orEmpty().toSet(), callback)
                    else -> groupRolesViewModel.changeGroupRole(role.roleId, name.orEmpty(), permissions?.toSet(), callback)
                }
            }
            result.onSuccess {
                // Whichever call ran, success leaves the screen and failure keeps the user here
                // with an error toast.
                upBack()
            }.onFailure {
                ToastHelper.toastError(it)
            }
        },
        onBack = onBack
    )
}

/**
 * Stateless form. It owns the edited name and each permission flag, and it reports actions through
 * its callbacks. It has no view-model access, which lets the preview draw it with null data.
 */
@Composable
private fun EditGroupRoleScreen(
    initial: Boolean = false,
    group: Group?,
    role: GroupRole?,
    supportCampaign: Boolean,
    usageCheck: Boolean? = null,
    onCheckRole: (GroupRole, StartStopCallback) -> Unit = { _, _ -> },
    onDeleteRole: (GroupRole, StartStopCallback) -> Unit = { _, _ -> },
    onDismissDialog: () -> Unit = {},
    onSave: (String?, List<GroupPermission>?, StartStopCallback) -> Unit = { _, _, _ -> },
    onBack: () -> Unit = {}
) {
    // Both admin types get the name field and the management switches. MEMBER, GUARDIAN, any other
    // type and a null role do not.
    val isAdmin = when (role?.type) {
        GroupRoleType.SUPER_ADMIN, GroupRoleType.CUSTOM_ADMIN -> true
        else -> false
    }
    val isNew = role == null
    // For the super admin role every switch is disabled and its row clicks are ignored, so its
    // permissions cannot change here.
    val isSuperAdmin = role?.type == GroupRoleType.SUPER_ADMIN

    // Edited values live in remember without keys, so they survive recomposition. They are only
    // seeded from the role once, by the LaunchedEffect below.
    var roleName by remember {
        mutableStateOf("")
    }
    var manageSettings by remember {
        mutableStateOf(false)
    }
    var manageMembers by remember {
        mutableStateOf(false)
    }
    var manageAdmins by remember {
        mutableStateOf(false)
    }
    var manageFiles by remember {
        mutableStateOf(false)
    }
    var manageFundraisers by remember {
        mutableStateOf(false)
    }
    var bypassChatAgeLimit by remember {
        mutableStateOf(false)
    }
    var createPosts by remember {
        mutableStateOf(false)
    }
    var createPolls by remember {
        mutableStateOf(false)
    }
    var createEvents by remember {
        mutableStateOf(false)
    }
    var createPayments by remember {
        mutableStateOf(false)
    }
    // Makes sure the role is copied into these fields only once. Without it, any new roles
    // emission would overwrite the user's unsaved toggles.
    var initialized by remember {
        mutableStateOf(false)
    }
    // The save button's onClick reads the latest onSave through this, and that onSave captures the
    // current role.
    val save by rememberUpdatedState(onSave)
    // Copies the loaded role's name and permission flags into the editable fields once, when the
    // role first arrives, so a later re-emission keeps the user's edits. For a new role nothing is
    // copied, so the name starts empty and every flag false.
    LaunchedEffect(role) {
        if (role != null && !initialized) {
            roleName = role.name
            manageSettings = role.hasPermission(GroupPermission.MANAGE_SETTINGS)
            manageMembers = role.hasPermission(GroupPermission.MANAGE_MEMBERS)
            manageAdmins = role.hasPermission(GroupPermission.MANAGE_ADMINS)
            manageFiles = role.hasPermission(GroupPermission.MANAGE_FILES)
            manageFundraisers = role.hasPermission(GroupPermission.MANAGE_FUNDRAISERS)
            bypassChatAgeLimit = role.hasPermission(GroupPermission.BYPASS_CHAT_AGE_LIMIT)
            createPosts = role.hasPermission(GroupPermission.PUBLISH_POSTS)
            createPolls = role.hasPermission(GroupPermission.PUBLISH_POLLS)
            createEvents = role.hasPermission(GroupPermission.PUBLISH_EVENTS)
            createPayments = role.hasPermission(GroupPermission.PUBLISH_PAYMENTS)
            initialized = true
        }
    }

    // The scaffold passes the same callback to the floating button and to the content. It is then
    // passed through onSave, onCheckRole or onDeleteRole to the view-model call.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = if (role == null) {
                    stringResource(R.string.group_add_administrator_role_navigation_title)
                } else {
                    when (role.type) {
                        GroupRoleType.MEMBER, GroupRoleType.GUARDIAN -> stringResource(R.string.group_edit_permissions)
                        else -> stringResource(R.string.group_edit_administrator_role_navigation_title)
                    }
                },
                subtitle = if (role == null) {
                    ""
                } else {
                    // Member and guardian use fixed labels. Other roles show their stored name,
                    // not the name being edited.
                    when (role.type) {
                        GroupRoleType.MEMBER -> stringResource(R.string.general_member)
                        GroupRoleType.GUARDIAN -> stringResource(R.string.general_guardian)
                        else -> role.name
                    }
                },
                navigationIcon = onBack
            )
        },
        floatingActionButton = { callback ->
            // Members and guardians have fixed names; any other role needs a name
            val canSave = when (role?.type) {
                // For MEMBER and GUARDIAN roles the name is never checked. For other roles,
                // including a new role, the button stays disabled while roleName is empty.
                GroupRoleType.MEMBER, GroupRoleType.GUARDIAN -> true
                else -> roleName.isNotEmpty()
            }
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_action_save),
                enabled = canSave,
                onClick = {
                    if (canSave) {
                        // A permission list is built only from the flags now shown as on. Example:
                        // a custom admin with createPosts and manageMembers on gives
                        // [PUBLISH_POSTS, MANAGE_MEMBERS]. That reaches changeGroupRole as a set,
                        // with the edited name.
                        val permissions: List<GroupPermission>? = if (role?.type != GroupRoleType.SUPER_ADMIN) {
                            val list = ArrayList<GroupPermission>()

                            if (createPosts) list.add(GroupPermission.PUBLISH_POSTS)
                            if (createPolls) list.add(GroupPermission.PUBLISH_POLLS)
                            if (createEvents) list.add(GroupPermission.PUBLISH_EVENTS)
                            if (createPayments) list.add(GroupPermission.PUBLISH_PAYMENTS)

                            // Management permissions are only added for new or admin roles. For
                            // MEMBER and GUARDIAN only the four publish flags are sent, even if
                            // management flags were loaded from the role.
                            if (isNew || isAdmin) {
                                if (manageMembers) list.add(GroupPermission.MANAGE_MEMBERS)
                                if (manageAdmins) list.add(GroupPermission.MANAGE_ADMINS)
                                if (manageFiles) list.add(GroupPermission.MANAGE_FILES)
                                if (manageFundraisers) list.add(GroupPermission.MANAGE_FUNDRAISERS)
                                if (manageSettings) list.add(GroupPermission.MANAGE_SETTINGS)
                                if (bypassChatAgeLimit) list.add(GroupPermission.BYPASS_CHAT_AGE_LIMIT)
                            }
                            // The list also keeps the fundraiser and chat-age flags when their
                            // switches are hidden, because they were seeded from the role.
                            list
                        } else {
                            // A super admin role sends null permissions. In the stateful screen
                            // this reaches changeGroupRole with null, so only the name is passed
                            // on as changed.
                            null
                        }

                        // roleName is always non-null here, so the orEmpty on the name in the
                        // stateful screen only matters to other callers.
                        save(roleName, permissions, callback)
                    }
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { callback ->
        if (!initial && group != null) {
            // The form is only drawn once the group has loaded and exists. Otherwise the spinner
            // at the end of this block is shown.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The name field, the management switches and the chat-age switch appear only for
                // new or admin roles. Member and guardian roles see only the publish switches.
                if (isNew || isAdmin) {
                    Text(
                        text = stringResource(R.string.group_administrator_role_note),
                        modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c12),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Edits past the limit are dropped rather than cut short. Pasting 61
                    // characters leaves the old name unchanged.
                    BellenorTextField(
                        value = roleName,
                        onValueChange = {
                            // Role names are limited to 60 characters
                            if (it.length <= 60) {
                                roleName = it
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16)
                            .testTag("com.bellenor.bellenor:id/role_name_editor"),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                        label = {
                            Text(stringResource(R.string.general_name))
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text
                        )
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(top = Dimensions.c16),
                        thickness = Dimensions.divider
                    )
                    // Management switches. Each row can be toggled either by tapping the row or by
                    // using the switch, and both paths change the same state.
                    PreferenceGroup(
                        "",
                        Modifier
                            .padding(vertical = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/admin_permissions")
                    ) {
                        // The row's onClick checks isSuperAdmin itself, in line with the switch's
                        // enabled flag, so tapping the row cannot change a super admin's settings
                        // either.
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_manage_settings"),
                            title = stringResource(R.string.group_permissions_manage_settings),
                            verticalPadding = Dimensions.c8,
                            onClick = {
                                if (!isSuperAdmin) {
                                    manageSettings = !manageSettings
                                }
                            }
                        ) {
                            CommonSwitch(
                                checked = manageSettings,
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                                enabled = !isSuperAdmin,
                                onCheckedChange = { manageSettings = it }
                            )
                        }
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_manage_members"),
                            title = stringResource(R.string.group_permissions_manage_members),
                            subtitle = stringResource(R.string.group_permissions_manage_members_note_2),
                            verticalPadding = Dimensions.c8,
                            onClick = {
                                if (!isSuperAdmin) {
                                    manageMembers = !manageMembers
                                    // Managing admins requires managing members
                                    if (!manageMembers) {
                                        manageAdmins = false
                                    }
                                }
                            }
                        ) {
                            // The switch path repeats the row's rule: turning members off also
                            // turns admins off.
                            CommonSwitch(
                                checked = manageMembers,
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                                enabled = !isSuperAdmin,
                                onCheckedChange = {
                                    manageMembers = it
                                    if (!manageMembers) {
                                        manageAdmins = false
                                    }
                                }
                            )
                        }
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_manage_admins"),
                            title = stringResource(R.string.group_permissions_manage_admins),
                            subtitle = stringResource(R.string.group_permissions_manage_admins_note),
                            verticalPadding = Dimensions.c8,
                            onClick = {
                                if (!isSuperAdmin) {
                                    // The reverse of the members rule: turning admins on forces
                                    // members on. Example: with both off, tapping admins turns
                                    // both on. Tapping members after that turns both off.
                                    manageAdmins = !manageAdmins
                                    if (manageAdmins) {
                                        manageMembers = true
                                    }
                                }
                            }
                        ) {
                            CommonSwitch(
                                checked = manageAdmins,
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                                enabled = !isSuperAdmin,
                                onCheckedChange = {
                                    manageAdmins = it
                                    if (manageAdmins) {
                                        // The switch path keeps the same rule as the row, so
                                        // manageAdmins is never true while manageMembers is false.
                                        manageMembers = true
                                    }
                                }
                            )
                        }
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_manage_files"),
                            title = stringResource(R.string.group_permissions_manage_files),
                            subtitle = stringResource(R.string.group_permissions_manage_files_note),
                            verticalPadding = Dimensions.c8,
                            onClick = {
                                if (!isSuperAdmin) {
                                    manageFiles = !manageFiles
                                }
                            }
                        ) {
                            CommonSwitch(
                                checked = manageFiles,
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                                enabled = !isSuperAdmin,
                                onCheckedChange = { manageFiles = it }
                            )
                        }
                        // The fundraiser switch depends on Me.supportCampaign(). When it is
                        // hidden, manageFundraisers keeps the value seeded from the role.
                        if (supportCampaign) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_manage_fundraisers"),
                                title = stringResource(R.string.group_permissions_manage_fundraisers),
                                subtitle = stringResource(R.string.group_permissions_manage_fundraisers_note),
                                verticalPadding = Dimensions.c8,
                                onClick = {
                                    if (!isSuperAdmin) {
                                        manageFundraisers = !manageFundraisers
                                    }
                                }
                            ) {
                                CommonSwitch(
                                    checked = manageFundraisers,
                                    modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                                    enabled = !isSuperAdmin,
                                    onCheckedChange = { manageFundraisers = it }
                                )
                            }
                        }
                    }
                    HorizontalDivider(
                        modifier = Modifier.padding(top = Dimensions.c8),
                        thickness = Dimensions.divider
                    )
                    // The chat-age bypass is not offered for ADULTS groups. Its flag still goes
                    // into the saved list if it was loaded as true.
                    if (group.type != GroupType.ADULTS) {
                        PreferenceGroup(
                            "",
                            Modifier
                                .padding(vertical = Dimensions.c8)
                                .testTag("com.bellenor.bellenor:id/bypass_chat_age_limit")
                        ) {
                            // A limit above zero is put into the note twice. Example: limit 16
                            // fills both placeholders with 16. Zero or a negative value uses the
                            // no-limit text instead.
                            val chatAgeLimit = group.chatAgeLimit
                            PreferenceSwitch(
                                modifier = Modifier.padding(vertical = Dimensions.c8),
                                title = stringResource(R.string.group_permissions_bypass_chat_age_limit),
                                subtitle = if (chatAgeLimit > 0) {
                                    stringResource(
                                        R.string.group_permissions_bypass_chat_age_limit_note,
                                        chatAgeLimit,
                                        chatAgeLimit
                                    )
                                } else {
                                    stringResource(R.string.group_permissions_bypass_chat_age_limit_note_no_limit)
                                },
                                testTag = "com.bellenor.bellenor:id/switch_bypass_chat_age_limit",
                                enabled = !isSuperAdmin,
                                checked = bypassChatAgeLimit,
                                onCheckedChange = { bypassChatAgeLimit = it }
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier.padding(top = Dimensions.c8),
                            thickness = Dimensions.divider
                        )
                    }
                }
                // Publish switches are shown for every role type, including members and guardians.
                // They are the only permissions sent for those two types.
                PreferenceGroup(
                    "",
                    Modifier
                        .padding(vertical = Dimensions.c8)
                        .testTag("com.bellenor.bellenor:id/publish_permissions")
                ) {
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_publish_posts"),
                        title = stringResource(R.string.group_permissions_create_posts),
                        verticalPadding = Dimensions.c8,
                        onClick = {
                            if (!isSuperAdmin) {
                                createPosts = !createPosts
                            }
                        }
                    ) {
                        CommonSwitch(
                            checked = createPosts,
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                            enabled = !isSuperAdmin,
                            onCheckedChange = { createPosts = it }
                        )
                    }
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_publish_polls"),
                        title = stringResource(R.string.group_permissions_create_polls),
                        verticalPadding = Dimensions.c8,
                        onClick = {
                            if (!isSuperAdmin) {
                                createPolls = !createPolls
                            }
                        }
                    ) {
                        CommonSwitch(
                            checked = createPolls,
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                            enabled = !isSuperAdmin,
                            onCheckedChange = { createPolls = it }
                        )
                    }
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_publish_events"),
                        title = stringResource(R.string.group_permissions_create_events),
                        verticalPadding = Dimensions.c8,
                        onClick = {
                            if (!isSuperAdmin) {
                                createEvents = !createEvents
                            }
                        }
                    ) {
                        CommonSwitch(
                            checked = createEvents,
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                            enabled = !isSuperAdmin,
                            onCheckedChange = { createEvents = it }
                        )
                    }
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_publish_payments"),
                        title = stringResource(R.string.group_permissions_create_payments),
                        verticalPadding = Dimensions.c8,
                        onClick = {
                            if (!isSuperAdmin) {
                                createPayments = !createPayments
                            }
                        }
                    ) {
                        CommonSwitch(
                            checked = createPayments,
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/switch_check"),
                            enabled = !isSuperAdmin,
                            onCheckedChange = { createPayments = it }
                        )
                    }
                }
                // Deletion is offered only for custom admin roles: isAdmin covers SUPER_ADMIN and
                // CUSTOM_ADMIN, and the second test removes SUPER_ADMIN.
                if (isAdmin && role?.type != GroupRoleType.SUPER_ADMIN) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = Dimensions.c8),
                        thickness = Dimensions.divider
                    )
                    SecondaryButton(
                        text = stringResource(R.string.general_action_delete),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimensions.c16)
                            .padding(bottom = 60.dp)
                            .testTag("com.bellenor.bellenor:id/button_delete"),
                        destructive = true,
                        onClick = {
                            if (role != null) {
                                // Delete starts with a usage check, not a delete. Its result sets
                                // usageCheck in the stateful screen and opens the dialog below.
                                onCheckRole(role, callback)
                            }
                        }
                    )
                }
                // Trailing space at the end of the scroll so the last rows can move above the
                // centred floating button.
                Spacer(Modifier.height(80.dp))
            }
        } else {
            // Shown while the group is still loading or is null. The stateful screen's effect
            // leads back once a loaded group turns out to be null.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // The dialog is drawn over either the form or the spinner, whenever the usage check has
        // given a result.
        if (usageCheck != null) {
            CommonDialog(
                title = if (usageCheck) {
                    // The titles use the edited roleName, so any unsaved rename shows in the
                    // dialog.
                    stringResource(R.string.error_delete_used_role_title, roleName)
                } else {
                    stringResource(R.string.group_delete_role_confirmation_title, roleName)
                },
                message = if (usageCheck) {
                    stringResource(R.string.error_delete_used_role_description)
                } else {
                    stringResource(R.string.group_delete_role_confirmation_description)
                },
                confirmText = if (usageCheck) {
                    stringResource(R.string.general_ok)
                } else {
                    stringResource(R.string.general_action_delete)
                },
                dismissText = if (usageCheck) {
                    // A role in use gets only an OK button. Confirming it deletes nothing, and
                    // nothing in the confirm handler closes the dialog. It closes through
                    // onDismissDialog when dismissed.
                    null
                } else {
                    stringResource(R.string.general_action_cancel)
                },
                onConfirm = {
                    // A role still in use is only reported, not deleted
                    if (!usageCheck && role != null) {
                        // Reached only after the check reported false, which means the role is not
                        // in use.
                        onDeleteRole(role, callback)
                    }
                },
                onDismiss = {
                    onDismissDialog()
                },
                onDismissRequest = {
                    onDismissDialog()
                }
            )
        }
    }
}

/**
 * With group set to null, the preview draws only the top bar, the disabled save button and the
 * spinner, because the form needs a loaded group.
 */
@Preview(showBackground = true)
@Composable
private fun EditGroupRoleScreenPreview() {
    BellenorTheme {
        EditGroupRoleScreen(
            group = null,
            role = null,
            supportCampaign = false
        )
    }
}
