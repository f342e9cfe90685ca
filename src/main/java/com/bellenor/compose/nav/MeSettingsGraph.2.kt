package com.bellenor.compose.nav

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute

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
        // navigateTopLevelUnder with BellenorTopLevelTab.ME.
        ProfileRoute(
            presenter = ProfileViewModel(
                session = app.session,
                sportsRepository = app.sportsRepositoryProvider(),
                appDataCache = app.appDataCache,
                profileRemoteSource = app.profileRemoteSource,
                logOutSession = app::logOut,
            ),
            onOpenProfileDetails = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.EditProfile()) },
            onOpenDeleteAccount = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.DeleteAccount) },
            onOpenManageCalendar = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CalendarSettings()) },
            onOpenLegalAndPrivacy = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.PrivacyAndTerms) },
            onOpenRecommendedSubgroups = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.MyClubs) },
            onOpenRecommend = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.Recommend) },
            onOpenContactInfo = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ContactInformation) },
            onOpenEnableTfa = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.EnableTfa) },
            onOpenChangePassword = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ValidateCodeToResetPwd(action = ProfilePendingAction.CHANGE_PASSWORD)) },
            onOpenResetPassword = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ValidateCodeToResetPwd(action = ProfilePendingAction.RESET_PASSWORD)) },
            onOpenBindPhoneNumber = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ValidateCodeToBindPhone) },
            onOpenPaymentSettings = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.PaymentSettings) },
            onOpenOwnedClubs = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.OwnedClubs) },
            onOpenOwnedPersonalMemberships = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.OwnedMemberships) },
        )
    }

    // Email verification opens the dialog with the requestId and email that the screen reports.
    composable<BellenorRoute.ContactInformation> {
        ContactInformationRoute(
            onOpenAddEmail = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.AddEmail) },
            onOpenVerifyEmail = { requestId, email -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.VerifyEmailDialog(requestId = requestId, email = email)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.AddEmail> {
        AddEmailRoute(
            onOpenVerifyEmail = { requestId, email -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.VerifyEmailDialog(requestId = requestId, email = email)) },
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
            onOpenBindPhoneNumber = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.BindPhoneNumber()) },
        )
    }

    // Uses the same add-email and verify-email targets as ContactInformation, so both screens end
    // in the same dialog.
    composable<BellenorRoute.PickNewPrimaryEmail> {
        PickNewPrimaryEmailRoute(
            onOpenAddEmail = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.AddEmail) },
            onOpenVerifyEmail = { requestId, email -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.VerifyEmailDialog(requestId = requestId, email = email)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // The pendingAction given by the screen is forwarded unchanged to SetNewPassword.
    composable<BellenorRoute.BindPhoneNumber> {
        BindPhoneNumberRoute(
            onOpenSetNewPassword = { pendingAction -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.SetNewPassword(pendingAction = pendingAction)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Can open either SetNewPassword or the TFA-changed dialog. The dialog sits above this screen
    // until it is dismissed.
    composable<BellenorRoute.VerifyTfaEnableDisable> {
        VerifyTfaEnableDisableRoute(
            onOpenSetNewPassword = { pendingAction -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.SetNewPassword(pendingAction = pendingAction)) },
            onOpenTfaChangedDialog = { enabled -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.TfaChangedDialog(enabled = enabled)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // ValidateCodeToResetPwd was popped on the way here, so Back from this step skips the code
    // screen. SetNewPassword is pushed without popping, so Back from it returns here.
    composable<BellenorRoute.VerifyTfaToResetPwd> {
        VerifyTfaToResetPwdRoute(
            onOpenSetNewPassword = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.SetNewPassword()) },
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
                navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.SetNewPassword()) {
                    // Inclusive pop drops the code-entry screen, so Back from SetNewPassword lands
                    // on whatever was below ValidateCodeToResetPwd rather than asking for the code
                    // again.
                    popUpTo<BellenorRoute.ValidateCodeToResetPwd> { inclusive = true }
                }
            },
            onValidCredentialsWithTfa = {
                navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.VerifyTfaToResetPwd) {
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
                navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.BindPhoneNumber()) {
                    // Inclusive pop swaps the code-entry screen for BindPhoneNumber, so Back
                    // cannot return to an already used code.
                    popUpTo<BellenorRoute.ValidateCodeToBindPhone> { inclusive = true }
                }
            },
            onOpenVerifyTfaEnableDisable = { pendingAction, pendingPhoneNumber ->
                navController.navigateTopLevelUnder(
                    BellenorTopLevelTab.ME,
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
            onOpenName = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ChangeProfileName) },
            onOpenGender = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ChangeProfileGender) },
            onOpenCountry = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ChangeProfileCountry) },
            onOpenTimezone = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ChangeProfileTimezone) },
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
            onOpenDeleteAccountConfirm = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.DeleteAccountConfirm) },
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
            onOpenClub = { groupId -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ClubDetail(groupId = groupId)) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Both this screen and ChangePassword can push ForgotPassword. Back returns to whichever
    // opened it.
    composable<BellenorRoute.EditSecurity> {
        EditSecurityRoute(
            onOpenChangePassword = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ChangePassword) },
            onOpenTfaEnable = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.EnableTfa) },
            onOpenForgotPassword = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ForgotPassword) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangePassword> {
        ChangePasswordRoute(
            onOpenForgotPassword = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ForgotPassword) },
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
            onOpenClub = { groupId -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ClubDetail(groupId = groupId)) },
            onOpenPayoutAccounts = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.PaymentSettings) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.OwnedClubMemberships> {
        OwnedClubMembershipsRoute(
            onOpenEditPayoutExtraOwner = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.EditPayoutExtraOwner) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    // Create and update both start at CreatePayoutAccountFlow1, differing only in
    // PaymentSetupFlowMode.
    composable<BellenorRoute.PaymentSettings> {
        PaymentSettingsRoute(
            onOpenPaymentHistory = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.PaymentHistory) },
            onOpenOwnedClubMemberships = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.OwnedClubMemberships) },
            onOpenCreatePayoutAccount = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CreatePayoutAccountFlow1(mode = PaymentSetupFlowMode.CREATE)) },
            onOpenUpdatePayoutAccount = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CreatePayoutAccountFlow1(mode = PaymentSetupFlowMode.UPDATE)) },
            onOpenViewPayoutAccount = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ViewPayoutAccount) },
            onOpenAddPayoutAccountMissingInfo = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.AddPayoutAccountMissingInfo) },
            onOpenSelectPayoutSchedule = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.SelectPayoutSchedule) },
            onOpenExportPayouts = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ExportPayouts) },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.PaymentHistory> {
        PaymentHistoryRoute(
            onOpenPaymentSettings = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.PaymentSettings) },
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
            onOpenSelectCountry = { mode -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CreatePayoutAccountSelectCountry(mode = mode)) },
            onOpenBusinessDetails = { mode -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CreatePayoutAccountFlow2(mode = mode)) },
            onNavigateToViewAccount = {
                navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ViewPayoutAccount) {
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
                navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CreatePayoutAccountFlow3(mode = mode))
            },
            onNavigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.CreatePayoutAccountFlow3> {
        CreatePayoutAccountBankAccountRoute(
            onOpenViewAccount = {
                navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ViewPayoutAccount) {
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
                navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CreatePayoutAccountFlow1(mode = PaymentSetupFlowMode.CREATE)) {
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
            onOpenManagePayoutAccount = { mode -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.CreatePayoutAccountFlow1(mode = mode)) },
            onOpenPaymentSettings = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.PaymentSettings) },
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
            onOpenViewPayoutAccount = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.ViewPayoutAccount) },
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
            onOpenGroupPushSettingsOverview = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.GroupPushSettingOverview) },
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
                navController.navigateTopLevelUnder(
                    BellenorTopLevelTab.ME,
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
            onOpenMainCalendarSubscription = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.SelectMainGroupCalendar) },
            onOpenSubgroupCalendarSubscription = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.SelectSubgroupCalendar) },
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
            onNavigateToUrl = { url -> navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.WebView(url = url)) },
            onNavigateToLicenses = { navController.navigateTopLevelUnder(BellenorTopLevelTab.ME, BellenorRoute.Licenses) },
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
