package com.bellenor.compose.nav

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.bellenor.compose.screens.AddEmailScreen
import com.bellenor.compose.screens.BindPhoneNumberScreen
import com.bellenor.compose.screens.ContactInformationScreen
import com.bellenor.compose.screens.EnableTfaScreen
import com.bellenor.compose.screens.LicensesScreen
import com.bellenor.compose.screens.PickNewPrimaryEmailScreen
import com.bellenor.compose.screens.TfaChangedDialog
import com.bellenor.compose.screens.VerifyEmailDialog
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreen
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.model.pojo.Country
import com.bellenor.vm.TfaViewModel

const val EDIT_SECURITY_ROUTE = "meSettingsScreenEditSecurity"
const val EDIT_NOTIFICATIONS_ROUTE = "meSettingsScreenEditNotifications"

const val CONTACT_INFORMATION_ROUTE = "contactInformation"
const val SOCIAL_MEDIA_ROUTE = "socialMedia"
const val PICK_NEW_PRIMARY_EMAIL_ROUTE = "pickNewPrimaryEmailRoute"
const val ENABLE_TFA_ROUTE = "enableTfaRoute"
const val DISABLE_TFA_ROUTE = "disableTfaRoute"
const val RECOVERY_CODE_INFO_RETURN_FROM_ENABLE_TFA_ROUTE = "recoveryCodeInfoReturnFromEnableTfaRoute"
const val TFA_CHANGED_DIALOG_ROUTE = "tfaChangedDialog"

