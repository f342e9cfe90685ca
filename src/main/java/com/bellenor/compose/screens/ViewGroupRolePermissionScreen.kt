package com.bellenor.compose.screens

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupPermissions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel
import com.bellenor.bellenor.R

/**
 * Screen controller for displaying administrator role permissions.
 * @param permission route with permission details to display
 * @param model optional view model provided internally
 * @param onAction callback on action
 * @param onBack callback when returning back
 */
@Composable
fun ViewGroupRolePermissionScreen(permission: BellenorRoute.ViewGroupRolePermission, model: GroupRolesViewModel =
    GroupRolesViewModel.get(LocalViewModelStoreOwner.current!!, permission.groupId), onAction: () -> Unit = {}, onBack:
    () -> Unit = {
    }) {
    val roles by model.roles.collectAsState()
    // The match is recomputed only when the roles list changes. It stays null until a role with
    // this roleId appears, which keeps the loading indicator showing.
    val role = remember(roles) { roles.firstOrNull { it.roleId == permission.roleId } }
    // Me.supportCampaign() decides whether the fundraiser permission row is built at all.
    ViewGroupRolePermissionScreen(role = role, canManageSettings = permission.canManageSettings, supportCampaign =
        Me.supportCampaign(), onlyDisplayGranted = permission.onlyDisplayGranted, displayNote = permission.displayNote,
        onAction = onAction, onBack = onBack)
}

/**
 * Role screen for displaying all role permissions.
 * @param role role to display
 * @param canManageSettings user can manage settings
 * @param supportCampaign campaign is supported
 * @param onlyDisplayGranted only display granted permissions
 * @param displayNote should display note content
 * @param onAction callback on action, e.g. add administrator roles
 * @param onBack callback when returning back
 */
