package com.bellenor.sdk;

import com.bellenor.backend.BackendStandIn;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.sdk.util.coroutine.Awaitable;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;

/**
 * The started app (the manifest's BellenorApp, created lazily: the test class needs @LazyApplication ON) on the
 * backend stand-in, as SignedInStartTest starts and stops it. Java, as Kotlin's test compile does not see stubs/backend.
 */
public final class AppOnStandIn {
    private AppOnStandIn() {
    }

    /** Starts the app; with signedIn a new account is signed up as the onboarding does; returns its e-mail (password "secret1"). */
    public static String start(boolean signedIn) throws IOException, InterruptedException {
        new SdkConfig().savedServer(new Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"));
        RuntimeEnvironment.getApplication();
        return signedIn ? (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SdkOnStandIn.INSTANCE.signUpInApp(c)) : null;
    }

    /** Signs out through the app, closes the session while the SDK's Koin still runs, then stops the SDK and the stand-in. */
    public static void stop() throws InterruptedException {
        if (SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_IN) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SessionManager.INSTANCE.logout(false).await(c));
        }
        Awaitable<Unit> closing = SessionManager.INSTANCE.stop();
        if (closing != null) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> closing.await(c));
        SpondroidSdk.INSTANCE.stop();
        BackendStandIn.stop();
    }

    /** Where the stand-in sent its last code (a phone number or e-mail address). */
    public static String lastSentTo() {
        return BackendStandIn.outbox().get(BackendStandIn.outbox().size() - 1).get("to").getAsString();
    }
}
