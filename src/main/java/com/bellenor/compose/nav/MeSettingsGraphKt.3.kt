package com.bellenor.compose.nav

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.bellenor.compose.screens.BillingScreen
import com.bellenor.compose.screens.ChangePasswordScreen
import com.bellenor.compose.screens.CommentPushNotificationsScreen
import com.bellenor.compose.screens.DeactivateAccountCompleteScreen
import com.bellenor.compose.screens.DeactivateAccountIntroScreen
import com.bellenor.compose.screens.DeactivateAccountReasonScreen
import com.bellenor.compose.screens.DeactivateAccountReminderScreen
import com.bellenor.compose.screens.EditEmailAddressScreen
import com.bellenor.compose.screens.EditPhoneNumberScreen
import com.bellenor.compose.screens.EditProfileScreen
import com.bellenor.compose.screens.ExportPayoutsScreen
import com.bellenor.compose.screens.GroupPushSettingsDetailScreen
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreen
import com.bellenor.compose.screens.LoyaltySubscriptionScreen
import com.bellenor.compose.screens.PushNotificationsScreen
import com.bellenor.compose.screens.SelectPayoutScheduleScreen
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel

/**
 * Me-tab and settings nested graph.
 *
 * Registers profile editing, self-deactivation, billing, payout, loyalty and push notification settings.
 */
