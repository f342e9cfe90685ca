/*
 * Renders a screen where the user picks who a new message goes to: all group admins, or admins in
 * one or more groups. The view model's corner state fills the top bar subtitle. The screen passes
 * the given cornerId to the model once for each distinct id. Each row only invokes its callback,
 * so the caller owns navigation to the next step.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.People
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.BaseListItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.bellenor.R

/**
 * Every callback defaults to an empty lambda, so callers may leave out any they don't need; the
 * model defaults to the one viewModel() resolves.
 */
@Composable
fun CcNewMessageSelectTopGroupScreen(
    cornerId: String,
    model: CoachesCornerViewModel = viewModel(),
    onAdminClicked: () -> Unit = {},
    onGroupClicked: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Reading the state through the delegate makes the top bar recompose whenever the model emits
    // a new corner result.
    val corner by model.corner.collectAsState()

    // Keyed on cornerId, this runs on first composition and again only when the id changes, so
    // plain recompositions don't reassign it.
    LaunchedEffect(cornerId) {
        model.cornerId = cornerId
    }

    // Until the corner result holds a value, getOrNull() yields null and the top bar gets no
    // subtitle.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.chat_new_title),
                subtitle = corner.getOrNull()?.name,
                navigationIcon = { onBack() }
            )
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(Dimensions.c16))

            // The test tag gives UI tests a stable handle on this row, and clickable comes after
            // fillMaxWidth so taps anywhere across the full width count.
            BaseListItem(
                title = stringResource(R.string.general_group_admins),
                description = stringResource(R.string.general_show_all_admins),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/select_admin")
                    .clickable {
                        onAdminClicked.invoke()
                    },
                leadingContent = {
                    Image(
                        imageVector = Icons.Rounded.AdminPanelSettings, contentDescription = null
                    )
                },
                trailingContent = {
                    Icon(
                        imageVector = Icons.Rounded.ChevronRight,
                        contentDescription = null
                    )
                }
            )

            // Laid out like the admin row; only the text, the People icon, the test tag and the
            // callback differ.
            BaseListItem(
                title = stringResource(R.string.general_one_or_more_groups),
                description = stringResource(R.string.general_show_admins_in_specific_groups),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/select_group")
                    .clickable {
                        onGroupClicked.invoke()
                    },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Rounded.People,
                        contentDescription = null
                    )
                },
                trailingContent = {
                    Icon(
                        imageVector = Icons.Rounded.ChevronRight,
                        contentDescription = null
                    )
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewCcNewMessageSelectTopGroupScreen() {
    // Only cornerId is passed, so the preview's model comes from viewModel() and every callback
    // stays a no-op.
    BellenorTheme {
        CcNewMessageSelectTopGroupScreen(
            cornerId = ""
        )
    }
}
