/*
 * Turns the security screen's actions into navigation. Password change and TFA enabling push fixed
 * routes, while TFA disabling builds a ValidateCode route from the phone and token that the screen
 * hands back. Every call goes through the one NavHostController, so each target lands on top of
 * this entry.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.EditSecurityScreen
import com.bellenor.sdk.domain.model.auth.Token

/**
 * Edit Security destination: change password, enable or disable two-factor authentication.
 */
internal class EditSecurityDestination(private val navController: NavHostController)
    : ContentDestination<Route> {
    /**
     * scope and backStackEntry are unused; this destination reads no arguments.
     */
    @Composable
    override fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // For disabling, the phone goes only into maskedIdentifier, and token.value unwraps the
        // Token so the route holds plain values.
        EditSecurityScreen(
            onChangePasswordClick = { navController.navigate(MeRoute.ChangePassword) },
            onEnableTfaClick      = { navController.navigate(MeRoute.EnableTfa) },
            // Disabling TFA first requires verifying a code sent to the TFA phone number
            onDisableTfaClick     = { phone: String, token: Token ->
                navController.navigate(
                    MeRoute.ValidateCode(
                        type             = VerificationType.TFA_DISABLE,
                        identifier       = "",
                        token            = token.value,
                        maskedIdentifier = phone,
                    )
                )
            },
            onPopBackStack        = { navController.popBackStack() },
        )
    }
}
