/*
 * Lays out the detail screen for one corner as a column: a feedback bar, a two-tab scrollable row
 * and a horizontal pager. The tab row and the pager share one PagerState, so the highlighted tab
 * follows the visible page. CcDetailScreenTabContent receives that state and a remembered
 * coroutine scope so it can act on the pager. The constructor values stay fixed for the instance
 * and go unchanged to the page content, while the StartStopCallback arrives with each call.
 */
package com.bellenor.compose.screens.coachcorner

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

/**
 * Content of [CcDetailScreen].
 */
internal class CcDetailScreenContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val context: Context,
    private val cornerId: String,
    private val ccViewModel: CoachesCornerViewModel,
    private val onGroupsClick: () -> Unit,
    private val onAllCoachesClicked: () -> Unit,
    private val onNewMessageClicked: () -> Unit,
) {
    /**
     * Lets an instance be called like a composable function, so the enclosing screen can pass its
     * scaffold scope and callback at composition time.
     */
    @Composable
    @Suppress("ktlint:standard:function-naming")
    operator fun invoke(
        progressScaffold: BoxScope,
        startStopCallback: StartStopCallback,
    ) {
        // Scope belongs to this composition, so coroutines launched from the tab content are
        // cancelled when this content leaves the screen.
        val coroutineScope = rememberCoroutineScope()
        // The page count is fixed at 2 to match the two titles in tabs; adding a tab means
        // changing this lambda, the list and the page content's handling of indices together.
        val pagerState =
            rememberPagerState(
                initialPage = 0,
                initialPageOffsetFraction = 0f,
                pageCount = { 2 },
            )

        // Connects scrolling inside this column to the top app bar's scroll behavior so the bar
        // reacts as the content scrolls.
        val screenModifier =
            Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection)
        // Order is significant: index 0 is the coaches corner title and index 1 the general club
        // title, matching pager pages 0 and 1.
        val tabs =
            buildList<String> {
                add(stringResource(R.string.coaches_corner))
                add(stringResource(R.string.general_club))
            }

        Column(
            modifier = screenModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FeedbackBar(
                context = context,
            )
            HorizontalDivider(thickness = Dimensions.divider)
            // divider is empty because a HorizontalDivider is drawn below the row instead, which
            // avoids a doubled line.
            PrimaryScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                edgePadding = 0.dp,
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = contentColorFor(MaterialTheme.colorScheme.background),
                divider = {},
            ) {
                CcDetailScreenTabContent(
                    tabs = tabs,
                    pagerState = pagerState,
                    coroutineScope = coroutineScope,
                )
            }
            HorizontalDivider(thickness = Dimensions.divider)
            // Each page index, 0 or 1, is handed to CcDetailScreenPageContent, which decides what
            // that page shows.
            HorizontalPager(
                state = pagerState,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.surfaceVariant),
            ) { page ->
                CcDetailScreenPageContent(
                    page = page,
                    cornerId = cornerId,
                    ccViewModel = ccViewModel,
                    startStopCallback = startStopCallback,
                    onGroupsClick = onGroupsClick,
                    onAllCoachesClicked = onAllCoachesClicked,
                    onNewMessageClicked = onNewMessageClicked,
                )
            }
        }
    }
}
