/*
 * Serves as the process-wide SystemService that gives the controller layer Android-backed worker
 * threads, main-thread dispatchers, app status and network monitors, cookie clearing and a data
 * cleaner, and owns the lazily opened ServiceCore. getInstance builds the single instance once and
 * runs initialize before publishing it. initialize reloads the server, registers the event
 * listener, tags the crash reporter user and starts address book and badge handling. Session,
 * profile, group and error events from EventCenter then reach MyEventListener, which resets
 * per-session reporters and analytics and turns events into local broadcasts or calendar syncs.
 * openCore and closeCore guard mCore with the instance lock, so at most one core exists until it
 * is closed.
 */
package com.bellenor.controller;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bellenor.app.CrashReport;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.sdk.data.work.CalendarSyncWork;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.BellenorWorkflow;
import com.bellenor.controller.engine.HandlerThreadDispatcher;
import com.bellenor.controller.engine.PersistentCookieStore;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.SystemService;
import com.bellenor.controller.engine.ThreadDispatcher;
import com.bellenor.controller.engine.WorkThread;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.common.LoginFailedEvent;
import com.bellenor.controller.events.common.ServerUnavailableEvent;
import com.bellenor.controller.events.common.SessionCreatedEvent;
import com.bellenor.controller.feature.ToggleClientInitiator;
import com.bellenor.feature.media.model.RoomMediaDatabase;
import com.bellenor.model.Self;
import com.bellenor.platform.AndroidAppStatusMonitor;
import com.bellenor.platform.AndroidNetworkMonitor;
import com.bellenor.sdk.domain.model.push.PushMessage;
import com.bellenor.sdk.domain.session.SessionSetupMethod;
import com.bellenor.utils.Logger;
import com.bellenor.view.helper.ToastHelper;

public class BellenorService implements SystemService {

    private static final String TAG = "BellenorService";

    /**
     * Volatile so that the unlocked first check in getInstance sees either null or an instance
     * whose initialize has already returned.
     */
    private static volatile BellenorService sInstance;

    /**
     * Read without a lock in openCore and onSessionCreated, written only under this instance's
     * lock in openCore and closeCore; null means no core is open.
     */
    private volatile ServiceCore mCore;

    private final DataCleaner mDataCleaner = new SessionDataCleaner();

    /**
     * Passed to every ServiceCore built by openCore; the warning is logged only when logging is
     * enabled, but the toast is shown for every error.
     */
    private final DefaultErrorListener mDefaultErrorListener = e -> {
        if (Logger.isEnabled()) {
            Logger.logw(TAG, "unhandled error: " + e);
        }
        ToastHelper.toastError(e);
    };

    private BellenorService() {
    }

