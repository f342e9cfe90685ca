/*
 * Shows the code-validation step of several account flows and routes its outcome. The typed route
 * in the back stack entry decides which view model backs the screen, whether the identifier is
 * treated as an email or a phone number, and what each callback does. Callbacks from
 * ValidateCodeScreen either move within the NavHostController's back stack or end the hosting
 * Activity with a result. Only the route and the controller are read; no state is kept between
 * compositions.
 */
package com.bellenor.compose.nav

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.TwoFactorAuthType
import com.bellenor.compose.screens.ValidateCodeScreen
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.utils.StringUtils
import com.bellenor.vm.ResetPasswordViewModel
import com.bellenor.vm.TfaViewModel
import com.bellenor.vm.VerifyPhoneViewModel
import com.bellenor.vm.validate.BaseValidateCodeViewModel

/**
 * The controller is captured by the callback lambdas, so every navigation they trigger acts on the
 * graph that hosts this destination.
 */
internal class ValidateCodeDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Route arguments are decoded from the entry each composition, so a recomposition always
        // sees the same verification type and flags for this entry.
        val route = backStackEntry.toRoute<MeRoute.ValidateCode>()
        // The when is exhaustive over VerificationType, so adding a type forces a branch here. The
        // viewModel calls are scoped to the current ViewModelStoreOwner, and each TFA branch
        // passes a factory that bakes the TwoFactorAuthType into TfaViewModel.
        val vm: BaseValidateCodeViewModel = when (route.verificationType) {
            VerificationType.VERIFY_PHONE_FOR_REGISTER -> {
                // Throwing here happens during composition, so navigating to this destination with
                // either of these two types propagates the exception instead of showing a screen.
                throw IllegalArgumentException("the onboarding flow hasn't been refactored yet, so it's unavailable.")
            }
            VerificationType.VERIFY_PHONE -> viewModel<VerifyPhoneViewModel>()
            VerificationType.VERIFY_EMAIL -> {
                throw IllegalArgumentException("It's not available for adding an email.")
            }
            VerificationType.RESET_PASSWORD_PHONE, VerificationType.RESET_PASSWORD_EMAIL -> viewModel<ResetPasswordViewModel>()
            VerificationType.TFA_ENABLE -> {
                viewModel<TfaViewModel>(factory = TfaViewModel.Factory(TwoFactorAuthType.ENABLE))
            }
            VerificationType.TFA_DISABLE -> {
                viewModel<TfaViewModel>(factory = TfaViewModel.Factory(TwoFactorAuthType.DISABLE))
            }
            VerificationType.TFA_LOGIN -> {
                viewModel<TfaViewModel>(factory = TfaViewModel.Factory(TwoFactorAuthType.LOGIN))
            }
            VerificationType.TFA_RESET_PASSWORD -> {
                viewModel<TfaViewModel>(factory = TfaViewModel.Factory(TwoFactorAuthType.RESET))
            }
            VerificationType.TFA_REGISTER -> {
                viewModel<TfaViewModel>(factory = TfaViewModel.Factory(TwoFactorAuthType.REGISTER))
            }
        }
        // This is null when the composition context is not itself an Activity; every callback
        // below that uses it then does nothing.
        val activity = LocalContext.current as? Activity
        val identifier: UserIdentifier = if (StringUtils.isEmailAddress(route.identifier)) {
            Email(route.identifier)
        } else {
            PhoneNumber(route.identifier)
        }
        // A required TFA reset pushes another instance of this destination with
        // TFA_RESET_PASSWORD, carrying over both entry flags.
        ValidateCodeScreen(
            vm = vm,
            verificationType = route.verificationType,
            identifier = identifier,
            authToken = route.authToken,
            tfaPhoneNumber = route.tfaPhoneNumber,
            enterFromGroup = route.enterFromGroup,
            onTfaResetRequired = { identifier, phoneNumber, authToken ->
                navController.navigate(
                    MeRoute.ValidateCode(
                        verificationType = VerificationType.TFA_RESET_PASSWORD,
                        identifier = identifier.value,
                        authToken = authToken,
                        tfaPhoneNumber = phoneNumber,
                        enterFromGroup = route.enterFromGroup,
                        enterFromLogin = route.enterFromLogin,
                    )
                )
            },
            onTfaDisableRequired = {},
            onBack = {
                activity?.apply {
                    // Custom result code for leaving the flow via back
                    setResult(101)
                    // The result has to be set before finish so the calling Activity receives 101
                    // rather than the default.
                    finish()
                }
            },
            onValidated = { verificationType, result ->
                when (verificationType) {
                    // Pops only this screen, returning to whichever screen pushed it.
                    VerificationType.VERIFY_PHONE_FOR_REGISTER -> {
                        navController.popBackStack()
                    }

                    VerificationType.VERIFY_PHONE -> {
                        // Entered from a group, the whole Activity ends; otherwise the stack
                        // returns to ContactInformation, keeping that screen. If it is not on the
                        // stack, popBackStack pops nothing.
                        if (route.enterFromGroup) {
                            activity?.finish()
                        } else {
                            navController.popBackStack(
                                route = MeRoute.ContactInformation,
                                inclusive = false,
                                saveState = false
                            )
                        }
                    }

                    VerificationType.VERIFY_EMAIL -> {
                        navController.popBackStack()
                    }

                    VerificationType.RESET_PASSWORD_PHONE, VerificationType.RESET_PASSWORD_EMAIL -> {
                        // Without an ExpiableToken the screen stays where it is; only a token
                        // leads on to setting a new password.
                        if (result is ExpiableToken) {
                            navController.navigate(
                                MeRoute.SetNewPassword(
                                    token = result.token,
                                    enterFromLogin = route.enterFromLogin,
                                )
                            )
                        }
                    }

                    // A successful TFA login is reported to the caller as RESULT_OK without
                    // extras.
                    VerificationType.TFA_LOGIN -> {
                        activity?.apply {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    VerificationType.TFA_ENABLE -> {
                        // Popping back to EditSecurity first and then navigating leaves the dialog
                        // on top of EditSecurity; reversing the order would pop the dialog away.
                        navController.popBackStack(
                            route = MeRoute.EditSecurity,
                            inclusive = false,
                            saveState = false
                        )
                        navController.navigate(MeRoute.TfaChangedDialog(true))
                    }

                    VerificationType.TFA_DISABLE -> {
                        navController.popBackStack(
                            route = MeRoute.EditSecurity,
                            inclusive = false,
                            saveState = false
                        )
                        // The false argument tells the dialog that TFA was turned off, where the
                        // enable branch passes true.
                        navController.navigate(MeRoute.TfaChangedDialog(false))
                    }

                    // Follows the same token rule as the reset-password branch, so a TFA-guarded
                    // reset ends on the same SetNewPassword screen.
                    VerificationType.TFA_RESET_PASSWORD -> {
                        if (result is ExpiableToken) {
                            navController.navigate(
                                MeRoute.SetNewPassword(
                                    token = result.token,
                                    enterFromLogin = route.enterFromLogin,
                                )
                            )
                        }
                    }

                    VerificationType.TFA_REGISTER -> {
                        // The safe cast yields null for any other result type, so the extra is
                        // then null.
                        val registrationResult = result as? RegistrationResult
                        activity?.apply {
                            // The cast to Parcelable? picks the Parcelable overload of putExtra,
                            // and a null value passes through unchanged.
                            val it = Intent()
                                .putExtra("registration_result", registrationResult as Parcelable?)
                            setResult(Activity.RESULT_OK, it)
                            finish()
                        }
                    }
                }
            },
            onBackPressed = {
                if (!navController.popBackStack()) {
                    // popBackStack returns false when this is the last entry, so back from the
                    // root ends the Activity without setting a result.
                    activity?.finish()
                }
            },
        )
    }
}
