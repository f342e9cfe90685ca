/*
 * Shows a scrollable screen where the user chooses whether their contact information is visible to
 * admins. Two mutually exclusive choice rows are driven by one local boolean. When the screen
 * first appears, it passes the given corner id into the shared view model and reads the model's
 * corner state. A top bar with an empty title offers back navigation through the caller's
 * callback.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.item.ChoiceItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.bellenor.R

/**
 * Takes the corner id to load, a view model that defaults to the one from the current view-model
 * owner, and a callback that the top bar's navigation icon invokes.
 */
@Composable
fun CcChangeContactInfoVisibilityScreen(cornerId: String, model: CoachesCornerViewModel = viewModel(), onBack: () -> Unit) {
    val context = LocalContext.current
    val corner = model.corner.collectAsState().value.getOrNull()
    // The selection lives only in this composable, so it survives recomposition but not leaving
    // the screen. It starts false, so the "not visible" row is selected on first display.
    var isVisibleToAdmins by remember { mutableStateOf(false) }

    // Keyed on cornerId, so the assignment runs after the first composition and again only when a
    // different id is passed. Recompositions with the same id do not repeat it.
    LaunchedEffect(cornerId) {
        model.cornerId = cornerId
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = "",
                navigationIcon = onBack
            )
        },
    ) {
        // Both choice rows read the same boolean, one of them negated, so exactly one is selected
        // at any time. Tapping a row sets the boolean, which recomposes both rows. Clickable
        // precedes padding in each modifier, so the padded area is part of the tap target.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Section header
            Text(
                text = stringResource(R.string.group_settings_contact_information_navigation_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimensions.c16),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            // Adds to the header's own bottom padding, so the gap before the first row is c16 of
            // padding plus c16 of spacer.
            Spacer(modifier = Modifier.height(Dimensions.c16))

            // Not visible
            ChoiceItem(
                label = stringResource(R.string.coaches_corner_settings_contact_not_visible_to_admins),
                selected = !isVisibleToAdmins,
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/not_visible_to_admins")
                    .clickable { isVisibleToAdmins = false }
                    .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                secondaryText = stringResource(R.string.coaches_corner_settings_contact_not_visible_description),
            )

            // Visible
            ChoiceItem(
                label = stringResource(R.string.coaches_corner_settings_contact_visible_to_admins),
                selected = isVisibleToAdmins,
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/visible_to_admins")
                    .clickable { isVisibleToAdmins = true }
                    .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                secondaryText = stringResource(R.string.coaches_corner_settings_contact_visible_description),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CcChangeCornerNameScreenPreview() {
    BellenorTheme {

    }
}
