package com.bellenor.compose.components

import androidx.compose.runtime.Composable

import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldSource
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.domain.model.group.Membership

// Preview of the custom member fields with a mocked membership and two custom fields.
internal val customFieldsPreview: @Composable () -> Unit = {
  val membership: Membership = Membership.mock()
  val def: GroupMemberFieldsDef = GroupMemberFieldsDef(
    "",
    Address.Component.entries.toList(),
    DefaultMemberFieldsDef(
      gender = CoreMemberFieldDef(MemberFieldVisibility.ALL, MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS, false, false, false)
    ),
    listOf(
      CustomMemberFieldDef("qwe", "test field", MemberFieldType.TEXT, MemberFieldSource.GROUP),
      CustomMemberFieldDef("qwe2", "lucky number", MemberFieldType.NUMBER, MemberFieldSource.CLUB)
    )
  )
  ComposeCustomMemberFieldsView(
    membership,
    def,
    onFieldClick = {},
    onFieldChange = { _, _ -> }
  )
}
