package com.bellenor.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bellenor.compose.components.SelectionTitle
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermissions
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.bellenor.R

/** Shared composable lambdas used by the create-chat step 1 screen and its preview. */
internal object ComposableSingletonsCreateChatStep1Screen {

    /**
     * Zero height, so this item takes no vertical space in the list.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(0.dp))
    }

    /**
     * Clip comes before background so the primary fill is drawn as a circle. Swapping the two
     * would leave a square fill. SrcIn tints the drawable's shape with the background colour over
     * that fill, and Inside only scales the image down, never up.
     */
    val groupIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.baseline_groups_black_24),
            contentDescription = null,
            modifier = Modifier
                .size(Dimensions.c40)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background, BlendMode.SrcIn)
        )
    }

    /**
     * Kept as a separate lambda from the divider above the other groups, even though the content
     * is the same, so each section has its own item.
     */
    val dividerAboveFavourites: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = Dimensions.c8),
            thickness = Dimensions.divider
        )
    }

    /**
     * Padding matches the dividers' vertical padding.
     */
    val favouritesTitle: @Composable LazyItemScope.() -> Unit = {
        SelectionTitle(
            stringResource(R.string.general_favourites),
            Modifier
                .fillMaxWidth()
                .padding(vertical = Dimensions.c8),
            null,
            false
        )
    }

    val dividerAboveOtherGroups: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = Dimensions.c8),
            thickness = Dimensions.divider
        )
    }

    val otherGroupsTitle: @Composable LazyItemScope.() -> Unit = {
        SelectionTitle(
            stringResource(R.string.general_other_groups),
            Modifier
                .fillMaxWidth()
                .padding(vertical = Dimensions.c8),
            null,
            false
        )
    }

    /**
     * The second item is a copy of the first with only the id changed, so the two lists show the
     * same group under distinct ids. The creation time is 86400000 ms (24 hours) before now.
     */
    val previewScreen: @Composable () -> Unit = {
        val group = Group(
            "test-group-id-123", GroupType.ADULTS, OrganizationType.GROUP, "Soccer Team Alpha",
            "A competitive soccer team for adults", "Welcome to our soccer team!",
            "https://example.com/team-logo.jpg", "football", "https://app.example/join/abc123", "ABC123", "US",
            "contact-person-456", "club-789", "City Sports Club", "https://example.com/club-logo.jpg", 13,
            System.currentTimeMillis() - 86400000L, PrimaryContactType.EMAIL, EventVisibility.ALL, false, true,
            false, false, true, true, true, true, true, false, false, 25, 3, 2, 0, 2, "1990-05-15",
            GroupPermissions(
                true, false, false, true, false, false, false, false, false, false, true, true,
                true, false, false
            )
        )
        CreateChatStep1Screen(
            true,
            listOf(UiMainGroupSummaryItem(group, emptyList())),
            listOf(UiMainGroupSummaryItem(group.copy("test-group-id-234"), emptyList()))
        )
    }
}