@Composable
internal fun ViewGroupRolePermissionScreen(role: GroupRole?, canManageSettings: Boolean, supportCampaign: Boolean,
    onlyDisplayGranted: Boolean = false, displayNote: Boolean = true, onAction: () -> Unit = {}, onBack: () -> Unit = {}) {
    // Keeps the latest onAction for the link listener built inside the lazy item, so a new
    // callback passed on recomposition is the one that runs.
    val currentOnAction by rememberUpdatedState(onAction)
    ProgressScaffold(topBar = {
        BellenorTopBar(title = stringResource(R.string.group_permissions_navigation_title), subtitle =
        role?.name, navigationIcon = onBack)
    }) {
        // A null role means no matching role has been found yet, so only the spinner is shown.
        if (role == null) {
            // Role data is still loading
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            // Role data is available
            val context = LocalContext.current
            // Cached across recompositions and rebuilt when the role or mode flags change. The map
            // always has both keys: true holds granted rows and false holds not-granted rows.
            val permissions = remember(context, role, onlyDisplayGranted, supportCampaign) {
                buildPermissions(context, role, onlyDisplayGranted, supportCampaign)
            }
            // Map lookups are nullable, so orEmpty supplies an empty list. buildPermissions always
            // fills both keys, so this never changes the result.
            val granted = permissions[true].orEmpty()
            val notGranted = permissions[false].orEmpty()
            LazyColumn {
                // Granted permissions
                if (granted.isNotEmpty()) {
                    item(key = "section_title_granted") {
                        PermissionSectionTitle(stringResource(R.string.group_permissions_grants_title), Icons.Default.Check,
                            tint = MaterialTheme.colorScheme.tertiary)
                    }
                    items(granted.size) {
                        val permission = granted[it]
                        BaseListItem(headline = permission.first, supportingText = permission.second, modifier =
                        Modifier.fillMaxWidth().padding(start = 44.dp))
                    }
                }
                // Un-granted permissions
                if (notGranted.isNotEmpty()) {
                    // The divider goes between the two sections only, so it is skipped when the
                    // granted section is absent.
                    if (granted.isNotEmpty()) {
                        item(key = "divider_1") {
                            HorizontalDivider()
                        }
                    }
                    item(key = "section_title_not_granted") {
                        PermissionSectionTitle(stringResource(R.string.group_permissions_does_not_grant_title),
                            Icons.Default.Close, tint = MaterialTheme.colorScheme.secondary)
                    }
                    items(notGranted.size) {
                        val permission = notGranted[it]
                        BaseListItem(headline = permission.first, supportingText = permission.second, modifier =
                        Modifier.fillMaxWidth().padding(start = 44.dp))
                    }
                }
                if (displayNote) {
                    item(key = "divider_2") {
                        HorizontalDivider()
                    }
                    // Show different notes depending on permission
                    item(key = "bottom_note") {
                        // onlyDisplayGranted takes precedence, so canManageSettings is ignored in
                        // that mode and no action link is shown.
                        if (onlyDisplayGranted) {
                            Text(text = stringResource(R.string.group_roles_and_permissions_administrator_roles_note),
                                modifier = Modifier.padding(Dimensions.c16),
                                color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                        } else if (canManageSettings) {
                            // The highlighted link calls the latest onAction through
                            // currentOnAction. This is the only place the screen triggers
                            // onAction.
                            HighlightText(stringResource(R.string.group_permissions_add_administrator_roles_note),
                                LinkInteractionListener { currentOnAction() }) {
                                Text(it, Modifier.padding(Dimensions.c16), color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                        } else {
                            Text(text = stringResource(R.string.group_permissions_add_administrator_roles_missing_permission_note),
                                modifier = Modifier.padding(Dimensions.c16),
                                color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
                // The spacer is always the last item, after the optional note.
                item(key = "bottom_spacer") {
                    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets(0)))
                }
            }
        }
    }
}

/**
 * Section title related to permission.
 * @param text title content
 * @param icon icon to in front of the text
 * @param tint icon tint color
 */
@Composable
private fun PermissionSectionTitle(text: String, icon: Any?, tint: Color = LocalContentColor.current) {
    Row(modifier = Modifier.fillMaxWidth().padding(Dimensions.c16), horizontalArrangement =
    Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The icon type decides how it is drawn. Painter and ImageVector use Icon with the tint,
        // and any other value goes to SmartImage tinted through a color filter.
        when (icon) {
            is Painter -> {
                Icon(painter = icon, contentDescription = null, tint = tint)
            }
            is ImageVector -> {
                Icon(imageVector = icon, contentDescription = null, tint = tint)
            }
            else -> {
                SmartImage(icon, null, colorFilter = ColorFilter.tint(tint))
            }
        }
        Text(text, modifier = Modifier.padding(start = Dimensions.c16), color = MaterialTheme.colorScheme.
        onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Compose role permission preview.
 */
@Preview(showBackground = true)
@Composable
private fun ViewGroupRolePermissionScreenPreview() {
    BellenorTheme {
        // Preview uses the full mode with the manage-settings note, so both sections and the
        // action link can be checked.
        ViewGroupRolePermissionScreen(role = GroupRole("role_1", "group_1", "Role 1", GroupRoleType.CUSTOM_ADMIN,
            GroupPermissions(true, true, true, true, false, false, false, false, false, false, true, true, true, true, false)), canManageSettings = true, supportCampaign =
            true, onlyDisplayGranted = false, displayNote = true)
    }
}

/**
 * Build group role permissions.
 * @param context Android context
 * @param role role to parse permissions
 * @param onlyGranted only list granted permissions
 * @param frcEnabled fundraiser related settings are enabled
 * @return granted and not granted permission descriptions
 */
@Suppress("LongMethod")
private fun buildPermissions(context: Context, role: GroupRole, onlyGranted: Boolean, frcEnabled:
Boolean): SnapshotStateMap<Boolean, List<Pair<String, String?>>> {
    // Building permissions list
    val granted = mutableListOf<Pair<String, String?>>()
    val notGranted = mutableListOf<Pair<String, String?>>()

    // View content and members permissions
    if (role.hasPermission(GroupPermission.VIEW_ALL_CONTENT)) {
        granted.add(createItem(context, R.string.group_permissions_view_content, R.string.
            group_permissions_view_content_note))
        granted.add(createItem(context, R.string.group_permissions_view_members))
    }
    // Manage member permission
    createItem(context, R.string.group_permissions_manage_members, R.string.
        group_permissions_manage_members_note).also {
        // Every single permission below follows the same rule: granted rows always show, and
        // missing ones are listed only when not limited to granted.
        if (role.hasPermission(GroupPermission.MANAGE_MEMBERS)) {
            granted.add(it)
        } else if (!onlyGranted) {
            notGranted.add(it)
        }
    }
    // Manage administrator permission
    createItem(context, R.string.group_permissions_manage_admins, R.string.
        group_permissions_manage_admins_note).also {
        if (role.hasPermission(GroupPermission.MANAGE_ADMINS)) {
            granted.add(it)
        } else if (!onlyGranted) {
            notGranted.add(it)
        }
    }
    // Manage files permission
    createItem(context, R.string.group_permissions_manage_files, R.string.
        group_permissions_manage_files_note).also {
        if (role.hasPermission(GroupPermission.MANAGE_FILES)) {
            granted.add(it)
        } else if (!onlyGranted) {
            notGranted.add(it)
        }
    }
    // Manage fundraisers permission if available
    if (frcEnabled) {
        createItem(context, R.string.group_permissions_manage_fundraisers, R.string.
            group_permissions_manage_fundraisers_note).also {
            if (role.hasPermission(GroupPermission.MANAGE_FUNDRAISERS)) {
                granted.add(it)
            } else if (!onlyGranted) {
                notGranted.add(it)
            }
        }
    }
    // Chat age limit bypass permission
    createItem(context, R.string.group_permissions_bypass_chat_age_limit).also {
        if (role.hasPermission(GroupPermission.BYPASS_CHAT_AGE_LIMIT)) {
            granted.add(it)
        } else if (!onlyGranted) {
            notGranted.add(it)
        }
    }
    // Manage settings permission
    createItem(context, R.string.group_permissions_manage_settings).also {
        if (role.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            granted.add(it)
        } else if (!onlyGranted) {
            notGranted.add(it)
        }
    }
    // Publish permissions
    val publishGranted = mutableListOf<GroupPermission>()
    val publishNotGranted = mutableListOf<GroupPermission>()
    // The four publish permissions are folded into one row per section instead of one row each.
    // Rows follow this array order, so granting polls and payments lists polls before payments.
    arrayOf(GroupPermission.PUBLISH_POSTS, GroupPermission.PUBLISH_POLLS,
        GroupPermission.PUBLISH_EVENTS, GroupPermission.PUBLISH_PAYMENTS).forEach {
        if (role.hasPermission(it)) {
            publishGranted.add(it)
        } else if (!onlyGranted) {
            publishNotGranted.add(it)
        }
    }
    if (publishGranted.isNotEmpty()) {
        // Only adds the row if at least one publish permission matched, so a section never shows
        // an empty "create" row.
        granted.add(createItem(getPublishPermissionText(context, publishGranted)))
    }
    // publishNotGranted is already empty when onlyGranted is set. The extra check keeps that rule
    // explicit here.
    if (!onlyGranted && publishNotGranted.isNotEmpty()) {
        notGranted.add(createItem(getPublishPermissionText(context, publishNotGranted)))
    }
    // When onlyGranted is true, nothing is ever added to notGranted, so the false entry is empty
    // and that section is hidden.
    return mutableStateMapOf(true to granted, false to notGranted)
}

/**
 * Prepare list item.
 * @param context Android context
 * @param titleRes title string resource id
 * @param subtitleRes subtitle string resource id
 * @return item pair with title and subtitle
 */
private fun createItem(context: Context, @StringRes titleRes: Int, @StringRes subtitleRes: Int? = null):
        Pair<String, String?> {
    // The subtitle resource is only resolved when an id is given. Otherwise the subtitle is null.
    return Pair(context.getString(titleRes),
        subtitleRes?.let { context.getString(subtitleRes) })
}

/**
 * Prepare list item.
 * @param title item title content
 * @param subtitle item subtitle content
 * @return item pair with title and subtitle
 */
private fun createItem(title: String, subtitle: String? = null): Pair<String, String?> {
    // An empty subtitle becomes null, so the row is treated as having no supporting text.
    return title to subtitle?.takeIf { it.isNotEmpty() }
}

/**
 * Create and format publish permission list text.
 * @param context Android context
 * @param permissions list of permissions to concat
 */
private fun getPublishPermissionText(context: Context, permissions: List<GroupPermission>):
String {
    // Joins the names with ", " and no separator before the first. For posts and events this gives
    // the posts text, then ", ", then the events text.
    val result = StringBuilder()
    permissions.forEach { permission ->
        if (result.isNotEmpty()) {
            result.append(", ")
        }
        // Only the four publish permissions add text, and any other value appends nothing. The
        // separator check uses the builder's length, so a skipped value does not add a stray
        // comma.
        when (permission) {
            GroupPermission.PUBLISH_POSTS -> result.append(context.getString(R.string.
                group_permissions_create_x_posts))
            GroupPermission.PUBLISH_POLLS -> result.append(context.getString(R.string.
                group_permissions_create_x_polls))
            GroupPermission.PUBLISH_EVENTS -> result.append(context.getString(R.string.
                group_permissions_create_x_events))
            GroupPermission.PUBLISH_PAYMENTS -> result.append(context.getString(R.string.
                group_permissions_create_x_payments))
            else -> {
            }
        }
    }
    // The joined list is the single format argument of group_permissions_create_x.
    return context.getString(R.string.group_permissions_create_x, result.toString())
}
