/*
 * Maps each callback of the contact-information screen to a navigation action on the shared
 * NavHostController, so the screen itself never touches navigation. Verifying a phone passes the
 * token and number into a ValidateCode route, while the other callbacks open fixed routes or go
 * back.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.ContactInformationScreen

internal class ContactInformationDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Both onAddEmail and onPhoneVerified open the AddEmail route; onVerifyPhone is the only
        // callback that carries arguments, and it tags them with VerificationType.VERIFY_PHONE.
        ContactInformationScreen(
            onAddEmail = {
                navController.navigate(MeRoute.AddEmail)
            },
            onPhoneVerified = {
                navController.navigate(MeRoute.AddEmail)
            },
            onVerifyPhone = { verificationToken, number ->
                navController.navigate(
                    MeRoute.ValidateCode(
                        type = VerificationType.VERIFY_PHONE,
                        number = number,
                        verificationToken = verificationToken,
                    ),
                )
            },
            onBindPhone = {
                navController.navigate(MeRoute.BindPhoneNumber)
            },
            onEditSecurity = {
                navController.navigate(MeRoute.EditSecurity)
            },
            onBackToMe = {
                navController.popBackStack()
            },
        )
    }
}
