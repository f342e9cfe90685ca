/*
 * Connects the phone-number binding screen to navigation. It reads a country handed back through
 * the current back stack entry's saved state and passes that country's calling code to the screen.
 * The screen's callbacks become navigation to country selection, to code validation or back.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.BindPhoneNumberScreen
import com.bellenor.model.pojo.Country

private class BindPhoneNumberDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Country picked on the country selection screen, consumed once.
        val selectedCountry = navController
            .currentBackStackEntry
            ?.savedStateHandle
            ?.remove<Country>("country")
        // Because remove clears the key, the code is non-null only on the pass that first reads
        // it. Later recompositions get null until a new country is returned.
        BindPhoneNumberScreen(
            countryCode = selectedCountry?.callingCode,
            onSelectCountryCodeClick = remember(navController) { { navController.navigate(MeRoute.SelectCountryForResult()) } },
            onNextClick = remember(navController) { { token: String, phoneNumber: String -> navController.navigate(MeRoute.ValidateCode(VerificationType.VERIFY_PHONE, phoneNumber, token)) } },
            onBackClick = remember(navController) { { navController.popBackStack() } },
        )
    }
}
