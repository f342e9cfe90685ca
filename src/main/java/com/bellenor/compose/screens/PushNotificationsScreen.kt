/*
 * Shows push-notification settings as two swipeable pages, global and per group, inside a
 * ProgressScaffold with a top bar whose navigation action calls onBack. A tab row and a horizontal
 * pager share one pager state. Tapping a tab animates the pager to that page, and swiping changes
 * the current page, which the tabs read to mark which one is selected. The global page receives
 * the scaffold's start/stop callback and the global-configure handler, while the per-group page
 * passes a tapped group back to the caller.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.vm.PushSettingsGroupItem
import kotlinx.coroutines.launch

@Composable
fun PushNotificationsScreen(
    hasGlobal: Boolean = false,
    onConfigureGlobal: () -> Unit = {},
    onOpenGroupSettings: (PushSettingsGroupItem) -> Unit = {},
    onBack: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The pager has exactly two pages; hasGlobal true opens it on page 1 (per group), false on
    // page 0 (global).
    val pagerState = rememberPagerState(initialPage = if (hasGlobal) 1 else 0) { 2 }
    // The title order must match the pager's page order, because the tab index is used directly as
    // the target page.
    val tabTitles = listOf(
        stringResource(R.string.general_global),
        stringResource(R.string.general_per_group)
    )
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_title_push_notifications),
                navigationIcon = onBack
            )
        },
        content = { startStopCallback ->
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The selected tab comes from the pager's current page, so a swipe also moves the
                // highlight and the indicator.
                PrimaryTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    containerColor = MaterialTheme.colorScheme.background,
                    contentColor = contentColorFor(backgroundColor = MaterialTheme.colorScheme.background),
                    indicator = {
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(pagerState.currentPage),
                            width = Dp.Unspecified
                        )
                    },
                    tabs = {
                        tabTitles.forEachIndexed { index, title ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    coroutineScope.launch {
                                        // animateScrollToPage is a suspend function, so it runs in
                                        // the remembered coroutine scope that is launched from the
                                        // click handler.
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                text = { Text(title) },
                                selectedContentColor = MaterialTheme.colorScheme.primary,
                                unselectedContentColor = MaterialTheme.colorScheme.onBackground
                            )
                        }
                    }
                )
                // The lambda parameter count is the page index, 0 or 1, and no other value can
                // occur with a page count of 2.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { count ->
                    when (count) {
                        // The global page is the only one given startStopCallback, which connects
                        // it to the ProgressScaffold.
                        0 -> GlobalNotificationSettingScreen(
                            startStopCallback = startStopCallback,
                            onConfigureGlobal = onConfigureGlobal
                        )

                        // The per-group page forwards the clicked PushSettingsGroupItem unchanged
                        // to onOpenGroupSettings.
                        1 -> GroupNotificationSettingListScreen(
                            onGroupClicked = onOpenGroupSettings
                        )
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview uses default arguments, so hasGlobal is false and the screen opens on the global
    // page.
    BellenorTheme {
        Scaffold(
            topBar = {
                BellenorTopBar(
                    title = "Test",
                    navigationIcon = {}
                )
            },
        ) { innerPadding ->
            PushNotificationsScreen(
                onConfigureGlobal = {},
                onOpenGroupSettings = {},
                onBack = {},
            )
        }
    }
}
