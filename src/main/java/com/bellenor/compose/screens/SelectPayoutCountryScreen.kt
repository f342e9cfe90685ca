/*
 * Shows a list of payout countries in which the user can pick one, with a check mark on the picked
 * row and a footer link that opens a mail client. The first overload collects countries from the
 * view model and asks it to refresh, then hands the list to the second overload, which holds the
 * selection as local state. Tapping a row updates that state first and then calls the caller's
 * callback. While the list is null or empty, a progress spinner is drawn and no rows are shown.
 */
package com.bellenor.compose.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.ToastHelper

/**
 * Select payout country screen view.
 *
 * @param model the view model
 * @param onCountrySelected called when a country is clicked
 */
@Composable
fun SelectPayoutCountryScreen(
    selectedCode: String?,
    model: PayoutCountriesViewModel = viewModel(),
    onCountrySelected: (PayoutCountry) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Each new value from the view model recomposes the screen; a null or empty value is treated
    // as still loading.
    val countries by model.countries.collectAsState()
    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.refreshCountries()
    }

    SelectPayoutCountryScreen(
        selectedCode,
        countries,
        onCountrySelected,
        onBack
    )
}

/**
 * Takes the list directly rather than a view model, so a fixed list can be supplied, as the
 * preview does.
 */
@Composable
fun SelectPayoutCountryScreen(
    selectedCode: String?,
    countries: List<PayoutCountry>?,
    onCountrySelected: (PayoutCountry) -> Unit = {},
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // Has no key, so a new selectedCode passed in after the first composition is ignored. For
    // example, starting with "US" and tapping a row coded "CA" sets this to "CA", and the check
    // moves from US to CA.
    val selectedCountry = remember {
        // store the currently selected country
        mutableStateOf(selectedCode)
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(id = R.string.general_title_select_country),
                navigationIcon = onBack
            )
        }
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item("spacer",) {
                Box(modifier = Modifier.size(0.dp))
            }

            // Country rows appear only when there is at least one country; otherwise only the
            // zero-size item and the footer are in the list.
            if (!countries.isNullOrEmpty()) {
                items(
                    count = countries.size,
                    key = { i ->
                        val country = countries[i]
                        val key = country.countryCode
                        if (!key.isNullOrEmpty()) {
                            // LazyColumn needs every key to be unique across all items, including
                            // "spacer" and "footer".
                            key
                        } else {
                            // A missing or empty code is reported to sentry, and the row falls
                            // back to its hash code so it still gets a key.
                            val errmsg = "safeKey: key is null or empty for item of type ${PayoutCountry::class.java.name}"
                            sentry.capture(RuntimeException(errmsg))
                            country.hashCode().toString()
                        }
                    },
                ) { i ->
                    val country = countries[i]
                    // bundle the item event callback and state with data
                    val event: (PayoutCountry) -> Unit = remember(onCountrySelected) {
                        { country2 ->
                            selectedCountry.value = country2.countryCode
                            // Runs after the local selection changes, so the check has already
                            // moved when the caller reacts.
                            onCountrySelected(country2)
                        }
                    }
                    CountryItemView(
                        country = country,
                        isSelected = selectedCountry.value == country.countryCode,
                        onCountrySelected = event,
                    )
                }
            }

            // The footer is always present, even while the spinner shows.
            item("footer") {
                val footerNote = stringResource(id = R.string.payout_account_select_country_note)
                // Kept across recompositions as long as the context stays the same, so
                // HighlightText receives the same listener.
                val linkListener = remember(context) {
                    LinkInteractionListener { sendEmail(context) }
                }
                HighlightText(footerNote, linkListener) { annotated ->
                    Text(annotated)
                } // put a footer note
            }
        }
        // Drawn after the list in the same content, on top of the zero-size item and the footer.
        if (countries.isNullOrEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("com.bellenor.bellenor:id/note"),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * Create an intent to open local mail client if available
 */
private fun sendEmail(context: Context) {
    // Without a mail app, the user gets a long toast and no intent is built.
    if (!SysUtils.canSendMail(context)) {
        val msg = context.getString(R.string.error_no_mail_app)
        ToastHelper.toastText(context, msg, Toast.LENGTH_LONG)
        return
    }

    val recipient = "support@company.example"
    // SENDTO with a mailto URI limits the handlers to apps that can send mail to the recipient.
    val intent = Intent(
        Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", recipient, null)
    )

    // launch intent if available
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        // A failed launch is only logged; the user sees nothing.
        Logger.default.loge("send mail exception", e)
    }
}

@Composable
private fun CountryItemView(
    country: PayoutCountry,
    isSelected: Boolean,
    onCountrySelected: (PayoutCountry) -> Unit,
) {
    // The click modifier comes before the padding, so taps on the padded area also select the
    // country.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable {
                onCountrySelected(country)
            }
            .padding(Dimensions.c16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight takes up the remaining width, which pushes the check icon to the end of the
        // row.
        Text(
            text = country.countryName, modifier = Modifier
                .weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.baseline_check_black_18),
                tint = MaterialTheme.colorScheme.primary,
                contentDescription = null
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        // With an empty list this preview shows the spinner and the footer, and no row can match
        // "US".
        SelectPayoutCountryScreen("US", emptyList())
    }
}
