/*
 * Draws the recent-posts section inside one lazy list item, with a bold titleMedium heading
 * followed by the recent posts card.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.compose.screens.coachcorner.view.RecentPostsCard
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

/**
 * Both children go straight into the item's LazyItemScope with no wrapping column. The title's top
 * padding comes from Dimensions.c24 to open the section. The card's comes from Dimensions.c16,
 * which also sets both horizontal insets. Neither child has bottom padding, so spacing below comes
 * from whatever item follows.
 */
val CcDetailHomeTabRecentPostsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.general_recent_posts),
        modifier =
            Modifier.padding(
                start = Dimensions.c16,
                top = Dimensions.c24,
                end = Dimensions.c16,
            ),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )

    RecentPostsCard(
        modifier =
            Modifier.padding(
                start = Dimensions.c16,
                top = Dimensions.c16,
                end = Dimensions.c16,
            ),
    )
}
