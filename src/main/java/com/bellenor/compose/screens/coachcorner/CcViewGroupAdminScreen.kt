/*
 * Shows the administrators of one group inside a corner and lets the user narrow them down by
 * name. The composable passes the corner id to the shared view model and collects its corner and
 * joined-groups flows. It picks the group by id and filters that group's admins into a separate
 * state list whenever the query or the admins change. The lazy list then shows an optional count
 * header and one avatar row per matching admin.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.app.coil.ProfileId
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcAdmin
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.bellenor.R

/**
 * The view model defaults to the screen-scoped instance, so callers that share a view model with
 * other coach-corner screens must pass it in explicitly.
 */
@Composable
fun CcViewGroupAdminScreen(
    cornerId: String,
    groupId: String,
    viewModel: CoachesCornerViewModel = viewModel(),
    onBack: () -> Unit = {},
) {
    // Running the assignment inside an effect keyed on cornerId makes it happen after composition
    // and only again when the id changes, not on every recomposition.
    LaunchedEffect(cornerId) { viewModel.cornerId = cornerId }
    val corner by viewModel.corner.collectAsState()
    val groups by viewModel.joinedGroups.collectAsState()
    // The lookup is redone only when the groups list or groupId changes. If the id is not among
    // the joined groups, group is null, the title becomes empty and admins is null, which later
    // reads as an empty list with a header count of 0.
    val group = remember(groups, groupId) { groups.firstOrNull { it.id == groupId } }
    val admins = group?.admins

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = group?.name.orEmpty(),
                subtitle = corner.getOrNull()?.name,
                navigationIcon = onBack,
            )
        },
    ) { _ ->
        val search = rememberSaveable { mutableStateOf("") }
        // Kept in plain remember, not rememberSaveable, so it is rebuilt from the saved query and
        // the current admins by the effect below.
        val filtered = remember { mutableStateOf<List<CcAdmin>>(emptyList()) }
        // Recomputed after composition whenever the query or the admins list changes, so the frame
        // right after a change still shows the previous list. contains is case-sensitive, so "Ann"
        // matches "Anna" but "ann" does not. An empty query matches every name.
        LaunchedEffect(search.value, admins) {
            filtered.value = admins.orEmpty().filter { it.name.contains(search.value) }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            TextField(
                value = search.value,
                onValueChange = { search.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                    .testTag("com.bellenor.bellenor:id/search_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                label = { Text(stringResource(id = R.string.general_search)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
            )

            // Any typed text hides the header, so the admin count is only visible while the list
            // is unfiltered.
            LazyColumn {
                // The header is only shown while no search query is entered
                if (search.value.isEmpty()) {
                    // The fixed key cannot collide with admin rows, because those keys always
                    // start with "a_".
                    item(key = "admins_header") {
                        // The count is taken from the full admins list, not the filtered one, and
                        // null admins count as 0, giving for example "…(0)".
                        Text(
                            text = stringResource(R.string.general_administrators) +
                                "(" + (admins?.size ?: 0) + ")",
                            modifier = Modifier.padding(
                                start = Dimensions.c16,
                                top = Dimensions.c32,
                                end = Dimensions.c16,
                                bottom = Dimensions.c8,
                            ),
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // LazyColumn needs distinct keys, so two admins with the same id in one group
                // would break the list. For the avatar, a null or empty imageUrl falls back to
                // ProfileId(admin.id), and the same placeholder drawable serves both loading and
                // error.
                items(filtered.value, key = { "a_" + it.id }) { admin ->
                    BaseListItem(
                        admin.name,
                        null,
                        Modifier
                            .fillMaxWidth()
                            .clickable { },
                        1,
                        leadingContent = {
                            SmartImage(
                                contentDescription = null,
                                model = admin.imageUrl?.takeIf { it.isNotEmpty() }
                                    ?: ProfileId(admin.id),
                                modifier = Modifier
                                    .size(Dimensions.c40)
                                    .clip(CircleShape),
                                placeholder = painterResource(
                                    id = R.drawable.profile_placeholder_square,
                                ),
                                error = painterResource(
                                    id = R.drawable.profile_placeholder_square,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * The preview uses the default view model with fixed ids "1" and "g1", so it shows whatever that
 * view model yields for them.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        CcViewGroupAdminScreen(cornerId = "1", groupId = "g1")
    }
}
