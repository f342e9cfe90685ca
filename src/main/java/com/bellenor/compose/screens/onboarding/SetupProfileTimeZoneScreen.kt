/*
 * Renders an onboarding step where the user picks a time zone, sees the current time in that zone,
 * and has the choice stored on the shared onboarding view model. The zone starts as the device
 * default. A non-empty selectedTimezoneId passed in replaces it, and rememberSaveable keeps it
 * across recreation. Tapping the zone row hands the current id to onTimeZoneSelected. The Next
 * button writes the id to profileRequest.timezone and only then calls onNext. A coroutine keyed on
 * the zone id refreshes the shown time every five seconds and restarts whenever the id changes.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.vm.OnboardingViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay

@Composable
fun SetupProfileTimeZoneScreen(
    route: BellenorRoute.SetupProfileTimeZone,
    selectedTimezoneId: String? = null,
    viewModel: OnboardingViewModel = viewModel(),
    onTimeZoneSelected: (String) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit,
) {
    ProgressScaffold(
        topBar = { BellenorTopBar(null, navigationIcon = onBack) },
    ) { _ ->
        val isPreview = LocalInspectionMode.current
        val context = LocalContext.current
        // rememberUpdatedState makes click handlers and saveTimeZone call the newest lambdas even
        // when the caller passes fresh ones on recomposition, without restarting any effect.
        val currentOnNext by rememberUpdatedState(onNext)
        val currentOnTimeZoneSelected by rememberUpdatedState(onTimeZoneSelected)
        // Outside inspection mode the text stays empty until the refresh loop first runs, so
        // previews get fixed sample text instead.
        var timeText by remember { mutableStateOf(if (isPreview) "Current time in Europe/Oslo: 09:59" else "") }
        // rememberSaveable keeps the chosen id across configuration changes. It falls back to the
        // device's default zone only on first composition.
        var timezoneId by rememberSaveable { mutableStateOf(TimeZone.getDefault().id) }
        // One formatter is reused for the screen's lifetime. Its time zone is reassigned on every
        // tick rather than building a new formatter each time.
        val sdf = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }

        // The zone is written to the view model before navigation, so the step reached through
        // onNext already sees profileRequest.timezone set.
        fun saveTimeZone() {
            viewModel.profileRequest.timezone = timezoneId
            currentOnNext()
        }

        // Null or empty ids are ignored and the current value stays. The effect reruns only when
        // the passed-in id changes, not on every recomposition.
        LaunchedEffect(selectedTimezoneId) {
            if (!selectedTimezoneId.isNullOrEmpty()) {
                timezoneId = selectedTimezoneId
            }
        }

        // Refresh the current time in the chosen time zone every 5 seconds
        LaunchedEffect(timezoneId) {
            // With an empty id no loop starts, and timeText keeps whatever it last showed.
            if (timezoneId.isEmpty()) return@LaunchedEffect
            // The loop ends only when the effect is cancelled, either when timezoneId changes or
            // when the screen leaves composition. The delay is where that cancellation takes
            // effect.
            while (true) {
                // For example, with Europe/Oslo the formatter renders the current instant as HH:mm
                // Oslo time. Java's TimeZone.getTimeZone returns GMT for an id it does not
                // recognise.
                sdf.timeZone = TimeZone.getTimeZone(timezoneId)
                val date = Calendar.getInstance().time
                timeText = context.getString(
                    R.string.on_boarding_time_zone_current_time,
                    timezoneId,
                    sdf.format(date),
                )
                delay(5000)
            }
        }

        // Keyed on Unit, the analytics event fires once each time the screen enters composition,
        // not on recomposition.
        LaunchedEffect(Unit) {
            BellenorAnalytics.getInstance().showSetTimeZone(route.entrance)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.on_boarding_select_time_zone_title),
                modifier = Modifier.padding(top = 144.dp, bottom = Dimensions.c4),
                style = MaterialTheme.typography.headlineLarge,
            )
            Text(
                text = stringResource(R.string.on_boarding_select_time_zone_desc),
                modifier = Modifier.padding(bottom = Dimensions.c16),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            HorizontalDivider(thickness = Dimensions.divider)
            // The row passes the id currently shown to the caller, which owns navigation to the
            // selection step.
            Row(
                modifier = Modifier
                    .debounceClickable(onClick = { currentOnTimeZoneSelected(timezoneId) })
                    .padding(Dimensions.c16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.settings_time_zone))
                // weight(1f) gives the id all width left between the label and the arrow, so the
                // end-aligned text sits next to the arrow.
                Text(
                    text = timezoneId,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("com.bellenor.bellenor:id/time_zone"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                )
                ForwardArrow()
            }
            HorizontalDivider(thickness = Dimensions.divider)
            // Shows the string built by the refresh loop, or the preview sample text.
            Text(
                text = timeText,
                modifier = Modifier
                    .padding(top = Dimensions.c10)
                    .testTag("com.bellenor.bellenor:id/current_time"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            PrimaryButton(
                text = stringResource(R.string.general_next),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .padding(top = Dimensions.c32)
                    .testTag("com.bellenor.bellenor:id/button_action"),
                onClick = { saveTimeZone() },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSetupProfilePhotoScreen() {
    BellenorTheme {
    }
}