fun NavGraphBuilder.meSettingsGraph(owner: MitLifecycleOwner, navController: NavController) {

    // The settings screen leaves to the left when covered and comes back in from the left.
    composable(route = Route.SettingsRoute.name, exitTransition = {
        slideOutHorizontally(
            targetOffsetX = { -it },
            animationSpec = tween(DEFAULT_TRANSITION_DURATION)
        )
    }, enterTransition = {
        slideInHorizontally(
            initialOffsetX = { -it },
            animationSpec = tween(DEFAULT_TRANSITION_DURATION)
        )
    }) {
        OwnSettingsScreen(routeInteractor())
    }

    composable(
        route = CONTACT_INFORMATION_ROUTE
    ) {

        ContactInformationScreen(
            onPickNewPrimaryEmail = {
                navController.bellenorNavigate(BellenorRoute.PickNewPrimaryEmail)
            },
            onAddEmail = {
                navController.bellenorNavigate(BellenorRoute.AddEmail)
            },
            onVerifyPhone = { callingCode, mobile ->
                navController.bellenorNavigate(
                    BellenorRoute.ValidateCodeToBindPhone(mobile, callingCode, false)
                )
            },
            onLinkPhone = {
                navController.bellenorNavigate(BellenorRoute.BindPhoneNumber)
            },
            onNavigateToEditSecurity = {
                navController.bellenorNavigate(BellenorRoute.EditSecurity)
            },
            onNavigateUp = {
                navController.popBackStack()
            },
        )
    }

    composable<BellenorRoute.PickNewPrimaryEmail> {
        PickNewPrimaryEmailScreen(
            onPop = { navController.popBackStack() },
            onPopAndAddAnotherEmail = {
                navController.popBackStack()
                navController.bellenorNavigate(BellenorRoute.AddEmail)
            },
            onNavigateUp = { navController.popBackStack() }
        )
    }

    composable<BellenorRoute.AddEmail> {
        AddEmailScreen(
            onVerify = { newAddress ->
                navController.popBackStack()
                navController.bellenorNavigate(BellenorRoute.VerifyEmailDialog(newAddress))
            },
            onNavigateUp = {
                navController.popBackStack()
            }
        )
    }


    dialog<BellenorRoute.VerifyEmailDialog> { backStackEntry ->
        VerifyEmailDialog(
            address = backStackEntry.toRoute<BellenorRoute.VerifyEmailDialog>().email,
            close = { navController.popBackStack() }
        )
    }

    composable<BellenorRoute.BindPhoneNumber> {
        // The saved-state key is removed on first read, so the picked calling code is passed only
        // on the first composition after returning.
        BindPhoneNumberScreen(
            // Country picked on the select-country screen, handed back through the saved state
            country = it.savedStateHandle.remove<Country>("country")?.callingCode,
            onNavigateToSelectCountry = { navController.bellenorNavigate(BellenorRoute.SelectCountryForResult()) },
            onVerify = { callingCode, mobile ->
                navController.bellenorNavigate(
                    BellenorRoute.ValidateCodeToBindPhone(
                        mobile,
                        callingCode,
                        false
                    )
                )
            },
            onUpPressed = { navController.popBackStack() }
        )
    }

    composable(route = ENABLE_TFA_ROUTE) {

        // remove() both reads and clears the key, so a country handed back from the select-country
        // screen applies once. Later recompositions see null here.
        val payload = it.savedStateHandle.remove<Country>("country")

        EnableTfaScreen(
            selectedCountry = payload?.callingCode,
            onShowCountrySelect = {
                navController.bellenorNavigate(BellenorRoute.SelectCountryForResult())
            },
            onVerify = { identifier, token ->
                navController.bellenorNavigate(
                    BellenorRoute.VerifyTfaEnableDisable(identifier.value, token, identifier.value, true)
                )
            },
            navigateUp = { navController.popBackStack() }
        )
    }

    dialog<BellenorRoute.TfaChangedDialog> {
        TfaChangedDialog(enabled = it.toRoute<BellenorRoute.TfaChangedDialog>().enabled) {
            navController.popBackStack()
        }
    }

    // Both the notifications and privacy deep link paths open this screen.
    composable<BellenorRoute.EditSecurity>(
        deepLinks = listOf(
            navDeepLink { uriPattern = Route.MeSettingsScreen.EditNotifications.path },
            navDeepLink { uriPattern = Route.MeSettingsScreen.EditPrivacy.path }
        )
    ) {
        EditSecuritySettingsScreen(
            onRequestTfa = { identifier, countryCallingCode, mobileNumber ->
                navController.navigate(
                    BellenorRoute.VerifyTfaEnableDisable(
                        identifier = identifier.value,
                        authToken = identifier.value,
                        tfaPhoneNumber = countryCallingCode + mobileNumber,
                        isEnableTfa = true
                    )
                )
            },
            onAddEmail = {
                navController.bellenorNavigate(BellenorRoute.AddEmail)
            },
            onNavigateUp = {
                navController.navigate(Route.MeScreen.name, owner.navOptionsBuilder {
                    // Popping MeScreen inclusively before navigating leaves a single fresh
                    // MeScreen entry, so the back stack does not grow.
                    popUpTo(Route.MeScreen.name) {
                        inclusive = true
                    }
                })
            }
        )
    }

    // Only an exit transition is set here. Entering uses the host's default.
    composable<LicensesScreenRoute>(
        exitTransition = {
            slideOutHorizontally(
                targetOffsetX = { -it },
                animationSpec = tween(DEFAULT_TRANSITION_DURATION)
            )
        }) {
        LicensesScreen {
            navController.popBackStack()
        }
    }

    composable<BellenorRoute.VerifyTfaEnableDisable> { backStackEntry ->
        val payload = backStackEntry.toRoute<BellenorRoute.VerifyTfaEnableDisable>()
        // If no identifier can be resolved from the route, nothing is composed for this entry.
        val identifier = rememberRouteUserIdentifierOrExit(navController, payload.identifier) ?: return@composable

        // The route flag picks the factory type: true gives ENABLE, false gives DISABLE.
        val viewModelFactory = TfaViewModel.Factory(when {
            payload.isEnableTfa -> TwoFactorAuthType.ENABLE
            else -> TwoFactorAuthType.DISABLE
        })

        VerifyToEnableDisableTfaScreen(
            interactor = viewModel<TfaViewModel>(factory = viewModelFactory),
            identifier = identifier,
            enableTfa = payload.isEnableTfa,
            authToken = payload.authToken,
            tfaPhoneNumber = payload.tfaPhoneNumber,
            onRequestRecoveryCode = {
                navController.popBackStack()
                navController.bellenorNavigate(BellenorRoute.TfaChangedDialog(payload.isEnableTfa))
            },
            onUpPressed = {
                navController.popBackStack()
            }
        )

    }
}
