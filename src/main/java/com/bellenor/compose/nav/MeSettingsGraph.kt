package com.bellenor.compose.nav

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.bellenor.app.BellenorAnalytics
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.ChangePasswordScreen
import com.bellenor.compose.screens.ChangeProfileCountryScreen
import com.bellenor.compose.screens.ChangeProfileGenderScreen
import com.bellenor.compose.screens.ChangeProfileNameScreen
import com.bellenor.compose.screens.ChangeProfileTimezoneScreen
import com.bellenor.compose.screens.DeleteAccountConfirmScreen
import com.bellenor.compose.screens.DeleteAccountScreen
import com.bellenor.compose.screens.EditProfileScreen
import com.bellenor.compose.screens.EditSecurityScreen
import com.bellenor.compose.screens.ForgotPasswordScreen
import com.bellenor.compose.screens.GroupCalendarSettingsScreen
import com.bellenor.compose.screens.OwnedClubMembershipsScreen
import com.bellenor.compose.screens.OwnedClubsScreen
import com.bellenor.compose.screens.OwnedMembershipsScreen
import com.bellenor.compose.screens.PaymentHistoryScreen
import com.bellenor.compose.screens.PaymentSettingsScreen
import com.bellenor.compose.screens.PrivacyAndTermsScreen
import com.bellenor.compose.screens.RecommendScreen
import com.bellenor.compose.screens.SelectDefaultCalendarScreen
import com.bellenor.compose.screens.SelectMainGroupCalendarScreen
import com.bellenor.compose.screens.SelectSubgroupCalendarScreen
import com.bellenor.compose.screens.SetNewPasswordScreen
import com.bellenor.model.pojo.Country
import com.bellenor.model.ui.ClubMembership
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.group.GroupSummary
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.SubgroupSummary
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.vm.OwnedClubViewModel
import com.bellenor.vm.OwnedMembership
import com.bellenor.vm.PushSettingsGroupItem

