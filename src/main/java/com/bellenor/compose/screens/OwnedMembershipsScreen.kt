/*
 * Shows the owned memberships from the view model as a scrolling list inside a progress scaffold
 * whose top bar calls onBack. Tapping a row passes that membership to onMembershipClick, and in
 * inspection mode ten placeholder rows replace the live data.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.vm.OwnedMembership
import com.bellenor.vm.OwnedMembershipsViewModel

/**
 * Every parameter has a default, so the preview can call the screen with no arguments.
 */
@Composable
fun OwnedMembershipsScreen(
    model: OwnedMembershipsViewModel = viewModel(),
    onMembershipClick: (OwnedMembership) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Previews get placeholder data instead of the view model's live data
    val state = if (LocalInspectionMode.current) {
        // remember keeps one placeholder list across recompositions, and both branches give a
        // State holding a list that the rows read alike.
        remember {
            mutableStateOf(
                (1..10).map {
                    OwnedMembership(
                        "Group Name",
                        "Group Description",
                        "Membership GID",
                        ""
                    )
                }
            )
        }
    } else {
        // The rows see emptyList() until the LiveData supplies a value.
        model.ownedMemberships.observeAsState(emptyList())
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.group_memberships_navigation_title),
                navigationIcon = onBack
            )
        },
        content = { _ ->
            LazyColumn {
                // Reading state.value here makes the list recompose when the memberships change.
                items(state.value.size) { index ->
                    val membership = state.value[index]
                    // Each click lambda captures its own row's membership, and the row's trailing
                    // content is empty.
                    PreferenceView(
                        title = membership.title,
                        subtitle = membership.description,
                        onClick = { onMembershipClick(membership) }
                    ) {}
                }
            }
        }
    )
}

@Preview
@Composable
private fun PreviewOwnedMembershipScreen() {
    // With no arguments, inspection mode supplies the placeholder rows.
    BellenorTheme {
        OwnedMembershipsScreen()
    }
}
