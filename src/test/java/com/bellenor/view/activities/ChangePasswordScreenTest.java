/*
 * Drives the password screens end to end under Robolectric. Each test signs up an account through
 * ScreenDriver, opens ComposeHostActivity with a null extra, and moves to Security and then the
 * change-password screen by test tags and on-screen strings. Outcomes are checked with
 * ScreenDriver.canLogIn, so the tests assert which password the account accepts, not only what the
 * screen shows. The reset test turns on two-factor before the screen opens, and reads each
 * one-time code from SdkOnStandIn.lastCode right after the step that sends it. tearDown calls
 * ScreenDriver.stopSignedIn after each test.
 */
package com.bellenor.view.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import com.bellenor.bellenor.R;
import com.bellenor.compose.ScreenDriver;
import com.bellenor.sdk.SdkOnStandIn;


/**
 * Changing my password from Me > Security: a new password under 8 characters is refused, a longer one is set on the server;
 * its "Forgot your password?" link resets it, with two-factor on by the e-mailed code and then the one sent to the phone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangePasswordScreenTest {
    /**
     * Prefix of the resource-style test tags; joined with a short name it gives tags such as
     * com.bellenor.bellenor:id/security.
     */
    private static final String ID = "com.bellenor.bellenor:id/";

    @After
    public void tearDown() throws InterruptedException {
        ScreenDriver.stopSignedIn();
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        String email = ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        ComposeHostActivity host = Robolectric.buildActivity(ComposeHostActivity.class, ComposeHostActivity.createIntent(app, null)).setup().get();
        ScreenDriver screen = new ScreenDriver(host);
        screen.click(screen.tagged(ID + "security"));
        screen.click(screen.tagged(ID + "change_password"));

        screen.type(screen.tagged(ID + "current_password"), "secret1");
        // rowing2 has 7 characters, one short of the 8 required, so Save must show the too-short
        // warning.
        screen.type(screen.tagged(ID + "password1"), "rowing2");
        screen.type(screen.tagged(ID + "password2"), "rowing2");
        screen.click(screen.text(app.getString(R.string.general_action_save)));
        assertNotNull(screen.awaitText(app.getString(R.string.onboarding_password_to_short_warning)));
        // The old password still logs in, so the refused attempt changed nothing on the server.
        assertTrue(ScreenDriver.canLogIn(email, "secret1"));

        // rowing-22 has 9 characters. The current-password field is not retyped; the test relies
        // on it still holding secret1 from the refused attempt.
        screen.type(screen.tagged(ID + "password1"), "rowing-22");
        screen.type(screen.tagged(ID + "password2"), "rowing-22");
        screen.click(screen.text(app.getString(R.string.general_action_save)));
        screen.tagged(ID + "change_password");  // back on Security once the server has taken the new password

        assertTrue(ScreenDriver.canLogIn(email, "rowing-22"));
        // Both directions are checked: the new password logs in and the old one no longer does.
        assertFalse(ScreenDriver.canLogIn(email, "secret1"));
        assertNotNull("back on Security", screen.tagged(ID + "change_password"));
    }

    @Test
    public void forgotPasswordLinkResetsItWithTheCodesSent() throws Exception {
        String email = ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        ScreenDriver.enableTwoFactor("+4740612345");
        ComposeHostActivity host = Robolectric.buildActivity(ComposeHostActivity.class, ComposeHostActivity.createIntent(app, null)).setup().get();
        ScreenDriver screen = new ScreenDriver(host);
        screen.click(screen.tagged(ID + "security"));
        screen.click(screen.tagged(ID + "change_password"));
        // The link text comes from a string resource with markup; removing every <...> tag leaves
        // the plain text the screen shows, and the click goes to that node's first child.
        String link = app.getString(R.string.change_password_forgot_password).replaceAll("<[^>]*>", "");
        screen.click(screen.awaitText(link).getChildren().get(0));

        // The reset code is requested by e-mail, so the email tab is chosen before the address is
        // typed.
        screen.click(screen.tagged(ID + "email_tab"));
        screen.type(screen.tagged(ID + "email_editor"), email);
        screen.click(screen.tagged(ID + "button_send"));
        // An OK is dismissed after sending, and lastCode then returns the code just issued.
        screen.click(screen.awaitText(app.getString(R.string.general_ok)));
        screen.type(screen.tagged(ID + "code_editor"), SdkOnStandIn.INSTANCE.lastCode());
        screen.click(screen.tagged(ID + "button_validate"));
        // Once the e-mailed code is accepted, two-factor asks for a second code sent to the phone,
        // which the description naming the number confirms; lastCode now returns that second code.
        assertNotNull(screen.awaitText(app.getString(R.string.tfa_code_sent_description, "+4740612345")));
        screen.type(screen.tagged(ID + "code_editor"), SdkOnStandIn.INSTANCE.lastCode());
        screen.click(screen.tagged(ID + "button_validate"));
        // After both codes the new password is entered and confirmed with OK.
        screen.type(screen.tagged(ID + "password_editor"), "rowing-23");
        screen.click(screen.tagged(ID + "button_ok"));
        screen.tagged(ID + "change_password");  // back on Security once the server has taken the new password

        assertTrue(ScreenDriver.canLogIn(email, "rowing-23"));
        // secret1 is the password the sign-up gave the account; it must no longer work after the
        // reset.
        assertFalse(ScreenDriver.canLogIn(email, "secret1"));
    }
}
