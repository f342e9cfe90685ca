/*
 * Renders a card that prompts the user to enter a group code: a bold title, a muted example line
 * and a full-width secondary button. The card keeps no state of its own. Its only behaviour is
 * passing the button click to the lambda the caller supplies. A preview draws it inside the app
 * theme with the default empty click handler.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * onEnterCodeClick defaults to an empty lambda, so the view can be placed without wiring any
 * navigation, as the preview does. In that case, tapping the button does nothing.
 */
@Composable
fun EnterGroupCodeView(
    onEnterCodeClick: () -> Unit = {},
) {
    ElevatedCard(
        shape = MaterialTheme.shapes.large,
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = Dimensions.c2,
        ),
    ) {
        Column(
            modifier = Modifier.padding(Dimensions.c16),
        ) {
            // The title starts from the theme's titleMedium style and overrides only its font
            // size, to 18sp, so the other style values still come from the theme.
            Text(
                text = stringResource(id = R.string.enter_group_code_label_with_emoji),
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp),
                fontWeight = FontWeight.Bold,
            )

            // This vertical padding separates the example text from both the title and the button,
            // because the column pads only its outer edges.
            Text(
                text = stringResource(id = R.string.enter_group_code_example),
                modifier = Modifier.padding(vertical = Dimensions.c16),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )

            // UI tests can find the button by this fixed test tag, so any test that looks it up
            // depends on the exact string.
            SecondaryButton(
                stringResource(R.string.enter_group_code_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/button_enter_code"),
                onClick = onEnterCodeClick,
            )
        }
    }
}

// Previews

@Preview(
    showBackground = true,
)
@Composable
private fun EnterGroupCodeViewPreview() {
    BellenorTheme {
        EnterGroupCodeView()
    }
}
