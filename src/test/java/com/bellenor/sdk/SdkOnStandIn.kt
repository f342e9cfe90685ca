package com.bellenor.sdk

import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.DiContainer
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.di.module.appModule
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.usecase.auth.RequestRegistrationUseCase
import com.bellenor.sdk.domain.usecase.auth.VerifyRegistrationUseCase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import org.robolectric.RuntimeEnvironment

/** The SDK's Koin modules as SpondroidSdk.start loads them (appModule, in-memory database), talking to the backend stand-in. */
object SdkOnStandIn {

    fun start() {
        SdkConfig().savedServer(Server("standin", StandInServer.url()))
        SdkKoin.start(appModule(RuntimeEnvironment.getApplication(), isTest = true))
        // As SpondroidSdk.start: the legacy controller's HttpClient reads the SDK's Ktor client through it.
        DiContainer.setInstance(DiContainer())
    }

    fun stop() {
        // As signing out does: the token stores outlive the test in this JVM, and a later test's chat would go out as this user.
        runBlocking(Dispatchers.IO) { SdkKoin.get<AuthRepository>().clearTokens() }
        DiContainer.setInstance(null)
        SdkKoin.stop()
    }

    /** Signs a new user up through AuthRepository with the code the stand-in sent; the password is "secret1". */
    suspend fun signUp(): String {
        val email = "u${UUID.randomUUID()}@example.org"
        val auth = SdkKoin.get<AuthRepository>()
        val sent = auth.requestRegistration(RegistrationRequest(RegistrationMethod.EMAIL, null, email, "secret1", "Ada", "Berg", null, false, false))
        auth.verifyRegistration(sent.identifier, false, sent.verificationToken, StandInServer.lastCode())
        return email
    }

    /**
     * Signs a new user up in a started app as the onboarding does (RequestRegistrationUseCase, then
     * VerifyRegistrationUseCase with the code the stand-in sent, which establishes the session); the password is "secret1".
     */
    suspend fun signUpInApp(): String {
        val email = "u${UUID.randomUUID()}@example.org"
        val sent = RequestRegistrationUseCase(RegistrationRequest(RegistrationMethod.EMAIL, null, email, "secret1", "Ada", "Berg", null, false, false))()
        VerifyRegistrationUseCase(sent.identifier, false, sent.verificationToken, StandInServer.lastCode())()
        return email
    }

    /** The code the stand-in sent last (by SMS or e-mail). */
    fun lastCode(): String = StandInServer.lastCode()
}
