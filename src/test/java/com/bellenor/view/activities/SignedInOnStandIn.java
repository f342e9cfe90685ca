package com.bellenor.view.activities;

import com.bellenor.backend.BackendStandIn;
import com.bellenor.sdk.SdkOnStandIn;
import com.bellenor.sdk.SpondroidSdk;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.sdk.util.coroutine.Awaitable;

import androidx.emoji2.text.EmojiCompat;

import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The started app (BellenorApp) pointed at the backend stand-in, signed up as the onboarding does; as SignedInStartTest. */
final class SignedInOnStandIn {
    private SignedInOnStandIn() {
    }

    static void start() throws Exception {
        new SdkConfig().savedServer(new Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"));
        RuntimeEnvironment.getApplication();
        // EmojiCompatInitializer finds no downloadable-font provider on the host, so EmojiCompat is set up here with
        // metadata that fails to load (text then passes unchanged), as on a device without that provider's fonts.
        if (!EmojiCompat.isConfigured()) EmojiCompat.init(new EmojiCompat.Config(callback -> callback.onFailed(null)) {
        });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SdkOnStandIn.INSTANCE.signUpInApp(c));
    }

    /** Signs out, closes the session while the SDK's Koin still runs, then stops the SDK and the stand-in. */
    static void stop() throws InterruptedException {
        if (SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_IN) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SessionManager.INSTANCE.logout(false).await(c));
        }
        Awaitable<Unit> closing = SessionManager.INSTANCE.stop();
        if (closing != null) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> closing.await(c));
        SpondroidSdk.INSTANCE.stop();
        BackendStandIn.stop();
    }
}
