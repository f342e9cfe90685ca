package com.bellenor.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.bellenor.backend.BackendStandIn;
import com.bellenor.bellenor.R;
import com.bellenor.sdk.SpondroidSdk;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.config.ServerConfig;
import com.bellenor.sdk.data.datastore.GlobalPreferencesStore;
import com.bellenor.sdk.domain.model.DataObserver;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.sdk.util.time.ServerTime;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/** The tester's screens in the started app: the server form saves the server the app then talks to; the time offset takes units. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeveloperSettingsTest {
    private String url;

    private Application startApp() throws Exception {
        url = BackendStandIn.start().toString();
        new SdkConfig().savedServer(new Server("standin", url, "core", "frc", "storage", "images"));
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        SpondroidSdk.INSTANCE.stop();
        BackendStandIn.stop();
    }

    /**
     * Checks two rules of the form. A name that is blank after trimming is refused: the field
     * shows an error and the screen stays open. A padded name is saved trimmed and becomes the
     * active server, with its host unchanged.
     */
    @Test
    public void savedServerBecomesTheActiveServer() throws Exception {
        Application app = startApp();
        ServerSettingsActivity activity = Robolectric.buildActivity(ServerSettingsActivity.class, new Intent(app, ServerSettingsActivity.class)).setup().get();
        EditText name = activity.requireViewById(R.id.etServerName);
        assertEquals("standin", name.getText().toString());
        assertEquals(url, ((EditText) activity.requireViewById(R.id.etHostUrl)).getText().toString());

        // Whitespace only counts as blank, so Save must not close the screen here.
        name.setText("  ");
        activity.requireViewById(R.id.button_save).performClick();
        assertNotNull(name.getError());
        assertFalse(activity.isFinishing());

        name.setText(" Local stand-in ");
        saveAndWaitUntilClosed(activity);
        assertTrue(activity.isFinishing());
        assertEquals("Local stand-in", ServerConfig.INSTANCE.getActiveServer().getName());
        assertEquals(url, ServerConfig.INSTANCE.getHostUrl());
    }

    /**
     * Saving the form unchanged must notify the server observers exactly once with the saved
     * server. The list must equal ["standin"], so a second notification would fail the test.
     */
    @Test
    public void savedServerIsToldToServerObservers() throws Exception {
        Application app = startApp();
        // A thread-safe list, since the observer is not guaranteed to be called on the test
        // thread.
        List<String> told = new CopyOnWriteArrayList<>();
        // From Java, the Kotlin suspend callback takes a continuation as an extra argument.
        // Returning Unit directly completes it without suspending.
        DataObserver<Server> observer = (server, continuation) -> {
            told.add(server.getName());
            return Unit.INSTANCE;
        };
        GlobalPreferencesStore.INSTANCE.addServerObserver(observer);
        try {
            ServerSettingsActivity activity = Robolectric.buildActivity(ServerSettingsActivity.class, new Intent(app, ServerSettingsActivity.class)).setup().get();
            saveAndWaitUntilClosed(activity);
            assertEquals(List.of("standin"), told);
        } finally {
            // The store is a process-wide object, so the observer is removed even when an
            // assertion fails and cannot leak into later tests.
            GlobalPreferencesStore.INSTANCE.removeServerObserver(observer);
        }
    }

    /**
     * The offset dialog parses a value with a unit after trimming. For example, " 2h " becomes 2 ×
     * 3600 × 1000 = 7,200,000 ms, and the row shows it in milliseconds. An empty entry clears the
     * offset, and the row then reads "Not synced".
     */
    @Test
    public void serverTimeOffsetTakesUnitsAndBlankResetsIt() throws Exception {
        Application app = startApp();
        TesterSettingsActivity activity = Robolectric.buildActivity(TesterSettingsActivity.class, new Intent(app, TesterSettingsActivity.class)).setup().get();
        // The tester screen labels the active server as "name: url".
        assertEquals("standin: " + url, ((TextView) activity.requireViewById(R.id.text_server)).getText().toString());
        TextView offset = activity.requireViewById(R.id.server_time_offset_text);

        enterOffset(activity, " 2h ");
        assertEquals(7_200_000L, ServerTime.INSTANCE.getOffsetMillis());
        assertEquals("7200000 MS", offset.getText().toString());

        enterOffset(activity, "");
        assertFalse(ServerTime.INSTANCE.isSynced());
        assertEquals("Not synced", offset.getText().toString());
    }

    /** Taps save and runs the screen until it closes, for up to a minute. */
    private static void saveAndWaitUntilClosed(ServerSettingsActivity activity) throws InterruptedException {
        activity.requireViewById(R.id.button_save).performClick();
        // The deadline is 60,000,000,000 ns of real time. The loop ends as soon as the screen
        // finishes, but it does not fail on timeout itself; callers assert afterwards.
        for (long end = System.nanoTime() + 60_000_000_000L; !activity.isFinishing() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the screen holds its progress 200 ms after saving
            Thread.sleep(50);
        }
    }

    /**
     * Opens the offset dialog, types text and confirms it. The main looper is idled first so that
     * the dialog exists for getLatestDialog, and idled again so that the confirmed value reaches
     * ServerTime and the row before the caller asserts.
     */
    private static void enterOffset(TesterSettingsActivity activity, String text) {
        activity.requireViewById(R.id.server_time_offset).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
