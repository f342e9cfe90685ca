/*
 * Builds the account and settings section of the navigation graph. meSettingsGraph registers most
 * destinations inline and hands the rest to NavGraphBuilder extension functions declared further
 * down, all sharing one NavController. Each destination decodes its typed route with toRoute when
 * it needs arguments, builds its screen, and turns the screen's callbacks into bellenorNavigate
 * calls or back-stack pops. Values pass between entries in three ways: as route arguments, as a
 * Country stored under "country" in an entry's saved state, or through a view model shared with an
 * earlier back-stack entry. If that earlier entry is absent, the shared view model falls back to
 * the entry's own scope.
 */
package com.bellenor.compose.nav

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.res.stringResource
import com.bellenor.bellenor.R
import com.bellenor.compose.screens.AddEmailScreen
import com.bellenor.compose.screens.BindPhoneNumberScreen
import com.bellenor.compose.screens.CalendarSettingsScreen
import com.bellenor.compose.screens.CommentPushNotificationsScreen
import com.bellenor.compose.screens.ContactInformationScreen
import com.bellenor.compose.screens.EnableTfaScreen
import com.bellenor.compose.screens.ExportPayoutsScreen
import com.bellenor.compose.screens.GroupPushSettingsDetailScreen
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreen
import com.bellenor.compose.screens.LicensesScreen
import com.bellenor.compose.screens.MeScreen
import com.bellenor.compose.screens.PickNewPrimaryEmailScreen
import com.bellenor.compose.screens.PushNotificationsScreen
import com.bellenor.compose.screens.SelectCalendarAlertScreen
import com.bellenor.compose.screens.SelectPayoutScheduleScreen
import com.bellenor.compose.screens.TfaChangedDialog
import com.bellenor.compose.screens.VerifyEmailDialog
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreen
import com.bellenor.vm.MeViewModel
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
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.vm.OwnedClubViewModel
import com.bellenor.vm.OwnedMembership
import com.bellenor.vm.PushSettingsGroupItem
import com.bellenor.vm.TfaViewModel

