/*
 * Shows the user's club memberships as a scrolling list, with a top bar whose back action calls
 * onBackClick. OwnedClubsScreen reads a list of ClubMembership from the view model's
 * hasMembershipCardClubs flow, or from previewData() when rendered in a preview. It shows a
 * centred spinner until the first non-null list arrives, then a LazyColumn of OwnedClubItem rows.
 * Each row shows the logo, club name and a status line built by getMembershipTypeText, and passes
 * its membership to onItemClick when tapped.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.entities.Membership
import com.bellenor.model.ui.ClubMembership
import com.bellenor.sdk.platform.sentry
import com.bellenor.bellenor.R
import com.bellenor.vm.OwnedClubViewModel

/**
 * Draws one membership row; the whole row is the click target, and the click hands back the same
 * membership object it was given.
 */
@Composable
private fun OwnedClubItem(membership: ClubMembership, onItemClick: (ClubMembership) -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .debounceClickable(onClick = { onItemClick(membership) })
            .padding(Dimensions.c16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same club avatar drawable serves as placeholder, error and fallback, so a missing,
        // loading or failed logo still shows the avatar in the 40dp cropped circle.
        SmartImage(
            model = membership.clubLogo,
            contentDescription = null,
            placeholder = painterResource(R.drawable.avatar_club),
            error = painterResource(R.drawable.avatar_club),
            fallback = painterResource(R.drawable.avatar_club),
            modifier = Modifier.size(40.dp).clip(CircleShape).testTag("com.bellenor.bellenor:id/logo"),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all width left over by the logo and arrow, which keeps
        // ForwardArrow pinned to the row's end even for long club names.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = Dimensions.c16, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = membership.clubName,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/club_name")
            )
            // For an empty memberships list the status line renders an empty string rather than
            // being removed.
            Text(
                text = getMembershipTypeText(membership.memberships),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                ),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/status")
            )
        }
        ForwardArrow()
    }
}

@Composable
fun OwnedClubsScreen(
    model: OwnedClubViewModel = viewModel(),
    onItemClick: (ClubMembership) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Preview rendering uses the static previewData() list instead of collecting the view model's
    // flow; outside preview, null is the value until the flow first emits.
    val clubs =
        if (LocalInspectionMode.current) {
            // Wrapped in remembered state so both branches yield a State holding a nullable list,
            // and the preview list is built once rather than on every recomposition.
            remember { mutableStateOf(previewData()) }
        } else {
            model.hasMembershipCardClubs.collectAsState(initial = null)
        }
    // Remembered across recompositions, so the spinner-to-list switch happens once per time this
    // screen enters composition.
    val isInitialLoading = remember { mutableStateOf(true) }
    // Runs again whenever a new list value arrives. Once the first list has cleared the flag,
    // nothing sets it back, so a later empty list shows an empty LazyColumn rather than the
    // spinner.
    LaunchedEffect(clubs.value) {
        // Because collectAsState starts from null, this check holds the spinner until the flow's
        // first emission; an emitted empty list still clears the flag.
        if (isInitialLoading.value && clubs.value != null) {
            isInitialLoading.value = false
        }
    }
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.setting_club_memberships),
                navigationIcon = onBackClick
            )
        }
    ) { _ ->
        // Show a spinner until the first list arrives
        if (isInitialLoading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // orEmpty only satisfies the nullable type here; the flag is cleared only after a
                // non-null list was seen.
                val ownedClubs = clubs.value.orEmpty()
                // Keys let rows keep their identity when the list changes. A non-empty clubId is
                // used directly; a null or empty one is reported and replaced by the item's hash
                // code, e.g. "clubId 1" stays "clubId 1".
                items(
                    items = ownedClubs,
                    key = { club ->
                        club.clubId?.takeIf { it.isNotEmpty() }
                            ?: run {
                                // The report goes through the sentry helper as a RuntimeException
                                // naming the item class, and the list still renders.
                                sentry.capture(
                                    RuntimeException(
                                        "safeKey: key is null or empty for item of type ${ClubMembership::class.java.name}"
                                    )
                                )
                                // Fall back to the item's hash code when the key is missing
                                club.hashCode().toString()
                            }
                    }
                ) { club ->
                    OwnedClubItem(club, onItemClick = { onItemClick(it) })
                }
            }
        }
    }
}

/**
 * Rendered under inspection mode, so OwnedClubsScreen takes previewData() instead of collecting
 * from the view model.
 */
@Composable
@Preview
private fun PreViewOwnedClubsScreen() {
    BellenorTheme {
        OwnedClubsScreen()
    }
}

/**
 * Picks the status text by count. One membership with isSelf true gives the member string. One
 * with isSelf false gives the guardian string with its displayName, or "" when that is null. Three
 * memberships give the several-memberships string. None gives "".
 */
@Composable
private fun getMembershipTypeText(memberships: List<Membership>): String {
    return when {
        memberships.size == 1 -> {
            if (memberships[0].isSelf) {
                stringResource(R.string.general_member)
            } else {
                stringResource(R.string.general_guardian_for, memberships[0].displayName.orEmpty())
            }
        }

        memberships.size > 1 -> {
            stringResource(R.string.general_several_memberships)
        }

        else -> {
            ""
        }
    }
}

/**
 * Builds two items, "clubId 1" and "clubId 2", each with one default Membership. Both ids are
 * non-empty, so the preview never reaches the hash-code key fallback.
 */
private fun previewData(): List<ClubMembership> = buildList {
    for (index in 1..2) {
        val club =
            ClubMembership(
                clubId = "clubId $index",
                clubLogo = "https://img.rongyuejiaoyu.com/uploads/20240728/02511242750.jpeg",
                clubName = "Club Name $index",
                isBellenorIdEnabled = true,
                memberships = mutableListOf(Membership())
            )
        add(club)
    }
}
