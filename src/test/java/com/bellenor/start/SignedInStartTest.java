package com.bellenor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.bellenor.bellenor.R;
import com.bellenor.compose.ScreenDriver;
import com.bellenor.controller.ServiceCore;
import com.bellenor.controller.engine.HttpClient;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.config.ServerConfig;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.view.activities.AppUpgradeActivity;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.ServerOfflineDialogActivity;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.bellenor.view.fragments.GroupsFragment;
import com.bellenor.view.fragments.HomeFragment;
import com.bellenor.view.fragments.fundraising.FundraisingFragment;

/**
 * Signed up in the started app, the launcher goes to MainActivity, which opens its tabs and their fragments; the server
 * answering 503 to a save made on a screen over it opens the maintenance dialog, and 426 the upgrade screen and signs me out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignedInStartTest {

    @After
    public void tearDown() throws InterruptedException {
        ScreenDriver.stopApp();
    }

    @Test
    public void signedInStartShowsMainWithItsTabs() throws Exception {
        ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent next = null;
        for (int i = 0; next == null && i < 100; i++) {  // the splash advert may be awaited up to 3 s
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launch).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertTab(main, HomeFragment.class);
        main.onGroupsClick(null);
        assertTab(main, GroupsFragment.class);
        main.onMessagesClick(null);
        assertTab(main, ChatThreadsFragment.class);
        main.onFundraisingClick(null);
        assertTab(main, FundraisingFragment.class);
        main.onActivitiesClick(null);
        assertTab(main, ActivitiesFragment.class);
        main.onHomeClick(null);
        assertTab(main, HomeFragment.class);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.tag + ": " + item.msg + " " + item.throwable, item.throwable == null);
        }
    }

    @Test
    public void serverOfflineShowsTheMaintenanceDialogAndUpgradeRequiredTheUpgradeScreen() throws Exception {
        ScreenDriver.renewLegacyService();  // it turns the server's answers into the dialog and the upgrade screen
        ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Another screen over the main one, where a save is made (the main screen shows the dialog only while it is not in front).
        Robolectric.buildActivity(Activity.class).setup();
        main.pause();
        shadowOf(Looper.getMainLooper()).idle();
        Server standIn = ServerConfig.INSTANCE.getActiveServer();
        int[] status = {503};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        server.start();
        try {
            new SdkConfig().savedServer(new Server("down", "http://127.0.0.1:" + server.getAddress().getPort() + "/", "core", "frc", "storage", "images"));
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what the main screen started on opening
            }
            while (ServerOfflineDialogActivity.isSuspended()) {
                // main screens of earlier tests in this JVM that stayed in front (the count is static); only mine counts
                ServerOfflineDialogActivity.resume();
            }
            send();
            assertEquals(ServerOfflineDialogActivity.class.getName(), nextStarted(app).getComponent().getClassName());

            status[0] = 426;
            send();
            assertEquals(AppUpgradeActivity.class.getName(), nextStarted(app).getComponent().getClassName());
            for (int i = 0; i < 100 && SessionManager.INSTANCE.getSessionState().getValue() != SessionState.LOGGED_OUT; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());
        } finally {
            server.stop(0);
            new SdkConfig().savedServer(standIn);
        }
    }

    /** A request that changes something on the server, as the app's saves are sent; its failure is the server's answer. */
    private static void send() {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    HttpClient.INSTANCE.call(ServiceCore.INSTANCE.getController().httpPost("Test", "core/v1/usage").build(), c));
        } catch (Exception expected) {
            // the server's error status
        }
    }

    private static Intent nextStarted(Application context) throws InterruptedException {
        Intent next = null;
        for (int i = 0; next == null && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(context).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        return next;
    }

    private static void assertTab(MainActivity main, Class<? extends Fragment> type) throws InterruptedException {
        for (int i = 0; i < 10; i++) {  // let the tab's first loads on the stand-in come back
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(shown);
        assertEquals(type, shown.getClass());
        assertTrue(shown.isResumed() && shown.getView() != null);
    }
}
