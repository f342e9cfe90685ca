/*
 * Registers the Coaches Corner destinations on a Compose navigation graph. Each destination
 * decodes its typed route from the back-stack entry and hands the route's ids to a screen,
 * together with callbacks that navigate, pop or end the host activity. The new-message path
 * carries the corner id and an analytics entrance string from route to route. It starts at
 * CcDetail or CreateChatStep1, goes through CcNewMessageTopGroup and an optional group pick, and
 * ends at CcNewMessageSelectPeople, which starts ChatMessagingActivity. The only state the
 * destinations share is the passed NavController and its back stack, and the final step relies on
 * a CcDetail entry already being on that stack.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.screens.CreateChatStep1Screen
import com.bellenor.compose.screens.coachcorner.CcChangeContactInfoVisibilityScreen
import com.bellenor.compose.screens.coachcorner.CcChangeCornerNameScreen
import com.bellenor.compose.screens.coachcorner.CcConnectedGroupsScreen
import com.bellenor.compose.screens.coachcorner.CcDetailScreen
import com.bellenor.compose.screens.coachcorner.CcMembershipsScreen
import com.bellenor.compose.screens.coachcorner.CcNewMessageSelectGroupScreen
import com.bellenor.compose.screens.coachcorner.CcNewMessageSelectTopGroupScreen
import com.bellenor.compose.screens.coachcorner.CcNewMessageSelectPeopleScreen
import com.bellenor.compose.screens.coachcorner.CcChatAddPeopleScreen
import com.bellenor.compose.screens.coachcorner.CoachesCornerOnboardingScreen
import com.bellenor.compose.screens.coachcorner.CcSettingsScreen
import com.bellenor.compose.screens.coachcorner.CcViewGroupAdminScreen
import com.bellenor.compose.screens.coachcorner.ViewInvitationsScreen
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.bellenor.R
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.view.activities.flows.CreateChatFlow
import com.bellenor.view.helper.ToastHelper

/**
 * Coaches Corner-related routes: onboarding, detail, settings, memberships, invitations, and the
 * new-message flow, including picking a Coaches Corner to start a chat in (CreateChatStep1).
 */
