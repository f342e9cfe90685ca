/*
 * Drives the onboarding sign-up flows through ScreenDriver's tagged, text, awaitText, type and
 * click calls on the activity it wraps. Helpers take each test to a code screen: toTheCodeScreen
 * goes by phone number, toTheCodeScreenWithoutPhone by e-mail alone, and toTheTwoFactorCodeScreen
 * continues past the e-mail code to the phone code of an account with two-factor on. The code to
 * type is read back from SdkOnStandIn.lastCode(). Outcomes are checked by session state, by the
 * activity started next, and in one test by a direct HTTP log-in to BackendStandIn.
 */
package com.bellenor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import com.bellenor.app.BellenorApp;
import com.bellenor.backend.BackendStandIn;
import com.bellenor.bellenor.R;
import com.bellenor.compose.ScreenDriver;
import com.bellenor.sdk.SdkOnStandIn;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.text.Html;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.OnboardingFlowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Signing up from the welcome screen (Get started > Join a group): the code goes to the phone given, and entering it
 * creates the account (it logs in with the password given) and opens the profile set-up; a wrong code shows the app's
 * wrong-code dialog and signs nobody up. Signing up with the e-mail of an existing account signs in to it (with two-factor
 * on, by the code then sent to its phone) and opens home without the set-up; closing that phone's code screen goes back to
 * the e-mail's, signed out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {
    /**
     * Prefix of the test tags, which are full resource-id names; for example, ID + "code_editor"
     * gives com.bellenor.bellenor:id/code_editor.
     */
    private static final String ID = "com.bellenor.bellenor:id/";
    /**
     * The number toTheCodeScreen's "47" plus "41234567" must become, with a leading plus.
     */
    private static final String PHONE = "+4741234567";
    /**
     * Set only by toTheCodeScreenWithoutPhone and read by assertGoneHome, so assertGoneHome must
     * come after that helper. toTheCodeScreen keeps its own local activity and leaves this field
     * alone.
     */
    private static OnboardingFlowActivity onboarding;

    @After
    public void tearDown() throws InterruptedException {
        // Runs after every test, passed or failed.
        ScreenDriver.stopSignedIn();
    }

    @Test
    public void joiningUserSignsUpByPhoneAndReachesProfileSetup() throws Exception {
        ScreenDriver screen = toTheCodeScreen("41234567");
        // The code went to the full international number built from the country code and the typed
        // number.
        assertEquals(PHONE, ScreenDriver.lastSentTo());
        // The code read back from SdkOnStandIn is the one typed in.
        screen.type(screen.tagged(ID + "code_editor"), SdkOnStandIn.INSTANCE.lastCode());
        screen.click(screen.tagged(ID + "button_validate"));
        screen.until(() -> SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_IN);

        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());
        // The first-name field shows that the flow reached profile set-up.
        assertNotNull("profile set-up: name", screen.tagged(ID + "first_name_editor"));
        // Checks, outside the app, that the backend accepts the new phone number with the password
        // typed during sign-up.
        assertTrue("the new account logs in by phone", logsIn(PHONE, "rowing-22"));
    }

    @Test
    public void signingUpWithAPhoneRegistersByPhoneAndRemembersIt() throws Exception {
        toTheCodeScreen("41234569");
        // "+47" plus 41234569 gives +4741234569, which the app keeps as the username.
        assertEquals("+4741234569", BellenorApp.getRememberedUsername());
    }

    @Test
    public void wrongCodeShowsItsDialogAndTheSentOneSignsUp() throws Exception {
        ScreenDriver screen = toTheCodeScreen("41234568");
        Application app = RuntimeEnvironment.getApplication();
        String code = SdkOnStandIn.INSTANCE.lastCode();
        // Types a code that is sure to differ from the sent one: 111111 when the sent code is
        // 000000, and 000000 for any other.
        screen.type(screen.tagged(ID + "code_editor"), code.equals("000000") ? "111111" : "000000");
        screen.click(screen.tagged(ID + "button_validate"));
        // The title is awaited first; the description is then read with text once the dialog is
        // showing.
        assertNotNull(screen.awaitText(app.getString(R.string.alert_wrong_verification_code_title)));
        assertNotNull(screen.text(app.getString(R.string.alert_wrong_verification_code_SMS_description)));
        assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());

        // Dismisses the dialog by its OK text; then the sent code is typed into the same code
        // screen.
        screen.click(screen.text(app.getString(R.string.general_ok)));
        screen.type(screen.tagged(ID + "code_editor"), code);
        screen.click(screen.tagged(ID + "button_validate"));
        screen.until(() -> SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_IN);
        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());
    }

    @Test
    public void existingAccountSignsInAndGoesHomeWithoutTheSetUp() throws Exception {
        // Creates an account, then logs out, so the sign-up below meets an e-mail that already
        // exists.
        String email = ScreenDriver.signUpInStartedApp();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SessionManager.INSTANCE.logout(false).await(c));
        ScreenDriver screen = toTheCodeScreenWithoutPhone(email);
        // Types the e-mail's code that was sent for this sign-up.
        screen.type(screen.tagged(ID + "code_editor"), SdkOnStandIn.INSTANCE.lastCode());
        screen.click(screen.tagged(ID + "button_validate"));
        assertGoneHome(screen);
    }

    @Test
    public void existingAccountWithTwoFactorSignsInByThePhonesCode() throws Exception {
        ScreenDriver screen = toTheTwoFactorCodeScreen();
        screen.type(screen.tagged(ID + "code_editor"), SdkOnStandIn.INSTANCE.lastCode());
        screen.click(screen.tagged(ID + "button_validate"));
        assertGoneHome(screen);
    }

    @Test
    public void closingThePhonesCodeScreenGoesBackToTheEmailCodeSignedOut() throws Exception {
        ScreenDriver screen = toTheTwoFactorCodeScreen();
        Application app = RuntimeEnvironment.getApplication();
        String emailCodeTitle = app.getString(R.string.register_validate_description_title);
        String sent = app.getString(R.string.tfa_code_sent_description, "+4740612345");
        screen.until(() -> screen.text(emailCodeTitle) == null);  // the e-mail code screen has gone
        // The close icon is not found under the text node, so the search climbs to its tree's root
        // and described looks through the whole tree.
        SemanticsNode root = screen.text(sent);
        while (root.getParent() != null) root = root.getParent();
        // "Close" is matched as a literal content description, not as a string resource.
        screen.click(described(root, "Close"));
        // Waits until the phone-code text has gone before checking which screen is left.
        screen.until(() -> screen.text(sent) == null);
        assertNotNull("back on the e-mail code screen", screen.text(emailCodeTitle));
        assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());
    }

    /** An existing account with two-factor on, signed up with again by e-mail and its code: the code screen of its phone. */
    private static ScreenDriver toTheTwoFactorCodeScreen() throws Exception {
        // An account is created first so that the e-mail used below already exists.
        String email = ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        ScreenDriver.enableTwoFactor("+4740612345");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SessionManager.INSTANCE.logout(false).await(c));
        ScreenDriver screen = toTheCodeScreenWithoutPhone(email);
        screen.type(screen.tagged(ID + "code_editor"), SdkOnStandIn.INSTANCE.lastCode());
        screen.click(screen.tagged(ID + "button_validate"));
        // With two-factor on, the e-mail code does not sign in: the phone-code screen appears and
        // the session stays logged out.
        assertNotNull(screen.awaitText(app.getString(R.string.tfa_code_sent_description, "+4740612345")));
        assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());
        return screen;
    }

    /** The node under [n] whose description is [description] (an icon's), or null. */
    private static SemanticsNode described(SemanticsNode n, String description) {
        // Searches pre-order and depth-first, checking n itself first and then each child in
        // order; the first match wins, and null is returned when none matches.
        List<String> d = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (d != null && d.contains(description)) return n;
        for (SemanticsNode child : n.getChildren()) {
            SemanticsNode found = described(child, description);
            if (found != null) return found;
        }
        return null;
    }

    /** Get started > Join a group > Sign up without a phone number, with [email] and a password, then Next: the code screen. */
    private static ScreenDriver toTheCodeScreenWithoutPhone(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // createIntent with no route opens the flow where btn_get_started is. This also sets the
        // static onboarding field.
        onboarding = Robolectric.buildActivity(OnboardingFlowActivity.class, OnboardingFlowActivity.createIntent(app, null)).setup().get();
        ScreenDriver screen = new ScreenDriver(onboarding);
        screen.click(screen.tagged(ID + "btn_get_started"));
        screen.click(screen.tagged(ID + "join_group"));
        // The text to look for is the resource with a break put before its highlight tag, parsed
        // from HTML to plain text.
        String withoutPhone = Html.fromHtml(app.getString(R.string.onboarding_register_without_phone_number).replace("<highlight>", "<br><highlight>")).toString();
        screen.click(screen.awaitText(withoutPhone).getChildren().get(0));  // its link
        screen.type(screen.tagged(ID + "email_editor"), email);
        // The password typed is rowing-22, the same one logsIn uses.
        screen.type(screen.tagged(ID + "password_editor"), "rowing-22");
        screen.click(screen.tagged(ID + "button_register"));
        screen.tagged(ID + "code_editor");  // shown once the stand-in has sent the code
        return screen;
    }

    /** Signed in, the onboarding opens home (no profile set-up). */
    private static void assertGoneHome(ScreenDriver screen) throws InterruptedException {
        // peek leaves the intent queued for getNextStartedActivity. The wait ends when any
        // activity starts, and the checks below require it to be MainActivity.
        screen.until(() -> shadowOf(onboarding).peekNextStartedActivity() != null);
        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertNotNull("home opened", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Get started > Join a group, a Norwegian phone number, e-mail and password, then Register: the code screen. */
    private static ScreenDriver toTheCodeScreen(String phone) throws Exception {
        // Starts the app itself, unlike toTheCodeScreenWithoutPhone, whose callers have already
        // started it through signUpInStartedApp.
        ScreenDriver.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // This is a local, so the static onboarding field is not set here; assertGoneHome is not
        // used after this helper.
        OnboardingFlowActivity onboarding = Robolectric.buildActivity(OnboardingFlowActivity.class,
                OnboardingFlowActivity.createIntent(app, null)).setup().get();
        ScreenDriver screen = new ScreenDriver(onboarding);
        screen.click(screen.tagged(ID + "btn_get_started"));
        screen.click(screen.tagged(ID + "join_group"));

        // "47" goes into the country-code field; together with phone it yields, for example,
        // +4741234567.
        screen.type(screen.tagged(ID + "edit_text"), "47");
        screen.type(screen.tagged(ID + "phone_number_editor"), phone);
        screen.type(screen.tagged(ID + "email_editor"), "ada@example.org");
        screen.type(screen.tagged(ID + "password_editor"), "rowing-22");
        screen.click(screen.tagged(ID + "button_register"));
        screen.tagged(ID + "code_editor");  // shown once the stand-in has sent the code
        return screen;
    }

    private static boolean logsIn(String phone, String password) throws Exception {
        // new URL(base, relative) resolves the log-in path against the base URL that
        // BackendStandIn.start() returns.
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.start(), "core/v1/auth2/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            // The JSON is built by concatenation, for example
            // {"phoneNumber":"+4741234567","password":"rowing-22"}.
            out.write(("{\"phoneNumber\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request. Only status 200 counts as a successful log-in; any
        // other status gives false.
        return http.getResponseCode() == 200;
    }
}
