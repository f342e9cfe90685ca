package com.bellenor.sdk.domain.usecase.auth

import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.get

/**
 * Use case for verifying a registration code.
 *
 * After a successful verification the profile is refreshed and the
 * session is established.
 *
 * @see RegistrationResult
 */
class VerifyRegistrationUseCase(
    private val identifier: UserIdentifier,
    private val is2fa: Boolean,
    private val token: Token?,
    private val code: String
) : ActionUseCase<RegistrationResult>() {

    /**
     * Resolved from SdkKoin on first access, not when the use case is constructed.
     */
    private val authRepository: AuthRepository by org.koin.mp.KoinPlatformTools.defaultLazyMode()
        .let { kotlin.lazy(it) { com.bellenor.sdk.di.SdkKoin.get<AuthRepository>(null, null) } }

    private val profileRepository: ProfileRepository by org.koin.mp.KoinPlatformTools.defaultLazyMode()
        .let { kotlin.lazy(it) { com.bellenor.sdk.di.SdkKoin.get<ProfileRepository>(null, null) } }

    override suspend fun execute(): RegistrationResult {
        // Not wrapped in runCatching, so if verification throws, neither the profile refresh nor
        // the session step runs.
        val result = authRepository.verifyRegistration(identifier, is2fa, token, code)

        // A failed profile refresh is tolerated; the account then counts as
        // needing more information.
        val profile = runCatching { profileRepository.refreshMyProfile() }.getOrNull()
        val needsMoreInfo = result.isNewAccount
            || profile == null
            || !profile.basic.hasName

        // Failures while establishing the session are ignored
        runCatching { SessionManager.establish().await() }

        // isNewAccount is replaced by needsMoreInfo, so a returning account without a name still
        // reports true. profileId is null when the refresh failed.
        return result.copy(
            isNewAccount = needsMoreInfo,
            profileId = profile?.id
        )
    }
}
