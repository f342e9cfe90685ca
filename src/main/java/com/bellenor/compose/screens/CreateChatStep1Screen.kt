/*
 * Lets the user choose a group or subgroup to start a chat in, then hands over to an activity that
 * picks people. The stateful overload reads the group list from its view model and, when the route
 * carries profileGroupIds, keeps only those groups in both sections. On a click it builds the next
 * activity's intent. The stateless overload lays out the rows. Favourites, when there are any,
 * come first under their own heading, followed by a divider and an "other groups" heading. Without
 * favourites only the other groups appear, with no headings.
 */
package com.bellenor.compose.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.SelectionTitle
import com.bellenor.compose.components.item.GroupItemView
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryListViewModel
import com.bellenor.view.activities.CreateChatFlowSelectGroupPeopleActivity
import com.bellenor.view.activities.flows.CreateChatFlow
import com.bellenor.bellenor.R

/**
 * First step of a new chat: pick the group (or subgroup) whose members to message. The next step,
 * picking people, gets the forwarded message or participant this flow was started with.
 */
@Composable
fun CreateChatStep1Screen(
    step: BellenorRoute.CreateChatStep1,
    model: GroupSummaryListViewModel = viewModel(),
    onBack: () -> Unit,
) {
    val activity = LocalActivity.current
    val content by model.listContent.collectAsState()
    // Messaging someone through another group offers only the groups shared with that person.
    val sharedGroupIds = step.profileGroupIds?.toSet()
    // A null set applies no filter, while an empty set lets nothing through. A subgroup row is
    // matched by its groupId. For example, ids [1, 2] keep only rows whose groupId is 1 or 2. When
    // listContent is null, both sections are empty.
    fun shared(item: UiGroupSummaryItem) = sharedGroupIds == null || item.groupId in sharedGroupIds
    CreateChatStep1Screen(
        favourites = content?.favorites.orEmpty().filter(::shared),
        otherGroups = content?.otherGroups.orEmpty().filter(::shared),
        onGroupClick = { item ->
            if (activity != null) {
                // A subgroup opens the next step limited to that one subgroup. A main group passes
                // null.
                val subgroupIds = (item as? UiSubgroupSummaryItem)?.let { arrayListOf(it.subgroup.id) }
                val intent = CreateChatFlowSelectGroupPeopleActivity.createIntent(activity, item.groupId, subgroupIds)
                // Copies the flow's extras from the current activity's intent onto the new one. It
                // has to run after createIntent and before startActivity.
                CreateChatFlow.copy(activity.intent, intent)
                activity.startActivity(intent)
            }
        },
        onBack = onBack,
    )
}

/**
 * Takes lists that are already filtered and only lays them out. The default callbacks let it be
 * called with data alone.
 */
@Composable
fun CreateChatStep1Screen(
    favourites: List<UiGroupSummaryItem>,
    otherGroups: List<UiMainGroupSummaryItem>,
    onGroupClick: (UiGroupSummaryItem) -> Unit = {},
    onBack: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_title_select_group),
                navigationIcon = onBack,
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The headings and the divider exist only to separate favourites from the rest, so
            // they are skipped when there are no favourites.
            if (favourites.isNotEmpty()) {
                item {
                    SelectionTitle(
                        stringResource(R.string.general_favourites),
                        Modifier.fillMaxWidth().padding(vertical = Dimensions.c8),
                        null,
                        false,
                    )
                }
                items(favourites) { GroupRow(it, onGroupClick) }
                item { HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c8), thickness = Dimensions.divider) }
                item {
                    SelectionTitle(
                        stringResource(R.string.general_other_groups),
                        Modifier.fillMaxWidth().padding(vertical = Dimensions.c8),
                        null,
                        false,
                    )
                }
            }
            items(otherGroups) { GroupRow(it, onGroupClick) }
        }
    }
}

@Composable
private fun GroupRow(item: UiGroupSummaryItem, onGroupClick: (UiGroupSummaryItem) -> Unit) {
    // Only subgroup rows get a caption and an avatar colour taken from the subgroup. Main groups
    // pass null for both.
    GroupItemView(
        imageUrl = item.imageUrl,
        name = item.name,
        headline = AnnotatedString(item.name),
        modifier = Modifier.clickable { onGroupClick(item) },
        supportingText = item.caption.takeIf { item is UiSubgroupSummaryItem },
        avatarColor = (item as? UiSubgroupSummaryItem)?.let { Color(it.color) },
    )
}
