/*
 * Starts the SDK on SdkOnStandIn before each test and stops it after. Each test then drives
 * AuthRepository and ProfileRepository, resolved from SdkKoin. Every test calls signUp itself, so
 * each creates its own account. The first test checks that the tokens left by sign-up allow a
 * profile fetch; the second clears them and logs in again.
 */
package com.bellenor.sdk.data.repository

import android.app.Application
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signing up and logging in through the SDK's AuthRepository against the backend stand-in; the saved tokens open the profile API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryImplTest {

    @Before
    fun start() = SdkOnStandIn.start()

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun signedUpUserLoadsTheirProfile() = runBlocking(Dispatchers.IO) {
        SdkOnStandIn.signUp()
        // Ada is expected as the first name of the profile that signUp left signed in.
        assertEquals("Ada", SdkKoin.get<ProfileRepository>().refreshMyProfile()?.basic?.firstName)
    }

    @Test
    fun logInRefusesAWrongPasswordAndAcceptsTheRightOne() = runBlocking(Dispatchers.IO) {
        // The value returned by signUp is turned into a UserIdentifier for the later login calls.
        val user = UserIdentifier.create(SdkOnStandIn.signUp())
        val auth = SdkKoin.get<AuthRepository>()
        // Clearing the tokens first means isAuthorized can only become true through the login
        // below.
        auth.clearTokens()
        // A wrong password has to throw. runCatching captures the throw so the test can go on to
        // check that no tokens were stored.
        assertTrue(runCatching { auth.login(user, "wrong1") }.isFailure)
        assertFalse(auth.isAuthorized())
        // This login has to succeed without throwing for the final assertion to pass.
        auth.login(user, "secret1")
        assertTrue(auth.isAuthorized())
    }
}
