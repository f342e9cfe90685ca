/*
 * Lists the groups tied to a profile as a scrolling column of rows, each with an avatar, a
 * one-line name and an optional second label. The screen composable reads the profile id from the
 * route and either calls onBack when it is blank or passes it to the view model. It then collects
 * the view model's groups state and hands it to the content composable. The content composable
 * picks a centered spinner, an empty area or the list, based on whether a payload exists and
 * whether the state is initial. A preview and a reflection-based sample builder support
 * design-time rendering.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.entities.BaseGroup
import com.bellenor.model.entities.GroupSummary
import com.bellenor.sdk.util.DataState
import com.bellenor.bellenor.R
import com.bellenor.vm.GroupsInCommonViewModel

@Composable
fun GroupsInCommonScreen(
    route: BellenorRoute.GroupsInCommon,
    viewModel: GroupsInCommonViewModel = viewModel(),
    onBack: () -> Unit,
) {
    // Keyed on profileGid, so the effect runs again only when the id changes. A blank id never
    // reaches the view model and triggers onBack instead.
    LaunchedEffect(route.profileGid) {
        if (route.profileGid.isBlank()) {
            onBack()
        } else {
            viewModel.setProfileGid(route.profileGid)
        }
    }
    // Collection follows the lifecycle, so updates stop arriving while the screen is below the
    // started state and resume afterwards.
    val groupsState by viewModel.groupsState.collectAsStateWithLifecycle()

    GroupsInCommonContent(
        contentTitle = stringResource(R.string.profile_groups_in_common),
        profileName = route.profileName,
        groupsState = groupsState,
        onBack = onBack,
    )
}

@Composable
private fun GroupsInCommonContent(
    contentTitle: String,
    profileName: String?,
    groupsState: DataState<out Pair<List<GroupSummary>, Map<String, String>>>,
    onBack: () -> Unit,
) {
    // The content lambda ignores the scaffold's padding values. The subtitle is null for both a
    // null and a blank profile name, so neither case shows an empty subtitle.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = contentTitle,
                subtitle = if (profileName.isNullOrBlank()) null else profileName,
                navigationIcon = onBack,
            )
        },
        content = { _ ->
            val payload = groupsState.getOrNull()
            if (payload == null && groupsState.isInitial()) {
                // The spinner appears only when there is no payload and the state is initial. Any
                // other state without a payload falls to the else branch.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // Leaves the content area empty for a non-initial state with no payload. A
                // non-initial state that still carries a payload goes on to show that payload's
                // list.
                if (payload == null) return@ProgressScaffold
                // The pair's first item is the ordered group list and its second maps a gid to
                // label text.
                val groups = payload.first
                val guardianMap = payload.second
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("com.bellenor.bellenor:id/list"),
                ) {
                    // Leading item above the group rows
                    item {
                        Spacer(modifier = Modifier.height(Dimensions.c16))
                    }
                    // Rows are keyed by gid so each keeps its identity when the list updates.
                    // LazyColumn rejects duplicate keys, so gids in the list must be unique. A gid
                    // absent from the map yields a null label.
                    items(groups, key = { it.gid }) { group ->
                        GroupsInCommonRow(
                            group = group,
                            guardianForLabel = guardianMap[group.gid],
                        )
                    }
                }
            }
        },
    )
}

/**
 * Draws one group row: avatar on the left, then a text column holding the name and, when present,
 * the label.
 */
@Composable
private fun GroupsInCommonRow(
    group: GroupSummary,
    guardianForLabel: String?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimensions.c16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        GroupAvatar(
            model = group.imageUrl,
            modifier = Modifier
                .size(dimensionResource(R.dimen.list_image_size_medium))
                .testTag("com.bellenor.bellenor:id/group_image"),
        )
        // weight(1f) gives the text column all width left after the avatar, so a long name is cut
        // with an ellipsis inside it instead of pushing the row wider.
        Column(
            modifier = Modifier
                .padding(start = Dimensions.c16)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = group.name,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/group_name"),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Both null and empty labels omit the second line, so such rows show only the name.
            if (!guardianForLabel.isNullOrEmpty()) {
                Text(
                    text = guardianForLabel,
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/guardian_for"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Renders the content once for each state supplied by GroupsInCommonStateProvider, using a fixed
 * title and profile name.
 */
@Preview(showBackground = true)
@Composable
private fun GroupsInCommonContentPreview(
    @PreviewParameter(GroupsInCommonStateProvider::class)
    groupsState: DataState<Pair<List<GroupSummary>, Map<String, String>>>,
) {
    BellenorTheme {
        GroupsInCommonContent(
            contentTitle = "Groups in common",
            profileName = "Jamie",
            groupsState = groupsState,
            onBack = {},
        )
    }
}

/**
 * Builds a GroupSummary for previews. It sets gid, name and image URL by looking up BaseGroup's
 * public setters by name and invoking them, and sets isMember directly. getMethod throws
 * NoSuchMethodException if a setter with that exact String signature is missing.
 */
internal fun previewGroupSummary(gid: String, name: String): GroupSummary {
    val summary = GroupSummary()
    BaseGroup::class.java.getMethod("setGid", String::class.java).invoke(summary, gid)
    BaseGroup::class.java.getMethod("setName", String::class.java).invoke(summary, name)
    // The image URL is set explicitly to null, so the avatar receives a null model in previews.
    BaseGroup::class.java.getMethod("setImageUrl", String::class.java).invoke(summary, null as String?)
    summary.isMember = true
    return summary
}
