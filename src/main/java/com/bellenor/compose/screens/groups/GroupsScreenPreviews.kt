/*
 * Gathers composables for the groups list screen. They include a centered message for when groups
 * are missing, plus spacers and bold titleLarge section headers for lazy grid items. The preview
 * fills GroupsScreen with one adult group invite, empty member and inactive group lists, and one
 * contact point with two invites. It also sets internet as available and the favourites count to
 * 2.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount
import com.bellenor.sdk.ui.model.UiGroupScopedListContent
import com.bellenor.bellenor.R

@Composable
fun missingGroupsText(string: AnnotatedString) {
    // The padding and color match the contact point description text, but this message is
    // centered.
    Text(
        modifier =
            Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = Dimensions.c16,
                )
                .testTag("com.bellenor.bellenor:id/missing_groups_text"),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        text = string,
    )
}

@Composable
fun gridSpacerItem(scope: LazyGridItemScope) {
    Spacer(
        Modifier.height(Dimensions.c2),
    )
}

@Preview
@Composable
fun groupsScreenPreview() {
    // Named arguments keep each value tied to its parameter even if the order of GroupsScreen's
    // parameters changes.
    GroupsScreen(
        invites =
            listOf(
                GroupInvite(
                    id = "123",
                    name = "TestGroup",
                    groupType = GroupType.ADULTS,
                ),
            ),
        uiGroupScopedListContent =
            UiGroupScopedListContent(
                memberGroups = listOf(),
                inactiveGroups = listOf(),
            ),
        groupInvites = listOf(ContactPointGroupCount(email = "@qwe", invites = 2)),
        isInternetAvailable = true,
        favouritesCount = 2,
    )
}

@Composable
fun gridTallSpacerItem(scope: LazyGridItemScope) {
    // Gives 200 dp of blank space, far more than the themed Dimensions.c2 gap of gridSpacerItem.
    Spacer(
        Modifier.height(200.dp),
    )
}

@Composable
fun favouritesHeaderItem(scope: LazyGridItemScope) {
    // Both headers use this padding: Dimensions.c16 above, Dimensions.c8 below and none at the
    // sides. Only the resource string differs between favouritesHeaderItem and groupsHeaderItem.
    Text(
        modifier =
            Modifier.padding(
                start = 0.dp,
                top = Dimensions.c16,
                end = 0.dp,
                bottom = Dimensions.c8,
            ),
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
        text =
            stringResource(
                R.string.general_favourites,
            ),
    )
}

@Composable
fun groupsHeaderItem(scope: LazyGridItemScope) {
    // Same layout as the favourites header, so keep the two in step when changing spacing or
    // style.
    Text(
        modifier =
            Modifier.padding(
                start = 0.dp,
                top = Dimensions.c16,
                end = 0.dp,
                bottom = Dimensions.c8,
            ),
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
        text =
            stringResource(
                R.string.general_title_groups,
            ),
    )
}
