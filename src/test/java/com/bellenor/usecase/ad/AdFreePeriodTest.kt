/*
 * Each test gives the SDK's Koin only a Context and an AdRepositoryImpl. It records a new user
 * created as profile-1 and then a log-in by some profile, and asks whether the ad-free period
 * holds. The result is true when the logged-in profile matches the created one and false when it
 * differs.
 */
package com.bellenor.usecase.ad

import android.app.Application
import android.content.Context
import com.bellenor.repository.AdRepository
import com.bellenor.repository.AdRepositoryImpl
import com.bellenor.sdk.di.SdkContext
import com.bellenor.sdk.di.SdkKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A new user is ad free once the same profile logs in; a log-in by another profile ends that. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFreePeriodTest {

    /**
     * A new Koin graph is started before every test and stopped in stopSdk, so each test builds
     * its use cases on its own graph.
     */
    @Before
    fun startSdk() {
        val app: Context = RuntimeEnvironment.getApplication()
        SdkKoin.start(listOf(module {
            single<Context> { app }
            single<AdRepository> { AdRepositoryImpl() }
        }))
    }

    @After
    fun stopSdk() {
        SdkContext.stopKoin()
    }

    @Test
    fun theNewUserLoggingInIsAdFree() = runBlocking {
        // The creation is recorded before the log-in, and the check is made only after both.
        RecordNewUserCreatedUseCase("profile-1")()
        RecordUserLoggedInUseCase("profile-1")()
        assertTrue(IsInAdFreePeriodUseCase()())
    }

    @Test
    fun anotherProfileLoggingInIsNotAdFree() = runBlocking {
        RecordNewUserCreatedUseCase("profile-1")()
        RecordUserLoggedInUseCase("profile-2")()
        assertFalse(IsInAdFreePeriodUseCase()())
    }
}
