/*
 * Shows the dialog that reports a two-factor change. It decodes the enabled flag from the back
 * stack entry's arguments and pops the entry when the dialog is dismissed.
 */
package com.bellenor.compose.nav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import com.bellenor.compose.screens.TfaChangedDialog

internal class MeNavGraphTfaChangedDialogDestination(private val navController: NavHostController) {
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    // An entry with no arguments gets an empty bundle, so decoding still runs.
    val navArgs = backStackEntry.arguments ?: Bundle()
    // The decoder needs each argument's NavType, so this maps the destination's declared arguments
    // by name to their types.
    val typeMap =
        buildMap<String, NavType<out Any?>> {
          for ((key, value) in backStackEntry.destination.arguments) {
            put(key, value.type)
          }
        }
    val args = MeRoute.TfaChangedDialog.serializer().decodeArguments(navArgs, typeMap)
    TfaChangedDialog(
        enabled = args.enabled,
        onBack = remember(navController) { { navController.popBackStack() } },
    )
  }
}
