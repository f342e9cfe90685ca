/*
 * Shows a searchable list of time zones and reports which one the user picks. SelectTimezoneScreen
 * collects the view model's keyword and displayed-time-zone flows as Compose state. Each edit in
 * the search field goes back to the view model through onKeywordChange, and whatever list the view
 * model then publishes fills the LazyColumn. Tapping a row calls onTimezoneSelected with that
 * zone's id and the StartStopCallback that ProgressScaffold passes into its content. TimezoneItem
 * draws one row, and the preview renders the screen inside the theme with a selection handler that
 * does nothing.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.location.SearchedTimeZone
import com.bellenor.sdk.ui.viewmodel.location.TimeZoneSearchViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

@Composable
fun SelectTimezoneScreen(timezoneSearchViewModel: TimeZoneSearchViewModel = viewModel(),
                         onTimezoneSelected: (timezoneId: String, callback: StartStopCallback) -> Unit,
                         onBackClicked: () -> Unit = {}) {

    // The field displays this collected value instead of local state. Typed text only appears once
    // the view model emits it on keywordFlow.
    val keyword by timezoneSearchViewModel.keywordFlow.collectAsState()

    // Get the timezones to be displayed
    val timezones by timezoneSearchViewModel.displayedTimeZones.collectAsState()
    // Row click lambdas are created inside items and may outlive a recomposition. Reading through
    // this updated state makes them call the latest onTimezoneSelected rather than the one
    // captured when the row was first composed.
    val timezoneSelected by rememberUpdatedState(newValue = onTimezoneSelected)

    ProgressScaffold(
            topBar = {
                BellenorTopBar(
                        title = stringResource(id = com.bellenor.bellenor.R.string.settings_time_zone_navigation_title),
                        navigationIcon = onBackClicked
                )
            }) { startStopCallback ->
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The field is controlled: its value comes from keyword and every edit goes only to
            // the view model. If the view model leaves keywordFlow unchanged, the shown text stays
            // unchanged too.
            BellenorTextField(modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/search_editor")
                    .fillMaxWidth()
                    .padding(Dimensions.c16),
                    value = keyword,
                    onValueChange = { timezoneSearchViewModel.onKeywordChange(it) },
                    placeholder = {
                        Text(text = stringResource(id = R.string.search),
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant)
                    },
                    leadingIcon = {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    },
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text),
                    singleLine = true)
            LazyColumn() {
                // The key joins id and name, so two entries sharing an id but differing in name
                // remain distinct. Each id-plus-name pair must be unique across the list, because
                // LazyColumn rejects duplicate keys.
                items(timezones, key = { it.id + it.name }) { timezone ->
                    TimezoneItem(timezone = timezone, onClick = {
                        timezoneSelected(timezone.id, startStopCallback)
                    })
                }
            }
        }
    }
}

@Composable
private fun TimezoneItem(timezone: SearchedTimeZone, onClick: () -> Unit) {
    // Click handling is applied before padding, so the padded area around the text is also part of
    // the touch target.
    val modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onClick)
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The display name is the main line and the id is the dimmer second line. Both come
        // straight from SearchedTimeZone.
        Text(text = timezone.name, color = MaterialTheme.colorScheme.onBackground)
        Text(text = timezone.id,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Preview(showBackground = true)
@Composable
private fun SelectTimezoneScreenPreview() {
    BellenorTheme {
        // Only the selection handler is given. The view model comes from the default viewModel()
        // argument and back navigation uses the empty default.
        SelectTimezoneScreen(onTimezoneSelected = { _, _ -> })
    }
}
