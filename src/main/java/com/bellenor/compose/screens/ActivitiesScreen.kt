/*
 * Shows the activity summaries in a lazy list with an optional advert first, and fills in avatars
 * from the profiles of the summaries' users. The summaries produce a set of user ids, and that set
 * keys a profile observation, so a new profile flow is created only when the ids change.
 * Loaded-but-empty summaries show a message. Any other case draws the list, and ActivityListItem
 * draws each slot using the combined items and state shared by all rows.
 */
package com.bellenor.compose.screens

import android.text.format.DateUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdUnit
import com.bellenor.bellenor.R
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.usecase.profile.ObserveProfilesUseCase
import com.bellenor.sdk.ui.viewmodel.activity.ActivitiesViewModel
import com.bellenor.vm.AdViewModel

/**
 * The activities tab: the user's activity summaries, newest first as the view model gives them,
 * with a sponsored notification at the top when one is served. The summaries are refreshed each
 * time the screen is shown.
 */
@Composable
fun ActivitiesScreen(
    activitiesViewModel: ActivitiesViewModel,
    adViewModel: AdViewModel,
    onNotificationSettingsAction: () -> Unit,
    onNavigationIconClicked: () -> Unit,
    onActivitySelected: (ActivitySummary) -> Unit,
) {
    val summaries = activitiesViewModel.summaries.collectAsState().value
    // The HashSet removes duplicate ids, and summaries without a userId are dropped. For example,
    // summaries by users a, a and one with no user give {a}.
    val profileIds = remember(summaries) { summaries.orEmpty().mapNotNullTo(HashSet()) { it.userId } }
    // remember compares keys by equality, so a recomputed set holding the same ids keeps the
    // existing flow. Until the first emission the map is empty, and avatars fall back to each
    // summary's imageUrl.
    val profiles by remember(profileIds) { ObserveProfilesUseCase(profileIds)() }.collectAsState(emptyMap())
    // This has no key, so the ad subscription is made once while the screen stays in composition.
    // advert stays null until an ad is served.
    val advert by remember {
        adViewModel.subscribeNativeAd(AdRequest.Builder().unit(AdUnit.SPONSORED_NOTIFICATIONS).build())
    }.collectAsState(null)
    // These two states are created once here and passed to every ActivityListItem call, so all
    // rows share the same instances.
    val advertVisible = remember { mutableStateOf(true) }
    val itemHeight = remember { mutableIntStateOf(0) }
    // Rows read the latest onActivitySelected through this state, so a new callback from the
    // caller takes effect without rebuilding the rows.
    val onItemClicked = rememberUpdatedState(onActivitySelected)
    // The Unit key runs the refresh once each time the screen enters composition.
    LaunchedEffect(Unit) { activitiesViewModel.refreshSummaries() }

    Scaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_notifications),
                navigationIcon = onNavigationIconClicked,
                actions = {
                    IconButton(onClick = onNotificationSettingsAction) {
                        Icon(Icons.Outlined.Notifications, contentDescription = stringResource(R.string.general_title_push_notifications))
                    }
                },
            )
        },
    ) { padding ->
        val list = summaries.orEmpty()
        // Null means the summaries are not loaded yet and falls through to the list. There, with
        // no summaries, only the advert shows if one was served.
        if (summaries != null && list.isEmpty()) {
            Text(
                stringResource(R.string.activities_empty_description),
                Modifier.padding(padding).fillMaxWidth().padding(Dimensions.c24),
                textAlign = TextAlign.Center,
            )
        } else {
            // The advert is prepended at index 0. With an ad and 3 summaries there are 4 items,
            // and summary i sits at index i + 1.
            val items: List<Any> = advert?.let { listOf(it) + list } ?: list
            LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                items(items.size) { index ->
                    ActivityListItem(index, items, profiles, onItemClicked, list, advertVisible, advert, itemHeight)
                }
            }
        }
    }
}

/** One summary: the actor's avatar (or the summary's image), its text and how long ago it happened; an unread one has a dot. */
@Composable
internal fun ActivitySummaryItem(item: ActivitySummary, profile: Profile?, modifier: Modifier = Modifier) {
    // The avatar falls back to the summary's imageUrl when there is no profile or it has no
    // avatar. The subtitle is relative to the current time, for example "5 minutes ago". The
    // trailing dot is drawn only for unread summaries.
    PersonItemView(
        avatar = profile?.avatar?.url ?: item.imageUrl,
        title = item.text.orEmpty(),
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
        subtitle1 = DateUtils.getRelativeTimeSpanString(item.timestamp.toEpochMilliseconds()).toString(),
        trailing = if (item.isRead) null else {
            { Text("●", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold) }
        },
    )
}
