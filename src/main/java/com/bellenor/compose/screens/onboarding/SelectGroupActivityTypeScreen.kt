/*
 * Shows a searchable list of activity types, with section headers, and returns the chosen one.
 * Each keystroke goes to the view model's search, whose filtered list is collected and drawn. A
 * tap either reports the activity directly, when there is no group id, or first updates the
 * existing group through the view model and reports only on success. The route's current activity
 * gets a check mark.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.Dimensions
import com.bellenor.model.pojo.GroupActivityItem
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.GroupActivityViewModel
import com.bellenor.bellenor.R

/**
 * Lets the user pick the activity of a group. With a group id in [route] the existing group is
 * changed right away; without one the choice goes to [onActivitySelected] for the group being
 * created.
 */
@Composable
fun SelectGroupActivityTypeScreen(
    route: BellenorRoute.SelectGroupActivity,
    model: GroupActivityViewModel = viewModel(),
    onActivitySelected: (String) -> Unit = {},
    onBack: () -> Unit,
) {
    // Already filtered by the last search and mixed with section headers, so it is drawn in order
    // as given.
    val activities by model.displayedActivities.collectAsState()
    // rememberSaveable keeps the typed text across configuration changes and process recreation.
    var keyword by rememberSaveable { mutableStateOf("") }
    val groupId = route.groupId
    ProgressScaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This id-style test tag lets UI tests find the close button.
                IconButton(onClick = onBack, modifier = Modifier.testTag("com.bellenor.bellenor:id/close")) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                }
            }
        },
    ) { callback ->
        LazyColumn(Modifier.fillMaxSize()) {
            // The header scrolls with the list instead of staying fixed in the top bar.
            item {
                Text(
                    text = stringResource(R.string.general_choose_activity),
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/header_title")
                        .padding(Dimensions.c16),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
            item {
                // Each change updates the field and runs a new search, so the list follows what is
                // typed.
                BellenorTextField(
                    value = keyword,
                    onValueChange = {
                        keyword = it
                        model.search(it)
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.c16),
                    label = { Text(stringResource(R.string.general_search)) },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    singleLine = true,
                )
            }
            // Small gap between the search field and the first row.
            item { Spacer(Modifier.height(Dimensions.c8)) }
            // Headers and activities share one list; only activity rows react to taps.
            items(activities) { item ->
                when (item) {
                    is GroupActivityItem.SectionHeader -> Text(
                        text = item.title,
                        modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    is GroupActivityItem.ActivityItem -> Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .debounceClickable {
                                // A null or empty group id means no group exists yet, so the
                                // activity is only reported.
                                if (groupId.isNullOrEmpty()) {
                                    onActivitySelected(item.activity)
                                } else {
                                    // The scaffold's progress callback is passed to the update;
                                    // the choice is reported only on success, and a failure shows
                                    // an error toast.
                                    model.updateGroupActivity(groupId, item.activity, callback)
                                        .onSuccess { onActivitySelected(item.activity) }
                                        .onFailure { ToastHelper.toastError(it) }
                                }
                            }
                            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c12),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // listOfNotNull drops a null emoji, so the row shows just the name without
                        // a leading space.
                        Text(
                            text = listOfNotNull(item.emoji, item.name).joinToString(" "),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // Compares with the route's activity, so the check mark shows the activity
                        // the screen was opened with.
                        if (item.activity == route.activity) {
                            Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                        }
                    }
                }
            }
            // Room for the keyboard and the navigation bar below the last row.
            item { Spacer(Modifier.height(80.dp)) }
        }
    }
}

/**
 * Design-time preview with a default route; the trailing empty lambda is onBack.
 */
@Preview(showBackground = true)
@Composable
private fun SelectGroupActivityTypeScreenPreview() {
    BellenorTheme {
        SelectGroupActivityTypeScreen(BellenorRoute.SelectGroupActivity()) {}
    }
}
