package com.bellenor.compose.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bellenor.compose.screens.ChangePasswordScreen
import com.bellenor.compose.screens.ChangeProfileCountryScreen
import com.bellenor.compose.screens.ChangeProfileGenderScreen
import com.bellenor.compose.screens.ChangeProfileNameScreen
import com.bellenor.compose.screens.ChangeProfileTimezoneScreen
import com.bellenor.compose.screens.DeleteAccountConfirmScreen
import com.bellenor.compose.screens.DeleteAccountScreen
import com.bellenor.compose.screens.EditProfileScreen
import com.bellenor.compose.screens.EditSecurityScreen
import com.bellenor.compose.screens.OwnedMembershipsScreen
import com.bellenor.sdk.domain.session.Me

// Settings navigation graph: the composable entries for the profile, account deletion,
// membership and security screens, with the navigation callbacks handed to each screen.
internal fun NavGraphBuilder.meSettingsGraph(
    navController: NavController,
) {
    // The finishAllAfterEdit flag is forwarded only to the country screen. Name, gender and
    // timezone edits always pop back, whatever this flag says.
    composable<BellenorRoute.EditProfile> { entry ->
        val finishAllAfterEdit = entry.toRoute<BellenorRoute.EditProfile>().finishAllAfterEdit
        // Back here uses popBackOrFinish, unlike every other entry in this graph, which only pops
        // the back stack.
        EditProfileScreen(
            onNameClick = { navController.bellenorNavigate(BellenorRoute.ChangeProfileName) },
            onGenderClick = { navController.bellenorNavigate(BellenorRoute.ChangeProfileGender) },
            onCountryClick = {
                navController.bellenorNavigate(BellenorRoute.ChangeProfileCountry(finishAllAfterEdit))
            },
            onTimezoneClick = { navController.bellenorNavigate(BellenorRoute.ChangeProfileTimezone) },
            onDeleteAccountClick = { navController.bellenorNavigate(BellenorRoute.DeleteAccount) },
            onBackClick = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.ChangeProfileName> {
        ChangeProfileNameScreen(
            onBackClick = navController::popBackStack,
            onDismiss = navController::popBackStack,
        )
    }
    composable<BellenorRoute.ChangeProfileGender> {
        // Gender comes from Me when this entry composes, not from the route, so the screen opens
        // with the session's current value.
        val gender = Me.gender
        ChangeProfileGenderScreen(
            gender = gender,
            onBackClick = navController::popBackStack,
            onDismiss = navController::popBackStack,
        )
    }
    composable<BellenorRoute.ChangeProfileCountry> { entry ->
        val finishAllAfterEdit = entry.toRoute<BellenorRoute.ChangeProfileCountry>().finishAllAfterEdit
        ChangeProfileCountryScreen(
            // Opened from a flow that ends after this edit: close the host activity instead of going back.
            onDone = {
                if (finishAllAfterEdit) {
                    navController.finishHostActivity()
                } else {
                    navController.popBackStack()
                }
            },
            onBackClick = navController::popBackStack,
        )
    }
    composable<BellenorRoute.ChangeProfileTimezone> {
        ChangeProfileTimezoneScreen(
            onBackClick = navController::popBackStack,
            onDismiss = navController::popBackStack,
        )
    }
    // Continue opens the confirm step on top of this one, so back from the confirm step returns
    // here.
    composable<BellenorRoute.DeleteAccount> {
        DeleteAccountScreen(
            onContinueClick = { navController.bellenorNavigate(BellenorRoute.DeleteAccountConfirm) },
            onBackClick = navController::popBackStack,
        )
    }
    composable<BellenorRoute.DeleteAccountConfirm> {
        DeleteAccountConfirmScreen(
            onBackClick = navController::popBackStack,
        )
    }
    composable<BellenorRoute.OwnedMemberships> {
        OwnedMembershipsScreen(
            onMembershipClick = { membership ->
                navController.bellenorNavigate(
                    BellenorRoute.ViewMembershipProfile(membership.membershipGid),
                )
            },
            onBackClick = navController::popBackStack,
        )
    }
    // Verifying TFA opens VerifyTfaEnableDisable with the email as both its first and third
    // argument and the token's raw value.
    composable<BellenorRoute.EditSecurity> {
        EditSecurityScreen(
            onChangePassword = { navController.bellenorNavigate(BellenorRoute.ChangePassword) },
            onEnableTfa = { navController.bellenorNavigate(BellenorRoute.EnableTfa) },
            onTfaVerified = { email, token ->
                navController.bellenorNavigate(
                    BellenorRoute.VerifyTfaEnableDisable(email, token.value, email, false),
                )
            },
            onBackClick = navController::popBackStack,
        )
    }
    // Success, close and back all pop one entry, so whichever screen opened this one shows again.
    // No result is passed back to it.
    composable<BellenorRoute.ChangePassword> {
        ChangePasswordScreen(
            onBackClick = navController::popBackStack,
            onSuccess = navController::popBackStack,
            onClose = navController::popBackStack,
        )
    }
}
