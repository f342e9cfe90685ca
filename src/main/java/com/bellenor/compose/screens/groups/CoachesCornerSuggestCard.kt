/*
 * Shows a Compose action card that suggests Coaches Corner, with a title picked from the
 * suggestions list, a fixed description and one full-width primary button that passes taps to an
 * optional callback. The title is personal only when there is exactly one suggestion and it is
 * marked created. The preview shows the generic title by passing an empty list.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ActionCardView
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.bellenor.R

@Composable
fun CoachesCornerSuggestCard(
    suggestions: List<CcCorner>,
    onTryCoachesCornerButtonClicked: (() -> Unit)? = null
) {
    // Example: one suggestion with isCreated true gives title_2 filled with its name, or with an
    // empty string if the name is null. Two suggestions, one uncreated suggestion or an empty list
    // all give title_1.
    val tils = if(suggestions.size == 1 && suggestions.firstOrNull()?.isCreated == true) {
        stringResource(id = R.string.coaches_corner_banner_title_2, suggestions.firstOrNull()?.name ?: "")
    } else {
        stringResource(id = R.string.coaches_corner_banner_title_1)
    }
    ActionCardView(
        title = tils,
        description = stringResource(id = R.string.coaches_corner_banner_description),
        shape = MaterialTheme.shapes.extraLarge,
        leading = {},
        actions = {
            PrimaryButton(
                text = stringResource(id = R.string.coaches_corner_banner_action_button_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/try_coaches_corner_button")
            ) {
                // With no callback given, the button still renders but a tap does nothing.
                onTryCoachesCornerButtonClicked?.invoke()
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        CoachesCornerSuggestCard(suggestions = emptyList())
    }
}
