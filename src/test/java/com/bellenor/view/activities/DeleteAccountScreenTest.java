/*
 * Runs account deletion end to end in a ComposeHostActivity, going through Edit profile to Delete
 * account and driving the screen by test tags. Delete stays disabled until all three consequence
 * switches are on. A four-character password is refused with the too-short error, and the session
 * stays logged in. The password secret1 then signs out, after which the same e-mail and password
 * can no longer log in. tearDown stops the signed-in app even after a failure.
 */
package com.bellenor.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import com.bellenor.bellenor.R;
import com.bellenor.compose.ScreenDriver;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;

/** Deleting my account from Me > Edit profile: Delete waits for all three consequences ticked, a too short password is refused, mine deletes the account and signs out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteAccountScreenTest {
    /**
     * Test tags carry the full resource-id prefix, so each tag is ID plus the id name.
     */
    private static final String ID = "com.bellenor.bellenor:id/";

    @After
    public void tearDown() throws InterruptedException {
        ScreenDriver.stopSignedIn();
    }

    @Test
    public void confirmedWithThePasswordTheAccountIsGone() throws Exception {
        String email = ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        ComposeHostActivity host = Robolectric.buildActivity(ComposeHostActivity.class, ComposeHostActivity.createIntent(app, null)).setup().get();
        ScreenDriver screen = new ScreenDriver(host);
        screen.click(screen.tagged(ID + "edit_profile"));
        screen.click(screen.tagged(ID + "delete_account"));

        // With two of the three switches on, Delete must still be disabled.
        for (String consequence : new String[]{"switch_leave_all_groups", "switch_loose_access"}) screen.click(screen.tagged(ID + consequence));
        assertFalse(enabled(screen.tagged(ID + "button_delete_account")));
        screen.click(screen.tagged(ID + "switch_delete_infomation"));
        screen.click(screen.tagged(ID + "button_delete_account"));

        // "abcd" is four characters, short enough for the too-short error, and the session must
        // stay logged in.
        screen.type(screen.tagged(ID + "password_editor"), "abcd");
        screen.click(screen.tagged(ID + "button_ok"));
        assertNotNull(screen.awaitText(app.getString(R.string.error_password_too_short)));
        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());
        screen.type(screen.tagged(ID + "password_editor"), "secret1");
        screen.click(screen.tagged(ID + "button_ok"));
        // Signing out after deletion happens asynchronously, so the test waits for the session
        // state to flip.
        screen.until(() -> SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_OUT);

        assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());
        // Logging in again fails, which shows the account is gone and not merely signed out.
        assertFalse(ScreenDriver.canLogIn(email, "secret1"));
    }

    /**
     * Compose marks a disabled node with the Disabled semantics property, so a node without it
     * counts as enabled.
     */
    private static boolean enabled(SemanticsNode n) {
        return !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }
}
