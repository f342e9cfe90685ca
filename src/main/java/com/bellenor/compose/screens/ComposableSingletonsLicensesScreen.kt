/*
 * Shows a scrollable list of licenses, each held as a Triple whose first string is its name,
 * second is a secondary line and third is a URI. licensesContent starts with an empty list and
 * fills it from loadLicenses through produceState, then lays out a heading, one clickable row per
 * license and a trailing spacer. Tapping a row hands the third string to openLicense, which sends
 * it to another app as a view intent.
 */
package com.bellenor.compose.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.platform.sentry
import com.bellenor.bellenor.R

object ComposableSingletonsLicensesScreen {
    // Uses the license name as list key; falls back to the hash code and reports a missing name.
    private fun Triple<String, String, String>.safeKey(): Any {
        return if (first.isNullOrEmpty()) {
            // The message names the Triple's runtime class, not the item's strings, so the report
            // does not say which license lacked a name.
            this::class.java.name.let { "safeKey: key is null or empty for item of type $it" }
                .also { sentry.capture(RuntimeException(it)) }
            // The fallback key comes from the Triple's hashCode, which combines all three strings,
            // so an unnamed item still gets a key.
            hashCode().toString()
        } else first
    }

    /**
     * produceState begins with emptyList(), so the first frames show only the heading and the
     * spacer; the rows appear once loadLicenses returns and its result is assigned to value.
     */
    internal val licensesContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        val context = LocalContext.current
        val state = produceState<List<Triple<String, String, String>>>(
            emptyList()
        ) { value = loadLicenses(context) }
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // The heading and the spacer use fixed string keys, while the license rows are keyed
            // by safeKey.
            item("heading", content = headingItem)
            items(
                state.value,
                key = { it.safeKey() }
            ) { item ->
                val itemModifier = Modifier.debounceClickable(onClick = { openLicense(item, context) })
                Box(itemModifier, contentAlignment = Alignment.TopStart) {
                    Column(
                        Modifier
                            .padding(Dimensions.c16)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The name comes first in the larger bodyLarge style, and the second
                        // string sits below it in a muted colour.
                        Text(item.first, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyLarge)
                        Text(item.second, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // The spacer comes last and adds Dimensions.c16 of padding below the final row.
            item("spacer", content = spacerItem)
        }
    }

    internal val headingItem: @Composable (LazyItemScope.() -> Unit) = {
        Text(stringResource(R.string.licenses_heading),
            modifier = Modifier.padding(Dimensions.c16),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge)
    }

    internal val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.padding(Dimensions.c16))
    }

    /**
     * Renders the full LicensesScreen rather than licensesContent alone.
     */
    internal val licensesPreview: @Composable (() -> Unit) = {
        LicensesScreen()
    }

    private fun openLicense(item: Triple<String, String, String>, context: Context) {
        // If no app can handle the parsed URI, startActivity throws ActivityNotFoundException; it
        // is caught and reported here.
        try {
            // Uri.parse does not check the string, so any third value becomes an ACTION_VIEW
            // intent, and the system chooses which app opens it.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.third)))
        } catch (e: ActivityNotFoundException) {
            sentry.capture(e)
        }
    }
}