// Registers the composable and dialog destinations for the account and settings
// screens on the given navigation graph builder, each wired to the shared
// navigation controller.
fun NavGraphBuilder.meSettingsGraph(navController: NavController) {
    // Root of the account area: every MeScreen row maps to a typed route, except logout, which
    // goes to the view model and does not navigate.
    composable<BellenorRoute.Me> {
        // MeScreen's own MeViewModel is scoped to this entry, so the offline logout below uses the
        // same instance.
        val modelMe: MeViewModel = viewModel()
        // A null membership from onOpenClubMembership opens the OwnedClubs list. A non-null one
        // skips the list and opens OwnedClubMemberships for its clubId, the same route OwnedClubs
        // pushes for a picked club. Back goes through popBackOrFinish rather than popBackStack.
        MeScreen(
            modelMe = modelMe,
            onOpenProfile = { navController.bellenorNavigate(BellenorRoute.ContactInformation) },
            onEditProfile = { navController.bellenorNavigate(BellenorRoute.EditProfile()) },
            onSecurity = { navController.bellenorNavigate(BellenorRoute.EditSecurity) },
            onMemberships = { navController.bellenorNavigate(BellenorRoute.OwnedMemberships) },
            onOpenClubMembership = { membership ->
                if (membership == null) navController.bellenorNavigate(BellenorRoute.OwnedClubs)
                else navController.bellenorNavigate(BellenorRoute.OwnedClubMemberships(membership.clubId))
            },
            onPayment = { navController.bellenorNavigate(BellenorRoute.PaymentSettings) },
            onNotifications = { navController.bellenorNavigate(BellenorRoute.PushNotifications()) },
            onCalendar = { navController.bellenorNavigate(BellenorRoute.CalendarSettings) },
            onInvite = { navController.bellenorNavigate(BellenorRoute.Recommend) },
            onPrivacy = { navController.bellenorNavigate(BellenorRoute.PrivacyAndTerms) },
            onLogout = { modelMe.logout() },
            onOpenDeveloperOptions = { navController.bellenorNavigate(BellenorRoute.TesterSettings) },
            onBack = { navController.popBackOrFinish() },
        )
    }

    // Email verification opens the dialog with the email that the screen reports.
    composable<BellenorRoute.ContactInformation> {
        // onEmailChanged ignores its first argument and puts only the new email into the dialog
        // route. The change-email, add-email and add-phone flows are all pushed on top, so popping
        // them returns here.
        ContactInformationScreen(
            onChangeEmailClicked = { navController.bellenorNavigate(BellenorRoute.PickNewPrimaryEmail) },
            onAddEmailClicked = { navController.bellenorNavigate(BellenorRoute.AddEmail) },
            onEmailChanged = { _, email -> navController.bellenorNavigate(BellenorRoute.VerifyEmailDialog(email = email)) },
            onAddPhoneClicked = { navController.bellenorNavigate(BellenorRoute.BindPhoneNumber) },
            onSecuritySettingsClicked = { navController.bellenorNavigate(BellenorRoute.EditSecurity) },
            onBackClicked = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.AddEmail> {
        AddEmailScreen(
            // The form is popped before the dialog opens, so dismissing the dialog returns to the
            // screen beneath it.
            onVerificationSent = { email ->
                navController.popBackStack()
                navController.bellenorNavigate(BellenorRoute.VerifyEmailDialog(email = email))
            },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    // Both dialogs use default DialogProperties. The confirm or dismiss button only pops the
    // dialog entry, which reveals the screen that opened it.
    dialog<BellenorRoute.VerifyEmailDialog>(
        dialogProperties = DialogProperties(),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.VerifyEmailDialog>()
        // The address comes only from the route argument, so the dialog shows whatever email its
        // opener put into VerifyEmailDialog.
        VerifyEmailDialog(
            email = route.email,
            onConfirmClick = {
                navController.popBackStack()
            },
        )
    }

    dialog<BellenorRoute.TfaChangedDialog>(
        dialogProperties = DialogProperties(),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.TfaChangedDialog>()
        // isTfaEnabled is the route's enabled flag, set by whoever opened the dialog. Nothing is
        // read from the account here.
        TfaChangedDialog(
            isTfaEnabled = route.enabled,
            onDismissClick = {
                navController.popBackStack()
            },
        )
    }

    // The calling code comes from a Country stored under "country" in this entry's saved state.
    // remove reads and clears it in one step, so a stored value is consumed once. With nothing
    // stored, the screen gets a null calling code.
    composable<BellenorRoute.EnableTfa> { backStackEntry ->
        val country = backStackEntry.savedStateHandle.remove<Country>("country")
        // On success it pushes the verification step with the identifier's value passed twice, the
        // token, and the enable flag set to true, which makes VerifyTfaEnableDisable build its
        // TfaViewModel for ENABLE.
        EnableTfaScreen(
            selectedCallingCode = country?.callingCode,
            onCallingCodeClick = { navController.navigateToSelectCountry() },
            onPhoneNumberSent = { identifier, token ->
                navController.bellenorNavigate(BellenorRoute.VerifyTfaEnableDisable(identifier.value, token, identifier.value, true))
            },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.PickNewPrimaryEmail> {
        // Selecting an address just pops this picker. The note link pushes AddEmail on top;
        // AddEmail pops itself before opening its dialog, so dismissing the dialog returns to this
        // picker.
        PickNewPrimaryEmailScreen(
            onSelected = { navController.popBackStack() },
            onNoteClick = { navController.bellenorNavigate(BellenorRoute.AddEmail) },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    // The code is checked on ValidateCodeToBindPhone, which gets the number and its token.
    composable<BellenorRoute.BindPhoneNumber> { backStackEntry ->
        val country = backStackEntry.savedStateHandle.remove<Country>("country")
        // onCodeSent delivers the token first and the E.164 number second, while the
        // ValidateCodeToBindPhone route takes the number first, so the order is swapped when
        // building it.
        BindPhoneNumberScreen(
            selectedCallingCode = country?.callingCode,
            onCountryCodeClicked = { navController.navigateToSelectCountry() },
            onCodeSent = { token, e164 -> navController.bellenorNavigate(BellenorRoute.ValidateCodeToBindPhone(e164, token)) },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    // Can open the TFA-changed dialog, which sits above the security settings until dismissed.
    composable<BellenorRoute.VerifyTfaEnableDisable> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.VerifyTfaEnableDisable>()
        // If rememberRouteUserIdentifierOrExit yields null, the destination returns before
        // composing anything, so the verify screen never appears without an identifier.
        val identifier = navController.rememberRouteUserIdentifierOrExit(route.identifier) ?: return@composable
        // The factory picks ENABLE or DISABLE from route.isEnableTfa. The header shows
        // tfaPhoneNumber when present, otherwise the identifier's value. onResult forwards the
        // route together with the result to onEnableDisableTfaVerified, while onComplete passes
        // only the controller to onEnableDisableTfaBack.
        VerifyToEnableDisableTfaScreen(
            model = viewModel(factory = TfaViewModel.Factory(if (route.isEnableTfa) TwoFactorAuthType.ENABLE else TwoFactorAuthType.DISABLE)),
            identifier = identifier,
            enable = route.isEnableTfa,
            contact = route.authToken,
            headerText = route.tfaPhoneNumber ?: identifier.value,
            onResult = { result -> onEnableDisableTfaVerified(navController, route, result) },
            onComplete = { onEnableDisableTfaBack(navController) },
        )
    }

    // This destination and the two below hand their whole body to a compose function. Each
    // receives the controller, the AnimatedContentScope receiver (this) and the entry, and does
    // its own route decoding there.
    composable<BellenorRoute.VerifyTfaToResetPwd> { backStackEntry ->
        composeVerifyTfaToResetPwdScreen(navController, this, backStackEntry)
    }

    // Reached from ForgotPassword through navigateToValidateCode, which builds the route from the
    // identifier's value, the sentTo text and the fromLogin flag.
    composable<BellenorRoute.ValidateCodeToResetPwd> { backStackEntry ->
        composeValidateCodeToResetPwdScreen(navController, this, backStackEntry)
    }

    composable<BellenorRoute.ValidateCodeToBindPhone> { backStackEntry ->
        composeBindPhoneScreen(navController, this, backStackEntry)
    }

    // Each profile field is its own destination pushed on top of this one, and each pops on save
    // or back, so the user returns here. ChangeProfileCountry is built with its default arguments.
    composable<BellenorRoute.EditProfile> {
        EditProfileScreen(
            onNameClick = { navController.bellenorNavigate(BellenorRoute.ChangeProfileName) },
            onGenderClick = { navController.bellenorNavigate(BellenorRoute.ChangeProfileGender) },
            onCountryClick = { navController.bellenorNavigate(BellenorRoute.ChangeProfileCountry()) },
            onTimezoneClick = { navController.bellenorNavigate(BellenorRoute.ChangeProfileTimezone) },
            onDeleteAccountClick = { navController.bellenorNavigate(BellenorRoute.DeleteAccount) },
            onBackClick = {
                navController.popBackOrFinish()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileName> {
        ChangeProfileNameScreen(
            onSaved = { navController.popBackStack() },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileGender> {
        // The current gender is read from Me.myProfile when this entry composes; it is not passed
        // through the route.
        ChangeProfileGenderScreen(
            gender = Me.myProfile.gender,
            onSaved = { navController.popBackStack() },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileCountry> {
        ChangeProfileCountryScreen(
            onProfileUpdated = { navController.popBackStack() },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ChangeProfileTimezone> {
        ChangeProfileTimezoneScreen(
            onSaved = { navController.popBackStack() },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.DeleteAccount> {
        // Deleting the account takes two pushed steps, DeleteAccount and then
        // DeleteAccountConfirm. Back from the confirm step returns to the first step.
        DeleteAccountScreen(
            onDeleteAccountClick = { navController.bellenorNavigate(BellenorRoute.DeleteAccountConfirm) },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.DeleteAccountConfirm> {
        DeleteAccountConfirmScreen(
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.OwnedMemberships> {
        // Each membership opens ViewMembershipProfile with its membershipGid and the flag true.
        OwnedMembershipsScreen(
            onMembershipClick = { membership ->
                navController.bellenorNavigate(BellenorRoute.ViewMembershipProfile(membership.membershipGid, true))
            },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    // Both this screen and ChangePassword can push ForgotPassword. Back returns to whichever
    // opened it. Turning TFA off is verified on VerifyTfaEnableDisable with the token given here.
    composable<BellenorRoute.EditSecurity> {
        // The phone number from onTokenReceived is passed twice, as the identifier and as the
        // header text, with token.value as the auth token.
        EditSecurityScreen(
            onChangePassword = { navController.bellenorNavigate(BellenorRoute.ChangePassword) },
            onEnable2fa = { navController.bellenorNavigate(BellenorRoute.EnableTfa) },
            onTokenReceived = { phoneNumber, token ->
                navController.bellenorNavigate(BellenorRoute.VerifyTfaEnableDisable(phoneNumber, token.value, phoneNumber, false))
            },
            onBack = {
                navController.popBackOrFinish()
            },
        )
    }

    composable<BellenorRoute.ChangePassword> {
        // A successful change pops back to EditSecurity. Forgot-password goes through
        // navigateToForgotPassword, which always sets fromLogin = false.
        ChangePasswordScreen(
            onForgotPassword = { navController.navigateToForgotPassword() },
            onPasswordChanged = { navController.popBackStack() },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    // Each call below adds destinations defined by its own NavGraphBuilder extension, with the
    // same controller.
    forgotPasswordDestination(navController)
    setNewPasswordDestination(navController)
    ownedClubsDestination(navController)
    ownedClubMembershipsDestination(navController)
    paymentSettingsDestination(navController)
    paymentHistoryDestination(navController)
    editPayoutExtraOwnerDestination(navController)
    // The flow as it is opened from outside this graph (the payout-account picker, the deep link): its first step, with
    // the entrance, in its place.
    composable<BellenorRoute.CreatePayoutAccountFlow> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountFlow>()
        // The effect is keyed on the route, so the redirect runs once for this entry and not on
        // every recomposition. popUpTo with inclusive = true removes this CreatePayoutAccountFlow
        // entry. Back from the first step therefore never lands on this empty redirect, which
        // would otherwise fire again.
        LaunchedEffect(route) {
            navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow1(route.entrance)) {
                popUpTo<BellenorRoute.CreatePayoutAccountFlow> { inclusive = true }
            }
        }
    }
    createPayoutAccountFlow1Destination(navController)
    createPayoutAccountFlow2Destination(navController)

    // This destination and the three below delegate in the same way as the verify destinations:
    // controller, scope and entry go to a compose function.
    composable<BellenorRoute.CreatePayoutAccountFlow3> { backStackEntry ->
        composeCreateAccountFlow3Screen(navController, this, backStackEntry)
    }

    composable<BellenorRoute.CreatePayoutAccountSelectCountry> { backStackEntry ->
        composeSelectCountryScreen(navController, this, backStackEntry)
    }

    composable<BellenorRoute.ViewPayoutAccount> { backStackEntry ->
        composeViewAccountScreen(navController, this, backStackEntry)
    }

    composable<BellenorRoute.AddPayoutAccountMissingInfo> { backStackEntry ->
        composeAddMissingInfoScreen(navController, this, backStackEntry)
    }

    composable<BellenorRoute.SelectPayoutSchedule> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.SelectPayoutSchedule>()
        // route.accountId is passed as consentId, and the route's payoutSchedule is the starting
        // choice. onSavePending only pops this entry.
        SelectPayoutScheduleScreen(
            consentId = route.accountId,
            initialSchedule = route.payoutSchedule,
            onSavePending = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.ExportPayouts> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.ExportPayouts>()
        // The same accountId route field is passed here as clubId.
        ExportPayoutsScreen(
            clubId = route.accountId,
            onBackClick = {
                navController.popBackStack()
            },
        )
    }

    // jumpToGroupTab opens the per-group page; the global page's comment row opens the comment
    // settings for all groups, and a group row opens that group's overview.
    composable<BellenorRoute.PushNotifications> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.PushNotifications>()
        // hasGlobal takes the route's jumpToGroupTab value unchanged. The global comment row opens
        // CommentPushSettings with default arguments, while a group row opens
        // GroupPushSettingOverview keyed by the row's groupGid.
        PushNotificationsScreen(
            hasGlobal = route.jumpToGroupTab,
            onConfigureGlobal = { navController.bellenorNavigate(BellenorRoute.CommentPushSettings()) },
            onOpenGroupSettings = { item -> navController.bellenorNavigate(BellenorRoute.GroupPushSettingOverview(item.groupGid)) },
            onBack = {
                navController.popBackOrFinish()
            },
        )
    }

    // The detail route receives the group, its name and the subgroup, so one detail destination
    // serves every group and subgroup.
    composable<BellenorRoute.GroupPushSettingOverview> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.GroupPushSettingOverview>()
        GroupPushSettingsOverviewScreen(
            groupId = route.groupGid,
            onItemClicked = { groupId, name, subgroupId ->
                navController.bellenorNavigate(BellenorRoute.GroupPushSettingsDetail(groupId, name, subgroupId))
            },
            navigateBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.GroupPushSettingsDetail> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.GroupPushSettingsDetail>()
        // A null subtitle becomes an empty group name. The posts link opens CommentPushSettings
        // with both ids, whereas the global row on PushNotifications passes none.
        GroupPushSettingsDetailScreen(
            groupId = route.groupId,
            groupName = route.subtitle.orEmpty(),
            groupSubId = route.subgroupId,
            navigateToGroupPostsScreen = { groupId, subgroupId ->
                navController.bellenorNavigate(BellenorRoute.CommentPushSettings(groupId, subgroupId))
            },
            onBack = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.CommentPushSettings> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.CommentPushSettings>()
        CommentPushNotificationsScreen(
            groupId = route.groupGid,
            subgroupId = route.subgroupGid,
            onBack = {
                navController.popBackStack()
            },
        )
    }

    // The calendar pickers share this entry's CalendarViewModel (getSharedOrRouteScopedViewModel).
    composable<BellenorRoute.CalendarSettings> {
        // Back uses popBackOrFinishHost, which finishes the host activity with RESULT_OK when
        // there is nothing left to pop. onSettingsChanged ignores its second argument and passes
        // only the group's id.
        CalendarSettingsScreen(
            onCalendarSelected = { calendarId -> navController.bellenorNavigate(BellenorRoute.SelectDefaultCalendar(calendarId)) },
            onReminderSelected = { minutes -> navController.bellenorNavigate(BellenorRoute.SelectCalendarAlert(minutes)) },
            onSettingsChanged = { group, _ -> navController.bellenorNavigate(BellenorRoute.GroupCalendarSettings(group.groupId)) },
            onBack = {
                navController.popBackOrFinishHost()
            },
        )
    }

    // If getSharedOrRouteScopedViewModel returns null, this destination composes nothing. The
    // picker starts from route.minutes, the reminder value that CalendarSettings passed in.
    composable<BellenorRoute.SelectCalendarAlert> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
        ) ?: return@composable
        val route = entry.toRoute<BellenorRoute.SelectCalendarAlert>()
        SelectCalendarAlertScreen(
            viewModel = viewModel,
            inputMinutes = route.minutes,
            onCloseClick = {
                navController.popBackStack()
            },
        )
    }

    // The calendar pickers, privacy and recommend destinations are added by the private builders
    // further down.
    meCalendarSettingsGraph(navController)
    meDefaultCalendarGraph(navController)
    meMainGroupCalendarGraph(navController)
    meSubgroupCalendarGraph(navController)
    mePrivacyAndTermsGraph(navController)
    meAdditionalGraph(navController)

    // Reached from PrivacyAndTerms through onLicensesClicked.
    composable<BellenorRoute.Licenses> {
        LicensesScreen(
            onBack = {
                navController.popBackStack()
            },
        )
    }
}

// Navigation destinations of the "me" settings graph, with the small helpers
// that their callbacks call to navigate or pop the back stack.

fun NavGraphBuilder.forgotPasswordDestination(navController: NavController) {
    // The prefilled phone number and email come from the route. The calling code comes from
    // "country" in saved state and is consumed the same way as on EnableTfa.
    composable<BellenorRoute.ForgotPassword> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.ForgotPassword>()
        val country = backStackEntry.savedStateHandle.remove<Country>("country")
        // route.fromLogin is forwarded inside onVerificationSent, so the code-validation step
        // carries the same flag this screen was opened with. The callback's third value is
        // ignored.
        ForgotPasswordScreen(
            phoneNumber = route.initialPhoneNumber,
            email = route.initialEmail,
            selectedCallingCode = country?.callingCode,
            onSelectCallingCode = navController::navigateToSelectCountry,
            onVerificationSent = { identifier, sentTo, _ -> navController.navigateToValidateCode(identifier, sentTo, route.fromLogin) },
            onBack = navController::closeForgotPassword
        )
    }
}

/**
 * Settings always opens the reset with fromLogin = false. If that flag reaches SetNewPassword
 * unchanged, popToLoginOrSecurity returns to EditSecurity rather than Login.
 */
private fun NavController.navigateToForgotPassword() = bellenorNavigate(BellenorRoute.ForgotPassword(fromLogin = false))

private fun NavController.popBackFromForgotPassword() {
    popBackStack()
}

private fun NavController.popBackToParent() {
    popBackStack()
}

/**
 * Opens the country picker with default arguments. The three screens that call this read a Country
 * under "country" from their own saved state.
 */
private fun NavController.navigateToSelectCountry() = bellenorNavigate(BellenorRoute.SelectCountryForResult())

private fun NavController.navigateToValidateCode(identifier: UserIdentifier, sentTo: String, fromLogin: Boolean) {
    // Only the identifier's value goes into the route, as a plain string.
    val route = BellenorRoute.ValidateCodeToResetPwd(identifier.value, sentTo, fromLogin)
    bellenorNavigate(route)
}

/**
 * Closing ForgotPassword goes through popBackOrFinish, unlike the single-pop helpers around it,
 * which call popBackStack directly.
 */
private fun NavController.closeForgotPassword() {
    popBackOrFinish()
}

fun NavGraphBuilder.setNewPasswordDestination(navController: NavController) {
    composable<BellenorRoute.SetNewPassword> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.SetNewPassword>()
        // LocalActivity.current may be null. finishActivity is declared on Activity?, so the bound
        // reference compiles and does nothing when there is no activity.
        val context = LocalActivity.current
        // fromSignup takes route.fromLogin. onSuccess receives a Boolean, which
        // popToLoginOrSecurity uses to choose the screen to return to.
        SetNewPasswordScreen(
            token = route.passwordToken,
            fromSignup = route.fromLogin,
            onSuccess = navController::popToLoginOrSecurity,
            onUnauthorized = context::finishActivity
        )
    }
}

private fun NavController.popToLoginOrSecurity(fromLogin: Boolean) {
    val route = if (fromLogin) BellenorRoute.Login else BellenorRoute.EditSecurity
    // With inclusive = false, everything above the target is popped and the target stays. For
    // example, fromLogin = false leaves EditSecurity on top after the reset. If the target is not
    // on the back stack, nothing is popped.
    popBackStack(route, false)
}

/**
 * Finishes the activity when one is present; does nothing on null.
 */
private fun Activity?.finishActivity() {
    this?.finish()
}

fun NavGraphBuilder.ownedClubsDestination(navController: NavController) {
    composable<BellenorRoute.OwnedClubs> {
        // Picking a club pushes OwnedClubMemberships for its clubId, which reuses this entry's
        // OwnedClubViewModel while this entry stays on the stack.
        OwnedClubsScreen(
            onItemClick = navController::navigateToOwnedClubMemberships,
            onBackClick = navController::popBackFromOwnedClubs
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
            sharedViewModelRouteCandidate<BellenorRoute.OwnedClubs>()
        )
        // The joined candidate names become a remember key. With the single candidate here, the
        // key is just that candidate's name.
        val candidateKey = candidates.joinToString("|") { it.name }
        // Keyed on the entry and the candidate names, so the owner is resolved once per entry, and
        // again only if the candidate list changes.
        val owner: ViewModelStoreOwner = remember(backStackEntry, candidateKey) {
            // Takes the first candidate, in array order, whose resolve returns an owner.
            val sharedOwner = candidates.firstNotNullOfOrNull { it.resolve(navController) }
            if (sharedOwner == null) {
                navigationLogger.warn {
                    "No shared owner for ${candidates.joinToString { it.name }} " +
                        "at ${navController.currentDestination?.route}; using route-scoped owner"
                }
                // Falling back to the entry gives a view model that lives only as long as this
                // memberships entry. This happens when MeScreen opens a club directly, with no
                // OwnedClubs entry beneath.
                backStackEntry
            } else {
                sharedOwner
            }
        }
        // viewModel returns the OwnedClubViewModel already in that owner's store, or creates one
        // there.
        val viewModel = viewModel<OwnedClubViewModel>(viewModelStoreOwner = owner)
        OwnedClubMembershipsScreen(model = viewModel, clubGid = route.clubId, onBackClick = navController::popBackFromOwnedClubMemberships)
    }
}

private fun NavController.popBackFromOwnedClubMemberships() {
    popBackStack()
}

fun NavGraphBuilder.paymentSettingsDestination(navController: NavController) {
    composable<BellenorRoute.PaymentSettings> { backStackEntry ->
        val savedStateHandle = backStackEntry.savedStateHandle
        // The screen receives this entry's SavedStateHandle directly, so it reads and writes this
        // entry's saved state itself.
        PaymentSettingsScreen(
            savedStateHandle = savedStateHandle,
            onPaymentHistoryClicked = navController::navigateToPaymentHistory,
            onPayoutMethodClicked = navController::navigateToViewPayoutAccount,
            onAddPayoutMethodClicked = navController::navigateToCreatePayoutAccount,
            onBackClicked = navController::closePaymentSettings
        )
    }
}

private fun NavController.navigateToPaymentHistory() {
    bellenorNavigate(BellenorRoute.PaymentHistory)
}

private fun NavController.navigateToViewPayoutAccount(payoutAccount: PayoutAccount) {
    // Only the account's id goes into the route.
    bellenorNavigate(BellenorRoute.ViewPayoutAccount(payoutAccount.id))
}

private fun NavController.navigateToCreatePayoutAccount() {
    // The analytics event fires before navigating, and both use the "profile" entrance. This goes
    // straight to CreatePayoutAccountFlow1, not through the CreatePayoutAccountFlow redirect, so
    // no redirect entry is created.
    BellenorAnalytics.instance.payoutAccountInitiated("profile")
    bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow1("profile"))
}

private fun NavController.closePaymentSettings() {
    popBackOrFinish()
}

fun NavGraphBuilder.paymentHistoryDestination(navController: NavController) {
    composable<BellenorRoute.PaymentHistory> {
        PaymentHistoryScreen(
            onReceipt = navController::navigateToPaymentReceipt,
            onBack = navController::popBackFromPaymentHistory
        )
    }
}

private fun NavController.navigateToPaymentReceipt(receipt: PaymentReceipt, fromTransactionsList: Boolean) {
    // Passes the receipt id and the fromTransactionsList flag through unchanged.
    bellenorNavigate(BellenorRoute.PaymentReceiptDetail(receipt.id, fromTransactionsList))
}

private fun NavController.popBackFromPaymentHistory() {
    popBackStack()
}

// Route content for the group calendar settings, calendar selection, privacy
// and recommend destinations, plus their navigation callbacks.
internal fun NavGraphBuilder.meCalendarSettingsGraph(navController: NavController) {
    // Shares CalendarViewModel with the CalendarSettings entry; when none can be obtained, nothing
    // is composed.
    composable<BellenorRoute.GroupCalendarSettings> { entry ->
        // Shares the view model of the calendar settings entry when it is on the back stack.
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
        ) ?: return@composable
        val route = entry.toRoute<BellenorRoute.GroupCalendarSettings>()
        // A picked summary is routed by onGroupSummaryPicked. Back goes through
        // popBackOrFinishHost, as on CalendarSettings.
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
    // A MainGroupSummary with two subgroups yields SelectMainGroupCalendar carrying both subgroup
    // ids. A SubgroupSummary yields SelectSubgroupCalendar with its group's name and the
    // subgroup's name, color and id. Any other summary type yields null.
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
    // Summary types other than the two handled above cause no navigation.
    if (route == null) return
    bellenorNavigate(route)
}

private fun NavController.popBackOrFinishHost() {
    // popBackStack returns false when nothing was popped; in that case the host activity is
    // finished with RESULT_OK instead.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}

private fun NavGraphBuilder.meDefaultCalendarGraph(navController: NavController) {
    // Same view model sharing as the alert picker. route.selectedId is the calendar id that
    // CalendarSettings passed in.
    composable<BellenorRoute.SelectDefaultCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
        ) ?: return@composable
        val route = entry.toRoute<BellenorRoute.SelectDefaultCalendar>()
        SelectDefaultCalendarScreen(
            viewModel,
            route.selectedId,
            { navController.popBackOrFinish() },
        )
    }
}

private fun NavGraphBuilder.meMainGroupCalendarGraph(navController: NavController) {
    // Two candidates are listed, CalendarSettings first and GroupCalendarSettings second;
    // GroupCalendarSettings itself shares the CalendarSettings view model when that entry is
    // present.
    composable<BellenorRoute.SelectMainGroupCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
            sharedViewModelRouteCandidate<BellenorRoute.GroupCalendarSettings>(),
        ) ?: return@composable
        val route = entry.toRoute<BellenorRoute.SelectMainGroupCalendar>()
        // subgroups is the id list built in onGroupSummaryPicked from the MainGroupSummary.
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
    // Same pop-or-finish rule as popBackOrFinishHost: finish with RESULT_OK only when nothing
    // could be popped.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}

private fun NavGraphBuilder.meSubgroupCalendarGraph(navController: NavController) {
    composable<BellenorRoute.SelectSubgroupCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
            sharedViewModelRouteCandidate<BellenorRoute.GroupCalendarSettings>(),
        ) ?: return@composable
        val route = entry.toRoute<BellenorRoute.SelectSubgroupCalendar>()
        // All subgroup details come from the route, filled in by onGroupSummaryPicked from the
        // SubgroupSummary.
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
    // Same pop-or-finish rule as the main group picker.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}

private fun NavGraphBuilder.mePrivacyAndTermsGraph(navController: NavController) {
    composable<BellenorRoute.PrivacyAndTerms> {
        // Licenses is pushed on top, and back from this screen is a plain pop.
        PrivacyAndTermsScreen(
            onLicenseClick = { navController.onLicensesClicked() },
            onSettingsBack = { navController.onBackPopped() },
        )
    }
}

private fun NavController.onLicensesClicked() {
    bellenorNavigate(BellenorRoute.Licenses)
}

private fun NavController.onBackPopped() {
    popBackStack()
}

private fun NavGraphBuilder.meAdditionalGraph(navController: NavController) {
    composable<BellenorRoute.Recommend> {
        // Pops up to and including the Recommend entry, so anything pushed above it is removed as
        // well.
        RecommendScreen({ navController.popBackStack(route = BellenorRoute.Recommend, inclusive = true) })
    }
}
