/*
 * Shows a screen for picking one of two event visibilities, INVITEES or ALL, as two choice rows
 * with descriptions, followed by a note. The local selection starts from the visibility argument
 * and is reset whenever that argument changes. Tapping a row that is not selected passes the new
 * value, together with the callback that ProgressScaffold hands to its content, to
 * onVisibilityChange. The row is then marked selected locally. Tapping the row that is already
 * selected does nothing.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.item.ChoiceItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

/**
 * A null visibility leaves both rows unselected until the user taps one, because neither equality
 * check matches null.
 */
@Composable
fun EventVisibilitySelectionScreen(
    visibility: EventVisibility?,
    title: String = stringResource(R.string.compose_bellenor_event_visibility),
    inviteesLabel: String = stringResource(R.string.bellenor_event_visibility_invitees),
    inviteesDescription: String =
        stringResource(R.string.compose_bellenor_event_visibility_invitees_description),
    allMembersLabel: String = stringResource(R.string.bellenor_event_visibility_all_members),
    allMembersDescription: String =
        stringResource(R.string.compose_bellenor_event_visibility_all_members_description),
    note: String = stringResource(R.string.compose_bellenor_event_visibility_note),
    onVisibilityChange: (EventVisibility, StartStopCallback) -> Unit = { _, _ -> },
    onBack: () -> Unit = {}
) {
    // Maintain selected visibility state, initially set to the provided visibility.
    val selectedVisibility = remember(visibility) { mutableStateOf(visibility) }
    // Click lambdas created in an earlier composition read through this state. They therefore
    // always call the latest onVisibilityChange, even if the caller passes a new lambda without
    // the visibility changing.
    val updatedVisibilityChange by rememberUpdatedState(onVisibilityChange)

    // The callback received by the content lambda is forwarded unchanged with every visibility
    // change, so the caller decides what to do with it.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = title,
                navigationIcon = onBack
            )
        },
        content = { callback ->
            val c = Dimensions
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same c16 spacing appears above the options, between the options and the
                // note, and below the note.
                Spacer(modifier = Modifier.height(c.c16))

                ChoiceItem(
                    label = inviteesLabel,
                    selected = selectedVisibility.value == EventVisibility.INVITEES,
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/option_invitees")
                        .debounceClickable {
                            // The guard stops a repeated tap on the current option from sending a
                            // redundant change. The handler is called first, and the local
                            // selection flips right after it returns. The selection does not wait
                            // for the callback, so the UI updates even if the caller's work is
                            // still running or later fails.
                            if (selectedVisibility.value != EventVisibility.INVITEES) {
                                updatedVisibilityChange(EventVisibility.INVITEES, callback)
                                selectedVisibility.value = EventVisibility.INVITEES
                            }
                        }
                        .padding(vertical = c.c8, horizontal = c.c16),
                    secondaryText = inviteesDescription
                )

                ChoiceItem(
                    label = allMembersLabel,
                    selected = selectedVisibility.value == EventVisibility.ALL,
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/option_all")
                        .debounceClickable {
                            // This mirrors the INVITEES row: for example, tapping this row while
                            // INVITEES is selected sends ALL once and then selects it locally.
                            if (selectedVisibility.value != EventVisibility.ALL) {
                                updatedVisibilityChange(EventVisibility.ALL, callback)
                                selectedVisibility.value = EventVisibility.ALL
                            }
                        }
                        .padding(vertical = c.c8, horizontal = c.c16),
                    secondaryText = allMembersDescription
                )

                Spacer(modifier = Modifier.height(c.c16))

                // Note Text
                Text(
                    text = note,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = c.c16)
                        .testTag("com.bellenor.bellenor:id/note")
                )

                Spacer(modifier = Modifier.height(c.c16))
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewEventVisibilitySelectionScreen() {
    BellenorTheme {
        // The preview starts with INVITEES selected, so the first row renders as checked.
        EventVisibilitySelectionScreen(visibility = EventVisibility.INVITEES)
    }
}
