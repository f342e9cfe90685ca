/*
 * Draws an elevated card that holds three parts, stacked from the top and aligned to the start
 * edge: a bold title, a description whose links call onClick, and a muted full-width line of text.
 * onClick is optional, and when it is null, tapping a link does nothing. A private preview renders
 * the card inside BellenorTheme without a callback.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun LookingForGroupView(onClick: (() -> Unit)? = null) {
    ElevatedCard(
        shape = MaterialTheme.shapes.large,
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = Dimensions.c2,
        ),
    ) {
        Column(
            modifier = Modifier.padding(Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Copying titleMedium with fontSize 18.sp changes only the size and keeps the theme's
            // other text attributes.
            Text(
                text = stringResource(id = R.string.looking_for_group_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp),
            )
            // The trailing lambda gets the annotated text back from HighlightText and draws it
            // with a plain Text.
            HighlightText(
                stringResource(id = R.string.looking_for_group_desc),
                remember(onClick) { LinkInteractionListener { onClick?.invoke() } },
            ) { annotatedText ->
                Text(text = annotatedText)
            }
            // fillMaxWidth lets this line take the card's full inner width, and onSurfaceVariant
            // gives it a color that stands back from the title.
            Text(
                text = stringResource(id = R.string.looking_for_group_contact_admin),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        // No onClick is passed here, so the default null applies and the links do nothing in the
        // preview.
        LookingForGroupView()
    }
}
