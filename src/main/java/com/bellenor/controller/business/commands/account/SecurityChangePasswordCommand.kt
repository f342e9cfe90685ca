package com.bellenor.controller.business.commands.account

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.SessionTokens

/**
 * Command that changes the user's password using either a password reset token (forgot password
 * flow) or the current password (profile settings flow).
 *
 * This command is outbound as it sends a password change request to the backend API.
 */
class SecurityChangePasswordCommand(
    controller: SessionController,
    private val mCurrentPassword: String?, // can be null in the forgot password flow.
    private val mPasswordToken: String?,
    private val mPassword: String
) : CoroutineCommand<Unit>(controller) {

    override val isOutbound = true

    /**
     * Executes the command:
     * 1. Builds and sends the password change request
     * 2. Updates the session tokens if provided in the response
     */
    override suspend fun execute() {
        val jsonObject = JsonObject()

        // Add currentPassword only if provided (for profile settings flow)
        if (!mCurrentPassword.isNullOrEmpty()) {
            jsonObject.addProperty("currentPassword", mCurrentPassword)
        }

        // Add passwordToken only if provided (for forgot password flow)
        if (!mPasswordToken.isNullOrEmpty()) {
            jsonObject.addProperty("passwordToken", mPasswordToken)
        }

        // Add new password (always required)
        jsonObject.addProperty("password", mPassword)

        val requestBuilder = httpPost("SecurityChangePassword", "core/v1/login/update")
            .body(jsonObject)

        val response = send(requestBuilder)

        // Parse response and update tokens if provided
        val responseJson = response.json()
        // This runs only after send returns, so the tokens are replaced only once the change
        // request has completed.
        SessionTokens.tryToParseAndSet(responseJson)
    }
}
