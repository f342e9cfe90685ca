package com.bellenor.compose.nav

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.screens.ForgotPasswordScreen
import com.bellenor.compose.screens.OwnedClubMembershipsScreen
import com.bellenor.compose.screens.OwnedClubsScreen
import com.bellenor.compose.screens.PaymentHistoryScreen
import com.bellenor.compose.screens.PaymentSettingsScreen
import com.bellenor.compose.screens.SetNewPasswordScreen
import com.bellenor.model.pojo.Country
import com.bellenor.model.ui.ClubMembership
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.vm.OwnedClubViewModel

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
