/*
 * Shows the dialog that asks the user to verify an email. It decodes the address from the back
 * stack entry's arguments and pops the entry when the dialog is closed.
 */
package com.bellenor.compose.nav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import com.bellenor.compose.screens.VerifyEmailDialog

internal class MeNavGraphVerifyEmailDialogDestination(private val navController: NavHostController) {
  @Composable
  @Suppress("ModifierMissing")
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    // An empty bundle takes the place of missing arguments, so the decoder still gets a bundle.
    val navArgs = backStackEntry.arguments ?: Bundle()
    val typeMap =
        buildMap<String, NavType<out Any?>> {
          for ((key, value) in backStackEntry.destination.arguments) {
            put(key, value.type)
          }
        }
    // The route's serializer reads each field from the bundle by name, using the NavType that the
    // type map holds for that key.
    val args = MeRoute.VerifyEmailDialog.serializer().decodeArguments(navArgs, typeMap)
    VerifyEmailDialog(
        email = args.email,
        onBack = remember(navController) { { navController.popBackStack() } },
    )
  }
}
