package com.bellenor.sdk

import com.bellenor.backend.BackendStandIn
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The started app (the manifest's BellenorApp, created lazily: the test class needs @LazyApplication ON) on the
 * backend stand-in, as SignedInStartTest starts it; with [signedIn] a new account is signed up as the onboarding does.
 */
object AppOnStandIn {

    /** Starts the app; returns the new account's e-mail (password "secret1") when [signedIn]. */
    fun start(signedIn: Boolean): String? {
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        RuntimeEnvironment.getApplication()
        return if (signedIn) runBlocking { SdkOnStandIn.signUpInApp() } else null
    }

    /** Signs out through the app, closes the session while the SDK's Koin still runs, then stops the SDK and the stand-in. */
    fun stop() {
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) runBlocking { SessionManager.logout(false).await() }
        SessionManager.stop()?.let { runBlocking { it.await() } }
        SpondroidSdk.stop()
        BackendStandIn.stop()
    }
}