fun NavGraphBuilder.coachesCornerGraph(navController: NavController) {
    // In onDone, the onboarding entry is popped before CcDetail is pushed, so pressing back from
    // the detail screen does not return to onboarding. CcDetail gets true as its second argument,
    // which the detail destination reads back as displayConfetti.
    composable<BellenorRoute.CcOnboarding> { entry ->
        val route = entry.toRoute<BellenorRoute.CcOnboarding>()
        // The context is captured here, during composition, because the callbacks below run later
        // from click handlers, where LocalContext cannot be read. It is used only to resolve the
        // toast strings, while the toast itself is shown on the application context.
        val ctx = LocalContext.current
        // onJoined does not push any destination. After the "join request sent" toast it calls
        // finishHostActivity, so it leaves the whole host activity instead of popping a single
        // entry.
        CoachesCornerOnboardingScreen(
            onBoardingType = route.onBoardingType,
            cornerId = route.cornerId,
            onConnectedGroups = { id -> navController.navigate(BellenorRoute.CcConnectedGroups(id)) },
            onDone = { _, id ->
                navController.popBackStack()
                navController.navigate(BellenorRoute.CcDetail(id, true))
                ToastHelper.toastCheckmark(
                    com.bellenor.Runtime.getApplicationContext(),
                    ctx.getString(R.string.coaches_corner_welcome_to_coaches_corner),
                )
            },
            onJoined = {
                ToastHelper.toastCheckmark(
                    com.bellenor.Runtime.getApplicationContext(),
                    ctx.getString(R.string.coaches_corner_join_request_sent),
                )
                navController.finishHostActivity()
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    // The close action here uses a plain popBackStack, unlike the other destinations in this
    // graph, which close with popBackOrFinish.
    composable<BellenorRoute.CcConnectedGroups> { entry ->
        val route = entry.toRoute<BellenorRoute.CcConnectedGroups>()
        CcConnectedGroupsScreen(
            cornerId = route.cornerId,
            onClose = { navController.popBackStack() },
        )
    }
    composable<BellenorRoute.CcDetail> { entry ->
        val route = entry.toRoute<BellenorRoute.CcDetail>()
        // The id is read once and reused by every callback, so all the routes pushed from the
        // detail screen refer to the same corner.
        val cornerId = route.id
        // Members and pending members open the same memberships destination and differ only in the
        // tab index, 0 or 1. CcMembershipsScreen receives that index as initialTab.
        CcDetailScreen(
            cornerId = cornerId,
            initialDisplayConfetti = route.displayConfetti,
            onOpenSettings = {
                navController.navigate(BellenorRoute.CcSettings(cornerId))
            },
            onViewMembers = {
                navController.navigate(BellenorRoute.CcMemberships(cornerId, 0))
            },
            onViewPendingMembers = {
                navController.navigate(BellenorRoute.CcMemberships(cornerId, 1))
            },
            onAddChatMember = {
                BellenorAnalytics.getInstance().ccThreadCreationInitiated(
                    cornerId,
                    "Coaches Corner",
                )
                navController.navigate(
                    BellenorRoute.CcNewMessageTopGroup(
                        id = cornerId,
                        mixpanelEntrance = "Coaches Corner",
                    ),
                )
            },
            onChatNavigate = { },
            onClose = { navController.popBackOrFinish() },
        )
    }
    // The Recommend route is pushed first and the analytics event is logged after it, all from the
    // same click.
    composable<BellenorRoute.CcSettings> { entry ->
        val route = entry.toRoute<BellenorRoute.CcSettings>()
        CcSettingsScreen(
            cornerId = route.id,
            onChangeContactInfoVisibility = {
                navController.navigate(BellenorRoute.CcChangeContactInfoVisibility(route.id))
            },
            onChangeCornerName = {
                navController.navigate(BellenorRoute.CcChangeClubName(route.id))
            },
            onRecommendBellenor = {
                navController.navigate(BellenorRoute.Recommend)
                BellenorAnalytics.getInstance().pressRecommendBellenor(
                    null,
                    false,
                    true,
                )
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.CcChangeContactInfoVisibility> { entry ->
        val route = entry.toRoute<BellenorRoute.CcChangeContactInfoVisibility>()
        CcChangeContactInfoVisibilityScreen(
            cornerId = route.id,
            onClose = { navController.popBackOrFinish() },
        )
    }
    // Closing and saving both pop this screen, so after a save the user goes back to the settings
    // screen that opened it.
    composable<BellenorRoute.CcChangeClubName> { entry ->
        val route = entry.toRoute<BellenorRoute.CcChangeClubName>()
        CcChangeCornerNameScreen(
            cornerId = route.id,
            onClose = { navController.popBackOrFinish() },
            onSaved = { navController.popBackOrFinish() },
        )
    }
    // tabIndex comes from CcDetail's callbacks as 0 or 1. It is only the starting tab shown by
    // CcMembershipsScreen.
    composable<BellenorRoute.CcMemberships> { entry ->
        val route = entry.toRoute<BellenorRoute.CcMemberships>()
        CcMembershipsScreen(
            cornerId = route.id,
            initialTab = route.tabIndex,
            onViewGroupAdmin = { cornerId, groupId ->
                navController.navigate(BellenorRoute.CcViewGroupAdmin(cornerId, groupId))
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.CcViewGroupAdmin> { entry ->
        val route = entry.toRoute<BellenorRoute.CcViewGroupAdmin>()
        CcViewGroupAdminScreen(
            cornerId = route.cornerId,
            groupId = route.groupId,
            onClose = { navController.popBackOrFinish() },
        )
    }

    // "Start chat from Coaches Corner list" (CreateChatStep1): picking a corner leads into
    // the Coaches Corner new-message routes.
    composable<BellenorRoute.CreateChatStep1> { entry ->
        val route = entry.toRoute<BellenorRoute.CreateChatStep1>()
        // The entrance string "Message Tab" is both logged here and stored in the route. It then
        // travels through every new-message step, so the completion event reports the same
        // entrance as this initiation event.
        CreateChatStep1Screen(
            step = route,
            onNonCoachesCornerSelected = { corner ->
                BellenorAnalytics.getInstance().ccThreadCreationInitiated(
                    corner.id,
                    "Message Tab",
                )
                navController.bellenorNavigate(
                    BellenorRoute.CcNewMessageTopGroup(
                        id = corner.id,
                        mixpanelEntrance = "Message Tab",
                    ),
                )
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.CcNewMessageTopGroup> { entry ->
        val route = entry.toRoute<BellenorRoute.CcNewMessageTopGroup>()
        // onEveryone skips group selection and passes groupIds = null. The people step treats null
        // as "everybody" when it logs analytics.
        CcNewMessageSelectTopGroupScreen(
            cornerId = route.id,
            onEveryone = {
                navController.navigate(
                    BellenorRoute.CcNewMessageSelectPeople(
                        id = route.id,
                        groupIds = null,
                        mixpanelEntrance = route.mixpanelEntrance,
                    ),
                )
            },
            onSpecificGroups = {
                navController.navigate(
                    BellenorRoute.CcNewMessageSelectGroup(
                        id = route.id,
                        mixpanelEntrance = route.mixpanelEntrance,
                    ),
                )
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    // The chosen group ids are forwarded as a list, and the people step turns them into a set for
    // its filter.
    composable<BellenorRoute.CcNewMessageSelectGroup> { entry ->
        val route = entry.toRoute<BellenorRoute.CcNewMessageSelectGroup>()
        CcNewMessageSelectGroupScreen(
            cornerId = route.id,
            onNext = { groupIds ->
                navController.navigate(
                    BellenorRoute.CcNewMessageSelectPeople(
                        id = route.id,
                        groupIds = groupIds,
                        mixpanelEntrance = route.mixpanelEntrance,
                    ),
                )
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.CcNewMessageSelectPeople> { entry ->
        val route = entry.toRoute<BellenorRoute.CcNewMessageSelectPeople>()
        // LocalActivity can be null. In that case onNext does nothing: no chat is started and no
        // entry is popped.
        val context = LocalActivity.current
        CcNewMessageSelectPeopleScreen(
            cornerId = route.id,
            filterGroupIds = route.groupIds?.toSet(),
            onNext = { profileIds, _ ->
                if (context != null) {
                    // For example, null (the "everyone" path) or an empty list gives true, and a
                    // list like [g1, g2] gives false.
                    val isEverybody = route.groupIds.isNullOrEmpty()
                    val startIntent = ChatMessagingActivity.createIntent(
                        context,
                        Community.forCoachesCorner(route.id),
                        profileIds,
                    )
                    // The forwarded message is read from the host activity's launch intent, not
                    // from the route. When one exists it is attached to the chat intent, and the
                    // completion event is skipped, so only chats started without a forwarded
                    // message are logged as completed.
                    val forwarded = CreateChatFlow.getForwardMessage(context.intent)
                    if (forwarded != null) {
                        startIntent.putExtra("chat_message", forwarded)
                    } else {
                        BellenorAnalytics.getInstance().ccThreadCreationCompleted(
                            route.id,
                            isEverybody,
                            route.mixpanelEntrance,
                        )
                    }
                    // After the chat starts, the new-message steps are removed by popping back to
                    // this corner's detail screen, which itself stays on the stack.
                    context.startActivity(startIntent)
                    // The route value includes displayConfetti, so a detail entry pushed by
                    // onboarding with true does not match the default-argument route. When the
                    // first pop finds nothing it returns false, and the second call retries with
                    // true. If neither matches, the stack is left as it is.
                    if (!navController.popBackStack(BellenorRoute.CcDetail(route.id), inclusive = false)) {
                        navController.popBackStack(BellenorRoute.CcDetail(route.id, true), inclusive = false)
                    }
                }
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    // Each optional id list becomes a set, and null stays null. Saving finishes the host activity
    // with RESULT_OK, which hands the result back to whatever launched it instead of navigating
    // inside this graph.
    composable<BellenorRoute.CcChatAddPeople> { entry ->
        val route = entry.toRoute<BellenorRoute.CcChatAddPeople>()
        CcChatAddPeopleScreen(
            chatThreadId = route.chatThreadId,
            cornerId = route.id,
            filterGroupIds = route.groupIds?.toSet(),
            disabledMemberIds = route.disabledIds?.toSet(),
            initialSelectedMembers = route.initialSelectedIds?.toSet(),
            onSave = {
                navController.finishHostActivity(Activity.RESULT_OK)
            },
            onClose = { navController.popBackOrFinish() },
        )
    }
    // This destination reads no arguments from its route, so the entry is ignored.
    composable<BellenorRoute.ViewInvitations> {
        ViewInvitationsScreen(
            onClose = { navController.popBackOrFinish() },
        )
    }
}
