/*
 * Renders a column that lists additional private owners of a payout account, followed by a button
 * to add an owner and an informational note. Each owner arrives as a map with "firstName" and
 * "lastName" entries. Taps hand the whole map back through onOwnerClick, and the add button calls
 * onAddClick. The composable keeps no state of its own, so the caller owns the list and redraws
 * with new data.
 */
package com.bellenor.compose.components.payout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.HelpCenter

@Composable
fun PayoutExtraOwnersView(
    owners: List<Map<String, String?>>?,
    modifier: Modifier = Modifier,
    onOwnerClick: (Map<String, String?>) -> Unit = {},
    onAddClick: () -> Unit = {}
) {
    // The context is read here because LocalContext is only readable during composition, while
    // openArticle runs later from a click callback.
    val applicationContext = LocalContext.current
    // The LinkAnnotation argument is not used, so any tapped link in the note opens the same fixed
    // help article.
    fun openArticle(link: LinkAnnotation) = HelpCenter.openArticleInBrowser(applicationContext, "hb8zatjuaj")

    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(
            modifier = Modifier.padding(Dimensions.c16),
            text = stringResource(id = R.string.payout_additional_private_owners),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold
        )
        // When owners is null or empty, no rows appear, but the header, add button and note are
        // still shown.
        owners?.forEach { owner ->
            val ownerName = NameUtils.fullName(owner["firstName"], owner["lastName"]) ?: ""
            // The clickable modifier comes before padding, so the padded area is part of the tap
            // target.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .debounceClickable {
                        // The caller receives the raw owner map, not the formatted name.
                        onOwnerClick.invoke(owner)
                    }
                    .padding(Dimensions.c16),
                text = ownerName,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        SecondaryButton(
            stringResource(id = R.string.payout_add_additional_owners),
            Modifier
                .fillMaxWidth()
                .padding(Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/add_additional_owners"),
            leadingIcon = { Icon(imageVector = Icons.Outlined.Add, contentDescription = null) },
            onClick = {
                onAddClick()
            }
        )

        // The second argument receives the tapped LinkAnnotation, and the trailing lambda supplies
        // the leading info icon.
        HighlightText(
            stringResource(id = R.string.payout_additional_private_owners_note),
            { openArticle(it) }
        ) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun Preview() {
    BellenorTheme {
        // Both callbacks keep their no-op defaults, so taps in the preview do nothing.
        PayoutExtraOwnersView(
            owners = listOf(
                mapOf("firstName" to "Jane", "lastName" to "Doe"),
                mapOf("firstName" to "John", "lastName" to "Doe")
            )
        )
    }
}
