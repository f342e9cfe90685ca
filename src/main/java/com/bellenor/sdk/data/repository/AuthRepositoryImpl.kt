/*
 * Implements the SDK's authentication repository by calling AuthApi and persisting what it
 * returns. Login, password-reset verification, registration verification and both password changes
 * pass their token responses to saveLoginTokens, which stores them in the core token manager keyed
 * by ServerConfig.coreBaseUrl. A response asking for a second factor becomes a
 * TwoFactorAuthRequiredException carrying the token that verify2fa and resend2fa take.
 * Authorization is read from CoreAuthInfoStore, while logout and clearTokens wipe the core,
 * temporary and chat token managers and the registered push token.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.datastore.CoreAuthInfoStore
import com.bellenor.sdk.data.datastore.PushTokenStore
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.network.api.AuthApi
import com.bellenor.sdk.data.network.auth.ChatAuthInfoManager
import com.bellenor.sdk.data.network.auth.CoreAuthInfoManager
import com.bellenor.sdk.data.network.auth.TempAuthInfoManager
import com.bellenor.sdk.data.network.model.auth.Api2faLoginResponse
import com.bellenor.sdk.data.network.model.auth.ApiLoginRequest
import com.bellenor.sdk.data.network.model.auth.ApiLoginResponse
import com.bellenor.sdk.data.network.model.auth.ApiLoginTokens
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.time.utc
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.firstOrNull

internal class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val coreTokenManager: CoreAuthInfoManager,
    private val shortTermTokenManager: TempAuthInfoManager,
    private val chatTokenManager: ChatAuthInfoManager,
) : AuthRepository {
    private val logger = Logger("AuthRepository")

    override suspend fun clearTokens() {
        clearAllTokens()
    }

    /**
     * Clears run in sequence, so if one throws, the later managers and the push registration are
     * left as they were.
     */
    private suspend fun clearAllTokens() {
        coreTokenManager.clear()
        shortTermTokenManager.clear()
        chatTokenManager.clear()
        PushTokenStore.setRegisteredPush(null)
    }

    override suspend fun isAuthorized(): Boolean {
        // A missing emission makes the comparison null == false, which is false, so no stored data
        // and empty stored data both mean not authorized.
        return CoreAuthInfoStore.data.firstOrNull()?.isEmpty() == false
    }

    /**
     * On a 2FA response nothing is saved and the caller gets the exception holding the token and
     * phone number; only a token response is persisted.
     */
    private suspend fun handleLoginResponse(response: ApiLoginResponse) {
        when (response) {
            is Api2faLoginResponse -> throw TwoFactorAuthRequiredException(
                token = response.token,
                phoneNumber = response.phoneNumber
            )

            is ApiLoginTokens -> saveLoginTokens(response)
        }
    }

    override suspend fun login(identifier: UserIdentifier, password: String) {
        // At most one of phoneNumber and email is set, chosen by the identifier's runtime type; an
        // identifier that is neither sends both as null.
        val response = authApi.login(
            ApiLoginRequest(
                phoneNumber = (identifier as? PhoneNumber)?.value,
                email = (identifier as? Email)?.value,
                password = password
            )
        )
        handleLoginResponse(response)
    }

    override suspend fun verify2fa(token: Token, code: String) {
        val tokens = authApi.verify2fa(token.value, code)
        // Stored under the same coreBaseUrl key that saveLoginTokens uses.
        coreTokenManager.setAuthInfo(
            key = ServerConfig.coreBaseUrl,
            authInfo = tokens.toDomain(),
        )
    }

    override suspend fun resend2fa(token: Token): Token {
        return Token(authApi.resend2fa(token.value).token)
    }

    override suspend fun requestPasswordReset(identifier: UserIdentifier): Token? {
        val token = authApi.requestPasswordReset(identifier)?.token
        // A missing response and an empty token both give null, so callers see no token in either
        // case.
        return if (!token.isNullOrEmpty()) Token(token) else null
    }

    override suspend fun verifyPasswordReset(
        identifier: UserIdentifier,
        is2fa: Boolean,
        token: Token?,
        code: String,
        newPassword: String?
    ): ExpiableToken {
        // A null token is sent as an empty string.
        val response = authApi.verifyPasswordReset(
            identifier = identifier,
            is2fa = is2fa,
            token = token?.value ?: "",
            code = code,
            password = newPassword
        )
        handleLoginResponse(response)
        // By this point the tokens are already saved, so a missing passwordToken raises
        // IllegalStateException after the login state has changed.
        return (response as ApiLoginTokens).passwordToken.let {
            if (it == null) {
                error("password token is missing")
            }
            // This return leaves verifyPasswordReset directly from inside the let block; the
            // expiration is converted with utc().
            return ExpiableToken(it.token, it.expiration.utc())
        }
    }

    override suspend fun requestRegistration(request: RegistrationRequest): RegistrationResponse {
        return authApi.requestRegistration(request.toApi()).toDomain()
    }

    override suspend fun verifyRegistration(
        identifier: UserIdentifier,
        is2fa: Boolean,
        token: Token?,
        code: String
    ): RegistrationResult {
        // The call yields the HTTP status together with the parsed body, destructured here.
        val (status, response) = authApi.verifyRegistration(
            identifier = identifier,
            is2fa = is2fa,
            token = token?.value ?: "",
            code = code
        )
        // A 2FA response throws here before any result is built. Otherwise tokens are saved, and
        // isNewAccount is true only for 201 Created; any other status gives false even though the
        // tokens were stored.
        handleLoginResponse(response)
        return RegistrationResult(
            identifier = identifier,
            isNewAccount = status == HttpStatusCode.Created,
        )
    }

    override suspend fun enable2fa(phoneNumber: String): Token {
        return Token(authApi.enable2fa(phoneNumber).token)
    }

    override suspend fun disable2fa(): Token {
        return Token(authApi.disable2fa().token)
    }

    override suspend fun changePassword(token: Token, password: String) {
        val response = authApi.changePasswordByToken(
            token = token.value,
            password = password
        )

        // The response is typed as tokens, so there is no 2FA branch; the new tokens are stored
        // under the core key.
        saveLoginTokens(response)
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        val response = authApi.changePasswordByPassword(
            oldPassword = oldPassword,
            newPassword = newPassword
        )

        saveLoginTokens(response)
    }

    override suspend fun logout(force: Boolean) {
        // Forced or auto-test logout: server failures are logged, tokens are always cleared
        if (force || BuildConfig.isAutoTest) {
            try {
                val token = PushTokenStore.getRegisteredPush()
                // Sends the registered push token value, or null when none is registered.
                authApi.logout(token?.token?.value)
            } catch (e: Throwable) {
                logger.error("fail to logout", e)
            } finally {
                clearAllTokens()
            }

            return
        }

        // Unlike the forced path, a failing server call propagates and skips clearAllTokens,
        // leaving local tokens in place.
        val token = PushTokenStore.getRegisteredPush()
        authApi.logout(token?.token?.value)
        clearAllTokens()
    }

    /**
     * Shared by login, password-reset and registration verification, and both changePassword
     * variants.
     */
    private suspend fun saveLoginTokens(response: ApiLoginTokens) {
        coreTokenManager.setAuthInfo(
            key = ServerConfig.coreBaseUrl,
            authInfo = response.toDomain(),
        )
    }
}
