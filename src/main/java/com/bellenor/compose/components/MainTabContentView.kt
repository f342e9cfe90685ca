/*
 * Builds the frame for a main tab screen: a top bar that collapses on scroll and shows the user's
 * avatar, a maintenance banner that appears only while the server is flagged offline, and then the
 * caller's column content and main content, stacked in one column. The top bar's scroll behaviour
 * is linked to the column through nested scrolling, so scrolling inside the children hides or
 * reveals the bar. The bar's collapsed fraction is passed to the caller's callback each time it
 * changes. Profile and offline status are collected from state flows, so any change to them
 * recomposes the screen.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.data.network.HttpSentinel
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.bellenor.R

@Composable
fun MainTabContentView(
    title: String,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors? = null,
    columnContent: @Composable ColumnScope.() -> Unit = {},
    appBarCollapsedFractionChanged: (Float) -> Unit = {
        // No operation by default.
    },
    content: @Composable () -> Unit,
) {
    // With enter-always behaviour, the bar hides while content scrolls down and comes back as soon
    // as the user scrolls up, without first reaching the top of the list.
    val scrollBehaviour = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val myProfile = SessionManager.myProfileFlow.collectAsState()
    val isOffline = HttpSentinel.serverOfflineState.collectAsState()

    // Use rememberUpdatedState to ensure the LaunchedEffect always uses the latest lambda.
    val currentAppBarCollapsedFractionChanged by rememberUpdatedState(appBarCollapsedFractionChanged)

    // Reading the fraction during composition makes this function recompose whenever it changes,
    // which gives the effect below a new key each time; it runs from 0f when fully expanded to 1f
    // when fully collapsed.
    val collapsedFraction = scrollBehaviour.state.collapsedFraction

    // The effect restarts only when the value differs from the last one, so the callback fires
    // once per distinct fraction, including once on first composition.
    LaunchedEffect(collapsedFraction) {
        currentAppBarCollapsedFractionChanged(collapsedFraction)
    }

    // Scroll events from the children pass through this connection first, which is what drives the
    // top bar's collapse.
    Column(
        modifier = modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        MainTabTopBar(
            title = title,
            avatar = myProfile.value.avatar,
            behavior = scrollBehaviour,
            onProfileClick = onProfileClick,
            actions = actions,
            colors = colors,
        )
        if (isOffline.value) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier =
                    Modifier
                        .background(colorResource(R.color.bellenor_orange))
                        .padding(horizontal = Dimensions.c16, vertical = Dimensions.c10),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_maintenance),
                    contentDescription = null,
                )
                val maintenanceTitle = stringResource(R.string.maintenance_title)
                val maintenanceText =
                    buildAnnotatedString {
                        append(maintenanceTitle)
                        // The bold span covers only the first maintenanceTitle.length characters,
                        // so the space and the description after it keep the normal weight.
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            0,
                            maintenanceTitle.length,
                        )
                        append(" ")
                        append(stringResource(R.string.maintenance_description))
                    }
                val onPrimary = MaterialTheme.colorScheme.onPrimary
                Text(
                    text = maintenanceText,
                    modifier = Modifier.padding(start = Dimensions.c16),
                    color = onPrimary,
                )
            }
        }
        // Column content is drawn after the banner but before the main content, so it sits
        // directly below the bar area.
        columnContent()
        content()
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewMainTabContentView() {
    // Only the required arguments are given here, and every other parameter keeps its no-op
    // default.
    MainTabContentView(
        title = "home",
        onProfileClick = {},
        content = { },
    )
}
