/*
 * Shows a corner's memberships as two swipeable tabs, groups and administrators, under a top bar
 * whose subtitle is the corner's name. The screen first hands cornerId to the shared view model,
 * then reads the view model's corner state to fill the subtitle. One pager state drives both the
 * tab row highlight and the pager, so taps and swipes stay in step. The same view model goes to
 * both tabs, but the scaffold's progress callback reaches only the groups tab.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import kotlinx.coroutines.launch

@Composable
fun CcMembershipsScreen(
    cornerId: String,
    ccViewModel: CoachesCornerViewModel = viewModel(),
    tabIdx: Int = 0,
    onGroupClicked: (cornerId: String, groupId: String) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    // Keying the effect on cornerId sets the id once per distinct value rather than on every
    // recomposition, and a new cornerId runs it again.
    LaunchedEffect(cornerId) { ccViewModel.cornerId = cornerId }
    // getOrNull gives a null subtitle while the corner holds no value, so the top bar then shows
    // the title alone.
    val cornerState by ccViewModel.corner.collectAsState()

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_title_membership),
                subtitle = cornerState.getOrNull()?.name,
                navigationIcon = onBack,
            )
        },
    ) { startStopCallback ->
        val scope = rememberCoroutineScope()
        val tabTitles = listOf(
            stringResource(R.string.general_title_groups),
            stringResource(R.string.general_administrators),
        )
        // The page-count lambda fixes two pages, so tabIdx is clamped to 0..1: for example, 5
        // opens administrators and -1 opens groups.
        val state = rememberPagerState(initialPage = tabIdx.coerceIn(0, 1)) { 2 }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Selection and indicator both read currentPage, so a swipe moves the highlight too.
            // Taps go through the remembered scope because animateScrollToPage suspends.
            PrimaryTabRow(
                selectedTabIndex = state.currentPage,
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = contentColorFor(MaterialTheme.colorScheme.background),
                indicator = {
                    TabRowDefaults.PrimaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(state.currentPage),
                        width = Dp.Unspecified,
                    )
                },
                tabs = {
                    tabTitles.forEachIndexed { index, title ->
                        Tab(
                            selected = state.currentPage == index,
                            onClick = {
                                scope.launch { state.animateScrollToPage(index) }
                            },
                            text = { Text(title) },
                        )
                    }
                },
            )

            HorizontalPager(
                modifier = Modifier.fillMaxSize(),
                state = state,
            ) { tabIndex ->
                when (tabIndex) {
                    // The click lambda prepends cornerId, so the caller receives both ids while
                    // the tab supplies only the group id.
                    0 -> CcMembershipGroupsTab(
                        cornerId = cornerId,
                        ccViewModel = ccViewModel,
                        startStopCallback = startStopCallback,
                        onGroupClicked = { onGroupClicked(cornerId, it) },
                    )
                    // With a page count of two, the else branch is never reached.
                    1 -> CcMembershipAdminsTab(model = ccViewModel)
                    else -> Unit
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        // The preview relies on the default viewModel() instance and on no-op callbacks.
        CcMembershipsScreen(cornerId = "")
    }
}
