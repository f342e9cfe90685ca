/*
 * Builds the navigation host for the Me section, mapping each MeRoute type to an in-host screen, a
 * dialog window or a separate activity. A single NavController is created here and passed into
 * most destinations so they can push further routes or pop back, and many also get navigateUp as
 * their back or dismiss action. Typed routes carry their own arguments, which each block reads
 * back with toRoute before forwarding them. Every in-host move uses the same 400 ms horizontal
 * slide, reversed on pop. The country picker hands its result back through the previous back-stack
 * entry's saved state instead of a callback.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIntoContainer
import androidx.compose.animation.slideOutOfContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.activity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.view.activities.PaymentSettingsActivity
import com.bellenor.view.activities.ServerOfflineDialogActivity
import com.bellenor.view.activities.TesterSettingsActivity
import com.bellenor.view.activities.ViewMembershipProfileActivity

/**
 * The startDestination parameter is typed Any because the type-safe NavHost accepts any
 * serializable route object; it defaults to MeRoute.Me, so a caller can open the graph on a deeper
 * screen by passing another MeRoute value.
 */
@Composable
fun MeNavGraph(
    startDestination: Any = MeRoute.Me,
) {
    // The controller is remembered across recompositions and owns only this host's back stack, so
    // navigateUp from the start destination has no entry to pop inside this graph.
    val navController = rememberNavController()

    // Forward navigation slides the new screen in toward Start and the old one out toward Start,
    // while popping uses End for both, which reverses the motion. Start and End follow layout
    // direction, so right-to-left layouts mirror the slide. The 400 ms tween appears in four
    // places and must be changed in each one.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(400),
            )
        },
        exitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(400),
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(400),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(400),
            )
        },
    ) {

        // This is the root screen; it receives the controller so it can push the other MeRoute
        // destinations.
        composable<MeRoute.Me> {
            MeDestinations(
                navController = navController,
            )
        }

        // Navigating to an activity destination launches that activity instead of composing a
        // screen, so the slide transitions above do not apply to it.
        activity<MeRoute.ViewProfileImage> {
            activityClass = MediaSlideActivity::class
        }

        composable<MeRoute.ContactInformation> {
            ContactDestinations(
                navController = navController,
            )
        }
        // The result contract works like this: onPickValue stores value.isoCode under the key
        // "selectedCountryIsoCode" in the savedStateHandle of the entry below the picker, and the
        // opening screen must read that exact key. If the picker has no previous entry, the safe
        // calls make the write a no-op. This callback only stores the value; popping the picker is
        // done through onBack.
        composable<MeRoute.SelectCountryForResult> {
            val route = it.toRoute<MeRoute.SelectCountryForResult>()
            SelectCountryDestinations(
                countryIsoCode = route.countryIsoCode,
                onPickValue = { value ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("selectedCountryIsoCode", value.isoCode)
                },
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.AddEmail> {
            AddEmailDestination(
                navController = navController,
            )
        }
        // A dialog destination is shown in a window over the screen beneath it, which stays on the
        // back stack. onBack and dismissDialog both map to navigateUp, so either one pops only the
        // dialog entry. The default DialogProperties let a back press or an outside tap dismiss
        // it.
        dialog<MeRoute.VerifyEmailDialog>(
            dialogProperties = DialogProperties(),
        ) {
            val route = it.toRoute<MeRoute.VerifyEmailDialog>()
            VerifyEmailDialogDestination(
                verificationEmailId = route.verificationEmailId,
                verificationEmailAddress = route.verificationEmailAddress,
                onBack = navController::navigateUp,
                dismissDialog = navController::navigateUp,
                navController = navController,
            )
        }
        // This dialog gets no controller or callbacks, so with default properties it closes only
        // through a back press or an outside tap.
        dialog<MeRoute.TfaChangedDialog>(
            dialogProperties = DialogProperties(),
        ) {
            TfaChangedDialogDestination()
        }
        composable<MeRoute.EnableTfa> {
            EnableTfaDestination(
                navController = navController,
            )
        }
        composable<MeRoute.PickNewPrimaryEmail> {
            // The excludeId argument is taken from the typed route and forwarded unchanged.
            val route = it.toRoute<MeRoute.PickNewPrimaryEmail>()
            PickNewPrimaryEmailDestination(
                excludeId = route.excludeId,
                navController = navController,
            )
        }
        composable<MeRoute.BindPhoneNumber> {
            BindPhoneNumberDestination(
                navController = navController,
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.ValidateCode> {
            ValidateCodeDestinations(
                navController = navController,
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.EditProfile> {
            EditProfileDestinations(
                navController = navController,
            )
        }
        composable<MeRoute.ChangeProfileName> {
            ChangeProfileNameDestinations(
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.ChangeProfileGender> {
            // The OrNull arguments here and in the next two blocks are nullable route fields and
            // are forwarded as they are, so a caller may navigate with null.
            val route = it.toRoute<MeRoute.ChangeProfileGender>()
            ChangeProfileGenderDestinations(
                genderOrNull = route.genderOrNull,
                navController = navController,
            )
        }
        composable<MeRoute.ChangeProfileCountry> {
            val route = it.toRoute<MeRoute.ChangeProfileCountry>()
            ChangeProfileCountryDestinations(
                countryIsoCodeOrNull = route.countryIsoCodeOrNull,
                navController = navController,
            )
        }
        composable<MeRoute.ChangeProfileTimezone> {
            val route = it.toRoute<MeRoute.ChangeProfileTimezone>()
            // No typeMap is passed to composable here, so joinedClubsGroupedByCountry must be a
            // type that the default navigation argument types can encode; otherwise toRoute cannot
            // rebuild the route.
            ChangeProfileTimezoneDestinations(
                timezoneIdOrNull = route.timezoneIdOrNull,
                joinedClubsGroupedByCountry = route.joinedClubsGroupedByCountry,
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.DeleteAccount> {
            DeleteAccountDestination(
                navController = navController,
            )
        }
        composable<MeRoute.DeleteAccountConfirm> {
            // In this block the deleteAccount callback is wired to navigateUp, so invoking it only
            // pops this screen.
            DeleteAccountConfirmDestination(
                navController = navController,
                deleteAccount = navController::navigateUp,
            )
        }
        composable<MeRoute.OwnedMemberships> {
            // Both membership ID collections travel inside the route, which keeps them in the
            // entry's saved arguments and restores them with the back stack.
            val route = it.toRoute<MeRoute.OwnedMemberships>()
            OwnedMembershipsDestination(
                capsuleIdsOfMemberships = route.capsuleIdsOfMemberships,
                hasFreeMembershipCapsuleIds = route.hasFreeMembershipCapsuleIds,
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.EditSecurity> {
            EditSecurityDestinations(
                navController = navController,
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.ChangePassword> {
            ChangePasswordDestinations(
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.ForgotPassword> {
            EnterEmailDestinations(
                onBack = navController::navigateUp,
                navController = navController,
            )
        }
        composable<MeRoute.SetNewPassword> {
            // The reset token and email are route arguments, so they are saved with the back-stack
            // entry rather than held in memory.
            val route = it.toRoute<MeRoute.SetNewPassword>()
            SetNewPasswordDestinations(
                resetPasswordToken = route.resetPasswordToken,
                email = route.email,
                onBack = navController::navigateUp,
                navController = navController,
            )
        }
        composable<MeRoute.OwnedClubs> {
            OwnedClubsDestination(
                navController = navController,
                onBack = navController::navigateUp,
            )
        }
        composable<MeRoute.OwnedClubMemberships> {
            val route = it.toRoute<MeRoute.OwnedClubMemberships>()
            OwnedClubMembershipsDestination(
                capsuleId = route.capsuleId,
                onBack = navController::navigateUp,
            )
        }
        // Payment settings open as a separate activity, outside this host's back stack.
        activity<MeRoute.PaymentSettings> {
            activityClass = PaymentSettingsActivity::class
        }
        composable<MeRoute.PushNotifications> {
            PushNotificationsDestination(
                navController = navController,
            )
        }
        composable<MeRoute.GroupPushSettingOverview> {
            GroupPushSettingOverviewDestinations(
                onBack = navController::navigateUp,
                navController = navController,
            )
        }
        composable<MeRoute.GroupPushSettingsDetail> {
            // The capsuleId argument selects which group's push settings the detail screen shows.
            val route = it.toRoute<MeRoute.GroupPushSettingsDetail>()
            GroupPushSettingsDetailDestinations(
                capsuleId = route.capsuleId,
                onBack = navController::navigateUp,
                navController = navController,
            )
        }
        composable<MeRoute.CommentPushSettings> {
            CommentPushSettingsDestination(
                onBack = navController::navigateUp,
                navController = navController,
            )
        }
        // The calendar destinations from here through SelectSubgroupCalendar receive only the
        // controller, so any back handling goes through it.
        composable<MeRoute.CalendarSettings> {
            CalendarSettingsDestination(
                navController = navController,
            )
        }
        composable<MeRoute.SelectCalendarAlert> {
            SelectCalendarAlertDestination(
                navController = navController,
            )
        }
        composable<MeRoute.GroupCalendarSettings> {
            GroupCalendarSettingsDestination(
                navController = navController,
            )
        }
        composable<MeRoute.SelectDefaultCalendar> {
            SelectDefaultCalendarDestination(
                navController = navController,
            )
        }
        composable<MeRoute.SelectMainGroupCalendar> {
            SelectMainGroupCalendarDestination(
                navController = navController,
            )
        }
        composable<MeRoute.SelectSubgroupCalendar> {
            SelectSubgroupCalendarDestination(
                navController = navController,
            )
        }
        composable<MeRoute.PrivacyAndTerms> {
            PrivacyAndTermsDestinations(
                navController = navController,
                onBack = navController::navigateUp,
            )
        }
        // RecommendDestination is given no controller or callbacks, so this graph passes it no way
        // to navigate further.
        composable<MeRoute.Recommend> {
            RecommendDestination()
        }
        composable<MeRoute.Licenses> {
            LicensesDestinations(
                navController = navController,
                onBack = navController::navigateUp,
            )
        }
        // These three routes launch activities, like the earlier activity destinations, and leave
        // this host's back stack and transitions unchanged.
        activity<MeRoute.ServerOfflineDialog> {
            activityClass = ServerOfflineDialogActivity::class
        }
        activity<MeRoute.TesterSettings> {
            activityClass = TesterSettingsActivity::class
        }
        activity<MeRoute.ViewMembershipProfile> {
            activityClass = ViewMembershipProfileActivity::class
        }
    }
} // MeNavGraph
