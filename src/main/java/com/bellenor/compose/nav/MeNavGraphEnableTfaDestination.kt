/*
 * Puts the two-factor enable screen into the navigation graph. It reads a country returned from
 * the country picker, passes that country's calling code to the screen, and turns each screen
 * callback into a navigation call: open the picker, validate a code for the submitted phone
 * number, or go back.
 */
package com.bellenor.compose.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.EnableTfaScreen
import com.bellenor.model.pojo.Country
import com.bellenor.sdk.domain.model.auth.UserIdentifier

internal class MeNavGraphEnableTfaDestination(private val navController: NavHostController) {
  @Composable
  operator fun invoke(
      animatedContentScope: AnimatedContentScope,
      backStackEntry: NavBackStackEntry,
  ) {
    val backStackUiEntry = navController.currentBackStackEntry
    // A country picked on the country selection screen is handed back through the saved state.
    val savedCountry =
        remember(backStackUiEntry) { backStackUiEntry?.savedStateHandle?.remove<Country>("country") }
    // This is null when no country came back, and then the screen gets no calling code.
    val callingCode = savedCountry?.callingCode
    EnableTfaScreen(
        callingCode = callingCode,
        onSelectCountry =
            remember(navController) { { navController.navigate(MeRoute.SelectCountryForResult()) } },
        onPhoneSubmit =
            remember(navController) {
              { phoneNumber: UserIdentifier, token: String ->
                navController.navigate(
                    MeRoute.ValidateCode(
                        type = VerificationType.TFA_ENABLE,
                        verifiedDestination = phoneNumber.value,
                        authToken = token,
                        userName = phoneNumber.value,
                    )
                )
              }
            },
        onBack = remember(navController) { { navController.popBackStack() } },
    )
  }
}
