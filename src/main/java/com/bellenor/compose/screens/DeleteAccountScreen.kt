/*
 * Builds a delete-account confirmation screen with a warning, three switches the user must all
 * turn on, and a delete button that is enabled only once every switch is on. The public
 * DeleteAccountScreen collects a group count and group name from DeleteAccountViewModel and hands
 * them to a private overload that holds no view model. That overload keeps the three switch states
 * in remember, so they survive recomposition but start over as off whenever the screen re-enters
 * composition. DeleteAccountItem draws one row with a title, an optional description and a switch.
 * Pressing the button only calls onDeleteAccountClick, so the caller decides what deletion does.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.CommonSwitch
import com.bellenor.compose.components.InlineAlert
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.paddedTestTag
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.vm.DeleteAccountViewModel

/**
 * The text column takes weight 1f, so it fills the space left after the switch takes its natural
 * width at the end of the row. The description line appears only when it is neither null nor
 * empty. When testTag is null or empty, the switch falls back to the tag "switch", so every
 * untagged item shares that same tag.
 */
@Composable
private fun DeleteAccountItem(title: String, description: String? = null, testTag: String? = null, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)) {
    Row(modifier = Modifier
        .padding(
            horizontal = Dimensions.c16,
            vertical = Dimensions.c4
        ), verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title)
            if (!description.isNullOrEmpty()) {
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        CommonSwitch(
            checked = checked,
            modifier = Modifier
                .testTag(testTag.takeUnless { it.isNullOrEmpty() } ?: "switch")
                .semantics(false) {
                    // Exposes the test tag as a resource id to UI Automator-style tools, which is
                    // why the callers pass full "package:id/name" strings. The false passed to
                    // semantics means this node does not merge its children's semantics.
                    testTagsAsResourceId = true
                },
            colors = SwitchDefaults.colors(
                checkedTrackColor = MaterialTheme.colorScheme.error,
                uncheckedTrackColor = MaterialTheme.colorScheme.surface
            ),
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * pair holds the group count first and a possibly null group name second. Its defaults let the
 * preview call this overload without a view model.
 */
@Composable
private fun DeleteAccountScreen(
    pair: Pair<Int, String?> = 0 to null,
    onDeleteAccountClick: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    val (groupCount, groupName) = pair
    // All three switches start off, so the delete button starts disabled. Each one is flipped only
    // through its own item's onCheckedChange.
    val loseAccessToAllGroups = remember { mutableStateOf(false) }
    val looseAccessToAllEventsAndPosts = remember { mutableStateOf(false) }
    val deleteAllInformation = remember { mutableStateOf(false) }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.delete_account),
                navigationIcon = onBack
            )
        }
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fills the current user's display name from Me into the warning text.
            val warningMessage = stringResource(id = R.string.delete_account_warning_paragraph, Me.displayName)
            InlineAlert(
                warningMessage,
                Modifier.padding(Dimensions.c16),
                dismissible = false,
                icon = Icons.Filled.Warning
            )
            Text(
                text = stringResource(id = R.string.delete_account_absolutely_sure), modifier = Modifier
                    .padding(
                        start = Dimensions.c16,
                        top = Dimensions.c16,
                        end = Dimensions.c16
                    ),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            HorizontalDivider(modifier = Modifier.padding(top = Dimensions.c16), thickness = Dimensions.divider)
            // One group shows its name; more groups show a plural summary counting the others
            val description = when (groupCount) {
                // With no groups, the first item shows only its title. With exactly one group, a
                // null groupName also leaves the description hidden.
                0 -> null
                // For a count of 3, the else branch picks the plural form for quantity 2 and
                // passes 2 and the group name as format arguments. A null name becomes an empty
                // string there.
                1 -> groupName
                else -> pluralStringResource(R.plurals.delete_account_lose_access_groups_summary, groupCount-1, groupCount-1, groupName ?: "")
            }
            DeleteAccountItem(
                title = stringResource(R.string.delete_account_lose_access_groups),
                description = description,
                testTag = "com.bellenor.bellenor:id/switch_leave_all_groups",
                checked = loseAccessToAllGroups.value,
                onCheckedChange = { loseAccessToAllGroups.value = it }
            )
            HorizontalDivider(thickness = Dimensions.divider)
            DeleteAccountItem(
                title = stringResource(R.string.delete_account_lose_access_events_posts),
                testTag = "com.bellenor.bellenor:id/switch_loose_access",
                checked = looseAccessToAllEventsAndPosts.value,
                onCheckedChange = { looseAccessToAllEventsAndPosts.value = it }
            )
            HorizontalDivider(thickness = Dimensions.divider)
            // Uses the trailing lambda as onCheckedChange, so this call has the same effect as the
            // two named-argument calls above it.
            DeleteAccountItem(
                title = stringResource(R.string.delete_account_delete_infomation),
                testTag = "com.bellenor.bellenor:id/switch_delete_infomation",
                checked = deleteAllInformation.value,
            ) { deleteAllInformation.value = it }
            HorizontalDivider(thickness = Dimensions.divider)
            // The third positional argument is true only when all three switches are on. The
            // button is full-width and carries its own resource-id test tag.
            SecondaryButton(
                stringResource(R.string.delete_account),
                Dimensions.paddedTestTag(modifier = Modifier.fillMaxWidth(), testTag = "com.bellenor.bellenor:id/button_delete_account"),
                loseAccessToAllGroups.value && looseAccessToAllEventsAndPosts.value && deleteAllInformation.value,
                true,
                onClick = onDeleteAccountClick
            )
            // This note is always shown under the button, whatever state the switches are in.
            Text(
                text = stringResource(id = R.string.delete_account_password_required_note),
                modifier = Modifier.fillMaxWidth(),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Entry point for navigation. Until groupCountAndName emits, collectAsState supplies 0 to null, so
 * the first frame shows the group item without any description.
 */
@Composable
fun DeleteAccountScreen(model: DeleteAccountViewModel = viewModel(), onDeleteAccountClick: () -> Unit = {}, onBack: () -> Unit = {}) {
    val pair by model.groupCountAndName.collectAsState(initial = 0 to null)
    DeleteAccountScreen(pair, onDeleteAccountClick, onBack)
}

@Preview
@Composable
private fun DeleteAccountScreenPreview() {
    BellenorTheme {
        // Uses zero groups, so the preview renders the group item with no description.
        DeleteAccountScreen(0 to null)
    }
}
