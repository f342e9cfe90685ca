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
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.bellenor.bellenor.R;
import com.bellenor.compose.ScreenDriver;
import com.bellenor.controller.ServiceCore;
import com.bellenor.controller.engine.HttpClient;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.config.ServerConfig;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.view.activities.AppUpgradeActivity;
import com.bellenor.view.activities.ComposeHostActivity;
import com.bellenor.view.activities.EventsOnStandInKt;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.OnboardingFlowActivity;
import com.bellenor.view.activities.PostJobsOnStandIn;
import com.bellenor.view.activities.ServerOfflineDialogActivity;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.bellenor.view.fragments.GroupsFragment;
import com.bellenor.view.fragments.HomeFragment;
import com.bellenor.view.fragments.fundraising.FundraisingFragment;

/**
 * Signed up in the started app, the launcher goes to MainActivity, which opens its tabs and their fragments, and log out
 * from Me ends on the onboarding; the server
 * answering 503 to a save made on a screen over it opens the maintenance dialog, and 426 the upgrade screen and signs me out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignedInStartTest {

    @After
    public void tearDown() throws Exception {
        ScreenDriver.stopApp();
        ScreenDriver.renewWorkManager();  // the next tests' apps make their own, as without the sync flow
    }

    @Test
    public void signedInStartShowsMainWithItsTabs() throws Exception {
        ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());

        Intent next = openedByLauncher(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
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
            for (long end = System.nanoTime() + 60_000_000_000L; System.nanoTime() < end && SessionManager.INSTANCE.getSessionState().getValue() != SessionState.LOGGED_OUT; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());
        } finally {
            server.stop(0);
            new SdkConfig().savedServer(standIn);
        }
    }

    /**
     * The home feed (job 22): with an event and a post of mine on the server, the home's events tab shows the event's row
     * and its posts tab the post's, on screen between the home's tab strip and the bottom navigation at the window's foot.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")  // the start command's screen
    public void homeShowsMyEventAndPostAboveTheNavigation() throws Exception {
        ScreenDriver.startApp();
        ScreenDriver.withSyncFlow();  // the home's lists come through the app's sync
        ScreenDriver.signUpInStartedApp();
        Bellenor event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> EventsOnStandInKt.newEventInNewGroup("Training on Monday", new EditableBellenorTask[0], BellenorType.EVENT, c));
        PostJobsOnStandIn.INSTANCE.plainPost(event.getGroupId(), "Boats are in", Collections.emptySet());
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        View window = main.getWindow().getDecorView();
        View nav = main.findViewById(R.id.main_tabs_bar);
        View tabs = main.findViewById(R.id.tab_layout);

        View eventRow = shownText(main, "Training on Monday");
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(1, false);
        View postRow = shownText(main, "Boats are in");

        int[] at = new int[2];
        nav.getLocationInWindow(at);
        assertEquals(window.getHeight(), at[1] + nav.getHeight());
        tabs.getLocationInWindow(at);
        int tabsBottom = at[1] + tabs.getHeight();
        for (View row : new View[]{eventRow, postRow}) {
            row.getLocationInWindow(at);
            assertTrue(row + " at " + at[1], at[1] >= tabsBottom && at[1] + row.getHeight() <= window.getHeight() - nav.getHeight());
        }
    }

    /**
     * Me (the profile picture on the home's toolbar) > Log out > Yes: the session ends and the main screen gives way to the
     * launcher, which opens the onboarding's first screen.
     */
    @Test
    public void logOutFromMeEndsOnTheOnboarding() throws Exception {
        ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        assertTab(main, HomeFragment.class);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen started on opening
        }
        Toolbar toolbar = main.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof ImageButton && ((ImageButton) v).getDrawable() == toolbar.getNavigationIcon()) v.performClick();
        }
        Intent me = nextStarted(app);
        assertEquals(ComposeHostActivity.class.getName(), me.getComponent().getClassName());
        ScreenDriver screen = new ScreenDriver(Robolectric.buildActivity(ComposeHostActivity.class, me).setup().get());
        screen.click(screen.tagged("com.bellenor.bellenor:id/logout"));
        screen.click(screen.awaitText(app.getString(R.string.general_yes)));
        screen.until(() -> SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_OUT && main.isFinishing());

        assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());
        assertTrue(main.isFinishing());
        Intent launcher = nextStarted(app);
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        Intent onboarding = openedByLauncher(launcher);
        assertEquals(OnboardingFlowActivity.class.getName(), onboarding.getComponent().getClassName());
        screen = new ScreenDriver(Robolectric.buildActivity(OnboardingFlowActivity.class, onboarding).setup().get());
        assertNotNull(screen.tagged("com.bellenor.bellenor:id/btn_get_started"));
    }

    /** What LaunchActivity, started with [launcher], opens (it may await the splash advert up to 3 s). */
    private static Intent openedByLauncher(Intent launcher) throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent next = null;
        for (long end = System.nanoTime() + 60_000_000_000L; next == null && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launch).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        return next;
    }

    /** The shown view holding [text], once the home's lists have it (the app's sync fetches them from the stand-in). */
    private static View shownText(MainActivity main, String text) throws InterruptedException {
        for (long end = System.nanoTime() + 60_000_000_000L; System.nanoTime() < end; ) {
            ArrayList<View> found = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown() && v.getHeight() > 0) return v;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("no row shows " + text);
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
        for (long end = System.nanoTime() + 60_000_000_000L; next == null && System.nanoTime() < end; ) {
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
