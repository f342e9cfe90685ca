package com.bellenor.compose;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.content.FileProvider;
import androidx.emoji2.text.EmojiCompat;
import androidx.work.impl.WorkManagerImpl;

import com.bellenor.app.LegacyService;
import com.bellenor.backend.BackendStandIn;
import com.bellenor.sdk.SdkOnStandIn;
import com.bellenor.sdk.SpondroidSdk;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.domain.model.Server;
import com.bellenor.sdk.domain.model.auth.Token;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.sdk.domain.usecase.profile.Enable2faUseCase;
import com.bellenor.sdk.domain.usecase.profile.VerifyToEnable2faUseCase;
import com.bellenor.sdk.util.coroutine.Awaitable;
import com.bellenor.utils.IntercomClientStandIn;
import com.bellenor.utils.IntercomHelper;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * Starts the app on the backend stand-in (signed in or out) and stops it; drives a Compose screen of an activity (and its
 * dialogs) by hand, as LoginTest does: nodes by test tag or text, click, type.
 */
public final class ScreenDriver {
    private final Activity activity;

    public ScreenDriver(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compose starts its snapshot announcer and main-thread dispatcher once a JVM, on the main looper and Choreographer of
     * the first test that composes, and they do not survive Robolectric's reset between tests: a later test's screens then
     * never recompose. Has both made again, on their next use, for the running test, as if it were the first. The
     * announcer's earlier write observers go too: they share its "sent" flag and would take every announcement for their
     * dead channels.
     */
    public static void renewComposeGlobals() throws ReflectiveOperationException {
        Field observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers");
        observers.setAccessible(true);
        List<Object> kept = new ArrayList<>((List<?>) observers.get(null));
        kept.removeIf(o -> o.getClass().getName().startsWith(GlobalSnapshotManager.class.getName()));
        observers.set(null, kept);
        for (String flag : new String[]{"started", "sent"}) {
            Field f = GlobalSnapshotManager.class.getDeclaredField(flag);
            f.setAccessible(true);
            ((AtomicBoolean) f.get(null)).set(false);
        }
        Field delegate = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        Field value = lazy.getClass().getDeclaredField("_value");
        Field main = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher$Companion$Main$2").getDeclaredField("INSTANCE");
        initializer.setAccessible(true);
        value.setAccessible(true);
        main.setAccessible(true);
        initializer.set(lazy, main.get(null));
        value.set(lazy, UNINITIALIZED_VALUE.INSTANCE);
    }

    /**
     * WorkManager keeps one instance a JVM, made for the app of the first test that asked for it (which ran no work if that
     * app was not taken for its default process), and Robolectric's reset between tests does not clear it. Has the running
     * test's app make its own on its first use.
     */
    public static void renewWorkManager() throws ReflectiveOperationException {
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Before startApp: LegacyService starts once a process, and its observer of the event bus (which turns server and session
     * events into the app's broadcasts and screens) does not outlive the test that started it. Has the running test's app
     * start it again.
     */
    public static void renewLegacyService() throws ReflectiveOperationException {
        Field initialized = LegacyService.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
    }

    /**
     * Starts the app (the manifest's BellenorApp, created lazily: the test class needs @LazyApplication ON) on the backend
     * stand-in, signed out, with the support chat's stand-in client (stubs/intercom-client).
     */
    public static void startApp() throws Exception {
        renewComposeGlobals();
        new SdkConfig().savedServer(new Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"));
        IntercomHelper.INSTANCE.setClient(new IntercomClientStandIn());
        RuntimeEnvironment.getApplication();
    }

    /**
     * After startApp: lets WorkManager run the app's work, as on a device, so that the SDK's sync flow (contact points,
     * upcoming events, groups, ...) runs. The app gets its own WorkManager, and its process is named after its package.
     */
    public static void withSyncFlow() throws ReflectiveOperationException {
        renewWorkManager();
        inDefaultProcess(RuntimeEnvironment.getApplication());
    }

    /** FileProvider keeps the file roots of the first app that asked in a static map; an earlier test's app had other directories. */
    public static void forgetFileRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Names the app's process after its package, as Android does for an app whose manifest names no process. Robolectric
     * leaves ApplicationInfo.processName unset, and WorkManager then takes the app for a secondary process and runs none of
     * its work (in the tests that do not call withSyncFlow, as it was before).
     */
    public static void inDefaultProcess(Application app) {
        app.getApplicationInfo().processName = app.getPackageName();
    }

    /** Starts the app on the backend stand-in and signs a new user up in it as the onboarding does; returns the e-mail (password "secret1"). */
    public static String signUpInStartedApp() throws Exception {
        startApp();
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SdkOnStandIn.INSTANCE.signUpInApp(c));
    }

    /**
     * EmojiCompatInitializer finds no downloadable-font provider on the host, so EmojiCompat is set up here with metadata
     * that fails to load (text then passes unchanged), as on a device without that provider's fonts.
     */
    public static void emojiWithoutFonts() {
        if (EmojiCompat.isConfigured()) return;
        // Loaded by hand (now, and again by the initializer's own later load(), which needs the manual strategy).
        EmojiCompat.init(new EmojiCompat.Config(callback -> callback.onFailed(null)) {
        }.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL));
        EmojiCompat.get().load();
    }

    /** Where the stand-in sent its last code (a phone number or e-mail address). */
    public static String lastSentTo() {
        return BackendStandIn.outbox().get(BackendStandIn.outbox().size() - 1).get("to").getAsString();
    }

    /**
     * Signs out through the app if still signed in (so the next start in this JVM starts signed out), closes the session
     * while the SDK's Koin still runs (SpondroidSdk.stop does not wait for it), then stops the SDK and the stand-in.
     */
    public static void stopApp() throws InterruptedException {
        if (SessionManager.INSTANCE.getSessionState().getValue() == SessionState.LOGGED_IN) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SessionManager.INSTANCE.logout(false).await(c));
        }
        Awaitable<Unit> closing = SessionManager.INSTANCE.stop();
        if (closing != null) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> closing.await(c));
        SpondroidSdk.INSTANCE.stop();
        BackendStandIn.stop();
    }

    /** As stopApp, then runs what the main looper still holds and renews Compose's globals, for the next test's screens. */
    public static void stopSignedIn() throws InterruptedException {
        stopApp();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            renewComposeGlobals();  // for the next test's screens
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Turns two-factor on for the signed-in user, with [phone] and the code the stand-in sent there. */
    public static void enableTwoFactor(String phone) throws InterruptedException {
        Object token = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new Enable2faUseCase(phone).invoke(c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new VerifyToEnable2faUseCase(phone, (Token) token, SdkOnStandIn.INSTANCE.lastCode()).invoke(c));
    }

    /** Whether the stand-in takes [email] and [password] for a log-in. */
    public static boolean canLogIn(String email, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.start(), "core/v1/auth2/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return http.getResponseCode() == 200;
    }

    /** The node tagged [tag] (the screens tag with "com.bellenor.bellenor:id/..."), failing when none is shown within a minute. */
    public SemanticsNode tagged(String tag) throws InterruptedException {
        for (long deadline = System.nanoTime() + Duration.ofMinutes(1).toNanos(); System.nanoTime() < deadline; round()) {
            for (SemanticsNode n : nodes()) {
                if (tag.equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) return n;
            }
        }
        throw new AssertionError("no node tagged " + tag + " among " + shown());
    }

    /** The tags of the nodes shown, or their texts where they have no tag. */
    private List<Object> shown() {
        List<Object> shown = new ArrayList<>();
        for (SemanticsNode n : nodes()) {
            Object t = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null);
            shown.add(t != null ? t : n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null));
        }
        return shown;
    }

    /** The nodes that take text (the text fields, also those with neither tag nor label), in the screen's order. */
    public List<SemanticsNode> editors() {
        List<SemanticsNode> editors = new ArrayList<>();
        for (SemanticsNode n : nodes()) if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) editors.add(n);
        return editors;
    }

    /** The node whose text is [text], or null. */
    public SemanticsNode text(String text) {
        List<SemanticsNode> all = withText(text);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The node whose text is [text], waiting up to a minute for it to show; fails when none does. */
    public SemanticsNode awaitText(String text) throws InterruptedException {
        until(() -> text(text) != null);
        SemanticsNode n = text(text);
        assertNotNull("no node with text " + text + " among " + shown(), n);
        return n;
    }

    /** The nodes whose text is [text] (one of their texts, for a node that merges its children's). */
    public List<SemanticsNode> withText(String text) {
        List<SemanticsNode> all = new ArrayList<>();
        for (SemanticsNode n : nodes()) {
            List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) all.add(n);
        }
        return all;
    }

    public void click(SemanticsNode n) throws InterruptedException {
        AccessibilityAction<Function0<Boolean>> a = n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        for (SemanticsNode p = n.getParent(); a == null && p != null; p = p.getParent()) {
            a = p.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        }
        assertNotNull("not clickable: " + n.getConfig(), a);
        a.getAction().invoke();
        settle();
    }

    public void type(SemanticsNode n, String text) throws InterruptedException {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> a = n.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        a.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        settle();
    }

    /**
     * Runs the main looper while calls on the stand-in come back; state changed outside composition is announced, and the
     * Compose roots are measured and laid out, as Compose's test rule does (a root can hold a pending layout that asks the
     * host for a draw only, and the host draws nothing).
     */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) round();
    }

    /**
     * Settles until [done] holds (checked after each round of settle) or a minute has passed, as long as a loaded machine
     * may take; returns whether it holds.
     */
    public boolean until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + Duration.ofMinutes(1).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) return false;
            round();
        }
        return true;
    }

    private void round() throws InterruptedException {
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (RootForTest root : roots()) root.measureAndLayoutForTest();
        Thread.sleep(50);
    }

    /** The nodes of the activity's window and of its dialogs. */
    private List<SemanticsNode> nodes() {
        List<SemanticsNode> all = new ArrayList<>();
        for (RootForTest root : roots()) all.addAll(SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true));
        return all;
    }

    /** The Compose roots of the activity's window and of its dialogs (earlier tests' windows stay in the JVM). */
    private List<RootForTest> roots() {
        List<RootForTest> all = new ArrayList<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            Context c = root.getContext();
            while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
            if (root == activity.getWindow().getDecorView() || c == activity) collect(root, all);
        }
        return all;
    }

    private static void collect(View v, List<RootForTest> all) {
        if (v instanceof RootForTest) {
            all.add((RootForTest) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), all);
        }
    }
}
