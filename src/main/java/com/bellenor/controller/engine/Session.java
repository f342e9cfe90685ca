/*
 * Manages one client session to a server by forwarding connect, establish, recover, disconnect and
 * reset requests to a state machine, whose state objects call back into MySessionFsm to run login,
 * logout, reset, polling and workflow hooks. State changes are funnelled onto a single main-thread
 * dispatcher through runInContext and runInOpenedContext. The latter drops work while the session
 * is not opened, so open must come before the other calls and close ends them. HTTP requests go
 * through deliver, which tracks each in-flight call so it can be cancelled in bulk, reports
 * results to the caller and to response listeners, and turns qualifying failures into session
 * errors. Network and foreground/background notifications drive suspension, resumption and a
 * self-rescheduling polling loop.
 */
package com.bellenor.controller.engine;

import com.bellenor.app.AppConfig;
import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.CompletionListener;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Session {

    private static final String TAG = "session";

    /**
     * Message code for the polling tick; handleMessage recognises only this value, and the same
     * code is used to check for, queue and remove pending ticks.
     */
    private static final int MSG_POLLING = 1;

    /**
     * Observer of requests that reach the network through deliver, both outbound and inbound;
     * exceptions thrown here are swallowed, and requests rejected before enqueuing or whose call
     * reports cancelled are not reported.
     */
    public interface ResponseListener {

        void onResponse(HttpResponse response);

        void onFailure(HttpRequest request, BellenorError e);
    }

    /**
     * Receives onStateChanged from setState on every transition, onSessionCreated from pre-init,
     * and onSessionDestroyed from cleanup only when the token is cleared; an exception thrown by
     * one listener leaves the notification loop, so later listeners in the list are not reached.
     */
    public interface SessionListener {

        void onSessionCreated(SessionContext sessionContext, HttpResponse response,
                              SessionSetupMethod setupMethod);

        void onSessionDestroyed(BellenorError e);

        void onStateChanged(Session session, SessionState oldMode, SessionState newMode);
    }

    /**
     * In-flight request record kept in httpCalls so cancelHttpCalls can cancel the call and still
     * report the failure to the original callback through the dispatcher the caller chose.
     */
    private static class HttpCall {

        final HttpClient.Call call;

        final RequestCallback callback;

        final ThreadDispatcher dispatcher;

        HttpCall(HttpClient.Call call, RequestCallback callback, ThreadDispatcher dispatcher) {
            this.call = call;
            this.callback = callback;
            this.dispatcher = dispatcher;
        }
    }

    /**
     * Performs the three ways of setting up a session; each result comes back through the given
     * Callback, which LoginCallback turns into onLoggedIn or onSessionError on the dispatcher
     * thread.
     */
    public interface LoginHandler {

        interface Callback {

            void onSuccess(String username, HttpResponse response);

            void onFailure(BellenorError e);
        }

        void cancel();

        void login(@NotNull String username, @NotNull String password, @NotNull Callback callback);

        void establish(@NotNull HttpResponse response, @NotNull Callback callback);

        void recover(@NotNull String token, @NotNull Callback callback);
    }

    /**
     * Either callback outcome ends in the same logged-out event; see doLogout.
     */
    public interface LogoutHandler {

        interface Callback {

            void onSuccess();

            void onFailure(BellenorError e);
        }

        void logout(Callback callback);
    }

    /**
     * Called by doReset after the workflow, polling and tracked requests have been stopped;
     * onFinished may be invoked from any thread, because the continuation is run through
     * runInOpenedContext.
     */
    public interface ResetHandler {

        interface Callback {

            void onFinished();
        }

        void reset(Callback callback);
    }

    /**
     * Invoked on each polling tick, and only while the app is in the foreground and the session is
     * connected.
     */
    public interface PollingListener {

        void onPolling();
    }

    /**
     * Per-request result sink for deliver; it runs through the caller's dispatcher when one is
     * given, otherwise on the thread that reports the result, and any exception it throws is
     * logged.
     */
    public interface RequestCallback {

        void onResponse(@NotNull HttpResponse response);

        void onFailure(@NotNull BellenorError e);
    }

    /**
     * Action half of the state machine: state objects decide transitions and call setState and
     * these do* methods, which act on the enclosing Session's fields. Session reaches them through
     * commands it runs on the dispatcher thread.
     */
    private class MySessionFsm implements SessionStateMachine.SessionFsm {

        /**
         * Tags a login result with how the session was set up, so onLoggedIn and later
         * onSessionCreated know whether it came from login, establish or recover.
         */
        class LoginCallback implements LoginHandler.Callback {

            private final SessionSetupMethod setupMethod;

            LoginCallback(SessionSetupMethod setupMethod) {
                this.setupMethod = setupMethod;
            }

            @Override
            public void onSuccess(final String username, final HttpResponse response) {
                // The handler may answer on another thread; hopping to the dispatcher keeps state
                // access on one thread and discards the result if the session was closed in the
                // meantime.
                runInOpenedContext(() -> {
                    // The context is built fresh from the current settings' server name and the
                    // username reported by the handler, not the one passed to login.
                    SessionContext sessionContext = new SessionContext();
                    sessionContext.setServerName(settings.getServerName());
                    sessionContext.setUsername(username);
                    sessionState.onLoggedIn(sessionFsm, sessionContext, response, setupMethod);
                });
            }

            @Override
            public void onFailure(final BellenorError e) {
                runInOpenedContext(() -> sessionState.onSessionError(sessionFsm, e));
            }
        }

        @Override
        public String getName() {
            return TAG;
        }

        @Override
        public void setState(SessionStateMachine.SessionState state) {
            // The old state is captured before assigning so listeners receive both ends of the
            // transition; for example, a move from CONNECTING_STATE to CONNECTED_STATE is logged
            // and reported as CONNECTING -> CONNECTED.
            SessionStateMachine.SessionState oldState, newState;
            oldState = sessionState;
            sessionState = state;
            newState = sessionState;
            SessionState oldMode = convertSessionState(oldState);
            SessionState newMode = convertSessionState(newState);
            if (Logger.isEnabled()) Logger.logd(TAG, "state change: " + oldMode + " -> " + newMode);
            notifyStateChanged(oldMode, newMode);
        }

        @Override
        public void setLastSessionError(BellenorError e) {
            lastSessionError = e;
        }

        @Override
        public void doLogin(String username, String password) {
            // Only a credential login clears the stored token first; establish and recover leave
            // it in place.
            clearToken();
            loginHandler.login(username, password, new LoginCallback(SessionSetupMethod.LOGIN));
        }

        @Override
        public void doEstablish(HttpResponse response) {
            loginHandler.establish(response, new LoginCallback(SessionSetupMethod.ESTABLISH));
        }

        @Override
        public void doRecover(String token) {
            loginHandler.recover(token, new LoginCallback(SessionSetupMethod.RECOVER));
        }

        @Override
        public void doCancelLogin() {
            loginHandler.cancel();
        }

        @Override
        public void doLogout() {
            logoutHandler.logout(new LogoutHandler.Callback() {

                @Override
                public void onSuccess() {
                    runInOpenedContext(() -> sessionState.onLoggedOut(sessionFsm));
                }

                // A failed logout is handled like a successful one, so either outcome delivers
                // onLoggedOut to the state machine.
                @Override
                public void onFailure(BellenorError e) {
                    onSuccess();
                }
            });
        }

        @Override
        public void doPreInitSession(SessionContext sessionContext, HttpResponse response,
                                     SessionSetupMethod setupMethod) {
            // The context is stored before listeners are told, so a listener calling
            // getSessionContext sees it; startPolling only starts ticking if the state is already
            // CONNECTED and the app is in the foreground.
            Session.this.sessionContext = sessionContext;
            startPolling();
            for (SessionListener listener : sessionListeners) {
                listener.onSessionCreated(sessionContext, response, setupMethod);
            }
        }

        @Override
        public void doPostInitSession(SessionContext sessionContext, HttpResponse response,
                                      SessionSetupMethod setupMethod) {
            // The workflow is started and marked online here rather than in pre-init, so when the
            // state machine runs pre-init first, the workflow starts after the context is stored
            // and listeners are notified.
            if (workflow != null) {
                workflow.start();
                workflow.setOnline(true);
            }
        }

        /**
         * Suspending keeps the context and workflow but marks the workflow offline and removes any
         * pending polling tick; tracked requests are left running.
         */
        @Override
        public void doSuspendSession() {
            if (workflow != null) {
                workflow.setOnline(false);
            }
            stopPolling();
        }

        /**
         * Reverse of suspend; polling restarts only if the app is in the foreground and the state
         * is already CONNECTED.
         */
        @Override
        public void doResumeSession() {
            if (workflow != null) {
                workflow.setOnline(true);
            }
            startPolling();
        }

        @Override
        public void doCleanupSession(BellenorError e, boolean clearToken) {
            // Stops everything the session started; cancelled tracked requests report the
            // cancellation error to their own callbacks.
            if (workflow != null) {
                workflow.setOnline(false);
                workflow.stop();
            }
            stopPolling();
            cancelHttpCalls();
            sessionContext = null;
            // Listeners hear onSessionDestroyed only when the token is also cleared, so a cleanup
            // that keeps the token is not reported as a destroyed session.
            if (clearToken) {
                clearToken();
                for (SessionListener listener : sessionListeners) {
                    listener.onSessionDestroyed(e);
                }
            }
        }

        @Override
        public void doReset(CompletionListener listener) {
            if (workflow != null) {
                workflow.stop();
            }
            stopPolling();
            cancelHttpCalls();
            // The completion is re-posted to the dispatcher and dropped if the session was closed;
            // its outcome depends on the state when the reset finishes, not when it began.
            resetHandler.reset(() -> runInOpenedContext(() -> {
                // Connected or suspended: the workflow restarts and the listener gets a null
                // error; any other state yields error 11, "session not connected".
                if (sessionState == SessionStateMachine.CONNECTED_STATE ||
                    sessionState == SessionStateMachine.SUSPENDED_STATE) {
                    if (workflow != null) {
                        workflow.start();
                    }
                    if (listener != null) {
                        listener.onCompleted(null);
                    }
                } else if (listener != null) {
                    listener.onCompleted(new BellenorError(11, "session not connected"));
                }
            }));
        }
    }

    private static void callOnFailure(@Nullable ThreadDispatcher dispatcher,
                                      @NotNull RequestCallback callback,
                                      @NotNull BellenorError e) {
        // A null dispatcher runs the callback on the current thread; otherwise the callback is
        // posted and runs later on that dispatcher's thread.
        if (dispatcher == null) {
            safeCallOnFailure(callback, e);
        }
        else {
            dispatcher.post(() -> safeCallOnFailure(callback, e));
        }
    }

    private static void callOnResponse(@Nullable ThreadDispatcher dispatcher,
                                       @NotNull RequestCallback callback,
                                       @NotNull HttpResponse response) {
        // Same dispatch rule as callOnFailure, for successful responses.
        if (dispatcher == null) {
            safeCallOnResponse(callback, response);
        }
        else {
            dispatcher.post(() -> safeCallOnResponse(callback, response));
        }
    }

    /*
     * Converts internal finite state machine states to externally visible session states.
     */
    private static SessionState convertSessionState(SessionStateMachine.SessionState state) {
        SessionState sessionState;
        if (state == SessionStateMachine.DISCONNECTED_STATE) {
            sessionState = SessionState.DISCONNECTED;
        }
        else if (state == SessionStateMachine.CONNECTING_STATE) {
            sessionState = SessionState.CONNECTING;
        }
        else if (state == SessionStateMachine.CONNECTED_STATE) {
            sessionState = SessionState.CONNECTED;
        }
        else if (state == SessionStateMachine.SUSPENDED_STATE) {
            sessionState = SessionState.SUSPENDED;
        }
        else if (state == SessionStateMachine.DISCONNECTING_STATE) {
            sessionState = SessionState.DISCONNECTING;
        }
        else {
            // Any state object other than the five known ones is rejected, so getState and
            // setState throw for it.
            throw new IllegalArgumentException("unknown session state");
        }
        return sessionState;
    }

    private static boolean isSessionError(@NotNull BellenorError e,
                                          @Nullable SessionErrorFilter filter) {
        int code = e.getCode();
        // Only codes 9 and 401 can count as a session error, and the filter can then veto: code
        // 401 with no filter gives true, code 401 with a filter returning false gives false, and
        // code 500 gives false without consulting the filter.
        if (code != 9 && code != 401) {
            return false;
        }
        boolean isSessionError;
        if (filter != null) {
            isSessionError = filter.accept(e);
        }
        else {
            isSessionError = true;
        }
        return isSessionError;
    }

    private static void safeCallOnFailure(@NotNull RequestCallback callback, @NotNull BellenorError e) {
        // Callback exceptions are logged and swallowed, so a throwing callback cannot abort
        // cancelHttpCalls' loop or the response-listener notifications that follow it in deliver.
        try {
            callback.onFailure(e);
        }
        catch (Throwable error) {
            Logger.loge(TAG, "", error);
        }
    }

    private static void safeCallOnResponse(@NotNull RequestCallback callback,
                                            @NotNull HttpResponse response) {
        // Same containment as safeCallOnFailure, for successful responses.
        try {
            callback.onResponse(response);
        }
        catch (Throwable e) {
            Logger.loge(TAG, "", e);
        }
    }

    /**
     * Passed to every state-machine call as the target for its actions.
     */
    @NotNull private final MySessionFsm sessionFsm = new MySessionFsm();
    @NotNull private final Workflow workflow;
    @NotNull private final Settings settings;
    @NotNull private final LoginHandler loginHandler;
    @NotNull private final LogoutHandler logoutHandler;
    @NotNull private final SystemService systemService;
    @NotNull private final ThreadDispatcher threadDispatcher;
    @NotNull private final ResetHandler resetHandler;
    /**
     * Tracks requests enqueued by deliver until they complete or are cancelled; every access
     * synchronizes on the list itself, because it is reached both from HTTP client callbacks and
     * from the session's own methods.
     */
    @NotNull private final List<HttpCall> httpCalls = new ArrayList<>();
    /**
     * Copy-on-write, so notification loops iterate a snapshot while listeners are added or removed
     * from any thread.
     */
    @NotNull private final CopyOnWriteArrayList<SessionListener> sessionListeners =
            new CopyOnWriteArrayList<>();
    @NotNull private final CopyOnWriteArrayList<ResponseListener> responseListeners =
            new CopyOnWriteArrayList<>();
    /**
     * Network changes go straight to the current state object; in non-production builds they must
     * arrive on the dispatcher thread or an exception is thrown.
     */
    @NotNull private final SystemService.NetworkMonitor.NetworkListener mNetworkListener =
            new SystemService.NetworkMonitor.NetworkListener() {
        @Override
        public void onNetworkAvailable() {
            verifyRunningThread();
            sessionState.onNetworkAvailable(sessionFsm);
        }

        @Override
        public void onNetworkLost() {
            verifyRunningThread();
            sessionState.onNetworkLost(sessionFsm);
        }
    };
    /**
     * The foreground flag gates polling: leaving the foreground removes the pending tick, and
     * returning starts polling again if the session is connected.
     */
    @NotNull private final SystemService.AppStatusMonitor.AppStatusListener mAppStatusListener =
            new SystemService.AppStatusMonitor.AppStatusListener() {
        @Override
        public void onRunningInForeground() {
            verifyRunningThread();
            foreground = true;
            startPolling();
            // Back in the foreground: reactivate failed processes and trigger the workflow
            if (workflow != null) {
                int activated = workflow.activateFailedProcesses();
                // Trigger only when something was reactivated; a count of 0 means no trigger.
                if (activated > 0) {
                    workflow.trigger();
                }
            }
        }

        @Override
        public void onRunningInBackground() {
            verifyRunningThread();
            foreground = false;
            stopPolling();
        }
    };
    /**
     * When null, startPolling does nothing, so no tick is ever queued.
     */
    @Nullable private final PollingListener pollingListener;
    /**
     * Set by open and pre-init and cleared on cleanup and close; callers get it only as a copy
     * through getSessionContext.
     */
    @Nullable private volatile SessionContext sessionContext;
    /**
     * Written on the dispatcher thread and read from other threads, for example by deliver when it
     * decides whether an inbound request may be sent.
     */
    private volatile SessionStateMachine.SessionState sessionState = SessionStateMachine.DISCONNECTED_STATE;
    /**
     * Written only by the state machine through setLastSessionError and returned as is by
     * getLastSessionError.
     */
    @Nullable private volatile BellenorError lastSessionError;
    /**
     * opened is checked when each runInOpenedContext command runs; foreground is read on open and
     * updated by the app status listener.
     */
    private volatile boolean opened, foreground;

    public Session(@NotNull Workflow workflow, @NotNull Settings settings,
                   @NotNull SystemService systemService,
                   @NotNull LoginHandler loginHandler,
                   @NotNull LogoutHandler logoutHandler,
                   @NotNull ResetHandler resetHandler,
                   @Nullable PollingListener pollingListener) {
        this.workflow = workflow;
        this.settings = settings;
        this.systemService = systemService;
        //noinspection Convert2MethodRef
        this.threadDispatcher =
                systemService.getMainThreadDispatcherFactory().create((what, obj) -> {
                    return handleMessage(what, obj);
                });
        this.loginHandler = loginHandler;
        this.logoutHandler = logoutHandler;
        this.resetHandler = resetHandler;
        this.pollingListener = pollingListener;
    }

    public void addResponseListener(ResponseListener listener) {
        responseListeners.add(listener);
    }

    public void addSessionListener(SessionListener listener) {
        sessionListeners.add(listener);
    }

    public void close() {
        // Undoes open on the dispatcher thread; the state is forced to DISCONNECTED directly
        // rather than through setState, so session listeners get no onStateChanged for it.
        runInContext(() -> {
            if (!isOpened()) {
                if (Logger.isEnabled()) Logger.logw(TAG, "session is not opened, ignore the close operation.");
                return;
            }
            cancelHttpCalls();
            systemService.getAppStatusMonitor().removeListener(mAppStatusListener);
            systemService.getNetworkMonitor().removeListener(mNetworkListener);
            if (workflow != null) {
                workflow.stop();
            }
            sessionState = SessionStateMachine.DISCONNECTED_STATE;
            sessionContext = null;
            // Commands posted through runInOpenedContext before close check this flag when they
            // run, so they are dropped.
            opened = false;
        });
    }

    public void connect(final String username,final  String password) {
        // The current state object decides whether a login actually starts.
        runInOpenedContext(() -> sessionState.onConnect(sessionFsm, username, password));
    }

    public final CancelHandle deliver(final boolean outbound,
                                      @NotNull final HttpRequest request,
                                      @Nullable final SessionErrorFilter errorFilter,
                                      @Nullable final ThreadDispatcher dispatcher,
                                      @NotNull final RequestCallback callback) {
        // Overload without a custom timeout, so the shared client is used.
        return deliver(outbound, request, null, errorFilter, dispatcher, callback);
    }

    public final CancelHandle deliverInbound(final @NotNull HttpRequest request,
                                              final @Nullable SessionErrorFilter errorFilter,
                                              final @Nullable ThreadDispatcher dispatcher,
                                              final @NotNull RequestCallback callback) {
        return deliver(false, request, errorFilter, dispatcher, callback);
    }

    public final CancelHandle deliverOutbound(final @NotNull HttpRequest request,
                                               final @Nullable SessionErrorFilter errorFilter,
                                               final @Nullable ThreadDispatcher dispatcher,
                                               final @NotNull RequestCallback callback) {
        return deliver(true, request, errorFilter, dispatcher, callback);
    }

    public final CancelHandle deliverInbound(final @NotNull HttpRequest request,
                                              final @Nullable HttpTimeout customTimeout,
                                              final @Nullable SessionErrorFilter errorFilter,
                                              final @Nullable ThreadDispatcher dispatcher,
                                              final @NotNull RequestCallback callback) {
        return deliver(false, request, customTimeout, errorFilter, dispatcher, callback);
    }

    public final CancelHandle deliverOutbound(final @NotNull HttpRequest request,
                                               final @Nullable HttpTimeout customTimeout,
                                               final @Nullable SessionErrorFilter errorFilter,
                                               final @Nullable ThreadDispatcher dispatcher,
                                               final @NotNull RequestCallback callback) {
        return deliver(true, request, customTimeout, errorFilter, dispatcher, callback);
    }

    public void disconnect(boolean force) {
        runInOpenedContext(() -> sessionState.onDisconnect(sessionFsm, force));
    }

    public void establish(HttpResponse response) {
        runInOpenedContext(() -> sessionState.onEstablish(sessionFsm, response));
    }

    public Endpoint getEndpoint() {
        return settings.getEndpoint();
    }

    public BellenorError getLastSessionError() {
        return lastSessionError;
    }

    public SessionContext getSessionContext() {
        // Always returns a fresh copy, never null; when no context is set, the copy has null
        // server name and username.
        return new SessionContext(sessionContext);
    }

    public Settings getSettings() {
        return settings;
    }

    public SessionState getState() {
        // Throws if the state field holds an object other than the five known states.
        return convertSessionState(sessionState);
    }

    public HttpRequest.Builder httpDelete(String path, String commandName) {
        return getEndpoint().httpDelete(path, commandName);
    }

    public HttpRequest.Builder httpGet(String path, String commandName) {
        return getEndpoint().httpGet(path, commandName);
    }

    public HttpRequest.Builder httpPost(String path, String commandName) {
        return getEndpoint().httpPost(path, commandName);
    }

    public HttpRequest.Builder httpPut(String path, String commandName) {
        return getEndpoint().httpPut(path, commandName);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(final SessionContext sessionContext) {
        // Both monitor listeners are registered last, after any restored state is set up, and
        // opened is set first so the nested runInOpenedContext passes its check.
        runInContext(() -> {
            if (isOpened()) {
                if (Logger.isEnabled()) {
                    Logger.logw(TAG, "session is already opened, ignore the open operation.");
                }
                return;
            }
            opened = true;
            this.sessionContext = sessionContext;
            sessionState = SessionStateMachine.DISCONNECTED_STATE;
            foreground = systemService.getAppStatusMonitor().isRunningInForeground();
            // A non-null saved context restores the session as suspended; the nested command runs
            // inline because this code is already on the dispatcher thread, starting the workflow
            // and, if the network is up, letting the state machine react.
            if (sessionContext != null) {
                sessionState = SessionStateMachine.SUSPENDED_STATE;
                runInOpenedContext(() -> {
                    if (workflow != null) {
                        workflow.start();
                    }
                    if (systemService.getNetworkMonitor().isNetworkAvailable()) {
                        sessionState.onNetworkAvailable(sessionFsm);
                    }
                });
            }
            if (Logger.isEnabled()) {
                Logger.logw(TAG, "open session, session state: " + sessionState.stateName());
            }
            systemService.getNetworkMonitor().addListener(mNetworkListener);
            systemService.getAppStatusMonitor().addListener(mAppStatusListener);
        });
    }

    public void recover(String token) {
        runInOpenedContext(() -> sessionState.onRecover(sessionFsm, token));
    }

    public void removeResponseListener(ResponseListener listener) {
        responseListeners.remove(listener);
    }

    public void removeSessionListener(SessionListener listener) {
        sessionListeners.remove(listener);
    }

    public void reportSessionError(final BellenorError e) {
        // Always posted, even from the dispatcher thread, so an error found while a response is
        // handled is processed after the current task; when the post runs, opened is not checked.
        threadDispatcher.post(() -> sessionState.onSessionError(sessionFsm, e));
    }

    public void reset(CompletionListener listener) {
        // The state object decides whether doReset runs; the listener then learns the outcome from
        // doReset's completion.
        runInOpenedContext(() -> sessionState.onReset(sessionFsm, listener));
    }

    protected void notifyStateChanged(SessionState oldMode, SessionState newMode) {
        for (SessionListener listener : sessionListeners) {
            listener.onStateChanged(this, oldMode, newMode);
        }
    }

    /**
     * Snapshots and clears the list under the lock, then cancels and reports outside it, so
     * callbacks never run while the lock is held and a concurrent deleteHttpCall finds nothing
     * left to remove.
     */
    private void cancelHttpCalls() {
        List<HttpCall> calls = null;
        synchronized (httpCalls) {
            if (!httpCalls.isEmpty()) {
                calls = new ArrayList<>(httpCalls);
                httpCalls.clear();
            }
        }
        if (calls != null) {
            for (HttpCall call : calls) {
                Logger.logw(TAG, "cancel request: " + call.call.request());
                call.call.cancel();
                /*
                 * Cancelled requests report a failure to their callback.
                 */
                callOnFailure(call.dispatcher, call.callback,
                              new BellenorError(15, "cancelled"));
            }
        }
    }

    private void clearToken() {
        // Tokens are keyed by the core API base URL of the current endpoint.
        String url = settings.getEndpoint().getCoreApiBaseUrl();
        SessionTokens.clear(url);
    }

    public CancelHandle deliver(final boolean outbound,
                                @NotNull final HttpRequest request,
                                @Nullable final HttpTimeout customTimeout,
                                @Nullable final SessionErrorFilter errorFilter,
                                @Nullable final ThreadDispatcher dispatcher,
                                @NotNull final RequestCallback callback) {
        HttpClient client = HttpClient.getInstance();
        if (customTimeout != null) {
            // A custom timeout derives a separate client from the shared one for this request
            // only.
            client = client.newInstance(customTimeout);
        }
        final HttpClient.Call call = client.newCall(request);
        // Cancelling through the handle removes the tracking entry without reporting a failure;
        // the enqueued callbacks skip delivery when the call reports itself cancelled.
        CancelHandle handle = new CancelHandle() {

            @Override
            public void cancel() {
                call.cancel();
                deleteHttpCall(call);
            }

            @Override
            public boolean isCancelled() {
                return call.isCanceled();
            }
        };
        // Outbound requests are sent in any state; inbound ones need CONNECTED and otherwise fail
        // at once with "session not connected" without being enqueued, though a handle is still
        // returned.
        if (!outbound && sessionState != SessionStateMachine.CONNECTED_STATE) {
            callOnFailure(dispatcher, callback,
                          new BellenorError(11,
                                         "session not connected"));
        }
        else {
            insertHttpCall(call, callback, dispatcher);
            call.enqueue(new HttpClient.Callback() {

                @Override
                public void onFailure(@NotNull HttpClient.Call call, @NotNull BellenorException e) {
                    // The entry is removed first, so a later cancelHttpCalls cannot report a
                    // second failure for a finished call.
                    deleteHttpCall(call);
                    BellenorError error = e.getBellenorError();
                    if (!call.isCanceled()) {
                        callOnFailure(dispatcher, callback, error);
                        for (ResponseListener listener : responseListeners) {
                            try {
                                listener.onFailure(call.request(), error);
                            }
                            catch (Throwable ignored) {
                            }
                        }
                        // Checked only after the caller and listeners have been told;
                        // reportSessionError posts, so the state machine reacts on the dispatcher
                        // thread after this callback returns.
                        if (isSessionError(error, errorFilter)) {
                            reportSessionError(error);
                        }
                    }
                }

                @Override
                public void onResponse(@NotNull HttpClient.Call call, @NotNull HttpResponse response) {
                    deleteHttpCall(call);
                    if (!call.isCanceled()) {
                        callOnResponse(dispatcher, callback, response);
                        for (ResponseListener listener : responseListeners) {
                            try {
                                listener.onResponse(response);
                            }
                            catch (Throwable ignored) {
                            }
                        }
                    }
                }
            });
        }
        return handle;
    }

    private void deleteHttpCall(HttpClient.Call call) {
        // Matches by identity and removes at most the first match; an unknown call leaves the list
        // unchanged.
        synchronized (httpCalls) {
            for (Iterator<HttpCall> iterator = httpCalls.iterator(); iterator.hasNext(); ) {
                HttpCall entry = iterator.next();
                if (entry.call == call) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private boolean handleMessage(int what, Object args) {
        boolean handled = false;
        // Only MSG_POLLING is handled and other codes return false; each tick calls startPolling
        // again, which is what keeps the polling loop going.
        if (what == MSG_POLLING) {
            handled = true;
            startPolling();
        }
        return handled;
    }

    private void insertHttpCall(HttpClient.Call call, RequestCallback callback,
                                ThreadDispatcher dispatcher) {
        synchronized (httpCalls) {
            httpCalls.add(new HttpCall(call, callback, dispatcher));
        }
    }

    private void startPolling() {
        // Fires the listener at once and queues one delayed tick only if none is pending, so
        // repeated starts do not stack ticks. With polling interval N, a call at time 0 polls
        // immediately, then at N, 2N and so on, until stopPolling, the background or a state other
        // than CONNECTED ends the chain.
        if (pollingListener != null && foreground && sessionState == SessionStateMachine.CONNECTED_STATE) {
            pollingListener.onPolling();
            if (!threadDispatcher.hasMessages(MSG_POLLING)) {
                threadDispatcher.sendMessage(MSG_POLLING, null, settings.getPollingInterval());
            }
        }
    }

    private void stopPolling() {
        threadDispatcher.removeMessages(MSG_POLLING);
    }

    private void verifyRunningThread() {
        // The thread check runs only in non-production builds.
        if (!AppConfig.PRODUCTION) {
            if (!threadDispatcher.isCurrentThread()) {
                throw new RuntimeException("session running in unexpected thread: " +
                                           Thread.currentThread());
            }
        }
    }

    private void runInContext(Runnable command) {
        // Runs inline on the dispatcher thread and otherwise posts, so calls made from other
        // threads return before the command runs.
        if (threadDispatcher.isCurrentThread()) {
            command.run();
        }
        else {
            threadDispatcher.post(command);
        }
    }

    /**
     * Like runInContext, but opened is checked when the command actually runs, so commands queued
     * before close are dropped.
     */
    private void runInOpenedContext(Runnable command) {
        if (threadDispatcher.isCurrentThread()) {
            if (isOpened()) {
                command.run();
            }
        }
        else {
            threadDispatcher.post(() -> {
                if (isOpened()) {
                    command.run();
                }
            });
        }
    }
}
