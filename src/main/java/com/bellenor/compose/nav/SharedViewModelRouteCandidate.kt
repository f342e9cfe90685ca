/*
 * Pairs a name with a function that picks a ViewModelStoreOwner from a NavController, and resolve
 * simply forwards to that function.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

class SharedViewModelRouteCandidate(
    val name: String,
    private val resolver: (NavController) -> ViewModelStoreOwner?,
) {
    fun resolve(
        navController: NavController,
    ): ViewModelStoreOwner? = resolver(navController)
}
