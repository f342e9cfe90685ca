/*
 * Renders the group signup start screen content in two previews, once for an ADULTS group and once
 * for a CHILDREN group, each with a fixed name, invite code and empty back handler.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo

@Composable
@Suppress("ktlint:standard:function-naming")
@Preview
internal fun PreviewAdultsGroup() {
    SignupGroupFlowStartScreenContent(
        SharedGroupInfo(
            type = GroupType.ADULTS,
            name = "Preview Group",
            inviteCode = "abcde",
        ),
        onBack = {},
    )
}

@Composable
@Suppress("ktlint:standard:function-naming")
@Preview
internal fun PreviewYouthTeamGroup() {
    // The CHILDREN type lets this preview show the second group type beside the adults one.
    SignupGroupFlowStartScreenContent(
        SharedGroupInfo(
            type = GroupType.CHILDREN,
            name = "Youth Team",
            inviteCode = "fghij",
        ),
        onBack = {},
    )
}
