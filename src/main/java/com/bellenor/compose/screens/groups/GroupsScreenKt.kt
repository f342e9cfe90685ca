/*
 * Renders the groups tab. A public composable collects state flows from two view models, reports
 * analytics when profile group counts arrive, and passes plain values to an internal stateless
 * overload that builds the layout. That overload puts a collapsing tab scaffold holding a
 * two-column lazy grid inside a Box, and overlays a bottom bar at the Box's bottom edge. Which
 * empty-state and hint items appear depends on restApiInitialised and on whether both group lists
 * are empty. The bar slides down as the app bar collapses, using the size it reports back through
 * a callback into remembered state.
 */
package com.bellenor.compose.screens.groups

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.MainTabContentView
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount
import com.bellenor.sdk.ui.model.UiGroupScopedItem
import com.bellenor.sdk.ui.model.UiGroupScopedListContent
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.sdk.ui.viewmodel.group.GroupScopedListViewModel
import com.bellenor.sdk.ui.viewmodel.group.HomeGroupTabViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.HelpCenter
import kotlin.math.ceil

/**
 * Stateless overload that takes only plain values and callbacks, so it can be previewed without
 * view models; any callback left null becomes a no-op at its use site.
 */
@Composable
internal fun GroupsScreen(
    inviteList: List<GroupInvite>,
    content: UiGroupScopedListContent?,
    contactPoints: List<ContactPointGroupCount>?,
    restApiInitialised: Boolean,
    signupsCount: Int,
    onBack: () -> Unit = {},
    onGroupClick: ((ContactPointGroupCount) -> Unit)? = null,
    onSectionClick: ((GroupInvite) -> Unit)? = null,
    onSelect: (() -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onRow: (() -> Unit)? = null,
    onItemClick: ((UiGroupScopedItem) -> Unit)? = null,
) {
    // Size reported by GroupsBottomBar through its callback; stays 0 until the first report, so
    // the bar is not shifted before then.
    var addBoxSize by remember { mutableIntStateOf(0) }
    // Vertical translation of the bar in pixels, rounded up: with a size of 120 and a collapsed
    // fraction of 0.25 it becomes ceil(30.0) = 30.
    var addBoxHeight by remember { mutableFloatStateOf(0f) }
    val favorites = content?.favorites
    val otherGroups = content?.otherGroups
    // Also true while content is null, so every empty-state item below is additionally gated on
    // restApiInitialised.
    val showSignedUpEmptyState =
        favorites.isNullOrEmpty() && otherGroups.isNullOrEmpty()
    // Only the "Groups" header depends on this; the favourites header is shown whenever favourites
    // exist.
    val showSectionHeaders =
        moreThanOneSection(content?.favorites, content?.otherGroups)
    val context: Context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart,
    ) {
        MainTabContentView(
            title = stringResource(R.string.general_title_groups),
            onProfileClick = onBack,
            columnContent = {
                if (signupsCount > 0) {
                    SignupRequestItem(onSelect, signupsCount)
                }
            },
            // The bottom bar is shifted by the reported fraction of its size
            appBarCollapsedFractionChanged = { fraction -> addBoxHeight = ceil(fraction * addBoxSize) },
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true },
                contentPadding = PaddingValues(horizontal = Dimensions.c16),
                verticalArrangement = Arrangement.spacedBy(Dimensions.c16),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c16),
            ) {
                // Empty full-width items at both ends add one spacedBy gap above the first and
                // below the last real item. Keys carry a per-list prefix so that ids from
                // different lists cannot collide, because keys in one lazy grid must be unique.
                item(key = "top_space", span = { GridItemSpan(2) }) {}
                // Contact points and invites each span both columns, so they appear one per row.
                if (!contactPoints.isNullOrEmpty()) {
                    items(
                        contactPoints,
                        key = { count -> "cp_" + count.contactPoint },
                        span = { GridItemSpan(2) },
                    ) { count -> ConfirmContactPointView(count, ContactPointGroupCountClick(onGroupClick, count)) }
                }
                if (!inviteList.isNullOrEmpty()) {
                    items(
                        inviteList,
                        key = { invite -> "invite_" + invite.groupId },
                        span = { GridItemSpan(2) },
                    ) { invite -> GroupInviteItemView(invite, GroupInviteClick(onSectionClick, invite)) }
                }
                // Shown once data is loaded and both group lists are empty, even if contact points
                // or invites are listed.
                if (restApiInitialised && showSignedUpEmptyState) {
                    item(key = "enter_group_code", span = { GridItemSpan(2) }) {
                        EnterGroupCodeView { onRefresh?.invoke() }
                    }
                }
                // Narrower than the item above: it also needs no contact points and no invites.
                if (restApiInitialised && showSignedUpEmptyState && contactPoints.isNullOrEmpty() && inviteList.isNullOrEmpty()) {
                    item(key = "looking_for_group", span = { GridItemSpan(2) }) {
                        LookingForGroupView { onBackClick?.invoke() }
                    }
                }
                // Favourite cards take one column each, two per row. Their key comes from groupId
                // or subgroup.id depending on the subtype, and the when expression must cover
                // every subtype to compile.
                if (!favorites.isNullOrEmpty()) {
                    item(key = "favourite_header", span = { GridItemSpan(2) }) { SectionHeader(R.string.general_favourites) }
                    items(
                        favorites,
                        key = { item ->
                            "f_" + when (item) {
                                is UiMainGroupSummaryItem -> item.groupId
                                is UiSubgroupSummaryItem -> item.subgroup.id
                            }
                        },
                    ) { group -> GroupItemCard(group, onClick = GroupScopedItemClick(onItemClick, group)) }
                }
                if (!otherGroups.isNullOrEmpty()) {
                    // With otherGroups non-empty, this is true only when favourites are also
                    // non-empty, so a single section gets no heading.
                    if (showSectionHeaders) {
                        item(key = "groups_header", span = { GridItemSpan(2) }) { SectionHeader(R.string.general_title_groups) }
                    }
                    items(
                        otherGroups,
                        key = { group -> "g_" + group.groupId },
                    ) { group -> GroupItemCard(group, onClick = GroupScopedItemClick(onItemClick, group)) }
                }
                // This condition is the exact negation of the looking-for-group condition without
                // its restApiInitialised part, so once loaded exactly one of the two items is
                // shown.
                if (restApiInitialised && (!contactPoints.isNullOrEmpty() || !showSignedUpEmptyState || !inviteList.isNullOrEmpty())) {
                    item(key = "missing_groups_text", span = { GridItemSpan(2) }) {
                        HighlightText(
                            stringResource(R.string.empty_state_groups_missing),
                            LinkInteractionListener {
                                // Opens a help centre article by its id, using the Context
                                // captured during composition.
                                HelpCenter.openArticleInBrowser(context, "nvlkejpv3f")
                            },
                        ) {}
                    }
                }
                item(key = "bottom_space", span = { GridItemSpan(2) }) {}
            }
        }
        // The first argument is false only in the loaded empty state. Align and translation place
        // the bar at the bottom and move it by addBoxHeight, while the size lambda feeds
        // addBoxSize.
        GroupsBottomBar(
            !restApiInitialised || !showSignedUpEmptyState,
            Modifier
                .testTag("com.bellenor.bellenor:id/group_banner")
                .align(Alignment.BottomCenter)
                .graphicsLayer(translationY = addBoxHeight),
            { size -> addBoxSize = size },
            onRefresh,
            onRow,
        )
    }
}

