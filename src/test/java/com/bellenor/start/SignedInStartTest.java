package com.bellenor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import com.bellenor.bellenor.R;
import com.bellenor.compose.ScreenDriver;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.bellenor.view.fragments.GroupsFragment;
import com.bellenor.view.fragments.HomeFragment;
import com.bellenor.view.fragments.fundraising.FundraisingFragment;

/** Signed up in the started app, the launcher goes to MainActivity, which opens its tabs and their fragments. */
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
