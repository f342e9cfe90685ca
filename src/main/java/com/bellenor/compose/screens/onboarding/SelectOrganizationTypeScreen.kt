/*
 * Shows the first step of space creation, where the user picks a club or a group, inside a
 * scrollable column under a top bar. A view event is logged once when the screen enters
 * composition. Each card and the top-bar action log an analytics event tagged with the route's
 * entrance and then call the matching caller-supplied callback. The screen holds no state of its
 * own apart from the scroll position, and all navigation is left to the callbacks.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.bellenor.R

/**
 * Every callback defaults to a no-op, so a caller such as the preview can pass only the route.
 * type.entrance is the one piece of route data read here, and it is attached to every analytics
 * event so each event records how the user reached the flow.
 */
@Composable
fun SelectOrganizationTypeScreen(
    type: BellenorRoute.SelectOrganizationType,
    onTypeSelected: (OrganizationType) -> Unit = {},
    onDismiss: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The constant Unit key means the effect runs when the screen enters composition and not on
    // recompositions. It fires again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        BellenorAnalytics.instance.spaceTypeScreenViewed(type.entrance)
    }

    // The content lambda discards the argument the scaffold passes in, so nothing from that
    // argument is applied to the column below.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                null,
                navigationIcon = onBack,
                actions = {
                    IconButton(
                        onClick = {
                            BellenorAnalytics.instance
                                .createGroupFlowDismissed(
                                    null,
                                    type.entrance,
                                    "Select space type",
                                )
                            onDismiss()
                        },
                    ) {
                        // The dismiss event is logged before onDismiss is called, so it is
                        // recorded even if onDismiss removes this screen at once. The fixed label
                        // "Select space type" tells this screen's dismissals apart in analytics.
                        Text(text = "←")
                    }
                },
            )
        },
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The flag is read at composition time, so the indicator appears only while the toggle
            // is on. currentStep = 1 marks this screen as the first step of the creation flow.
            if (FeatureToggles.isGroupCreationProgressBarEnabled) {
                GroupCreationStepIndicator(
                    currentStep = 1,
                    modifier = Modifier
                        .padding(horizontal = Dimensions.spacing4)
                        .padding(top = Dimensions.spacing8)
                )
            }

            // The title and subtitle share the same horizontal padding as the cards, so their left
            // edges line up with the cards.
            Text(
                text = stringResource(id = R.string.in_app_club_creation_type_selection_title),
                modifier = Modifier
                    .padding(horizontal = Dimensions.spacing4)
                    .padding(top = Dimensions.spacing8),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource(id = R.string.in_app_club_creation_type_selection_subtitle),
                modifier = Modifier
                    .padding(horizontal = Dimensions.spacing4)
                    .padding(top = Dimensions.spacing4, bottom = Dimensions.spacing8),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            // Modifier order defines the card. The outer horizontal padding comes before
            // clickable, so the side margins cannot be tapped. clip comes before
            // debounceClickable, so the press feedback stays inside the rounded shape. The last
            // padding comes after clickable, so the inner spacing can still be tapped. The test
            // tag lets UI tests find this card.
            Column(
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/org_item_club")
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.spacing4)
                    .clip(MaterialTheme.shapes.small)
                    .border(
                        width = Dimensions.divider,
                        color = MaterialTheme.colorScheme.outline,
                        shape = MaterialTheme.shapes.small,
                    )
                    .debounceClickable {
                        // The selection is logged before the callback runs, for the same reason as
                        // the dismiss event: onTypeSelected may navigate away straight away.
                        BellenorAnalytics.instance
                            .spaceTypeSelected(type.entrance, OrganizationType.CLUB)
                        onTypeSelected(OrganizationType.CLUB)
                    }
                    .padding(Dimensions.spacing4),
                verticalArrangement = Arrangement.spacedBy(Dimensions.spacing4)
            ) {
                Text(
                    text = stringResource(id = R.string.in_app_club_creation_club_or_community_title),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                )

                Text(
                    text = stringResource(id = R.string.in_app_club_creation_club_or_community_description),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The Box draws its children at the same top-start corner and in order, so
                    // each later logo is drawn over the earlier ones. Their start paddings then
                    // push them to the right by different amounts, which gives an overlapping row
                    // of logos.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.club_logo_1),
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimensions.spacing8),
                        )

                        // padding(start) is applied before size, so this image keeps the same
                        // drawn size as the first one and its start edge moves right by spacing4.
                        // The Box grows by that offset.
                        Image(
                            painter = painterResource(id = R.drawable.club_logo_2),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = Dimensions.spacing4)
                                .size(Dimensions.spacing8),
                        )

                        // The larger start offset places this logo furthest right. It is also the
                        // widest child, so it sets the width of the Box and therefore where the
                        // stats text begins.
                        Image(
                            painter = painterResource(id = R.drawable.club_logo_3),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = Dimensions.c36)
                                .size(Dimensions.spacing8),
                        )
                    }

                    // The horizontal padding keeps the stats text clear of the rightmost logo. The
                    // text is centered vertically against the logo row by the Row's alignment.
                    Text(
                        modifier = Modifier.padding(horizontal = Dimensions.spacing4),
                        text = stringResource(id = R.string.in_app_club_creation_club_or_community_stats),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                }
            }

            // The spacer gives a fixed gap between the two cards. The cards themselves have no
            // outer vertical padding.
            Spacer(Modifier.height(Dimensions.spacing4))

            // The group card uses the same modifier chain in the same order as the club card, so
            // its tap area and clipping behave the same. It has no logo row.
            Column(
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/org_item_group")
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.spacing4)
                    .clip(MaterialTheme.shapes.small)
                    .border(
                        width = Dimensions.divider,
                        color = MaterialTheme.colorScheme.outline,
                        shape = MaterialTheme.shapes.small,
                    )
                    .debounceClickable {
                        // The event and callback match the club card except that they pass
                        // OrganizationType.GROUP.
                        BellenorAnalytics.instance
                            .spaceTypeSelected(type.entrance, OrganizationType.GROUP)
                        onTypeSelected(OrganizationType.GROUP)
                    }
                    .padding(Dimensions.spacing4),
                verticalArrangement = Arrangement.spacedBy(Dimensions.spacing4)
            ) {
                Text(
                    text = stringResource(id = R.string.general_group),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                )

                Text(
                    text = stringResource(id = R.string.in_app_club_creation_group_description),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * The preview wraps the screen in the app theme so the colors and typography resolve. It passes
 * only the PREVIEW route and leaves every callback as its default no-op.
 */
@Preview(showBackground = true)
@Composable
private fun SelectOrganizationTypeScreenPreview() {
    BellenorTheme {
        SelectOrganizationTypeScreen(type = BellenorRoute.SelectOrganizationType.PREVIEW)
    }
}
