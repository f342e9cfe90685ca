/*
 * Renders a column for a payout's additional private owners: a heading, then one clickable row per
 * owner showing the full name built from first and last name, then an add button and a note whose
 * links open a help center article. Taps go back to the caller as onOwnerClick with that owner's
 * map, or as onAddClick. The only state is the remembered link listener. A preview shows the view
 * with one sample owner.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.HelpCenter

@Composable
fun PayoutExtraOwnersView(
    list: List<Map<String, String>>?,
    modifier: Modifier = Modifier,
    onOwnerClick: (Map<String, String>) -> Unit = {},
    onAddClick: () -> Unit = {},
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.payout_additional_private_owners),
            modifier = Modifier.padding(Dimensions.c16),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A null or empty list gives no rows, leaving only the heading, button and note. Only the
        // firstName and lastName keys are read, and a null full name shows as empty text.
        list?.forEach { person ->
            Text(
                NameUtils.fullName(person["firstName"], person["lastName"]) ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onOwnerClick(person) }
                    .padding(Dimensions.c16),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        SecondaryButton(
            text = stringResource(R.string.payout_add_additional_owners),
            Modifier
                .fillMaxWidth()
                .padding(Dimensions.c16),
            tag = "com.bellenor.bellenor:id/add_additional_owners",
            leadingIcon = painterResource(R.drawable.baseline_add_black_24),
        ) {
            onAddClick.invoke()
        }
        // Any link in the note opens the help center article in the browser
        val listener = remember(context) {
            // Keyed on context, so the listener is rebuilt only when the context changes and never
            // holds an old one.
            LinkInteractionListener {
                HelpCenter.openArticleInBrowser(context, "hb8zatjuaj")
            }
        }
        HighlightText(
            stringResource(R.string.payout_additional_private_owners_note),
            listener,
        ) {
            Text(it, modifier = Modifier.padding(Dimensions.c16))
        }
    }
}

@Composable
@Preview(showBackground = true)
fun Preview() {
    BellenorTheme {
        // No callbacks are passed, so clicks in the preview use the default no-op lambdas.
        PayoutExtraOwnersView(listOf(mapOf("firstName" to "John", "lastName" to "Smith")))
    }
}
