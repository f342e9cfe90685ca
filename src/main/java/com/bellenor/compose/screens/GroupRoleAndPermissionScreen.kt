/*
 * Lists a group's roles for administrators and gates who may edit or add them. The stateful
 * overload collects the group and its roles from two view models, sends non-admins back once
 * loading is done, and works out whether roles can be added and whether a clicked role is
 * editable. It then hands plain values and callbacks to the stateless overload, which only lays
 * rows out. The administrator-role limit is enforced here: the add click either opens creation or
 * raises an alert dialog whose visibility lives in remembered state.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.SelectionTitle
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R

/** A group has at most this many administrator roles. */
private const val MAX_ADMINISTRATOR_ROLES = 10

/**
 * The roles of a group: member, guardian and the administrator roles. Admins who manage settings
 * edit a role ([onRoleClick] with true) or add one; everyone else only views a role's permissions.
 * Roles of a group in a club are managed by the club, apart from member and guardian.
 */
@Composable
fun GroupRoleAndPermissionScreen(
    route: BellenorRoute.GroupRoleAndPermission,
    rolesViewModel: GroupRolesViewModel = GroupRolesViewModel[LocalViewModelStoreOwner.current!!, route.groupId],
    groupViewModel: GroupViewModel = viewModelWithKey(route.groupId) { GroupViewModel(it) },
    onCreateRoleClick: (GroupRole?) -> Unit = {},
    onRoleClick: (role: GroupRole, canEditRoles: Boolean) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {},
) {
    // Group and role lists arrive as flows, so the screen recomposes whenever either one changes.
    val groupState by groupViewModel.group.collectAsState()
    val roles by rolesViewModel.roles.collectAsState()
    val group = groupState.getOrNull()
    // Only admins may see the roles; anyone else leaves once the group has loaded.
    LaunchedEffect(groupState) {
        // Keyed on groupState, so this runs again for every new state; a group that is missing or
        // whose isAdmin is not true sends the user back, but only once the state is no longer
        // initial.
        if (groupState.isNotInitial() && groupState.getOrNull()?.isAdmin != true) onBackClick()
    }
    // Nothing is drawn while there is no group, so everything below can use group as non-null.
    if (group == null) return
    val canManageSettings = group.permissions.canManageSettings
    // A null or empty clubId both mean the group is not part of a club.
    val isPartOfClub = !group.clubId.isNullOrEmpty()
    // Kept across recompositions so the alert stays up until it is dismissed.
    var showMaxRolesAlert by remember { mutableStateOf(false) }
    GroupRoleAndPermissionScreen(
        group = group,
        roles = roles,
        canAddRole = canManageSettings && !isPartOfClub,
        onAddRole = {
            if (roles.count { it.isAdminRole() } >= MAX_ADMINISTRATOR_ROLES) {
                // With ten administrator roles already, the tap only raises the alert; with nine,
                // it falls through to creation.
                showMaxRolesAlert = true
            } else {
                // Passing null asks for creation without an existing role.
                onCreateRoleClick(null)
            }
        },
        onRoleClick = { role -> onRoleClick(role, canManageSettings && (!isPartOfClub || !role.isAdminRole())) },
        onBack = onBackClick,
    )
    // Dismissing resets the flag, which removes the dialog on the next composition.
    if (showMaxRolesAlert) {
        CommonDialog(
            message = stringResource(R.string.error_max_administrator_roles),
            confirmText = stringResource(R.string.general_ok),
            onDismissRequest = { showMaxRolesAlert = false },
        )
    }
}

/**
 * Super and custom admin roles both count as administrator roles; this one rule drives the limit
 * count, the edit rule for club groups and the lower section of the list.
 */
private fun GroupRole.isAdminRole() = type == GroupRoleType.SUPER_ADMIN || type == GroupRoleType.CUSTOM_ADMIN

/**
 * Stateless layout: it only splits roles into sections and forwards clicks, with every rule
 * decided by the caller.
 */
@Composable
fun GroupRoleAndPermissionScreen(
    group: Group,
    roles: List<GroupRole>,
    canAddRole: Boolean = false,
    onAddRole: () -> Unit = {},
    onRoleClick: (GroupRole) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Only the first member role and the first guardian role are shown; roles of any other type
    // outside the admin types are not listed.
    val memberRole = roles.firstOrNull { it.type == GroupRoleType.MEMBER }
    val guardianRole = roles.firstOrNull { it.type == GroupRoleType.GUARDIAN }
    val adminRoles = roles.filter { it.isAdminRole() }
    Scaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.group_settings_edit_roles_and_permissions),
                subtitle = group.name,
                navigationIcon = onBack,
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // A missing member or guardian role is dropped instead of leaving an empty row.
            listOfNotNull(memberRole, guardianRole).forEach { role ->
                item { RoleRow(role, onRoleClick) }
            }
            // The divider and section title sit in one item and appear only when at least one
            // administrator role exists.
            if (adminRoles.isNotEmpty()) {
                item {
                    HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c8), thickness = Dimensions.divider)
                    SelectionTitle(
                        title = stringResource(R.string.group_administrator_roles),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                        showDivider = false,
                    )
                }
                items(adminRoles) { RoleRow(it, onRoleClick) }
            }
            // The add row follows the admin roles, so it shows even when that section is empty.
            if (canAddRole) {
                item {
                    BaseListItem(
                        headline = stringResource(R.string.group_add_administrator_role_navigation_title),
                        supportingText = null,
                        modifier = Modifier.clickable(onClick = onAddRole),
                        leadingContent = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                    )
                }
            }
            // Fixed 80dp gap so the last row can scroll clear of the bottom edge.
            item { Spacer(Modifier.height(80.dp)) }
        }
    }
}

/**
 * One role row; the whole row is clickable and reports this role.
 */
@Composable
private fun RoleRow(role: GroupRole, onRoleClick: (GroupRole) -> Unit) {
    BaseListItem(
        headline = role.name,
        supportingText = null,
        modifier = Modifier.clickable { onRoleClick(role) },
        trailingContent = { ForwardArrow(tint = MaterialTheme.colorScheme.primary) },
    )
}
