package com.bellenor.compose.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.SelectionTitle
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermissions
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.bellenor.R

/**
 * Decorative only: a null contentDescription leaves the icon out of accessibility announcements.
 */
@Composable
fun RowScope.rowAddIcon() {
    Icon(imageVector = Icons.Default.Add, contentDescription = null)
}

@Composable
fun RowScope.rowForwardArrow() {
    ForwardArrow()
}

@Composable
fun RowScope.rowForwardArrowAlt() {
    ForwardArrow()
}

/**
 * Same arrow as rowForwardArrow, but tinted with the theme's primary colour so it follows theme
 * changes.
 */
@Composable
fun RowScope.rowForwardArrowPrimary() {
    ForwardArrow(tint = MaterialTheme.colorScheme.primary)
}

/**
 * Fixed 80 dp height rather than a Dimensions value.
 */
@Composable
fun LazyItemScope.lazySpacer80() {
    Spacer(Modifier.height(80.dp))
}

@Composable
fun LazyItemScope.lazySpacerSmall() {
    Spacer(Modifier.height(Dimensions.c8))
}

/**
 * The separator comes from the HorizontalDivider here, so the title's own divider is switched off.
 * Both use the same vertical padding.
 */
@Composable
fun LazyItemScope.lazyAdministratorRolesHeader() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = Dimensions.c8),
        thickness = Dimensions.divider
    )
    SelectionTitle(
        text = stringResource(R.string.group_administrator_roles),
        modifier = Modifier.fillMaxWidth().padding(vertical = Dimensions.c8),
        showDivider = false
    )
}

@Composable
fun groupRoleScreenPreview() {
    // Arguments are positional, so their order must match the Group constructor exactly. Swapping
    // two parameters of the same type still compiles.
    val mockGroup =
        Group(
            "test-group-id-123",
            GroupType.ADULTS,
            OrganizationType.GROUP,
            "Soccer Team Alpha",
            "A competitive soccer team for adults",
            "Welcome to our soccer team!",
            "https://example.com/team-logo.jpg",
            "football",
            "https://teamapp.example/join/abc123",
            "ABC123",
            "US",
            "contact-person-456",
            "",
            "City Sports Club",
            "https://example.com/club-logo.jpg",
            13,
            System.currentTimeMillis() - 86400000L, // 24 hours ago
            PrimaryContactType.EMAIL,
            EventVisibility.ALL,
            false,
            true,
            false,
            false,
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            25,
            3,
            2,
            0,
            2,
            "1990-05-15",
            GroupPermissions(true, false, false, true, false, false, true, false, false, false, true, true, true, false, false)
        )

    // All 15 permission flags are false.
    val mockRole = GroupRole(
        groupRoleId = "role_1",
        groupId = "group_1",
        name = "Role 1",
        roleType = GroupRoleType.CUSTOM_ADMIN,
        permissions = GroupPermissions(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false)
    )

    val mockRoles = listOf(mockRole)

    // onAddRole does nothing here, so tapping add in the preview has no effect.
    GroupRoleAndPermissionScreen(
        group = mockGroup,
        roles = mockRoles,
        onAddRole = {}
    )
}
