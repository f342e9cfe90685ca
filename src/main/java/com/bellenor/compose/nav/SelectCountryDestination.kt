/*
 * Lets the user pick a country and hands it back to the calling screen through the previous back
 * stack entry's saved state. The preselected code comes from the typed route, and the caller has
 * to read the result under the key "country".
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.SelectCountryScreen

@JvmInline
value class SelectCountryDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The route's country code is null when no country is preselected.
        val selectedCountryId: String? = backStackEntry.toRoute<MeRoute.SelectCountryForResult>().selectedCountryCode
        // The country is stored before popping, so it is already there when the previous entry
        // becomes current again. With no previous entry nothing is stored, and only the pop
        // happens.
        SelectCountryScreen(
            onSelect = { country, _ ->
                navController.previousBackStackEntry?.savedStateHandle?.set("country", country)
                navController.popBackStack()
            },
            selectedCountryId = selectedCountryId,
            onClose = { navController.popBackStack() },
        )
    }
}