// Registers the composable and dialog destinations for the account and settings
// screens on the given navigation graph builder, each wired to the shared
// navigation controller.
fun NavGraphBuilder.meSettingsGraph(navController: NavController) {
    composable<BellenorRoute.Me> {
        // LocalBellenorApp can only be read during composition, so the dependencies are collected
        // inside this destination's content lambda.
        val app = LocalBellenorApp.current
        // Change and reset password share ValidateCodeToResetPwd and differ only by the
        // ProfilePendingAction in the route. Every destination in this graph is opened through
        // bellenorNavigate in the same NavHost.
        ProfileRoute(
            presenter = ProfileViewModel(
                session = app.session,
                sportsRepository = app.sportsRepositoryProvider(),
                appDataCache = app.appDataCache,
                profileRemoteSource = app.profileRemoteSource,
                logOutSession = app::logOut,
            ),
            onOpenProfileDetails = { navController.bellenorNavigate(BellenorRoute.EditProfile()) },
            onOpenDeleteAccount = { navController.bellenorNavigate(BellenorRoute.DeleteAccount) },
            onOpenManageCalendar = { navController.bellenorNavigate(BellenorRoute.CalendarSettings()) },
            onOpenLegalAndPrivacy = { navController.bellenorNavigate(BellenorRoute.PrivacyAndTerms) },
            onOpenRecommendedSubgroups = { navController.bellenorNavigate(BellenorRoute.MyClubs) },
            onOpenRecommend = { navController.bellenorNavigate(BellenorRoute.Recommend) },
            onOpenContactInfo = { navController.bellenorNavigate(BellenorRoute.ContactInformation) },
            onOpenEnableTfa = { navController.bellenorNavigate(BellenorRoute.EnableTfa) },
            onOpenChangePassword = { navController.bellenorNavigate(BellenorRoute.ValidateCodeToResetPwd(action = ProfilePendingAction.CHANGE_PASSWORD)) },
            onOpenResetPassword = { navController.bellenorNavigate(BellenorRoute.ValidateCodeToResetPwd(action = ProfilePendingAction.RESET_PASSWORD)) },
            onOpenBindPhoneNumber = { navController.bellenorNavigate(BellenorRoute.ValidateCodeToBindPhone) },
            onOpenPaymentSettings = { navController.bellenorNavigate(BellenorRoute.PaymentSettings) },
            onOpenOwnedClubs = { navController.bellenorNavigate(BellenorRoute.OwnedClubs) },
            onOpenOwnedPersonalMemberships = { navController.bellenorNavigate(BellenorRoute.OwnedMemberships) },
        )
    }

    // Email verification opens the dialog with the requestId and email that the screen reports.
    composable<BellenorRoute.ContactInformation> {
        ContactInformationRoute(
            onOpenAddEmail = { navController.bellenorNavigate(BellenorRoute.AddEmail) },
            onOpenVerifyEmail = { requestId, email -> navController.bellenorNavigate(BellenorRoute.VerifyEmailDialog(requestId = requestId, email = email)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.AddEmail> {
        AddEmailRoute(
            onOpenVerifyEmail = { requestId, email -> navController.bellenorNavigate(BellenorRoute.VerifyEmailDialog(requestId = requestId, email = email)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Dialog destination: it is shown over the screen that opened it, and popping it returns
    // there. It can be opened from ContactInformation, AddEmail or PickNewPrimaryEmail.
    dialog<BellenorRoute.VerifyEmailDialog>(
        dialogProperties = DialogProperties(),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.VerifyEmailDialog>()
        // Back and dismiss both pop this dialog and nothing else.
        VerifyEmailDialogRoute(
            verificationEmail = route.email,
            requestId = route.requestId,
            onNavigateBack = {
                navController.popBackStack()
            },
            onDismiss = {
                navController.popBackStack()
            },
        )
    }

    // The enabled flag is carried in the route, so the dialog can show the outcome even though the
    // screen that opened it may change underneath.
    dialog<BellenorRoute.TfaChangedDialog>(
        dialogProperties = DialogProperties(),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.TfaChangedDialog>()
        TfaChangedDialogRoute(
            enabled = route.enabled,
            onDismiss = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.EnableTfa> {
        EnableTfaRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
            onOpenBindPhoneNumber = { navController.bellenorNavigate(BellenorRoute.BindPhoneNumber()) },
        )
    }

    // Uses the same add-email and verify-email targets as ContactInformation, so both screens end
    // in the same dialog.
    composable<BellenorRoute.PickNewPrimaryEmail> {
        PickNewPrimaryEmailRoute(
            onOpenAddEmail = { navController.bellenorNavigate(BellenorRoute.AddEmail) },
            onOpenVerifyEmail = { requestId, email -> navController.bellenorNavigate(BellenorRoute.VerifyEmailDialog(requestId = requestId, email = email)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // The pendingAction given by the screen is forwarded unchanged to SetNewPassword.
    composable<BellenorRoute.BindPhoneNumber> {
        BindPhoneNumberRoute(
            onOpenSetNewPassword = { pendingAction -> navController.bellenorNavigate(BellenorRoute.SetNewPassword(pendingAction = pendingAction)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Can open either SetNewPassword or the TFA-changed dialog. The dialog sits above this screen
    // until it is dismissed.
    composable<BellenorRoute.VerifyTfaEnableDisable> {
        VerifyTfaEnableDisableRoute(
            onOpenSetNewPassword = { pendingAction -> navController.bellenorNavigate(BellenorRoute.SetNewPassword(pendingAction = pendingAction)) },
            onOpenTfaChangedDialog = { enabled -> navController.bellenorNavigate(BellenorRoute.TfaChangedDialog(enabled = enabled)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // ValidateCodeToResetPwd was popped on the way here, so Back from this step skips the code
    // screen. SetNewPassword is pushed without popping, so Back from it returns here.
    composable<BellenorRoute.VerifyTfaToResetPwd> {
        VerifyTfaToResetPwdRoute(
            onOpenSetNewPassword = { navController.bellenorNavigate(BellenorRoute.SetNewPassword()) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // onValidCredentialsChanged only pops this screen. The no-TFA and with-TFA branches instead
    // replace it with the next step.
    composable<BellenorRoute.ValidateCodeToResetPwd> {
        ValidateCodeToResetPwdRoute(
            onValidCredentialsNoTfa = {
                navController.bellenorNavigate(BellenorRoute.SetNewPassword()) {
                    // Inclusive pop drops the code-entry screen, so Back from SetNewPassword lands
                    // on whatever was below ValidateCodeToResetPwd rather than asking for the code
                    // again.
                    popUpTo<BellenorRoute.ValidateCodeToResetPwd> { inclusive = true }
                }
            },
            onValidCredentialsWithTfa = {
                navController.bellenorNavigate(BellenorRoute.VerifyTfaToResetPwd) {
                    // Same inclusive pop as the no-TFA branch: the code-entry screen leaves the
                    // stack, and only VerifyTfaToResetPwd sits above the screen that opened it.
                    popUpTo<BellenorRoute.ValidateCodeToResetPwd> { inclusive = true }
                }
            },
            onValidCredentialsChanged = {
                navController.popBackStack()
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ValidateCodeToBindPhone> {
        ValidateCodeToBindPhoneRoute(
            onValidCredentialsAddPhone = {
                navController.bellenorNavigate(BellenorRoute.BindPhoneNumber()) {
                    // Inclusive pop swaps the code-entry screen for BindPhoneNumber, so Back
                    // cannot return to an already used code.
                    popUpTo<BellenorRoute.ValidateCodeToBindPhone> { inclusive = true }
                }
            },
            onOpenVerifyTfaEnableDisable = { pendingAction, pendingPhoneNumber ->
                navController.bellenorNavigate(
                    BellenorRoute.VerifyTfaEnableDisable(
                        pendingAction = pendingAction,
                        pendingPhoneNumber = pendingPhoneNumber,
                    ),
                ) {
                    // The code screen is replaced here too; pendingAction and pendingPhoneNumber
                    // travel in the route, so VerifyTfaEnableDisable does not depend on the popped
                    // entry.
                    popUpTo<BellenorRoute.ValidateCodeToBindPhone> { inclusive = true }
                }
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Each profile field has its own destination with no arguments, and each returns here with a
    // plain pop.
    composable<BellenorRoute.EditProfile> {
        EditProfileRoute(
            onOpenName = { navController.bellenorNavigate(BellenorRoute.ChangeProfileName) },
            onOpenGender = { navController.bellenorNavigate(BellenorRoute.ChangeProfileGender) },
            onOpenCountry = { navController.bellenorNavigate(BellenorRoute.ChangeProfileCountry) },
            onOpenTimezone = { navController.bellenorNavigate(BellenorRoute.ChangeProfileTimezone) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileName> {
        ChangeProfileNameRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileGender> {
        ChangeProfileGenderRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileCountry> {
        ChangeProfileCountryRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileTimezone> {
        ChangeProfileTimezoneRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Deletion takes two screens: DeleteAccount pushes DeleteAccountConfirm on top, and Back from
    // the confirm screen returns here.
    composable<BellenorRoute.DeleteAccount> {
        DeleteAccountRoute(
            onOpenDeleteAccountConfirm = { navController.bellenorNavigate(BellenorRoute.DeleteAccountConfirm) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.DeleteAccountConfirm> {
        DeleteAccountConfirmRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.OwnedMemberships> {
        OwnedMembershipsRoute(
            onOpenClub = { groupId -> navController.bellenorNavigate(BellenorRoute.ClubDetail(groupId = groupId)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Both this screen and ChangePassword can push ForgotPassword. Back returns to whichever
    // opened it.
    composable<BellenorRoute.EditSecurity> {
        EditSecurityRoute(
            onOpenChangePassword = { navController.bellenorNavigate(BellenorRoute.ChangePassword) },
            onOpenTfaEnable = { navController.bellenorNavigate(BellenorRoute.EnableTfa) },
            onOpenForgotPassword = { navController.bellenorNavigate(BellenorRoute.ForgotPassword) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangePassword> {
        ChangePasswordRoute(
            onOpenForgotPassword = { navController.bellenorNavigate(BellenorRoute.ForgotPassword) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ForgotPassword> {
        ForgotPasswordRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.SetNewPassword> {
        SetNewPasswordRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // The payout-accounts action opens PaymentSettings as a new entry above this screen.
    composable<BellenorRoute.OwnedClubs> {
        OwnedClubsRoute(
            onOpenClub = { groupId -> navController.bellenorNavigate(BellenorRoute.ClubDetail(groupId = groupId)) },
            onOpenPayoutAccounts = { navController.bellenorNavigate(BellenorRoute.PaymentSettings) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.OwnedClubMemberships> {
        OwnedClubMembershipsRoute(
            onOpenEditPayoutExtraOwner = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Create and update both start at CreatePayoutAccountFlow1, differing only in
    // PaymentSetupFlowMode.
    composable<BellenorRoute.PaymentSettings> {
        PaymentSettingsRoute(
            onOpenPaymentHistory = { navController.bellenorNavigate(BellenorRoute.PaymentHistory) },
            onOpenOwnedClubMemberships = { navController.bellenorNavigate(BellenorRoute.OwnedClubMemberships) },
            onOpenCreatePayoutAccount = { navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow1(mode = PaymentSetupFlowMode.CREATE)) },
            onOpenUpdatePayoutAccount = { navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow1(mode = PaymentSetupFlowMode.UPDATE)) },
            onOpenViewPayoutAccount = { navController.bellenorNavigate(BellenorRoute.ViewPayoutAccount) },
            onOpenAddPayoutAccountMissingInfo = { navController.bellenorNavigate(BellenorRoute.AddPayoutAccountMissingInfo) },
            onOpenSelectPayoutSchedule = { navController.bellenorNavigate(BellenorRoute.SelectPayoutSchedule) },
            onOpenExportPayouts = { navController.bellenorNavigate(BellenorRoute.ExportPayouts) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.PaymentHistory> {
        PaymentHistoryRoute(
            onOpenPaymentSettings = { navController.bellenorNavigate(BellenorRoute.PaymentSettings) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.EditPayoutExtraOwner> {
        EditPayoutExtraOwnerRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Shared by CREATE and UPDATE modes. The mode the screen reports is passed on to the country
    // picker and to Flow2.
    composable<BellenorRoute.CreatePayoutAccountFlow1> {
        CreatePayoutAccountPersonalDetailsRoute(
            onOpenSelectCountry = { mode -> navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountSelectCountry(mode = mode)) },
            onOpenBusinessDetails = { mode -> navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow2(mode = mode)) },
            onNavigateToViewAccount = {
                navController.bellenorNavigate(BellenorRoute.ViewPayoutAccount) {
                    // Pops everything above PaymentSettings but keeps it (not inclusive). For
                    // example, stack PaymentSettings, ViewPayoutAccount, Flow1 becomes
                    // PaymentSettings, ViewPayoutAccount, so the old view entry is not left behind
                    // and Back goes to PaymentSettings.
                    popUpTo<BellenorRoute.PaymentSettings>()
                }
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Flow3 is pushed on top without popping, so Back from the bank-account step returns to
    // business details.
    composable<BellenorRoute.CreatePayoutAccountFlow2> {
        CreatePayoutAccountBusinessDetailsRoute(
            onSaveUpdateComplete = { mode ->
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow3(mode = mode))
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.CreatePayoutAccountFlow3> {
        CreatePayoutAccountBankAccountRoute(
            onOpenViewAccount = {
                navController.bellenorNavigate(BellenorRoute.ViewPayoutAccount) {
                    // Same trim as Flow1's jump to the account view: Flow1, Flow2 and Flow3 all
                    // leave the stack, and Back from ViewPayoutAccount goes to PaymentSettings.
                    popUpTo<BellenorRoute.PaymentSettings>()
                }
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // The chosen country is not carried in the route; Flow1 is rebuilt with only the CREATE mode.
    composable<BellenorRoute.CreatePayoutAccountSelectCountry> {
        CreatePayoutAccountSelectCountryRoute(
            onCountrySelected = {
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow1(mode = PaymentSetupFlowMode.CREATE)) {
                    // Removes the existing Flow1 and the country picker above it, then pushes a
                    // fresh Flow1 in CREATE mode. Only one Flow1 entry stays on the stack.
                    popUpTo<BellenorRoute.CreatePayoutAccountFlow1> { inclusive = true }
                }
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Managing the account reopens Flow1 with the mode the screen supplies, so the same flow
    // serves updates.
    composable<BellenorRoute.ViewPayoutAccount> {
        ViewPayoutAccountRoute(
            onOpenManagePayoutAccount = { mode -> navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow1(mode = mode)) },
            onOpenPaymentSettings = { navController.bellenorNavigate(BellenorRoute.PaymentSettings) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.AddPayoutAccountMissingInfo> {
        AddPayoutAccountMissingInfoRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.SelectPayoutSchedule> {
        SelectPayoutScheduleRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
            onOpenViewPayoutAccount = { navController.bellenorNavigate(BellenorRoute.ViewPayoutAccount) },
        )
    }

    composable<BellenorRoute.ExportPayouts> {
        ExportPayoutsRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.PushNotifications> {
        PushNotificationsRoute(
            onOpenGroupPushSettingsOverview = { navController.bellenorNavigate(BellenorRoute.GroupPushSettingOverview) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // The detail route receives both groupId and categoryName, so one detail destination serves
    // every group and category pair.
    composable<BellenorRoute.GroupPushSettingOverview> {
        GroupPushSettingsOverviewRoute(
            onNavigateToCategory = { groupId, categoryName ->
                navController.bellenorNavigate(
                    BellenorRoute.GroupPushSettingsDetail(groupId = groupId, categoryName = categoryName),
                )
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.GroupPushSettingsDetail> {
        GroupPushSettingsDetailRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.CommentPushSettings> {
        CommentPushSettingsRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Main-group and subgroup calendar subscriptions open separate destinations.
    composable<BellenorRoute.CalendarSettings> {
        CalendarSettingsRoute(
            onOpenMainCalendarSubscription = { navController.bellenorNavigate(BellenorRoute.SelectMainGroupCalendar) },
            onOpenSubgroupCalendarSubscription = { navController.bellenorNavigate(BellenorRoute.SelectSubgroupCalendar) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.SelectCalendarAlert> {
        SelectCalendarAlertRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.GroupCalendarSettings> {
        GroupCalendarSettingsRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.SelectDefaultCalendar> {
        SelectDefaultCalendarRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.SelectMainGroupCalendar> {
        SelectMainGroupCalendarRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.SelectSubgroupCalendar> {
        SelectSubgroupCalendarRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Links open in the WebView route inside this tab, and Back returns here.
    composable<BellenorRoute.PrivacyAndTerms> {
        PrivacyAndTermsRoute(
            onNavigateToUrl = { url -> navController.bellenorNavigate(BellenorRoute.WebView(url = url)) },
            onNavigateToLicenses = { navController.bellenorNavigate(BellenorRoute.Licenses) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.Recommend> {
        RecommendRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.Licenses> {
        LicensesRoute(
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }
}

// Navigation destinations of the "me" settings graph, with the small helpers
// that their callbacks call to navigate or pop the back stack.

fun NavGraphBuilder.forgotPasswordDestination(navController: NavController) {
    composable<BellenorRoute.ForgotPassword> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.ForgotPassword>()
        // Removed rather than read, so a picked country is used only once. When nothing was
        // picked, the country and the calling code are both null.
        val country = backStackEntry.savedStateHandle.remove<Country>("country")
        ForgotPasswordScreen(
            initialPhoneNumber = route.initialPhoneNumber,
            initialEmail = route.initialEmail,
            fromLogin = route.fromLogin,
            callingCode = country?.callingCode,
            onSelectCountry = navController::navigateToSelectCountry,
            onCodeSent = navController::navigateToValidateCode,
            onBack = navController::closeForgotPassword
        )
    }
}

private fun NavController.navigateToForgotPassword() = bellenorNavigate(BellenorRoute.ForgotPassword(fromLogin = false))

private fun NavController.popBackFromForgotPassword() {
    popBackStack()
}

private fun NavController.popBackToParent() {
    popBackStack()
}

private fun NavController.navigateToSelectCountry() = bellenorNavigate(BellenorRoute.SelectCountryForResult())

private fun NavController.navigateToValidateCode(identifier: UserIdentifier, sentTo: String, sentBySms: Boolean) {
    // The route keeps only the raw value of the identifier.
    val route = BellenorRoute.ValidateCodeToResetPwd(identifier.value, sentTo, sentBySms)
    bellenorNavigate(route)
}

private fun NavController.closeForgotPassword() {
    popBackOrFinish()
}

fun NavGraphBuilder.setNewPasswordDestination(navController: NavController) {
    composable<BellenorRoute.SetNewPassword> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.SetNewPassword>()
        // The activity is read during composition so that onBack can finish it later.
        val context = LocalActivity.current
        SetNewPasswordScreen(
            passwordToken = route.passwordToken,
            fromLogin = route.fromLogin,
            onResult = navController::popToLoginOrSecurity,
            onBack = context::finishActivity
        )
    }
}

private fun NavController.popToLoginOrSecurity(fromLogin: Boolean) {
    val route = if (fromLogin) BellenorRoute.Login else BellenorRoute.EditSecurity
    // Passing false keeps the target route and pops only the entries above it. If that route is
    // not on the stack, nothing is popped.
    popBackStack(route, false)
}

/**
 * The receiver is nullable because LocalActivity.current can be null. In that case back does
 * nothing.
 */
private fun Activity?.finishActivity() {
    this?.finish()
}

fun NavGraphBuilder.ownedClubsDestination(navController: NavController) {
    composable<BellenorRoute.OwnedClubs> {
        OwnedClubsScreen(
            onMembershipClick = navController::navigateToOwnedClubMemberships,
            onBack = navController::popBackFromOwnedClubs
        )
    }
}

private fun NavController.navigateToOwnedClubMemberships(membership: ClubMembership) {
    bellenorNavigate(BellenorRoute.OwnedClubMemberships(membership.clubId))
}

private fun NavController.popBackFromOwnedClubs() {
    popBackStack()
}

fun NavGraphBuilder.ownedClubMembershipsDestination(navController: NavController) {
    composable<BellenorRoute.OwnedClubMemberships> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.OwnedClubMemberships>()
        // Share the view model of the OwnedClubs entry when it is on the back stack,
        // otherwise fall back to this entry's own store.
        val candidates = arrayOf(
            SharedViewModelRouteCandidate(BellenorRoute.OwnedClubs::class.simpleName ?: "UnknownRoute") { entry ->
                entry.destination.hasRoute<BellenorRoute.OwnedClubs>()
            }
        )
        // With the one candidate here the key is "OwnedClubs". With two candidates it would be
        // "A|B".
        val candidateKey = candidates.joinToString("|") { it.routeName }
        // Keyed on the entry and candidateKey, so the owner is worked out once per entry and not
        // on every recomposition. It is worked out again only when the candidate names change.
        val owner: ViewModelStoreOwner = remember(backStackEntry, candidateKey) {
            // Candidates are tried in array order, and the first one that resolves wins.
            val sharedOwner = candidates.firstNotNullOfOrNull { it.resolve(navController) }
            if (sharedOwner == null) {
                navigationLogger.warn {
                    "No shared owner for ${candidates.joinToString { it.routeName }} " +
                        "at ${navController.currentDestination?.route}; using route-scoped owner"
                }
                // In this case the view model is not shared and lasts only as long as this entry.
                backStackEntry
            } else {
                sharedOwner
            }
        }
        val viewModel = viewModel<OwnedClubViewModel>(viewModelStoreOwner = owner)
        OwnedClubMembershipsScreen(viewModel = viewModel, clubId = route.clubId, onBack = navController::popBackFromOwnedClubMemberships)
    }
}

private fun NavController.popBackFromOwnedClubMemberships() {
    popBackStack()
}

fun NavGraphBuilder.paymentSettingsDestination(navController: NavController) {
    composable<BellenorRoute.PaymentSettings> { backStackEntry ->
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        PaymentSettingsScreen(
            savedStateHandle = savedStateHandle,
            onPaymentHistoryClick = navController::navigateToPaymentHistory,
            onAccountClick = navController::navigateToViewPayoutAccount,
            onAddAccount = navController::navigateToCreatePayoutAccount,
            onBack = navController::closePaymentSettings
        )
    }
}

private fun NavController.navigateToPaymentHistory() {
    bellenorNavigate(BellenorRoute.PaymentHistory)
}

private fun NavController.navigateToViewPayoutAccount(payoutAccount: PayoutAccount) {
    bellenorNavigate(BellenorRoute.ViewPayoutAccount(payoutAccount.id))
}

private fun NavController.navigateToCreatePayoutAccount() {
    // The event is logged before navigating and uses the same "profile" source that the route
    // carries.
    BellenorAnalytics.instance.payoutAccountInitiated("profile")
    bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow1("profile"))
}

private fun NavController.closePaymentSettings() {
    popBackOrFinish()
}

fun NavGraphBuilder.paymentHistoryDestination(navController: NavController) {
    composable<BellenorRoute.PaymentHistory> {
        PaymentHistoryScreen(
            onReceiptClick = navController::navigateToPaymentReceipt,
            onBack = navController::popBackFromPaymentHistory
        )
    }
}

private fun NavController.navigateToPaymentReceipt(receipt: PaymentReceipt, fromTransactionsList: Boolean) {
    bellenorNavigate(BellenorRoute.PaymentReceiptDetail(receipt.id, fromTransactionsList))
}

private fun NavController.popBackFromPaymentHistory() {
    popBackStack()
}

// Route content for the group calendar settings, calendar selection, privacy
// and recommend destinations, plus their navigation callbacks.
internal fun NavGraphBuilder.meCalendarSettingsGraph(navController: NavController) {
    composable<BellenorRoute.GroupCalendarSettings> { entry ->
        // Shares the view model of the calendar settings entry when it is on the back stack.
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.GroupCalendarSettings>()
        GroupCalendarSettingsScreen(
            viewModel,
            route.groupId,
            { summary, selectedId -> navController.onGroupSummaryPicked(summary, selectedId) },
            { navController.popBackOrFinishHost() },
        )
    }
}

private fun NavController.onGroupSummaryPicked(
    summary: GroupSummary,
    selectedId: Long?,
) {
    // Only main group and subgroup summaries lead anywhere; any other summary type yields null and
    // the pick is ignored. The main group route carries the subgroup ids, not the subgroup
    // objects.
    val route = when (summary) {
        is MainGroupSummary -> BellenorRoute.SelectMainGroupCalendar(
            selectedId = selectedId,
            groupId = summary.groupId,
            groupName = summary.name,
            subgroups = summary.subgroups.map { it.id },
        )
        is SubgroupSummary -> BellenorRoute.SelectSubgroupCalendar(
            selectedId = selectedId,
            groupName = summary.group.name,
            subgroupName = summary.subgroup.name,
            subgroupColor = summary.subgroup.color,
            groupId = summary.groupId,
            subgroupId = summary.subgroup.id,
        )
        else -> null
    }
    if (route == null) return
    bellenorNavigate(route)
}

private fun NavController.popBackOrFinishHost() {
    // popBackStack returns false when nothing was popped, as when this screen is the only one on
    // the stack. The host activity then finishes with RESULT_OK instead of leaving an empty
    // screen.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}

private fun NavGraphBuilder.meDefaultCalendarGraph(navController: NavController) {
    composable<BellenorRoute.SelectDefaultCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.SelectDefaultCalendar>()
        SelectDefaultCalendarScreen(
            viewModel,
            route.selectedId,
            { navController.popBackOrFinish() },
        )
    }
}

private fun NavGraphBuilder.meMainGroupCalendarGraph(navController: NavController) {
    // Either the calendar settings or the group calendar settings entry can supply the shared view
    // model, so a selection made here reaches whichever screen opened it. Without either, the view
    // model is scoped to this entry.
    composable<BellenorRoute.SelectMainGroupCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
            sharedViewModelRouteCandidate<BellenorRoute.GroupCalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.SelectMainGroupCalendar>()
        SelectMainGroupCalendarScreen(
            viewModel,
            route.selectedId,
            route.groupId,
            route.groupName,
            route.subgroups,
            { navController.popOrFinishMainGroup() },
        )
    }
}

private fun NavController.popOrFinishMainGroup() {
    // Same rule as the other pickers: if nothing is popped, the host finishes with RESULT_OK.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}

private fun NavGraphBuilder.meSubgroupCalendarGraph(navController: NavController) {
    composable<BellenorRoute.SelectSubgroupCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
            sharedViewModelRouteCandidate<BellenorRoute.GroupCalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.SelectSubgroupCalendar>()
        SelectSubgroupCalendarScreen(
            viewModel,
            route.selectedId,
            route.groupName,
            route.subgroupName,
            route.subgroupColor,
            route.groupId,
            route.subgroupId,
            { navController.popOrFinishSubgroup() },
        )
    }
}

private fun NavController.popOrFinishSubgroup() {
    // If nothing is popped, the host finishes with RESULT_OK, as in the main group picker.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}

private fun NavGraphBuilder.mePrivacyAndTermsGraph(navController: NavController) {
    composable<BellenorRoute.PrivacyAndTerms> {
        PrivacyAndTermsScreen(
            onNavigateToLicenses = { navController.onLicensesClicked() },
            popBackStack = { navController.onBackPopped() },
        )
    }
}

private fun NavController.onLicensesClicked() {
    bellenorNavigate(BellenorRoute.Licenses)
}

private fun NavController.onBackPopped() {
    // The result of popBackStack is ignored, so on an empty stack the host is not finished.
    popBackStack()
}

private fun NavGraphBuilder.meAdditionalGraph(navController: NavController) {
    composable<BellenorRoute.Recommend> {
        // Pops Recommend and everything above it. If Recommend is not on the stack, nothing is
        // popped and the host stays open.
        RecommendScreen({ navController.popBackStack(route = BellenorRoute.Recommend, inclusive = true) })
    }
}
