/*
 * Renders EditCoreMemberFieldScreen in the IDE preview with fixed arguments: the address field
 * type, an adult group, two false flags and the permission for admins and adult members.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MemberFieldPermission

@Preview(showBackground = true)
@Composable
fun editCoreMemberFieldPreview() {
    EditCoreMemberFieldScreen(
        false,
        CoreMemberFieldDef.Type.ADDRESS,
        GroupType.ADULTS,
        false,
        MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
    )
}
