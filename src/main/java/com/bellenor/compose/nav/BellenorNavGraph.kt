/*
 * Builds the app's root Compose navigation host. One remembered NavController drives everything:
 * its current route is logged on each change, and a NavHost is set up with horizontal slide
 * transitions and a destination for each route type. Feature subgraphs are added first with the
 * same controller. The destinations after them read their typed arguments with toRoute, render a
 * screen, and turn its callbacks into navigation calls, back-stack results or activity launches.
 * Results go back either through the previous entry's SavedStateHandle or through the host
 * Activity's result intent, and three routes open Activity classes instead of composables.
 */
package com.bellenor.compose.nav

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.activity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.CelebrationScreen
import com.bellenor.compose.screens.CreateChatStep1Screen
import com.bellenor.compose.screens.EventVisibilitySelectionScreen
import com.bellenor.compose.screens.PaymentReceiptDetailScreen
import com.bellenor.compose.screens.PostRecipientsDetailScreen
import com.bellenor.compose.screens.SelectCountryScreen
import com.bellenor.compose.screens.ShareInfoWithEcbScreen
import com.bellenor.compose.screens.BellenorRecipientsDetailScreen
import com.bellenor.compose.screens.ViewInvitationsScreen
import com.bellenor.compose.screens.membership.GroupsInCommonScreen
import com.bellenor.compose.screens.membership.ViewContactProfileScreen
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreen
import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreen
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreen
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreen
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptViewModel
import com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity
import com.bellenor.view.activities.InvitePaymentFlowSelectSubgroupsActivity
import com.bellenor.view.activities.PaymentPaidSummaryActivity
import com.bellenor.view.activities.PostReminderActivity
import com.bellenor.view.activities.ServerOfflineDialogActivity
import com.bellenor.view.activities.TesterSettingsActivity

/**
 * Root navigation graph of the app.
 */
