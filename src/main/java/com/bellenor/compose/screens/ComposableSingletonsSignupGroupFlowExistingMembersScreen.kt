/*
 * Shows the existing-members content in an IDE preview with two fixed sample matches and empty
 * callbacks, so the layout can be checked without live data.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch

@Composable
@Suppress("ktlint:standard:function-naming")
@Preview
internal fun PreviewExistingMembers() {
    // One match has a one-name list and the other an empty list, so the preview covers both shapes
    // of that argument.
    val previewMembers =
        listOf(
            GroupSignupMemberMatch(
                "Alex Johnson",
                listOf("Sam Johnson"),
                "m1",
            ),
            GroupSignupMemberMatch(
                "Taylor Smith",
                emptyList(),
                "m2",
            ),
        )
    SignupGroupFlowExistingMembersContent(
        groupName = "Preview group",
        members = previewMembers,
        canAddProfile = true,
        onMemberSelected = {},
        onAddDifferentProfileClick = {},
        onGroupSettingsClick = {},
    )
}
