/*
 * Shows the memberships one club holds for the user: a top bar with the club name and a subtitle
 * summing up the memberships, then a lazy list with one card per membership. In inspection mode
 * the state comes from previewData kept in remembered state. Otherwise it is collected from the
 * view model's flow for clubGid, starting at null, so the list stays empty until the first
 * emission. Each card mixes club-level fields (name, logo, member-ID flag) with a per-membership
 * title built by getTitleText.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.entities.Membership
import com.bellenor.model.ui.ClubMembership
import com.bellenor.sdk.platform.sentry
import com.bellenor.bellenor.R
import com.bellenor.vm.OwnedClubViewModel

/**
 * The default model needs a LocalViewModelStoreOwner and throws if none is present. Because
 * clubGid follows a defaulted parameter, callers that omit model must pass clubGid by name.
 */
@Composable
fun OwnedClubMembershipsScreen(
    model: OwnedClubViewModel =
        viewModel(viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")),
    clubGid: String,
    onBackClick: () -> Unit = { }
) {
    // Both branches give a State<ClubMembership?>, so the rest of the screen reads state.value the
    // same way in previews and at runtime.
    val state = if (LocalInspectionMode.current)
        remember { mutableStateOf<ClubMembership?>(previewData()) }
    else
        model.getClubMembership(clubGid).collectAsState(null)
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = state.value?.clubName ?: "",
                subtitle = (state.value?.memberships ?: listOf()).let {
                    // Subtitle cases: no memberships (also while state is still null) gives an
                    // empty string. One self membership gives general_member. One membership held
                    // for someone else gives general_guardian_for, formatted with that displayName
                    // or "" when it is null. Two or more give general_several_memberships.
                    when (it.size) {
                        0 -> ""
                        1 -> if (it[0].isSelf) stringResource(R.string.general_member) else stringResource(R.string.general_guardian_for, it[0].displayName ?: "")
                        else -> stringResource(R.string.general_several_memberships)
                    }
                },
                navigationIcon = onBackClick
            )
        },
        content = {
            state.value?.let { clubMembership ->
                LazyColumn {
                    item(key = "heading") { }
                    items(clubMembership.memberships, key = { membership ->
                        // Falls back to the hash code, and reports it, when the gid is null or empty.
                        val gid = membership.gid
                        if (!gid.isNullOrEmpty()) {
                            // A non-empty gid serves as a stable key, so item state stays with its
                            // membership when the list changes.
                            gid
                        } else {
                            sentry.capture(RuntimeException("safeKey: key is null or empty for item of type " + Membership::class.java.name))
                            membership.hashCode().toString()
                        }
                    }) { membership ->
                        OwnedClubMembershipItem(clubMembership = clubMembership, membership = membership)
                    }
                    // A Spacer with only bottom padding takes Dimensions.c16 of height after the
                    // last card, leaving a gap at the end of the list.
                    item(key = "spacer") {
                        Spacer(modifier = Modifier.padding(bottom = Dimensions.c16))
                    }
                }
            }
        }
    )
}

/**
 * Lays out one card as a row. A text column takes the remaining width on the left, and the 60dp
 * round club logo sits on the right. Rows are top-aligned, so the logo stays at the top when the
 * text column grows taller.
 */
@Composable
private fun OwnedClubMembershipItem(clubMembership: ClubMembership, membership: Membership) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c8)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimensions.c16),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column all the row width left after the fixed-size logo.
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = Dimensions.c16)) {
                Text(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/line1"),
                    text = getTitleText(membership),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/line2"),
                    text = clubMembership.clubName,
                    style = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
                )
                Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
                    // The member ID label and value appear only when the club has isBellenorIdEnabled
                    // set. Otherwise this column adds only its vertical padding.
                    if (clubMembership.isBellenorIdEnabled) {
                        Text(
                            text = stringResource(R.string.member_id),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Text(
                            modifier = Modifier
                                .testTag("com.bellenor.bellenor:id/line3")
                                .padding(top = Dimensions.c4),
                            text = membership.gid,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                // The text logo is tinted with onBackground, so it follows the theme's colors. The
                // negative x offset shifts it left by Dimensions.c2 without changing its measured
                // size.
                Image(
                    modifier = Modifier
                        .height(Dimensions.c16)
                        .offset(x = -Dimensions.c2)
                        .testTag("com.bellenor.bellenor:id/right_image"),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
                    painter = painterResource(R.drawable.logo_text_based)
                )
            }
            // The club logo is loaded from clubLogo. avatar_club is shown while loading, on error
            // and when the model is null. Crop fills the 60dp square before the circle clip.
            SmartImage(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .testTag("com.bellenor.bellenor:id/logo"),
                model = clubMembership.clubLogo,
                contentDescription = null,
                error = painterResource(R.drawable.avatar_club),
                placeholder = painterResource(R.drawable.avatar_club),
                fallback = painterResource(R.drawable.avatar_club),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Builds the first line of a card. For a self membership it is just the uppercased display name in
 * onSurfaceVariant. Otherwise it is the uppercased bellenor_guardian_for label in onSurfaceVariant
 * followed by the uppercased name in onBackground. For example, displayName "Ann" on a membership
 * that is not self yields the label text then "ANN" in the second color. It is composable because
 * stringResource and MaterialTheme must be read during composition.
 */
@Composable
private fun getTitleText(membership: Membership): AnnotatedString {
    val functionalColor = MaterialTheme.colorScheme.onSurfaceVariant
    val textColor = MaterialTheme.colorScheme.onBackground
    // A null displayName becomes an empty string, so the title may contain only the guardian
    // label. uppercase() uses the default locale rules.
    val uname = membership.displayName?.uppercase() ?: ""
    return membership.let {
        if (it.isSelf)
            buildAnnotatedString {
                withStyle(style = SpanStyle(color = functionalColor)) {
                    append(uname)
                }
            }
        else
            buildAnnotatedString {
                withStyle(style = SpanStyle(color = functionalColor)) {
                    // Nothing is appended between the label and the name, so any space between
                    // them must come from the string resource itself.
                    append(stringResource(R.string.bellenor_guardian_for).uppercase())
                }
                withStyle(style = SpanStyle(color = textColor)) {
                    append(uname)
                }
            }
    }
}

/**
 * Renders one membership card inside the theme, not the full screen with its top bar and list.
 */
@Preview
@Composable
private fun PreOwnedClubMembershipsScreen() {
    BellenorTheme {
        OwnedClubMembershipItem(
            clubMembership = previewData(),
            membership = previewData().memberships[0],
        )
    }
}

/**
 * The sample has a single membership with isBellenorIdEnabled true, so previews show the member ID
 * row.
 */
private fun previewData(): ClubMembership {
    // Only gid is set on this Membership. isSelf, displayName and its other fields keep their
    // constructor defaults, and those defaults decide which title branch the preview shows.
    val membership1 = Membership()
    membership1.gid = "ASDF"
    return ClubMembership(
        clubId = "clubId",
        clubLogo = "https://images.example/uploads/club_logo.jpeg",
        clubName = "Club Name",
        isBellenorIdEnabled = true,
        memberships = mutableListOf(membership1)
    )
}
