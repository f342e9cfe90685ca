/*
 * Shows a group's subgroups as a scrollable list, with a loading spinner, an empty-state message
 * and an optional add button. The public composable collects the view model's summary state and
 * turns it into plain values: a loading flag, the group, its subgroups and whether the user may
 * manage settings. It passes these to a private overload that draws the screen. Item taps and the
 * add button go back to the caller through callbacks, and the add button also reports the group id
 * and a palette color. A preview renders the empty state.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.SubgroupItemView
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R


/**
 * Entry point that reads the group summary from the view model; by default the model comes from
 * viewModelWithKey with groupId as the key, which builds a GroupViewModel for that id.
 */
@Composable
fun ViewSubgroupsScreen(
    groupId: String,
    showAddButton: Boolean = false,
    model: GroupViewModel = viewModelWithKey(groupId) { key ->
        GroupViewModel(key)
    },
    onCreateSubgroup: (String, Int) -> Unit = { _, _ -> },
    onItemClicked: (Subgroup) -> Unit = {},
    onBack: () -> Unit = {}
) {
    val summaryState by model.summary.collectAsState()
    // When the summary holds no value, mainSummary is null, so mainGroup is null and subgroups
    // falls back to an empty list.
    val mainSummary = summaryState.getOrNull()
    val mainGroup = mainSummary?.group
    val subgroups = mainSummary?.subgroups.orEmpty()
    // Loading shows only while the state reports isInitial. Any other state without subgroups
    // reaches the empty-state view instead.
    val isLoading = summaryState.isInitial()
    // The flag is true only when the group and its permissions are both present and
    // canManageSettings is true. A missing group or missing permissions give false.
    val canManage = mainGroup?.permissions?.canManageSettings == true

    ViewSubgroupsScreen(
        isLoading = isLoading,
        subgroups = subgroups,
        group = mainGroup,
        showAddButton = showAddButton,
        canManageSettings = canManage,
        onItemClicked = onItemClicked,
        onCreateSubgroup = onCreateSubgroup,
        onBack = onBack
    )
}

/**
 * Stateless overload that takes plain values instead of a view model, so the preview can call it
 * directly.
 */
@Composable
private fun ViewSubgroupsScreen(
    isLoading: Boolean,
    subgroups: List<Subgroup>,
    group: Group?,
    showAddButton: Boolean = false,
    canManageSettings: Boolean = false,
    onItemClicked: (Subgroup) -> Unit = {},
    onCreateSubgroup: (String, Int) -> Unit = { _, _ -> },
    onBack: () -> Unit = {}
) {
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.group_subgroups),
                navigationIcon = onBack
            )
        },
        floatingActionButton = { _ ->
            if (showAddButton && canManageSettings) {
                // This block runs only when the caller asked for the button and the user can
                // manage settings. The palette is read as an integer array resource.
                val colors = integerArrayResource(id = R.array.subgroup_colors)
                val bg = MaterialTheme.colorScheme.primary
                val fg = MaterialTheme.colorScheme.onPrimary
                FloatingActionButton(
                    onClick = {
                        if (group != null) {
                            // New subgroups cycle through the palette by the current subgroup count
                            val index = group.subgroupsCount % colors.size
                            // For example, a group with 7 subgroups and a 5-color palette gets
                            // index 7 % 5 = 2, so the third color is passed along. While group is
                            // null, a click does nothing.
                            onCreateSubgroup(group.id, colors[index])
                        }
                    },
                    modifier = Modifier
                        .padding(bottom = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/fab_button"),
                    containerColor = bg,
                    contentColor = fg
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End
    ) { _ ->
        if (isLoading) {
            // While loading, the spinner takes the place of both the list and the empty state.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (subgroups.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The top spacer has its own constant key, separate from the subgroup keys
                // computed below.
                item(key = "spacer_top") { Spacer(modifier = Modifier.height(Dimensions.c8)) }
                items(
                    subgroups,
                    key = { subgroup ->
                        val id = subgroup.id
                        if (!id.isNullOrEmpty()) {
                            // Compose needs item keys to be unique within a lazy list, so subgroup
                            // ids are used as keys directly whenever they are present.
                            id
                        } else {
                            // Report the missing id and fall back to the hash code as key
                            val message = "safeKey: key is null or empty for item of type ${Subgroup::class.java.name}"
                            // The exception is only created to carry the message to sentry and is
                            // never thrown, so the list still renders.
                            sentry.capture(RuntimeException(message))
                            subgroup.hashCode().toString()
                        }
                    }
                ) { subgroup ->
                    SubgroupItem(subgroup = subgroup, onClick = { onItemClicked(subgroup) })
                }
            }
        } else {
            // Reached when loading has finished and there are no subgroups, including when the
            // summary had no value.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.empty_states_subgroups_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("com.bellenor.bellenor:id/empty_states_subgroups_title"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.empty_states_subgroups_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimensions.c8)
                        .padding(horizontal = Dimensions.c32)
                        .testTag("com.bellenor.bellenor:id/empty_states_subgroups_message"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The click handler is applied before the padding, so the padded area also responds to taps. The
 * subgroup's stored color value is wrapped in a Compose Color for the view.
 */
@Composable
private fun SubgroupItem(subgroup: Subgroup, onClick: () -> Unit) {
    SubgroupItemView(
        subgroup.imageUrl,
        subgroup.name,
        Modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onClick)
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
            .testTag("com.bellenor.bellenor:id/subgroup_item"),
        Color(subgroup.color)
    )
}

/**
 * Renders the empty-state branch: loading is false and the list is empty. No add button appears
 * because showAddButton keeps its default of false.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewViewSubgroupsScreen() {
    BellenorTheme {
        ViewSubgroupsScreen(
            isLoading = false,
            subgroups = emptyList(),
            group = null
        )
    }
}
