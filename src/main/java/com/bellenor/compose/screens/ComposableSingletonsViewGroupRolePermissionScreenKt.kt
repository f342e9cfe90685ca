/*
 * Supplies ready-made composable pieces for the role permission screen's lazy list: titles for
 * granted and not-granted permissions, a divider under each title, a padded description text and a
 * closing spacer, plus a preview of the screen. The list pieces take a LazyItemScope, so they fit
 * as item content, but none of them reads it. Both titles go through PermissionSectionTitle with a
 * localized string, an icon and a theme color, so the two sections differ only in those three
 * values.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.group.GroupPermissions
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.bellenor.R

/**
 * Because these are vals on an object, each lambda is built once when the object is first used,
 * and every caller then shares that same instance.
 */
internal object ComposableSingletonsViewGroupRolePermissionScreenKt {
    /**
     * The granted title pairs the check-box icon with the success color from the extended theme
     * colors, unlike the not-granted title, which uses cancel and destructive.
     */
    val grantedSectionTitle: (@Composable (LazyItemScope) -> Unit) =
        { it: LazyItemScope ->
            PermissionSectionTitle(
                stringResource(R.string.group_permissions_this_role_grants),
                Icons.Default.CheckBox,
                MaterialTheme.extendedColors.success.color
            )
        }
    /**
     * The divider sits Dimensions.c16 below the content above it, with the shared divider
     * thickness, and matches the not-granted divider exactly.
     */
    val grantedSectionDivider: (@Composable (LazyItemScope) -> Unit) =
        { it: LazyItemScope ->
            HorizontalDivider(modifier = Modifier.padding(top = Dimensions.c16), thickness = Dimensions.divider)
        }
    /**
     * The not-granted title uses the same layout as the granted one, but with the Cancel icon and
     * the destructive color to mark permissions this role lacks.
     */
    val notGrantedSectionTitle: (@Composable (LazyItemScope) -> Unit) =
        { it: LazyItemScope ->
            PermissionSectionTitle(
                stringResource(R.string.group_permissions_this_role_does_not_grant),
                Icons.Default.Cancel,
                MaterialTheme.extendedColors.destructive.color
            )
        }
    /**
     * This is identical to the granted divider, so both sections are split off from the rows above
     * them in the same way.
     */
    val notGrantedSectionDivider: (@Composable (LazyItemScope) -> Unit) =
        { it: LazyItemScope ->
            HorizontalDivider(modifier = Modifier.padding(top = Dimensions.c16), thickness = Dimensions.divider)
        }
    /**
     * This takes an AnnotatedString rather than a LazyItemScope, so it is called with the text
     * itself, not used as item content, and it pads all four sides by Dimensions.c16.
     */
    val descriptionText: (@Composable (AnnotatedString) -> Unit) =
        { it: AnnotatedString ->
            Text(
                text = it,
                modifier = Modifier.padding(Dimensions.c16),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    /**
     * The parameter is left unnamed, and the list ends with a fixed 80dp of blank space that is
     * not taken from Dimensions.
     */
    val bottomSpacer: (@Composable (LazyItemScope) -> Unit) =
        {
            Spacer(modifier = Modifier.height(80.dp))
        }

    // Preview content: a custom admin role with a fixed set of permissions.
    val preview: (@Composable () -> Unit) =
        {
            ViewGroupRolePermissionScreen(
                GroupRole(
                    "role_1",
                    "group_1",
                    "Role 1",
                    GroupRoleType.CUSTOM_ADMIN,
                    GroupPermissions(
                        true,
                        true,
                        true,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        true,
                        true,
                        true,
                        false
                    )
                ),
                false,
                false,
                false
            ) {}
        }
}
