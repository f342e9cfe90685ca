package com.bellenor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import com.bellenor.app.BellenorApp;
import com.bellenor.backend.BackendStandIn;
import com.bellenor.sdk.SpondroidSdk;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.activities.OnboardingFlowActivity;

/** The start as Android runs it: the manifest's Application and launcher; signed out, it ends on the onboarding. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @After
    public void tearDown() {
        SpondroidSdk.INSTANCE.stop();  // what BellenorApp started in the SDK is global to the sandbox
        BackendStandIn.stop();
    }

    @Test
    public void signedOutStartShowsTheOnboarding() throws Exception {
        // The server must be saved before getApplication below, because with LazyApplication ON
        // the Application is only created on that first use.
        new SdkConfig().savedServer(new Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"));
        Application app = RuntimeEnvironment.getApplication();
        // No @Config(application) is set here, so this checks that the manifest's Application
        // class was created.
        assertEquals(BellenorApp.class, app.getClass());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent next = null;
        // The loop idles the main looper and sleeps 50 ms between checks, for up to 60 s
        // (60_000_000_000 ns), and it stops as soon as any activity has been started.
        for (long end = System.nanoTime() + 60_000_000_000L; next == null && System.nanoTime() < end; ) {  // once the session reads as signed out
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launch).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertEquals(OnboardingFlowActivity.class.getName(), next.getComponent().getClassName());
        Activity onboarding = Robolectric.buildActivity(OnboardingFlowActivity.class, next).setup().get();
        // This idle runs the onboarding's posted work before the check that it did not finish
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(onboarding.isFinishing());
    }
}