fun NavGraphBuilder.meSettingsGraph(navController: NavController) {
    composable<BellenorRoute.ChangePassword> {
        ChangePasswordScreen(
            onDone = { popBackStack(navController) },
            onCancel = { popBackStack(navController) },
        )
    }
    composable<BellenorRoute.EditProfile> {
        EditProfileScreen(
            onDone = { popBackOrFinish(navController) },
            onCancel = { popBackOrFinish(navController) },
        )
    }
    composable<BellenorRoute.EditEmailAddress> {
        EditEmailAddressScreen(
            onDone = { popBackStack(navController) },
            onCancel = { popBackStack(navController) },
        )
    }
    composable<BellenorRoute.EditPhoneNumber> {
        EditPhoneNumberScreen(
            onDone = { popBackStack(navController) },
            onCancel = { popBackStack(navController) },
        )
    }
    composable<BellenorRoute.DeactivateAccountIntro> {
        DeactivateAccountIntroScreen(
            onStartDeactivate = { navController.bellenorNavigate(BellenorRoute.DeactivateAccountReason()) },
            onCancel = { popBackStack(navController) },
        )
    }
    // Buying again from this step goes to the purchase screen, and the deactivation steps stay on
    // the back stack beneath it.
    composable<BellenorRoute.DeactivateAccountReason> {
        DeactivateAccountReasonScreen(
            onStartReminder = { navController.bellenorNavigate(BellenorRoute.DeactivateAccountReminder()) },
            onPurchaseStartAgain = { navController.bellenorNavigate(BellenorRoute.SponderPurchase()) },
            onCancel = { popBackStack(navController) },
        )
    }
    composable<BellenorRoute.DeactivateAccountReminder> {
        DeactivateAccountReminderScreen(
            onSubmit = { navController.bellenorNavigate(BellenorRoute.DeactivateAccountComplete()) },
            onCancel = { popBackStack(navController) },
        )
    }
    // The Complete step offers no cancel, and it leaves only by resetting to Splash.
    composable<BellenorRoute.DeactivateAccountComplete> {
        DeactivateAccountCompleteScreen(
            onBackToSignIn = {
                navController.navigate(BellenorRoute.Splash) {
                    // Popping up to the graph root inclusively clears the whole back stack, so
                    // Back from Splash cannot return into the deactivated account's screens.
                    popUpTo(navController.graph.id) { inclusive = true }
                    // If Splash is already on top, it is reused and not stacked a second time.
                    launchSingleTop = true
                }
            },
        )
    }
    composable<BellenorRoute.Billing> {
        BillingScreen(
            onOpenSponderPurchase = { navController.bellenorNavigate(BellenorRoute.SponderPurchase()) },
            onOpenSponderAdjust = { navController.bellenorNavigate(BellenorRoute.SponderAdjust()) },
        )
    }
    composable<BellenorRoute.LoyaltySubscription> {
        LoyaltySubscriptionScreen(
            loggedInMemberLabel = "",
            onBack = { popBackOrFinish(navController) },
            onManageBilling = { navController.bellenorNavigate(BellenorRoute.Billing()) },
            onIntroductoryOffer = { },
            onLoadReferralSummary = { onSuccess, onError ->
                onError(IllegalStateException("Failed to load referral details"))
            },
            onOpenPublicRewards = { },
        )
    }
    // The https link and the custom-scheme link both open this same destination, and both are
    // decoded into SelectPayoutSchedule.
    composable<BellenorRoute.SelectPayoutSchedule>(
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://web.teamapp.example/action/accounts/payout/schedule" },
            navDeepLink { uriPattern = "teamapp://action/accounts/payout/schedule" },
        ),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.SelectPayoutSchedule>()
        // A non-empty accountId means an existing account. A null or empty id means the schedule
        // belongs to an account still being created.
        if (!route.accountId.isNullOrEmpty()) {
            SelectPayoutScheduleScreen(
                sourceAccountId = route.accountId,
                selectedPayoutSchedule = route.payoutSchedule,
                onBackNavigation = { navController.popBackStack() },
            )
        } else {
            // The account being created lives in the payout account creation flow's back-stack entry.
            val candidates = arrayOf(
                SharedViewModelRouteCandidate(
                    BellenorRoute.CreatePayoutAccountFlow1::class.simpleName ?: "UnknownRoute",
                ) { controller ->
                    runCatching { controller.getBackStackEntry<BellenorRoute.CreatePayoutAccountFlow1>() }.getOrNull()
                },
            )
            // The names are joined with "|", so a single candidate gives just
            // "CreatePayoutAccountFlow1". The key changes only if the candidate list changes.
            val candidateKey = candidates.joinToString("|") { it.routeName }
            // Keyed on the entry and the candidate names, so the owner is looked up once per visit
            // to this destination and not again on every recomposition.
            val createFlowViewModelOwner = remember(backStackEntry, candidateKey) {
                // getBackStackEntry throws IllegalArgumentException when the route is not on the
                // back stack. runCatching turns that into null, so the first candidate whose entry
                // is present wins.
                candidates.firstNotNullOfOrNull { it.resolve(navController) } ?: run {
                    val candidateNames = candidates.joinToString { it.routeName }
                    val currentRoute = navController.currentBackStackEntry?.destination?.route
                    // With no owner, the error is logged and the destination draws nothing,
                    // because the return leaves the whole content lambda.
                    navigationLogger.error(
                        "Cannot resolve shared ViewModel owner from candidates: $candidateNames | route: $currentRoute",
                    )
                    return@composable
                }
            }
            // Scoping the ViewModel to the creation flow's entry gives this screen the same
            // instance the flow holds, so a chosen schedule reaches the account being built.
            val createPayoutVm = viewModel<EditingPayoutAccountViewModel>(
                viewModelStoreOwner = createFlowViewModelOwner,
            )
            // Here accountId is null or empty, and the result goes through the shared ViewModel,
            // not through an account id.
            SelectPayoutScheduleScreen(
                sourceAccountId = route.accountId,
                selectedPayoutSchedule = route.payoutSchedule,
                onPayoutScheduleChosen = { schedule ->
                    createPayoutVm.commitChange { account -> account.copy(payoutSchedule = schedule) }
                    navController.popBackStack()
                },
                onBackNavigation = { navController.popBackStack() },
            )
        }
    }
    // The https link and the custom-scheme link both open this export destination, and the account
    // id is read from the decoded route.
    composable<BellenorRoute.ExportPayouts>(
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://web.teamapp.example/action/accounts/payout/download" },
            navDeepLink { uriPattern = "teamapp://action/accounts/payout/download" },
        ),
    ) { backStackEntry ->
        ExportPayoutsScreen(
            accountId = backStackEntry.toRoute<BellenorRoute.ExportPayouts>().accountId,
            onFinishedOrCancelled = { navController.popBackStack() },
        )
    }
    composable<BellenorRoute.PushNotifications> { backStackEntry ->
        PushNotificationsScreen(
            jumpToGroupTab = backStackEntry.toRoute<BellenorRoute.PushNotifications>().jumpToGroupTab,
            onNavigateToCommentPushSettings = { navController.bellenorNavigate(BellenorRoute.CommentPushSettings()) },
            onNavigateToGroupDetail = { groupItem ->
                if (groupItem.subgroupGids.isEmpty()) {
                    // A group with no subgroups skips the overview and opens its detail directly,
                    // using the group name as the subtitle.
                    navController.bellenorNavigate(
                        BellenorRoute.GroupPushSettingsDetail(
                            groupId = groupItem.groupGid,
                            subtitle = groupItem.groupName,
                        ),
                    )
                } else {
                    // A group with subgroups first shows the overview, where a subgroup is picked
                    // before the detail screen opens.
                    navController.bellenorNavigate(BellenorRoute.GroupPushSettingOverview(groupGid = groupItem.groupGid))
                }
            },
            onBackNavigation = { popBackOrFinish(navController) },
        )
    }
    composable<BellenorRoute.GroupPushSettingOverview> { backStackEntry ->
        GroupPushSettingsOverviewScreen(
            groupId = backStackEntry.toRoute<BellenorRoute.GroupPushSettingOverview>().groupGid,
            onNavigateToGroupDetails = { groupId, subtitle, subgroupId ->
                navController.bellenorNavigate(
                    BellenorRoute.GroupPushSettingsDetail(groupId = groupId, subtitle = subtitle, subgroupId = subgroupId),
                )
            },
            onBackNavigation = { popBackOrFinish(navController) },
        )
    }
    composable<BellenorRoute.GroupPushSettingsDetail> { backStackEntry ->
        val detailRoute = backStackEntry.toRoute<BellenorRoute.GroupPushSettingsDetail>()
        GroupPushSettingsDetailScreen(
            groupId = detailRoute.groupId,
            subtitle = detailRoute.subtitle,
            subgroupId = detailRoute.subgroupId,
            onNavigateToCommentPushSettings = { groupId, subgroupId ->
                navController.bellenorNavigate(BellenorRoute.CommentPushSettings(groupGid = groupId, subgroupGid = subgroupId))
            },
            onBackNavigation = { popBackOrFinish(navController) },
        )
    }
    composable<BellenorRoute.CommentPushSettings> { backStackEntry ->
        val commentPushRoute = backStackEntry.toRoute<BellenorRoute.CommentPushSettings>()
        CommentPushNotificationsScreen(
            groupId = commentPushRoute.groupGid,
            subgroupId = commentPushRoute.subgroupGid,
            onBackNavigation = { navController.popBackStack() },
        )
    }
}

/** Returns the push notifications route, optionally opening the group tab. */
fun pushNotificationsRouteValue(jumpToGroupTab: Boolean = false): BellenorRoute.Route =
    BellenorRoute.PushNotifications(jumpToGroupTab = jumpToGroupTab)

/** Navigates to [routeValue]. */
fun navigateToRoute(
    navController: NavHostController,
    routeValue: BellenorRoute.Route,
) {
    navController.bellenorNavigate(routeValue)
}