    public static BellenorService getInstance() {
        if (sInstance == null) {
            synchronized (BellenorService.class) {
                if (sInstance == null) {
                    // The new service is kept in a local and assigned to sInstance only after
                    // initialize returns; if initialize throws, sInstance stays null and the next
                    // call tries again.
                    BellenorService instance = new BellenorService();
                    instance.initialize();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    private void initialize() {
        // Checked before any side effect, so in test mode no listener is registered and nothing is
        // synced.
        if (com.bellenor.Runtime.isInTestMode()) {
            throw new RuntimeException("BellenorService cannot work in test mode");
        }

        reloadServer();
        // initialize runs once per process, so exactly one listener is added and it always calls
        // back into this instance.
        EventCenter.getInstance().addEventListener(new MyEventListener());

        CrashReport.logUser(Self.getTrackingId());

        AddressBookSynchronizer.getInstance().open();
        BadgeController.getInstance().refresh();
    }

    private void onLoginFailed(BellenorError error) {
        // The login_failed broadcast goes out for every failure, including a null error; only a
        // non-null error whose code is 9 gets the extra steps below.
        LocalBroadcastManager.getInstance(com.bellenor.Runtime.getApplicationContext()).sendBroadcast(
                new Intent("com.bellenor.bellenor.broadcast.login_failed"));

        if (error != null && error.getCode() == 9) {
            //
            // App upgrade.
            //
            LocalBroadcastManager.getInstance(com.bellenor.Runtime.getApplicationContext()).sendBroadcast(
                    new Intent("com.bellenor.bellenor.broadcast.app_upgrade"));

            Intent intent = new Intent("com.bellenor.bellenor.intent.action.upgrade_app");
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
            // application context rather than from an Activity.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            com.bellenor.Runtime.getApplicationContext().startActivity(intent);
        }
    }

    private void onSessionCreated(SessionSetupMethod setupMethod) {
        // The seen and read reporters are cleared so cached state from an earlier session is not
        // reused; identify gets true only when the setup method is ESTABLISH.
        BellenorSeenReporter.getInstance().reset();
        PostSeenReporter.getInstance().reset();
        ChatReadReporter.getInstance().reset();
        BellenorAnalytics.getInstance().identify(setupMethod == SessionSetupMethod.ESTABLISH);
        CrashReport.logUser(Self.getTrackingId());
        ToggleClientInitiator.onSessionCreated();

        // mCore is read once into a local so a concurrent closeCore that nulls the field cannot
        // cause a null dereference; with no open core the promotion reset is skipped.
        ServiceCore core = mCore;
        if (core != null) {
            core.getAdvertPromotionManager().reset();
        }

        LocalBroadcastManager.getInstance(com.bellenor.Runtime.getApplicationContext()).sendBroadcast(
                new Intent("com.bellenor.bellenor.broadcast.session_created"));
    }

    private void onSessionDestroyed() {
        BellenorAnalytics.getInstance().reset();
        ToggleClientInitiator.onSessionDestroyed();
        LocalBroadcastManager.getInstance(com.bellenor.Runtime.getApplicationContext()).sendBroadcast(
                new Intent("com.bellenor.bellenor.broadcast.session_exit"));
    }

    private void onSessionOpened() {
        ToggleClientInitiator.onSessionOpened();
        BellenorAnalytics.getInstance().identify(false);
    }

    /**
     * Uses the same instance lock as openCore and closeCore, so a reload never overlaps core
     * creation or closing.
     */
    private synchronized void reloadServer() {
        ToggleClientInitiator.onReloadServer();
    }

    // SystemService ===============================================================================

    @Override
    public void clearCookie() {
        PersistentCookieStore.getInstance().removeAll();
    }

    public synchronized void closeCore() {
        // After close the field is nulled, so the next openCore builds a fresh core instead of
        // returning the closed one.
        if (mCore != null) {
            mCore.close();
            mCore = null;
        }
    }

    @NonNull
    @Override
    public WorkThread createWorkThread(String name) {
        // The HandlerThread is created but not started; HandlerThread.getLooper returns null until
        // the thread is alive, so callers must call start before getDispatcherFactory.
        final HandlerThread thread = new HandlerThread(name);
        return new WorkThread() {
            @Override
            @NonNull
            public ThreadDispatcher.Factory getDispatcherFactory() {
                return new HandlerThreadDispatcher.Factory(thread.getLooper());
            }

            @Override
            public void quit() {
                thread.quit();
            }

            @Override
            public void start() {
                thread.start();
            }
        };
    }

    @NonNull
    @Override
    public AppStatusMonitor getAppStatusMonitor() {
        return AndroidAppStatusMonitor.getInstance();
    }

    @NonNull
    @Override
    public DataCleaner getDataCleaner() {
        return mDataCleaner;
    }

    @NonNull
    @Override
    public ThreadDispatcher.Factory getMainThreadDispatcherFactory() {
        // Every call returns a new factory, each bound to the main looper.
        return new HandlerThreadDispatcher.Factory(Looper.getMainLooper());
    }

    @NonNull
    @Override
    public NetworkMonitor getNetworkMonitor() {
        return AndroidNetworkMonitor.getInstance();
    }

    public void handlePushMessage(PushMessage message) {
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "handlePushMessage: " + message);
        }
        // Goes through openCore, so a push message arriving with no open core creates and opens
        // one first.
        openCore().handlePushMessage(message);
    }

    @NonNull
    public ServiceCore openCore() {
        // Double-checked locking: the unlocked read serves the common case, and the field is read
        // again under the lock so two racing callers cannot both build a core.
        ServiceCore core = mCore;
        if (core == null) {
            synchronized (this) {
                core = mCore;
                if (core == null) {
                    SessionController controller = new SessionController(this, BellenorWorkflow::new, false);
                    core = new ServiceCore(controller, RoomMediaDatabase.getInstance(), mDefaultErrorListener);
                    // The core is opened before it is stored, so callers on the unlocked path only
                    // ever get an opened core.
                    core.open();
                    mCore = core;
                }
            }
        }
        return core;
    }

    public void reset() {
        // Only reloads the server; any open core is left as it is.
        reloadServer();
    }

    private class MyEventListener implements EventListener {

        @Override
        public void onEvent(Event event) {
            // Event types without a case fall through to default and are ignored.
            switch (event.type()) {
                case LOGIN_FAILED:
                    onLoginFailed(((LoginFailedEvent) event).getError());
                    break;
                case PROFILE_CHANGED:
                case PROFILES_CHANGED:
                    AddressBookSynchronizer.getInstance().trigger(false, true);
                    break;
                case SESSION_CREATED:
                    onSessionCreated(((SessionCreatedEvent) event).getSetupMethod());
                    break;
                case SESSION_DESTROYED:
                    onSessionDestroyed();
                    break;
                case SESSION_OPENED:
                    onSessionOpened();
                    break;
                case TIMEZONE_CHANGED:
                    LocalBroadcastManager.getInstance(com.bellenor.Runtime.getApplicationContext()).sendBroadcast(
                            new Intent("com.bellenor.bellenor.broadcast.timezone_changed"));
                    break;
                case SERVER_UNAVAILABLE:
                    // Writing "GET".equals(...) means a null request method counts as non-GET and
                    // still sends the broadcast; failures of GET requests send nothing.
                    if (!"GET".equals(((ServerUnavailableEvent) event).getRequestMethod())) {
                        LocalBroadcastManager.getInstance(com.bellenor.Runtime.getApplicationContext()).sendBroadcast(
                                new Intent("com.bellenor.bellenor.broadcast.server_unavailable"));
                    }
                    break;
                case SESSION_RESET:
                    LocalBroadcastManager.getInstance(com.bellenor.Runtime.getApplicationContext()).sendBroadcast(
                            new Intent("com.bellenor.bellenor.broadcast.session_reset"));
                    break;
                // Any group or bellenor change triggers a calendar resync.
                case GROUP_CHANGED:
                case GROUPS_CHANGED:
                case BELLENOR_CREATED:
                case BELLENOR_CHANGED:
                case SPONDS_CHANGED:
                case BELLENOR_DELETED:
                    CalendarSyncWork.INSTANCE.trigger(com.bellenor.Runtime.getApplicationContext());
                    break;
                default:
                    break;
            }
        }
    }
}
