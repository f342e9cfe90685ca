/*
 * Exposes account operations as suspend functions. Each one builds the matching command object
 * from the inherited controller and its own arguments, hands it to the inherited schedule, and
 * either returns that call's result or drops it when the function returns Unit. Password reset and
 * registration verification come as Step1/Step2 pairs, and two-factor verification comes as
 * Disable, Enable and Login variants of one command. The lazily built accountApi below reads
 * ServiceCore.controller and ServiceCore.defaultErrorListener only on first access, so ServiceCore
 * must be able to supply them by then.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import android.net.Uri
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.account.DeleteAccountCommand
import com.bellenor.controller.business.commands.account.Disable2FACommand
import com.bellenor.controller.business.commands.account.Enable2FACommand
import com.bellenor.controller.business.commands.account.MergeAccountCommand
import com.bellenor.controller.business.commands.account.RegisterProfileCommand
import com.bellenor.controller.business.commands.account.RequestPasswordResetCommand
import com.bellenor.controller.business.commands.account.Resend2FACodeCommand
import com.bellenor.controller.business.commands.account.ResetPasswordCommand
import com.bellenor.controller.business.commands.account.RetrieveSelfProfileCommand
import com.bellenor.controller.business.commands.account.SecurityChangePasswordCommand
import com.bellenor.controller.business.commands.account.SubmitProfileCommand
import com.bellenor.controller.business.commands.account.Verify2FACommand
import com.bellenor.controller.business.commands.account.VerifyProfileRegistrationCommand
import com.bellenor.controller.results.ProfileRegistrationResult
import com.bellenor.controller.results.RegisterResult
import com.bellenor.controller.results.SmsAuth
import com.bellenor.model.entities.Profile
import com.bellenor.model.pojo.RegisterRequest

/**
 * The `AccountApi` is a wrapper class around the [SessionController] to use **Account Commands** more easily.
 *
 * @param controller The [SessionController] from which the commands will be scheduled.
 * @param defaultErrorListener The [DefaultErrorListener] passed on to [CoreApi] for the scheduled commands.
 */
class AccountApi(
    controller: SessionController,
    defaultErrorListener: DefaultErrorListener?,
) : CoreApi(controller, defaultErrorListener) {

    /**
     * Returns Unit, so the caller learns only that the scheduled delete finished, and any value
     * schedule yields is dropped.
     */
    suspend fun deleteAccount(profileGid: String, password: String) {
        schedule(DeleteAccountCommand(controller, profileGid, password))
    }

    /**
     * Takes nothing beyond the controller, and its String result may be null, unlike enable2FA's.
     */
    suspend fun disable2FA(): String? {
        return schedule(Disable2FACommand(controller))
    }

    suspend fun enable2FA(phoneNumber: String): String {
        return schedule(Enable2FACommand(controller, phoneNumber))
    }

    suspend fun mergeAccount(profileGid: String, updateCode: String) {
        schedule(MergeAccountCommand(controller, profileGid, updateCode))
    }

    suspend fun registerProfile(request: RegisterRequest): RegisterResult {
        return schedule(RegisterProfileCommand(controller, request))
    }

    suspend fun requestPasswordReset(username: String): SmsAuth? {
        return schedule(RequestPasswordResetCommand(controller, username))
    }

    suspend fun resend2FACode(token: String): String {
        return schedule(Resend2FACodeCommand(controller, token))
    }

    /**
     * Step1 accepts a null password and a null token; only resetCode must be present, and the
     * result may be null.
     */
    suspend fun resetPasswordStep1(username: String, password: String?, token: String?, resetCode: String): SmsAuth? {
        return schedule(ResetPasswordCommand.Step1(controller, username, password, token, resetCode))
    }

    suspend fun resetPasswordStep2(
        username: String,
        password: String?,
        twoFactorToken: String,
        twoFactorCode: String
    ): SmsAuth? {
        // Unlike Step1, the two-factor token and code are both required here, while password may
        // still be null.
        return schedule(ResetPasswordCommand.Step2(controller, username, password, twoFactorToken, twoFactorCode))
    }

    suspend fun retrieveSelfProfile(): Profile? {
        return schedule(RetrieveSelfProfileCommand(controller))
    }

    /**
     * Both currentPassword and passwordToken may be null at this layer; only the new password is
     * required.
     */
    suspend fun securityChangePassword(currentPassword: String?, passwordToken: String?, password: String) {
        schedule(SecurityChangePasswordCommand(controller, currentPassword, passwordToken, password))
    }

    suspend fun submitProfile(
        firstName: String,
        lastName: String,
        avatarUri: Uri?,
        timezone: String?,
        dateOfBirth: String?,
    ) {
        // A null timezone is turned into an empty string before it reaches the command, whereas a
        // null dateOfBirth or avatarUri is passed through unchanged; for example timezone = null
        // arrives as "".
        schedule(SubmitProfileCommand(controller, firstName, lastName, avatarUri, timezone ?: "", dateOfBirth))
    }

    /**
     * The three verify2FATo functions share token and code and differ only in the Verify2FACommand
     * variant and its extra argument, which Disable does not take.
     */
    suspend fun verify2FAToDisable(token: String, code: String) {
        schedule(Verify2FACommand.Disable(controller, token, code))
    }

    suspend fun verify2FAToEnable(token: String, code: String, phoneNumber: String?) {
        schedule(Verify2FACommand.Enable(controller, token, code, phoneNumber))
    }

    suspend fun verify2FAToLogin(token: String, code: String, username: String?) {
        schedule(Verify2FACommand.Login(controller, token, code, username))
    }

    suspend fun verifyProfileRegistrationStep1(
        phoneNumber: String?,
        email: String?,
        token: String?,
        code: String
    ): ProfileRegistrationResult {
        // Step1 allows a null token, and both phone number and email may be null.
        return schedule(VerifyProfileRegistrationCommand.Step1(controller, phoneNumber, email, token, code))
    }

    suspend fun verifyProfileRegistrationStep2(
        phoneNumber: String?,
        email: String?,
        token: String,
        code: String
    ): ProfileRegistrationResult {
        // Step2 requires a non-null token, unlike Step1, while phone number and email stay
        // optional.
        return schedule(VerifyProfileRegistrationCommand.Step2(controller, phoneNumber, email, token, code))
    }
}

/** The app's one AccountApi, on ServiceCore's controller; made on first use. */
val accountApi: AccountApi by lazy { AccountApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
