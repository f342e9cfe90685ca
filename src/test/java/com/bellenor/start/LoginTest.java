/*
 * Drives the onboarding log-in screen through its Compose semantics tree under Robolectric. Each
 * test signs up, logs out, and opens OnboardingFlowActivity on the Login route, keeping the
 * created activity in the static onboarding field that nodes() uses to pick that activity's
 * windows. Lookups (tagged, node) poll the tree and call settle() between passes until a minute
 * has gone. Actions (setText, perform) invoke a node's accessibility action and then settle, so
 * the next lookup sees the screen's reaction. Sign-in is confirmed by the session state and by the
 * MainActivity intent the activity starts.
 */
package com.bellenor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.compose.ScreenDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import com.bellenor.bellenor.R;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.sdk.SdkOnStandIn;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.OnboardingFlowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The onboarding's log-in screen: a wrong password shows the app's message for it, the right one signs in and opens home;
 * with two-factor on, a wrong code is refused and the code sent to the phone signs in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    /**
     * Must hold the activity under test before any lookup, because nodes() compares window
     * contexts and the decor view against it.
     */
    private static Activity onboarding;

    /**
     * JUnit runs this after every test, passed or failed, so each test ends with
     * ScreenDriver.stopApp().
     */
    @After
    public void tearDown() throws InterruptedException {
        ScreenDriver.stopApp();
    }

    @Test
    public void wrongPasswordIsRefusedRightPasswordSignsIn() throws Exception {
        String email = ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        // The logout's result is awaited inside runBlocking, so the session is signed out before
        // the log-in screen opens; the account created above stays and is reached by the returned
        // email.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SessionManager.INSTANCE.logout(false).await(c));

        Intent intent = OnboardingFlowActivity.createIntent(app, BellenorRoute.Login.INSTANCE);
        // setup() takes the activity through create, start and resume, so its content is composed;
        // settle() then runs what that posted.
        ActivityController<OnboardingFlowActivity> controller = Robolectric.buildActivity(OnboardingFlowActivity.class, intent).setup();
        onboarding = controller.get();
        settle();
        // Switches to the email tab, whose fields logIn fills.
        perform(tagged("com.bellenor.bellenor:id/email_tab"), SemanticsActions.INSTANCE.getOnClick());
        logIn(email, "wrong-secret");
        // node() waits up to a minute for the error text. The text comes from the app's string
        // resource, so it matches whatever that resource holds.
        assertNotNull(node(app.getString(R.string.error_incorrect_email_or_password_description)));
        assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());

        // Dismisses the error by its close text; then the same fields are filled again with
        // secret1, the password the account accepts.
        perform(node(app.getString(R.string.general_close)), SemanticsActions.INSTANCE.getOnClick());
        logIn(email, "secret1");
        // peek leaves the started intent queued for getNextStartedActivity below. Waiting on both
        // conditions covers the session switching before the navigation happens.
        settleUntil(() -> SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_IN && shadowOf(onboarding).peekNextStartedActivity() != null);
        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Takes the activity down through its lifecycle before tearDown runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void twoFactorLogInTakesTheCodeSentToThePhone() throws Exception {
        String email = ScreenDriver.signUpInStartedApp();
        Application app = RuntimeEnvironment.getApplication();
        // Two-factor on, as the security settings turn it on with a phone number and the code sent there.
        ScreenDriver.enableTwoFactor("+4740612345");
        // Logging out after turning two-factor on means the next log-in has to go through the
        // phone code.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SessionManager.INSTANCE.logout(false).await(c));

        Intent intent = OnboardingFlowActivity.createIntent(app, BellenorRoute.Login.INSTANCE);
        ActivityController<OnboardingFlowActivity> controller = Robolectric.buildActivity(OnboardingFlowActivity.class, intent).setup();
        onboarding = controller.get();
        settle();
        perform(tagged("com.bellenor.bellenor:id/email_tab"), SemanticsActions.INSTANCE.getOnClick());
        logIn(email, "secret1");
        tagged("com.bellenor.bellenor:id/code_editor");  // shown once the stand-in has sent the code
        // The resource is formatted with the phone number, so a match also proves which number was
        // named.
        assertNotNull("names the phone the code went to", node(app.getString(R.string.tfa_code_sent_description, "+4740612345")));
        String code = SdkOnStandIn.INSTANCE.lastCode();
        // Types a code that is sure to differ from the sent one. If the sent code is 000000 this
        // types 111111; any other sent code gets 000000.
        setText(tagged("com.bellenor.bellenor:id/code_editor"), code.equals("000000") ? "111111" : "000000");
        perform(tagged("com.bellenor.bellenor:id/button_validate"), SemanticsActions.INSTANCE.getOnClick());
        settleUntil(() -> "".equals(typed("com.bellenor.bellenor:id/code_editor")));  // refused: the screen clears the code
        // After a refused code the session must still be logged out.
        assertEquals(SessionState.LOGGED_OUT, SessionManager.INSTANCE.getSessionState().getValue());

        // The field is looked up again by its tag and given the code that was actually sent.
        setText(tagged("com.bellenor.bellenor:id/code_editor"), code);
        perform(tagged("com.bellenor.bellenor:id/button_validate"), SemanticsActions.INSTANCE.getOnClick());
        // the log-in also fetches my profile
        settleUntil(() -> SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_IN && shadowOf(onboarding).peekNextStartedActivity() != null);
        assertEquals(SessionState.LOGGED_IN, SessionManager.INSTANCE.getSessionState().getValue());
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /**
     * Fills in the email, then the password, then taps button_login. Each step settles, so the
     * press happens after both fields hold their text.
     */
    private static void logIn(String email, String password) throws InterruptedException {
        setText(tagged("com.bellenor.bellenor:id/email_editor"), email);
        setText(tagged("com.bellenor.bellenor:id/password_editor"), password);
        perform(tagged("com.bellenor.bellenor:id/button_login"), SemanticsActions.INSTANCE.getOnClick());
    }

    /** The node tagged [tag], once shown (within a minute), or null. */
    private static SemanticsNode tagged(String tag) throws InterruptedException {
        // The deadline is 60_000_000_000 ns, which is 60 s. Nodes are checked before settling, so
        // a node already on screen returns without running the looper. After the deadline the
        // method returns null.
        for (long deadline = System.nanoTime() + 60_000_000_000L; System.nanoTime() < deadline; settle()) {
            for (SemanticsNode n : nodes()) {
                // getOrElseNullable gives null for untagged nodes, and tag.equals(null) is false,
                // so they are skipped. The first match in nodes() order wins.
                if (tag.equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) return n;
            }
        }
        return null;
    }

    /** The text now in the field tagged [tag], or null when none is shown. */
    private static String typed(String tag) {
        // Unlike tagged, this looks only once and does not settle, so callers poll it through
        // settleUntil.
        for (SemanticsNode n : nodes()) {
            if (tag.equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) {
                AnnotatedString t = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
                // Gives null for a tagged node that has no editable text; a field that has been
                // emptied gives "".
                return t == null ? null : t.getText();
            }
        }
        return null;
    }

    /**
     * The cast is unchecked because the SetText action is a Kotlin function from AnnotatedString
     * to Boolean; its result is ignored.
     */
    @SuppressWarnings("unchecked")
    private static void setText(SemanticsNode n, String text) throws InterruptedException {
        AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> a = n.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        // Empty span and paragraph-style lists make this plain text with no styling.
        a.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        settle();
    }

    /**
     * Takes any no-argument action key, such as SemanticsActions' OnClick, invokes it, ignores its
     * Boolean result, and then settles.
     */
    private static void perform(SemanticsNode n, androidx.compose.ui.semantics.SemanticsPropertyKey<AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> key) throws InterruptedException {
        n.getConfig().get(key).getAction().invoke();
        settle();
    }

    /** The node (in any window) whose text is [text] or that holds such a text, once shown (within a minute), or null. */
    private static SemanticsNode node(String text) throws InterruptedException {
        // Polls like tagged, with the same one-minute deadline, and returns null when time runs
        // out.
        for (long deadline = System.nanoTime() + 60_000_000_000L; System.nanoTime() < deadline; settle()) {
            for (SemanticsNode n : nodes()) {
                // Text is a list because merged nodes carry the texts of their descendants. A node
                // matches when any one of them equals text exactly; containing it is not enough.
                List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) return n;
            }
        }
        return null;
    }

    /** The nodes of the onboarding's window and of its dialogs (earlier tests' windows stay in the JVM). */
    private static List<SemanticsNode> nodes() {
        List<SemanticsNode> all = new ArrayList<>();
        // WindowManagerGlobal lists every attached root view, and each dialog has its own root.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            // The context is unwrapped until it reaches onboarding or a context that is not a
            // wrapper. A dialog's context wraps its activity, so the chain ends at onboarding.
            Context c = root.getContext();
            while (c instanceof ContextWrapper && c != onboarding) c = ((ContextWrapper) c).getBaseContext();
            // Keeps the activity's own decor view and any window whose context chain reached it;
            // roots of other activities are left out.
            if (root == onboarding.getWindow().getDecorView() || c == onboarding) collect(root, all);
        }
        return all;
    }

    /**
     * Searches depth-first. A RootForTest contributes its whole semantics tree as merged nodes and
     * is not descended into further. Other ViewGroups are searched child by child, and plain views
     * contribute nothing.
     */
    private static void collect(View v, List<SemanticsNode> all) {
        if (v instanceof RootForTest) {
            all.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), all);
        }
    }

    /** Settles until [done] holds or a minute has passed (as long as a loaded machine may take). */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each settle, so a condition that already holds costs no
        // looper time. On timeout the method returns silently, and the caller's assertion reports
        // the failure.
        for (long deadline = System.nanoTime() + 60_000_000_000L; !done.getAsBoolean() && System.nanoTime() < deadline; ) settle();
    }

    /** Runs the main looper while the log-in call on the stand-in comes back. */
    private static void settle() throws InterruptedException {
        // Makes 20 passes, each advancing the main looper clock by 200 ms, running what is due,
        // and then sleeping 25 ms so background threads can post results. That is 4 s of looper
        // time and about half a second of real time per call.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(25);
        }
    }
}
