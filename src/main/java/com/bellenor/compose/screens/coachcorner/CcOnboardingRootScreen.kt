/*
 * Runs an onboarding flow for a coaches' corner as a horizontal pager, with a row of page dots
 * below it. The pages are an intro page, a group-selection page and, for CREATE only, a club-name
 * page. The group selections live here, so the last page can still read them after the user leaves
 * the selection page. The final action on the last page calls the view model to accept invites,
 * apply to the corner, or claim and invite. It then reports the outcome through analytics, the
 * caller's callbacks or an error toast. The system back button moves back one page before it
 * leaves the flow.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.screens.coachcorner.CcOnboardingType.CREATE
import com.bellenor.compose.screens.coachcorner.CcOnboardingType.INVITE
import com.bellenor.compose.screens.coachcorner.CcOnboardingType.SELF_JOIN
import com.bellenor.compose.stringSetSaver
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.sdk.util.Logger
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Log tag for the debug lines that record which branch the self-join flow takes.
 */
private const val TAG = "CoachesCorner"

@Composable
fun CoachesCornerOnboardingScreen(
    type: CcOnboardingType,
    cornerId: String,
    ccViewModel: CoachesCornerViewModel = viewModel(),
    onConnectedGroupsClicked: (String) -> Unit = {},
    onCreateOrJoinSuccessful: (CcOnboardingType, String) -> Unit = { _, _ -> },
    onSendRequestSuccessful: () -> Unit = {},
    onBack: () -> Unit,
) {
    // Keyed on cornerId, so it runs again whenever the id changes. An empty id leaves whatever
    // cornerId the view model already holds.
    LaunchedEffect(cornerId) {
        if (cornerId.isNotEmpty()) {
            ccViewModel.cornerId = cornerId
        }
    }
    // Passed to the club-name page. The settled-page collector below requests focus on it when
    // page 2 settles.
    val requester = remember { FocusRequester() }
    val controller = LocalSoftwareKeyboardController.current
    // Every page reads this through getOrNull, so pages receive null until a corner value is
    // present.
    val corner by ccViewModel.corner.collectAsState()
    // Wrapping the callbacks keeps these lambdas pointing at the newest callback the caller
    // passed, even if the screen has since recomposed.
    val onSendRequestSuccessfulUpdated by rememberUpdatedState(newValue = onSendRequestSuccessful)
    val onCreateOrJoinSuccessfulUpdated by rememberUpdatedState(newValue = onCreateOrJoinSuccessful)

    val scope = rememberCoroutineScope()
    // Computed once per composition instance. CREATE gets 3 pages because it adds the club-name
    // page; INVITE and SELF_JOIN get 2.
    val pageCount = remember {
        when (type) {
            CREATE -> 3
            else -> 2
        }
    }
    val pagerState = rememberPagerState { pageCount }

    // Written only by the selection page's onScrollEnabled, and stored inverted. While that page
    // reports true, pager swiping is turned off.
    var groupsScrollEnabled by remember { mutableStateOf(true) }
    // Saved with stringSetSaver, so the chosen ids survive configuration changes. Both the
    // selection page and the club-name page read them.
    var myGroupSelectedIds by rememberSaveable(stateSaver = stringSetSaver) {
        mutableStateOf(emptySet<String>())
    }
    var otherGroupSelectedIds by rememberSaveable(stateSaver = stringSetSaver) {
        mutableStateOf(emptySet<String>())
    }
    // Fires only when the settled page actually changes. Landing on page 2 (CREATE only) focuses
    // the name field and shows the keyboard; any other page hides it. runCatching keeps the
    // collector alive if requestFocus throws because the requester is not attached yet.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect { targetIndex ->
                runCatching {
                    if (targetIndex == 2) {
                        requester.requestFocus()
                        controller?.show()
                    } else {
                        controller?.hide()
                    }
                }
            }
    }
    // For example, back on page 2 animates to page 1, back on page 1 animates to page 0, and back
    // on page 0 calls onBack.
    BackHandler {
        if (pagerState.currentPage > 0) {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        } else {
            onBack.invoke()
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            userScrollEnabled = pagerState.currentPage != 1 || groupsScrollEnabled,
        ) { pageIndex ->
            when (pageIndex) {
                0 -> {
                    CcOnboardingIntroScreen(
                        corner = corner.getOrNull(),
                        type = type,
                        onNextClicked = {
                            when (type) {
                                // SELF_JOIN and INVITE log a join start with the type, while
                                // CREATE logs a creation start. Every type then advances from page
                                // 0 to page 1.
                                SELF_JOIN -> BellenorAnalytics.getInstance()
                                    .cornerJoinInitiated(cornerId, type)

                                INVITE -> BellenorAnalytics.getInstance()
                                    .cornerJoinInitiated(cornerId, type)

                                CREATE -> BellenorAnalytics.getInstance()
                                    .cornerCreationInitiated(cornerId)
                            }
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        },
                        onBack = onBack,
                    )
                }

                1 -> {
                    CcOnboardingSelectGroupScreen(
                        corner = corner.getOrNull(),
                        type = type,
                        myGroupSelectedIds = myGroupSelectedIds,
                        onMyGroupSelectionChanged = { myGroupSelectedIds = it },
                        otherGroupSelectedIds = otherGroupSelectedIds,
                        onOtherGroupSelectionChanged = { otherGroupSelectedIds = it },
                        onConnectedGroupsClicked = onConnectedGroupsClicked,
                        onNextClicked = {
                            val corner = corner.getOrNull() ?: return@CcOnboardingSelectGroupScreen
                            BellenorAnalytics.getInstance().cornerGroupSelectionCompleted(
                                cornerId,
                                type,
                                myGroupSelectedIds.size,
                                otherGroupSelectedIds.size
                            )
                            when (type) {
                                // CREATE makes no request here. The selections are carried forward
                                // and sent by claimAndInvite on page 2.
                                CREATE -> {
                                    // automatically scroll to the set club name page
                                    scope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                }

                                INVITE -> {
                                    // INVITE needs at least one selected own group that is invited
                                    // but not joined. For example, if group a is invited and
                                    // unjoined and the user selected only b, the tap does nothing
                                    // and shows no message.
                                    if (corner.myGroups.none {
                                            !it.isJoined && it.isInvited && it.id in myGroupSelectedIds
                                        }
                                    ) return@CcOnboardingSelectGroupScreen

                                    // accept
                                    ccViewModel.acceptAndChainInvites(
                                        myGroupIds = myGroupSelectedIds.toSet(),
                                        otherGroupIds = otherGroupSelectedIds.toSet(),
                                    ).onSuccess {
                                        // The id taken from the success value goes to the caller
                                        // together with the onboarding type.
                                        onCreateOrJoinSuccessfulUpdated.invoke(type, it.id)
                                    }.onFailure {
                                        ToastHelper.toastError(it)
                                    }
                                }

                                SELF_JOIN -> {
                                    // Collects the ids of own groups that are invited but not yet
                                    // joined. The selection is then checked against this set.
                                    val invitedGroupId =
                                        corner.myGroups.filter { !it.isJoined && it.isInvited }
                                            .map { it.id }
                                            .toSet()
                                    // If any selected own group is in that set, the flow takes the
                                    // invite path and sends own and other selections. For example,
                                    // invited {a} with selection {a, b} accepts invites. A
                                    // selection of {b} applies to the corner with own groups only,
                                    // and any other-group selections are not sent.
                                    if (myGroupSelectedIds.any { invitedGroupId.contains(it) }) {
                                        // some groups are invited
                                        Logger.debug(
                                            TAG,
                                            "Some groups are invited, continue with the invite flow"
                                        )
                                        ccViewModel.acceptAndChainInvites(
                                            myGroupIds = myGroupSelectedIds.toSet(),
                                            otherGroupIds = otherGroupSelectedIds.toSet(),
                                        ).onSuccess {
                                            onCreateOrJoinSuccessful.invoke(type, it.id)
                                        }.onFailure {
                                            ToastHelper.toastError(it)
                                        }
                                    } else {
                                        // no groups are invited, continue with the self-join
                                        Logger.debug(
                                            TAG,
                                            "No invited groups, continue with the self-join flow"
                                        )
                                        ccViewModel.applyToCorner(myGroupIds = myGroupSelectedIds.toSet())
                                            .onSuccess {
                                                onSendRequestSuccessfulUpdated.invoke()
                                            }.onFailure {
                                                ToastHelper.toastError(it)
                                            }
                                    }
                                }
                            }
                        },
                        onScrollEnabled = {
                            groupsScrollEnabled = !it
                        },
                        onBack = {
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        },
                    )
                }

                2 -> {
                    // Only reachable when the type is CREATE, because the pager has a third page
                    // only then.
                    CcOnboardingSetClubNameScreen(
                        corner = corner.getOrNull(),
                        requester = requester,
                        onConfirm = { clubName, callback ->
                            val prev =
                                corner.getOrNull() ?: return@CcOnboardingSetClubNameScreen
                            ccViewModel.claimAndInvite(
                                newClubName = clubName,
                                myGroupIds = myGroupSelectedIds.toSet(),
                                otherGroupIds = otherGroupSelectedIds.toSet(),
                                stateCallback = callback,
                            ).onSuccess {
                                val analytics = BellenorAnalytics.getInstance()
                                // The second argument is true when the confirmed name differs from
                                // the corner's current name, for example when the user edited the
                                // suggested name.
                                analytics.cornerSetClubNameCompleted(
                                    cornerId,
                                    clubName != prev.name
                                )
                                // Passes the other-group count before the own-group count.
                                analytics.cornerCreated(
                                    cornerId,
                                    otherGroupSelectedIds.size,
                                    myGroupSelectedIds.size
                                )
                                onCreateOrJoinSuccessful.invoke(type, it.id)
                            }.onFailure {
                                ToastHelper.toastError(it)
                            }
                        },
                        onBack = {
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        },
                    )
                }
            }
        }
        // Draws one dot per page. The dot for currentPage takes the brand color and the rest use
        // surfaceDim. currentPage, unlike settledPage, changes partway through a swipe, so the
        // highlight moves before the page settles.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Dimensions.c10),
            modifier = Modifier.padding(bottom = Dimensions.c32)
        ) {
            repeat(pageCount) { index ->
                Box(
                    modifier = Modifier
                        .size(Dimensions.c8)
                        .background(
                            color = if (pagerState.currentPage == index)
                                MaterialTheme.extendedColors.brand.color
                            else MaterialTheme.colorScheme.surfaceDim,
                            shape = CircleShape,
                        )
                )
            }
        }
    }
}

/**
 * Renders the two-page INVITE variant inside the app theme, using the default viewModel()
 * instance.
 */
@Preview
@Composable
private fun Preview() {
    BellenorTheme {
        CoachesCornerOnboardingScreen(
            type = INVITE,
            cornerId = "ABT",
            onBack = {},
        )
    }
}
