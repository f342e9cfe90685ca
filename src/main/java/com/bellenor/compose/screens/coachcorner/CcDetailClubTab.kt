/*
 * Shows a centred spinner until the view model's corner state is no longer initial, then a lazy
 * list holding a club promotion card. The public composable passes its cornerId to the view model,
 * and the list content lives in a parameterless overload. The card's two actions each pass a web
 * address to IntentHelper.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.screens.coachcorner.view.CCEmptyCard
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.helper.IntentHelper

/**
 * The state is collected from the view model's corner flow, so each new value recomposes this
 * function and re-checks isInitial().
 */
@Composable
fun CcDetailClubTab(
    cornerId: String,
    detailViewModel: CoachesCornerViewModel,
    callback: StartStopCallback? = null,
) {
    LocalInspectionMode.current
    val state by detailViewModel.corner.collectAsState()
    // Because the effect is keyed on cornerId, the assignment runs again only when the id changes,
    // not on every recomposition.
    LaunchedEffect(cornerId) {
        detailViewModel.cornerId = cornerId
    }
    if (state.isInitial()) {
        Box(modifier = Modifier.Companion.fillMaxSize(), contentAlignment = Alignment.Companion.Center) {
            CircularProgressIndicator()
        }
    } else {
        // This calls the parameterless overload, which reads nothing from state.
        CcDetailClubTab()
    }
}

@Composable
internal fun CcDetailClubTab() {
    // The context is read here because the click lambdas run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.Companion.fillMaxSize()) {
        // Fixed keys keep each item's identity stable if items are added or reordered.
        item(key = "sign_up_club") {
            // Padding is set on the start, top and end only, so the card has no bottom padding.
            CCEmptyCard(
                stringResource(R.string.coaches_corner_bellenor_club_promotion_title_1),
                stringResource(R.string.coaches_corner_bellenor_club_promotion_description),
                painterResource(id = R.drawable.cc_sign_up_to_club),
                Modifier.Companion
                    .fillMaxWidth()
                    .padding(
                        start = Dimensions.c16,
                        top = Dimensions.c16,
                        end = Dimensions.c16
                    ),
                stringResource(R.string.coaches_corner_bellenor_club_promotion_title_2),
                stringResource(R.string.coaches_corner_bellenor_club_promotion_section_title),
                { IntentHelper.openInBrowser(context, "https://www.clubapp.example/sign-up/") }, { IntentHelper.openInBrowser(context, "https://www.clubapp.example/club-admins/") }
            )
        }

        item(key = "bottom_spacer") {
        }
    }
}

// Previews -----------------

@Preview(showBackground = true)
@Composable
private fun CoachesCornerClubTabPreview() {
    BellenorTheme(false, false) {
    }
}
