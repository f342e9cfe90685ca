/*
 * Hosts the forgot-password destination: it reads the route arguments and any country code
 * returned by the country picker, then passes them to ForgotPasswordScreen. The screen's callbacks
 * lead to the country picker, to code validation for the identifier the user entered, or back out.
 * Closing first tries to pop the back stack and finishes the hosting activity only when nothing
 * was popped. Each callback is wrapped in remember, keyed on the controller (and the activity for
 * close), so recompositions reuse the same lambda while those keys are unchanged.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.ForgotPasswordScreen
import com.bellenor.model.pojo.Country
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier

internal class MeNavGraphForgotPassword(private val navController: NavHostController) {

  private fun navigateToSelectCountry(navController: NavHostController) {
    navController.navigate(MeRoute.SelectCountryForResult())
  }

  private fun navigateToValidateCode(
    navController: NavHostController,
    identifier: UserIdentifier,
    passwordToken: String,
    sendViaSms: Boolean,
  ) {
    // The when has no else branch, so it compiles only while Email and PhoneNumber cover every
    // UserIdentifier subtype; a new subtype needs a branch here.
    val verificationType =
      when (identifier) {
        is Email -> VerificationType.RESET_PASSWORD_EMAIL
        is PhoneNumber -> VerificationType.RESET_PASSWORD_PHONE
      }
    // Only the identifier's raw value string goes into the route, so the verification type is what
    // tells the next screen whether it is an email or a phone number.
    navController.navigate(
      MeRoute.ValidateCode(
        verificationType = verificationType,
        identifier = identifier.value,
        passwordToken = passwordToken,
        sendViaSms = sendViaSms,
      )
    )
  }

  private fun popOrFinish(navController: NavHostController, activity: Activity?) {
    // popBackStack returns false when there was nothing to pop; only then is the activity
    // finished, and when activity is null nothing happens.
    if (!navController.popBackStack() && activity != null) {
      activity.finish()
    }
  }

  @Composable
  operator fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    // Safe cast: this is null when the composition's context is not an Activity.
    val activity = LocalContext.current as? Activity
    val params = navBackStackEntry.toRoute<MeRoute.ForgotPassword>()
    // Country picked on the country selection screen; removed from the saved state as it is read
    val backStackEntry = navController.currentBackStackEntry
    // This reads the controller's current entry rather than the entry passed in. After removal, a
    // later recomposition finds no value and passes null again. The result is also null when there
    // is no entry or no stored country.
    val selectedCountryCode = backStackEntry?.savedStateHandle?.remove<Country>("country")?.callingCode
    ForgotPasswordScreen(
      initialPhoneNumber = params.initialPhoneNumber,
      initialEmail = params.initialEmail,
      fromLogin = params.fromLogin,
      selectedCountryCode = selectedCountryCode,
      onSelectCountry = remember(navController) { { navigateToSelectCountry(navController) } },
      onSuccess = remember(navController) { { identifier, passwordToken, sendViaSms ->
        navigateToValidateCode(
          navController = navController,
          identifier = identifier,
          passwordToken = passwordToken,
          sendViaSms = sendViaSms,
        )
      } },
      onClose = remember(navController, activity) { { popOrFinish(navController, activity) } },
    )
  }
}