@Composable
fun BellenorNavGraph(
    startDestination: Any = BellenorRoute.Me,
) {
    // Remembered across recompositions, so every destination lambda below shares this one
    // controller and its back stack.
    val navController = rememberNavController()
    // Exposes the top back-stack entry as Compose state, so each navigation change recomposes this
    // function with a new entry.
    val currentEntry by navController.currentBackStackEntryAsState()
    // Null while there is no current entry or destination. Otherwise it holds the destination's
    // route string, which is what gets logged.
    val currentRoute = currentEntry?.destination?.route
    // Keyed on the route, so one line is logged per destination change rather than one per
    // recomposition.
    LaunchedEffect(currentRoute) {
        navigationLogger.debug { "Current route = $currentRoute" }
    }
    // Forward navigation slides the new screen toward the start side, so it arrives from the end,
    // while the old screen slides out toward the start. Pops mirror this with the End direction.
    // All four animations are 400 ms tweens.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(400),
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(400),
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(400),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(400),
            )
        },
    ) {
        // Each subgraph adds its destinations to this same builder and gets the shared controller,
        // so it can navigate to any route in the whole graph.
        groupGraph(navController)
        meSettingsGraph(navController)
        onboardingGraph(navController)
        signupGroupFlowGraph(navController)

        // The receipt view model is fetched explicitly from the local store owner. Inside a
        // NavHost destination that owner is the back-stack entry, so the model lives as long as
        // this entry does.
        composable<BellenorRoute.PaymentReceiptDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.PaymentReceiptDetail>()
            // Fails with an error when no owner is provided, since the view model cannot be scoped
            // without one.
            val owner =
                LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that supply default creation extras pass them on, so factories that need
            // them, for example to build a SavedStateHandle, can create the model. Any other owner
            // gets empty extras.
            val factoryExtras =
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            // Passing the owner and extras explicitly pins the model to this entry rather than to
            // whatever default the viewModel helper would pick.
            val model = viewModel<PaymentReceiptViewModel>(viewModelStoreOwner = owner, extras = factoryExtras)
            // Keyed on receiptId, so this runs once per receipt and again only when the id
            // changes, never on plain recomposition.
            LaunchedEffect(route.receiptId) {
                // Hands the route's id to the model; the receipt collected below is read from the
                // model after this assignment.
                model.receiptId = route.receiptId
            }
            // The no-argument collectAsState works on a StateFlow, so the screen gets the flow's
            // current value at once and recomposes on each new value.
            val receipt by model.receipt.collectAsState()
            PaymentReceiptDetailScreen(
                receipt = receipt,
                isPayout = route.isPayoutReceipt,
                onBack = { navController.popBackOrFinish() },
            )
        }

        // Country picker used for a result: the chosen country is written into the calling entry's
        // SavedStateHandle under the key "country", where that entry can read it.
        composable<BellenorRoute.SelectCountryForResult> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.SelectCountryForResult>()
            // The result is stored before popBackStack because after the pop
            // previousBackStackEntry no longer refers to the caller. With no previous entry the
            // safe calls skip the write and the choice is dropped. The callback's second argument
            // is ignored.
            SelectCountryScreen(
                selectedCountryCode = route.selectedCountryCode,
                title = route.title,
                onCountrySelected = { country, _ ->
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("country", country)
                    navController.popBackStack()
                },
                onBack = { navController.popBackStack() },
            )
        }

        // The same picker screen is reused for nationality. Only the result key differs
        // ("nationality" instead of "country"), so one caller can receive both results in a single
        // SavedStateHandle without them overwriting each other.
        composable<BellenorRoute.SelectNationalityForResult> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.SelectNationalityForResult>()
            SelectCountryScreen(
                selectedCountryCode = route.selectedCountryCode,
                title = route.title,
                onCountrySelected = { country, _ ->
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("nationality", country)
                    navController.popBackStack()
                },
                onBack = { navController.popBackStack() },
            )
        }

        // Unlike the pickers above, this one returns its answer through the host Activity's result
        // intent, which the activity that started it receives once it finishes.
        composable<BellenorRoute.SelectEventVisibility> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.SelectEventVisibility>()
            val activity = LocalActivity.current
            // The route carries the protocol form of the visibility. A null route value stays null
            // and is passed to the screen unchanged.
            val visibility = route.visibility?.let { EventVisibility.fromProtocol(it) }
            // The result is set before popBackOrFinish, so it is already in place if that call
            // ends the activity. A null activity skips setResult but still navigates back.
            EventVisibilitySelectionScreen(
                visibility = visibility,
                onVisibilityChange = { result, _ ->
                    val resultIntent = Intent().putEnum("visibility", result)
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    navController.popBackOrFinish()
                },
                onBack = { navController.popBackOrFinish() },
            )
        }

        // Route fields pass straight to the screen; up navigation is the only action it routes.
        composable<BellenorRoute.BellenorRecipientsDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.BellenorRecipientsDetail>()
            BellenorRecipientsDetailScreen(
                bellenorId = route.bellenorId,
                responseType = route.responseType,
                attended = route.attended,
                onUpClick = { navController.popBackOrFinish() },
            )
        }

        // Tapping a recipient pushes a membership profile inside this graph. The reminder,
        // payment-sharing, subgroup-payment and receipt actions instead start separate activities
        // from the host Activity, and each is skipped when no activity is available.
        composable<BellenorRoute.PostRecipientsDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.PostRecipientsDetail>()
            val activity = LocalActivity.current
            // For member selection, the post's subgroups are reduced to a set of their ids. The
            // receipt action combines this route's post id with the tapped respondent's membership
            // id.
            PostRecipientsDetailScreen(
                postId = route.postId,
                postType = route.postType,
                optionId = route.optionId,
                responseType = route.responseType,
                onRecipientClick = { navController.bellenorNavigate(BellenorRoute.ViewMembershipProfile(it.membershipId)) },
                onSendReminder = {
                    activity?.let { act ->
                        PostReminderActivity.launch(act, route.postId)
                    }
                },
                onSharePayment = { post ->
                    activity?.let { act ->
                        act.startActivity(
                            InvitePaymentFlowSelectMembersActivity.createIntent(
                                act,
                                post.id,
                                post.groupId!!,
                                post.subgroups.map { it.id }.toSet(),
                                null,
                                true,
                            ),
                        )
                    }
                },
                onPaySubgroups = { post ->
                    activity?.let { act ->
                        act.startActivity(InvitePaymentFlowSelectSubgroupsActivity.createIntent(act, post))
                    }
                },
                onViewReceipt = { respondent ->
                    activity?.let { act ->
                        act.startActivity(
                            PaymentPaidSummaryActivity.createIntent(
                                act,
                                route.postId,
                                respondent.membershipId,
                            ),
                        )
                    }
                },
                onUpClick = { navController.popBackOrFinish() },
            )
        }

        // Closes with plain popBackStack rather than popBackOrFinish, so pressing OK only pops
        // this controller's back stack.
        composable<BellenorRoute.Celebration> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.Celebration>()
            CelebrationScreen(
                type = route.type,
                onOkClick = { navController.popBackStack() },
            )
        }

        // The avatar callback supplies the title first and the URL second, while ViewProfileImage
        // takes the URL first, hence the swapped order. Guardian and groups-in-common taps push
        // further routes onto the shared controller.
        composable<BellenorRoute.ViewMembershipProfile> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.ViewMembershipProfile>()
            ViewMembershipProfileScreen(
                membershipGid = route.membershipId,
                isJoinedGroup = route.isFromMembershipList,
                onViewAvatar = { title, url ->
                    navController.bellenorNavigate(BellenorRoute.ViewProfileImage(url, title))
                },
                onOpenGuardian = { membershipId, guardianId, groupId ->
                    navController.bellenorNavigate(BellenorRoute.ViewGuardianProfile(membershipId, guardianId, groupId))
                },
                onOpenGroupsInCommon = { groupId, name ->
                    navController.bellenorNavigate(BellenorRoute.GroupsInCommon(groupId, name))
                },
                onBack = { navController.popBackOrFinish() },
            )
        }

        composable<BellenorRoute.ViewGuardianProfile> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.ViewGuardianProfile>()
            // A null group id in the route reaches the screen as an empty string via orEmpty.
            // Avatar and groups-in-common taps navigate exactly as on the membership profile.
            ViewGuardianProfileScreen(
                membershipId = route.membershipId,
                guardianId = route.guardianId,
                groupId = route.groupId.orEmpty(),
                onViewAvatar = { title, url ->
                    navController.bellenorNavigate(BellenorRoute.ViewProfileImage(url, title))
                },
                onViewGroupsInCommon = { groupId, name ->
                    navController.bellenorNavigate(BellenorRoute.GroupsInCommon(groupId, name))
                },
                onBack = { navController.popBackOrFinish() },
            )
        }

        composable<BellenorRoute.GroupsInCommon> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.GroupsInCommon>()
            // The whole route object goes to the screen, which reads its own arguments from it.
            GroupsInCommonScreen(
                route = route,
                onBack = { navController.popBackOrFinish() },
            )
        }

        // The ViewIProfile route goes to the screen whole; its callbacks match those of the
        // ViewProfile destination below.
        composable<BellenorRoute.ViewIProfile> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.ViewIProfile>()
            ViewContactProfileScreen(
                route = route,
                onPhotoClick = { title, url ->
                    navController.bellenorNavigate(BellenorRoute.ViewProfileImage(url, title))
                },
                onGroupsInCommonClick = { profileId, name ->
                    navController.bellenorNavigate(BellenorRoute.GroupsInCommon(profileId, name))
                },
                onBack = { navController.popBackOrFinish() },
            )
        }

        composable<BellenorRoute.ViewProfile> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.ViewProfile>()
            // ViewProfile is converted into a ViewIProfile with the same profile and group ids, so
            // both routes share one screen and one set of callbacks.
            ViewContactProfileScreen(
                route = BellenorRoute.ViewIProfile(route.profileId, route.groupId),
                onPhotoClick = { title, url ->
                    navController.bellenorNavigate(BellenorRoute.ViewProfileImage(url, title))
                },
                onGroupsInCommonClick = { profileId, name ->
                    navController.bellenorNavigate(BellenorRoute.GroupsInCommon(profileId, name))
                },
                onBack = { navController.popBackOrFinish() },
            )
        }

        composable<BellenorRoute.ViewMemberRequestProfile> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.ViewMemberRequestProfile>()
            // The route's requestId is the value passed to the screen's groupId parameter, and it
            // also keys the guardian route. The screen supplies only the guardian's index. Member
            // taps open a membership profile with isFromMembershipList set to false.
            ViewMemberRequestProfileScreen(
                groupId = route.requestId,
                onSelectGuardianProfile = { index ->
                    navController.bellenorNavigate(
                        BellenorRoute.ViewMemberRequestGuardian(requestId = route.requestId, guardianIndex = index),
                    )
                },
                onMemberClick = { membershipId ->
                    navController.bellenorNavigate(
                        BellenorRoute.ViewMembershipProfile(membershipId = membershipId, isFromMembershipList = false),
                    )
                },
                onCancel = { navController.popBackOrFinish() },
            )
        }

        composable<BellenorRoute.ViewMemberRequestGuardian> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.ViewMemberRequestGuardian>()
            // The guardian view is addressed by the request id plus the index supplied by the
            // request profile screen.
            ViewMemberRequestGuardianScreen(
                memberRequestId = route.requestId,
                index = route.guardianIndex,
                onBackButtonClick = { navController.popBackOrFinish() },
            )
        }

        composable<BellenorRoute.CreateChatStep1> { backStackEntry ->
            val route = backStackEntry.toRoute<BellenorRoute.CreateChatStep1>()
            // The typed route object itself is the screen's step input.
            CreateChatStep1Screen(
                step = route,
                onBack = { navController.popBackOrFinish() },
            )
        }

        // No route arguments are read. The default viewModel() resolves its owner from this entry,
        // and both sharing and skipping simply leave the screen through popBackOrFinish.
        composable<BellenorRoute.ShareInfoWithEcb> {
            ShareInfoWithEcbScreen(
                model = viewModel(),
                onShare = { navController.popBackOrFinish() },
                onSkip = { navController.popBackOrFinish() },
            )
        }

        composable<BellenorRoute.ViewInvitations> {
            // Its only navigation is back via popBackOrFinish.
            ViewInvitationsScreen(
                onBack = { navController.popBackOrFinish() },
            )
        }

        // Activity destinations: navigating to these routes starts the named Activity instead of
        // composing a screen, so the slide transitions set above do not apply to them.
        activity<BellenorRoute.ViewProfileImage> {
            activityClass = MediaSlideActivity::class
        }

        // Reached through the same controller as every other route, but it opens its own Activity
        // rather than a composable.
        activity<BellenorRoute.ServerOfflineDialog> {
            activityClass = ServerOfflineDialogActivity::class
        }

        // Like the two activity routes above, it maps a route type straight to an Activity class
        // with no composable content.
        activity<BellenorRoute.TesterSettings> {
            activityClass = TesterSettingsActivity::class
        }
    }
}
