package com.bellenor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import com.bellenor.backend.BackendStandIn;
import com.bellenor.compose.ScreenDriver;
import com.bellenor.sdk.SdkOnStandIn;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.utils.IntercomClientStandIn;
import com.bellenor.utils.IntercomHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Starts the app under Robolectric as Android would: the Application that the manifest names, then the
 * launcher activity, then each activity that the shown one starts, until one stays. The app talks to the backend
 * stand-in (stubs/backend) as its saved server, set before the Application is created (lazily, on first use), and the
 * support chat's stand-in client (stubs/intercom-client).
 * Prints which activity is shown in the end and writes a PNG of it (target/screenshots/NAME.png).
 * Usage: mvn -q test-compile exec:java  (README.md); with -Dstart.signedIn=true it first signs a new account up. Robolectric needs its JUnit runner, so main runs this class
 * through JUnitCore; the class is no test of the suite (its name matches none of surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        new SdkConfig().savedServer(new Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"));
        IntercomHelper.INSTANCE.setClient(new IntercomClientStandIn());  // the support chat is not rebuilt (stubs/intercom-client)
        Application app = RuntimeEnvironment.getApplication();
        ScreenDriver.inDefaultProcess(app);
        System.out.println("StartApp: application " + app.getClass().getName());
        if (Boolean.getBoolean("start.signedIn")) {  // a new account signed up as the onboarding does
            System.out.println("StartApp: signed up " + BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SdkOnStandIn.INSTANCE.signUpInApp(c)));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        for (int hops = 0; intent != null && intent.getComponent() != null && hops < 5; hops++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            System.out.println("StartApp: started " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
            if (!activity.isFinishing() || shown == null) {
                shown = activity;
            }
            intent = shadowOf(activity).getNextStartedActivity();
            for (long end = System.nanoTime() + 60_000_000_000L; hops == 0 && intent == null && System.nanoTime() < end; ) {  // the launcher may await the splash advert (3 s)
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        if (intent != null && intent.getComponent() == null) {
            System.out.println("StartApp: not followed " + intent);
        }
        System.out.println("StartApp: shown " + shown.getClass().getName());
        File png = new File("target/screenshots", shown.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot(shown).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: screenshot " + png.getAbsolutePath());
    }

    private static Bitmap screenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        PixelCopy.request(activity.getWindow(), bitmap, result::set, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        if (result.get() != PixelCopy.SUCCESS) {
            decor.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(StartApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("StartApp: " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
