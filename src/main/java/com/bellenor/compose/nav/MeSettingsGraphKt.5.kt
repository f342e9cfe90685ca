package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreen
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreen
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreen
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.UserIdentifier

// Returns to the security settings, then shows the dialog for the new two-factor state.
private fun onEnableDisableTfaVerified(
    controller: NavController,
    disable: BellenorRoute.VerifyTfaEnableDisable,
    result: Any?,
) {
    // Non-inclusive pop keeps EditSecurity on the stack, so the dialog opens over it and
    // dismissing it returns there.
    controller.popBackStack(BellenorRoute.EditSecurity, false)
    // The dialog's flag comes from the route, not from the verification result, which is ignored
    // here.
    if (disable.isEnableTfa) {
        controller.bellenorNavigate(BellenorRoute.TfaChangedDialog(true))
    } else {
        controller.bellenorNavigate(BellenorRoute.TfaChangedDialog(false))
    }
}

private fun onEnableDisableTfaBack(controller: NavController) {
    popBackOrFinish(controller)
}

@Composable
private fun composeVerifyTfaToResetPwdScreen(
    controller: NavController,
    scope: AnimatedContentScope,
    entry1: NavBackStackEntry,
) {
    val pwd = entry1.toRoute<BellenorRoute.VerifyTfaToResetPwd>()
    // If no identifier comes back, this entry composes nothing and the screen is never shown.
    val identifier = rememberRouteUserIdentifierOrExit(controller, pwd.identifier) ?: return
    val authToken = pwd.authToken
    val tfaPhoneNumber = pwd.tfaPhoneNumber
    // Keyed on the route as well as the controller, so a new route value yields a callback with
    // its own isFromLogin.
    val onVerified = remember(controller, pwd) {
        { result: Any? -> onTfaToResetPwdVerified(controller, pwd, result) }
    }
    val dismiss: () -> Unit = remember(controller) {
        { popBackOrFinish(controller) }
    }
    VerifyTfaToResetPwdScreen(
        identifier = identifier,
        authToken = authToken,
        tfaPhoneNumber = tfaPhoneNumber,
        onVerified = onVerified,
        onBack = dismiss,
    )
}

// Only a token result leads on to setting the new password.
private fun onTfaToResetPwdVerified(
    controller: NavController,
    pwd: BellenorRoute.VerifyTfaToResetPwd,
    result: Any?,
) {
    // Any result other than an ExpiableToken is dropped and the user stays on this screen.
    val token = result as? ExpiableToken ?: return
    controller.bellenorNavigate(BellenorRoute.SetNewPassword(token.token, pwd.isFromLogin))
}

@Composable
private fun composeValidateCodeToResetPwdScreen(
    controller: NavController,
    scope: AnimatedContentScope,
    entry1: NavBackStackEntry,
) {
    val pwd = entry1.toRoute<BellenorRoute.ValidateCodeToResetPwd>()
    val identifier = rememberRouteUserIdentifierOrExit(controller, pwd.identifier) ?: return
    val authToken = pwd.authToken
    val onTfaRequired = remember(pwd, controller) {
        { userIdentifier: UserIdentifier, first: String, second: String ->
            onResetPwdTfaRequired(pwd, controller, userIdentifier, first, second)
        }
    }
    val onVerified = remember(controller, pwd) {
        { token: ExpiableToken? -> onResetPwdCodeVerified(controller, pwd, token) }
    }
    val dismiss: () -> Unit = remember(controller) {
        { popBackOrFinish(controller) }
    }
    VerifyToResetPwdScreen(
        identifier = identifier,
        authToken = authToken,
        onTfaRequired = onTfaRequired,
        onVerified = onVerified,
        onBack = dismiss,
    )
}

private fun onResetPwdTfaRequired(
    pwd: BellenorRoute.ValidateCodeToResetPwd,
    controller: NavController,
    identifier: UserIdentifier,
    first: String,
    second: String,
) {
    // The two strings are passed as second, then first; keep this order when changing either
    // signature.
    controller.bellenorNavigate(
        BellenorRoute.VerifyTfaToResetPwd(identifier.value, second, first, pwd.isFromLogin),
    )
}

private fun onResetPwdCodeVerified(
    controller: NavController,
    pwd: BellenorRoute.ValidateCodeToResetPwd,
    token: ExpiableToken?,
) {
    // A null token leaves the user on this screen.
    if (token == null) {
        return
    }
    controller.bellenorNavigate(BellenorRoute.SetNewPassword(token.token, pwd.isFromLogin))
}

@Composable
private fun composeBindPhoneScreen(
    controller: NavController,
    scope: AnimatedContentScope,
    entry1: NavBackStackEntry,
) {
    val phone = entry1.toRoute<BellenorRoute.ValidateCodeToBindPhone>()
    val identifier = rememberRouteUserIdentifierOrExit(controller, phone.identifier) ?: return
    val authToken = phone.authToken
    val enterFromGroup = phone.enterFromGroup
    val onPhoneSubmitted = remember(phone, controller) {
        { onBindPhone(phone, controller) }
    }
    val dismiss: () -> Unit = remember(controller) {
        { popBackOrFinish(controller) }
    }
    VerifyPhoneNumberScreen(
        identifier = identifier,
        authToken = authToken,
        enterFromGroup = enterFromGroup,
        onVerified = onPhoneSubmitted,
        onBack = dismiss,
    )
}

private fun onBindPhone(phone: BellenorRoute.ValidateCodeToBindPhone, controller: NavController) {
    // Coming from a group, the whole host activity finishes instead of returning to contact
    // information.
    if (phone.enterFromGroup) {
        controller.finishHostActivity()
    } else {
        // Non-inclusive, so ContactInformation stays on top to show the bound number.
        controller.popBackStack(BellenorRoute.ContactInformation, false)
    }
}
