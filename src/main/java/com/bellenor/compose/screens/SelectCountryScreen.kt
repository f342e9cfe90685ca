/*
 * Shows a searchable list of countries for the user to pick one from, grouped into labelled
 * sections when no search is active. SelectCountryScreen collects two flows from
 * SelectCountryViewModel: the grouped sections and a filtered list. Each keystroke is kept in
 * local state and also sent to model.search, which feeds the filtered list back. When a non-empty
 * selectedCountryCode is given, the model looks that country up and a "current country" header
 * with a check mark appears at the top of the list. Tapping a row hands the country, together with
 * a StartStopCallback, to the caller's onCountrySelected.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.pojo.Country
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.vm.SelectCountryViewModel

/**
 * One tappable full-width row showing the country's name. The row is clicked through
 * debounceClickable, and each click reports this row's country to onCountrySelected.
 */
@Composable
private fun CountryItemView(
    onCountrySelected: (Country) -> Unit,
    country: Country
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable {
                onCountrySelected(country)
            }
    ) {
        Text(
            text = country.name,
            modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c12),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * The screen entry point; every parameter has a default, so it can be shown with no arguments, as
 * the preview does. The StartStopCallback passed to onCountrySelected is the implicit `it` of the
 * ProgressScaffold content lambda, the only enclosing lambda here with an implicit parameter.
 */
@Composable
fun SelectCountryScreen(
    model: SelectCountryViewModel = viewModel(),
    selectedCountryCode: String? = null,
    title: String? = null,
    onCountrySelected: (Country, StartStopCallback) -> Unit = { _, _ -> },
    onBack: () -> Unit = {}
) {
    // The search text lives only in this composition. It decides whether the list shows flat
    // results or sections, and whether the spinner shows.
    var searchText by remember { mutableStateOf("") }
    // Starts as null and is filled in asynchronously by the lookup below. While it is null, the
    // header is not shown.
    var selectedCountry by remember { mutableStateOf<Country?>(null) }

    // The grouped sections shown when no search is active; each section has a label and its
    // countries.
    val sections by model.countries.collectAsState()
    // The filtered results that the model publishes after each model.search call.
    val countries by model.filteredCountries.collectAsState()

    // The lookup runs only for a non-empty code. Keying LaunchedEffect on the code restarts it
    // when the code changes. Only a success result sets selectedCountry, so a failed lookup leaves
    // the previous value in place.
    if (!selectedCountryCode.isNullOrEmpty()) {
        LaunchedEffect(selectedCountryCode) {
            model.getCountryByCode(selectedCountryCode).onSuccess {
                selectedCountry = it
            }
        }
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = title ?: stringResource(R.string.general_title_select_country),
                navigationIcon = onBack
            )
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Updating searchText first keeps the field responsive. The matching list arrives
            // later through filteredCountries.
            BellenorTextField(
                value = searchText,
                onValueChange = { value ->
                    searchText = value
                    model.search(value)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                    .testTag("com.bellenor.bellenor:id/search_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground
                ),
                label = {
                    Text(text = stringResource(android.R.string.search_go))
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                singleLine = true
            )
            LazyColumn {
                // The value is copied into a local val so the null check can smart-cast it; a
                // delegated var cannot be smart-cast.
                val country = selectedCountry
                if (country != null) {
                    // The header uses its own fixed key so it stays separate from the country
                    // rows, which are keyed by alpha code.
                    item(key = "search_input") {
                        SelectedCountryHeader(country = country.name)
                        HorizontalDivider(thickness = Dimensions.divider)
                    }
                }
                // Flat results show once anything is typed, even when nothing matches. For
                // example, typing "zz" with no match gives an empty list under the header, with no
                // sections and no spinner. They also show with an empty query if the filtered list
                // has items.
                if (searchText.isNotEmpty() || countries.isNotEmpty()) {
                    items(
                        items = countries,
                        // Falls back to the hash code and reports it when an item has no alpha code
                        key = { item ->
                            val alphaCode = item.alphaCode
                            if (!alphaCode.isNullOrEmpty()) {
                                // Lazy list keys must be unique and stable, so the country's alpha
                                // code is used as the key.
                                alphaCode
                            } else {
                                // A missing alpha code is reported to sentry on each key
                                // computation, and the row still gets a key.
                                sentry.capture(
                                    RuntimeException(
                                        "safeKey: key is null or empty for item of type " + Country::class.java.name
                                    )
                                )
                                // The fallback key is the item's hash code as a string.
                                item.hashCode().toString()
                            }
                        }
                    ) { country ->
                        CountryItemView(
                            onCountrySelected = { selected ->
                                onCountrySelected(selected, it)
                            },
                            country = country
                        )
                    }
                    // Ends the builder here, so the sectioned list below is not added on top of
                    // the flat results.
                    return@LazyColumn
                }

                // Each section adds, in order: a bold label item, its country rows and a trailing
                // divider.
                sections.forEach { section ->
                    item(key = section.label) {
                        Text(
                            text = section.label,
                            modifier = Modifier.padding(Dimensions.c16),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // Rows are keyed the same way as in the flat list: alpha code first, then the
                    // reported hash-code fallback.
                    items(
                        items = section.countries,
                        key = { item ->
                            val alphaCode = item.alphaCode
                            if (!alphaCode.isNullOrEmpty()) {
                                alphaCode
                            } else {
                                sentry.capture(
                                    RuntimeException(
                                        "safeKey: key is null or empty for item of type " + Country::class.java.name
                                    )
                                )
                                item.hashCode().toString()
                            }
                        }
                    ) { country ->
                        CountryItemView(
                            onCountrySelected = { selected ->
                                onCountrySelected(selected, it)
                            },
                            country = country
                        )
                    }

                    // The "divider_" prefix keeps this key apart from the section label's own key.
                    item(key = "divider_${section.label}") {
                        HorizontalDivider()
                    }
                }
            }
        }
        // An empty query with no sections yet is treated as still loading. This box is drawn after
        // the Column in the same scaffold content, so the centred spinner sits over the list.
        if (searchText.isEmpty() && sections.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * Previews the screen inside the app theme, using the default viewModel() and no selected code.
 */
@Preview(showBackground = true)
@Composable
private fun SelectCountryScreenPreview() {
    BellenorTheme {
        SelectCountryScreen()
    }
}

/**
 * The header for the already-selected country: a caption line, then the country name with a check
 * icon. The name's weight(1f) takes up the free width, which pushes the icon to the row's end.
 */
@Composable
private fun SelectedCountryHeader(
    country: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.settings_select_country_current_country),
            modifier = Modifier.padding(horizontal = Dimensions.c16),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimensions.c16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = country,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground
            )
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.padding(start = Dimensions.c16),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
