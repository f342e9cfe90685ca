/*
 * Shows the groups joined to one corner as a scrollable list under a section title, with the
 * corner's name in the top bar. The screen passes the corner id to the view model in an effect,
 * then collects the corner and its joined groups from the view model as Compose state, so each new
 * value recomposes the bar and the list. The preview renders only the section title.
 */
package com.bellenor.compose.screens.coachcorner

import com.bellenor.compose.components.SelectionTitle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.bellenor.R
import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel

@Composable
fun CcConnectedGroupsScreen(
    cornerId: String,
    ccViewModel: CoachesCornerViewModel = viewModel(),
    onBack: () -> Unit,
) {
    // Keyed on cornerId, so this runs when the screen enters composition and again only when the
    // corner id changes, not on every recomposition.
    LaunchedEffect(cornerId) { ccViewModel.cornerId = cornerId }

    val cornerState by ccViewModel.corner.collectAsState()
    // Until the state holds a corner this is null, and the title below falls back to an empty
    // string through orEmpty.
    val corner = cornerState.getOrNull()
    val joinedGroups by ccViewModel.joinedGroups.collectAsState()

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = corner?.name.orEmpty(),
                navigationIcon = onBack,
            )
        },
    ) {
        LazyColumn {
            // A fixed key keeps the title row's identity stable while the group rows around it
            // change.
            item(key = "groups_section_2") {
                SelectionTitle(title = stringResource(R.string.label_cc_connected_groups))
            }
            // Keying rows by group id keeps each row's remembered state with its group when groups
            // are added, removed or reordered; ids must be unique in the list, since duplicate
            // keys make LazyColumn throw.
            items(
                items = joinedGroups,
                key = { it.id },
            ) { group ->
                // Comma-separated names of the group's admins
                val adminNames by remember(group.admins) {
                    // Recomputed only when the admins list changes; joinToString's default
                    // separator turns admins named A and B into "A, B", and no admins into an
                    // empty string.
                    mutableStateOf(group.admins.joinToString { admin -> admin.name })
                }
                BaseListItem(
                    headline = group.name,
                    supportingText = adminNames,
                    leadingContent = { GroupAvatar(model = group.imageUrl, modifier = Modifier.size(Dimensions.c40)) },
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    BellenorTheme {
        Column(Modifier.fillMaxSize()) {
            SelectionTitle(title = stringResource(R.string.label_cc_connected_groups))
        }
    }
}