/**
 * Counts the arguments that are neither null nor empty: (listOf(a), null) gives 1 and so false,
 * and (listOf(a), listOf(b)) gives 2 and so true.
 */
private fun moreThanOneSection(
    vararg collections: List<*>?,
): Boolean {
    val count = collections.count { collection -> !collection.isNullOrEmpty() }
    return count > 1
}

/** A section heading of the groups list, such as "Favourites" or "Groups". */
@Composable
private fun SectionHeader(@StringRes title: Int) {
    Text(
        stringResource(title),
        Modifier.padding(top = Dimensions.c16, bottom = Dimensions.c8),
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * Full-width card row with a plural sign-up message and an arrow; it is composed only when
 * signupsCount is above zero.
 */
@Composable
private fun SignupRequestItem(
    onSelect: (() -> Unit)?,
    signupsCount: Int,
) {
    ElevatedCard(
        shape = RectangleShape,
        elevation = CardDefaults.elevatedCardElevation(),
    ) {
        // A null onSelect becomes an empty lambda, so the row stays clickable but does nothing;
        // clicks go through debounceClickable.
        val clickable = onSelect ?: {}
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/group_signup_requests_bar")
                .debounceClickable { clickable.invoke() }
                .padding(Dimensions.c16),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The count is passed twice, once to choose the plural form and once as the format
            // argument.
            Text(
                text = pluralStringResource(
                    R.plurals.group_membership_request_waiting_for_approval,
                    signupsCount,
                    signupsCount,
                ),
                style = MaterialTheme.typography.bodyLarge,
            )
            ForwardArrow()
        }
    }
}

/**
 * Public entry point. By default, viewModel() takes both view models from the nearest
 * ViewModelStoreOwner, so callers in the same owner share instances.
 */
@Composable
fun GroupsScreen(
    viewModel: HomeGroupTabViewModel = viewModel(),
    favouriteViewModel: GroupScopedListViewModel = viewModel(),
    onBack: () -> Unit = {},
    onGroupClick: ((ContactPointGroupCount) -> Unit)? = null,
    onSectionClick: ((GroupInvite) -> Unit)? = null,
    onSelect: (() -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onRow: (() -> Unit)? = null,
    onItemClick: ((UiGroupScopedItem) -> Unit)? = null,
) {
    val inviteList by viewModel.invites.collectAsState()
    val listContent by favouriteViewModel.listContent.collectAsState()
    val profileGroupCounts by viewModel.profileGroupCounts.collectAsState()
    // Loading is judged only by listContent being non-null. Until the list view model emits, the
    // grid shows only contact points, invites and spacers, with no empty-state or hint items.
    val restApiInitialised = listContent != null
    val signupsCount by viewModel.signupsCount.collectAsState()
    // Keyed on the collected value, so it reruns whenever a new, unequal value arrives; when
    // getOrNull yields null, nothing is reported.
    LaunchedEffect(profileGroupCounts) {
        val counts = profileGroupCounts.getOrNull()
        counts?.let { BellenorAnalytics.getInstance().enterGroupsTab(it.hasGroups) }
    }
    // Null here reaches the overload as null contactPoints, which it treats the same as an empty
    // list.
    val profileGroupCountsValue = profileGroupCounts.getOrNull()
    GroupsScreen(
        inviteList = inviteList,
        content = listContent,
        contactPoints = profileGroupCountsValue?.contactPointGroupCounts,
        restApiInitialised = restApiInitialised,
        signupsCount = signupsCount,
        onBack = onBack,
        onGroupClick = onGroupClick,
        onSectionClick = onSectionClick,
        onSelect = onSelect,
        onRefresh = onRefresh,
        onBackClick = onBackClick,
        onRow = onRow,
        onItemClick = onItemClick,
    )
}

/**
 * Shows the unloaded state: only the spacer items, no sign-up row, and the bar's first argument
 * true.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun Preview() {
    BellenorTheme {
        GroupsScreen(
            inviteList = emptyList(),
            content = null,
            contactPoints = null,
            restApiInitialised = false,
            signupsCount = 0,
        )
    }
}
