/*
 * Models a login session's lifecycle with the state pattern. The state objects have no fields of
 * their own, and each one overrides only the events it accepts. Every handler works through the
 * SessionFsm passed to it, which holds the current state and performs the work. A typical
 * transition records the last error, calls setState, and then runs the matching do* action, so the
 * new state is already current while that action runs. Events a state does not override fall
 * through to SessionState, which only logs a warning. The states form a path: disconnected,
 * connecting, connected, and from connected either suspended and back, or disconnecting and then
 * disconnected.
 */
package com.bellenor.controller.engine;

import com.bellenor.controller.CompletionListener;
import com.bellenor.utils.Logger;

class SessionStateMachine {

    private static final String TAG = "SessionStateMachine";

    /**
     * These instances are shared by every machine because each handler receives the SessionFsm as
     * an argument instead of storing it.
     */
    public static DisconnectedState  DISCONNECTED_STATE   = new DisconnectedState();
    public static ConnectingState    CONNECTING_STATE     = new ConnectingState();
    public static ConnectedState     CONNECTED_STATE      = new ConnectedState();
    public static SuspendedState     SUSPENDED_STATE      = new SuspendedState();
    public static DisconnectingState DISCONNECTING_STATE  = new DisconnectingState();

    /**
     * The states call setState and setLastSessionError to update the machine, the do* methods to
     * carry out a transition's work, and getName to prefix log lines.
     */
    public interface SessionFsm {
        void doCancelLogin();

        void doCleanupSession(BellenorError e, boolean isClosing);

        void doLogin(String email, String password);

        void doRecover(String permanentId);

        void doEstablish(HttpResponse response);

        void doReset(CompletionListener listener);

        void doLogout();

        void doSuspendSession();

        void doResumeSession();

        void doPreInitSession(
                SessionContext context,
                HttpResponse response,
                SessionSetupMethod sessionSetupMethod);

        void doPostInitSession(
                SessionContext context,
                HttpResponse response,
                SessionSetupMethod sessionSetupMethod);

        void setState(SessionState newState);

        void setLastSessionError(BellenorError error);

        String getName();
    }

    public static abstract class SessionState {
        /**
         * Both log helpers build the message only when logging is enabled, in the form
         * "machineName: StateClassName: what".
         */
        protected void log(SessionFsm fsm, String what) {
            if (Logger.isEnabled()) {
                Logger.logd(TAG, fsm.getName() + ": " + stateName() + ": " + what);
            }
        }

        protected void logw(SessionFsm fsm, String what) {
            if (Logger.isEnabled()) {
                Logger.logw(TAG, fsm.getName() + ": " + stateName() + ": " + what);
            }
        }

        /**
         * The name comes from the runtime class, so it reads, for example, "ConnectedState".
         */
        public String stateName() {
            return getClass().getSimpleName();
        }

        public void onConnect(SessionFsm fsm, String email, String password) {
            logw(fsm, "super.onConnect");
        }

        public void onRecover(SessionFsm fsm, String permanentId) {
            logw(fsm, "super.onRecover");
        }

        public void onEstablish(SessionFsm fsm, HttpResponse response) {
            logw(fsm, "super.onEstablish");
        }

        /**
         * Unlike the other defaults, a reset that the current state does not support still
         * completes a non-null listener, with error code 11, so the caller gets an answer.
         */
        public void onReset(SessionFsm fsm, CompletionListener listener) {
            logw(fsm, "super.onReset");
            if (listener != null) {
                listener.onCompleted(new BellenorError(11));
            }
        }

        public void onDisconnect(SessionFsm fsm, boolean cancel) {
            logw(fsm, "super.onDisconnect, force: " + cancel);
        }

        public void onSessionError(SessionFsm fsm, BellenorError error) {
            logw(fsm, "super.onSessionError: " + error);
        }

        public void onLoggedIn(
                SessionFsm fsm,
                SessionContext context,
                HttpResponse response,
                SessionSetupMethod sessionSetupMethod) {
            logw(fsm, "super.onLoggedIn");
        }

        public void onLoggedOut(SessionFsm fsm) {
            logw(fsm, "super.onLoggedOut");
        }

        public void onNetworkLost(SessionFsm fsm) {
            logw(fsm, "super.onNetworkLost");
        }

        public void onNetworkAvailable(SessionFsm fsm) {
            logw(fsm, "super.onNetworkAvailable");
        }
    }

    /**
     * Each of the three ways to start a session switches to CONNECTING before calling the action,
     * so any event the action raises is handled by ConnectingState.
     */
    public static class DisconnectedState extends SessionState {
        @Override
        public void onConnect(SessionFsm fsm, String email, String password) {
            log(fsm, "onConnect");
            fsm.setState(CONNECTING_STATE);
            fsm.doLogin(email, password);
        }

        @Override
        public void onRecover(SessionFsm fsm, String permanentId) {
            log(fsm, "onRecover");
            fsm.setState(CONNECTING_STATE);
            fsm.doRecover(permanentId);
        }

        @Override
        public void onEstablish(SessionFsm fsm, HttpResponse response) {
            log(fsm, "onEstablish");
            fsm.setState(CONNECTING_STATE);
            fsm.doEstablish(response);
        }
    }

    public static class ConnectingState extends SessionState {
        @Override
        public void onDisconnect(SessionFsm fsm, boolean cancel) {
            log(fsm, "onDisconnect");
            // A disconnect during login records error 15 whatever the cancel flag is, and then
            // aborts the login rather than cleaning up a session.
            fsm.setLastSessionError(new BellenorError(15));
            fsm.setState(DISCONNECTED_STATE);
            fsm.doCancelLogin();
        }

        @Override
        public void onSessionError(SessionFsm fsm, BellenorError error) {
            log(fsm, "onSessionError: " + error);
            fsm.setLastSessionError(error);
            fsm.setState(DISCONNECTED_STATE);
            // Cleanup here passes isClosing false, whereas errors in the connected state pass
            // true.
            fsm.doCleanupSession(error, false);
        }

        @Override
        public void onLoggedIn(
                SessionFsm fsm,
                SessionContext context,
                HttpResponse response,
                SessionSetupMethod sessionSetupMethod) {
            log(fsm, "onLoggedIn");
            // Pre-init runs while the state is still CONNECTING, and post-init runs only after the
            // switch to CONNECTED.
            fsm.doPreInitSession(context, response, sessionSetupMethod);
            fsm.setState(CONNECTED_STATE);
            fsm.doPostInitSession(context, response, sessionSetupMethod);
        }

        @Override
        public void onNetworkLost(SessionFsm fsm) {
            log(fsm, "onNetworkLost");
            // Losing the network while connecting ends the attempt with error 14; in the connected
            // state the same event suspends the session instead.
            BellenorError error = new BellenorError(14);
            fsm.setLastSessionError(error);
            fsm.setState(DISCONNECTED_STATE);
            fsm.doCleanupSession(error, false);
        }
    }

    public static class ConnectedState extends SessionState {
        @Override
        public void onDisconnect(SessionFsm fsm, boolean cancel) {
            log(fsm, "onDisconnect");
            // With cancel set, the session is dropped at once with no error and no logout call;
            // otherwise the state becomes DISCONNECTING until onLoggedOut or a failure arrives.
            if (cancel) {
                fsm.setLastSessionError(null);
                fsm.setState(DISCONNECTED_STATE);
                fsm.doCleanupSession(null, true);
            } else {
                fsm.setState(DISCONNECTING_STATE);
                fsm.doLogout();
            }
        }

        @Override
        public void onSessionError(SessionFsm fsm, BellenorError error) {
            log(fsm, "onSessionError: " + error);
            fsm.setLastSessionError(error);
            fsm.setState(DISCONNECTED_STATE);
            fsm.doCleanupSession(error, true);
        }

        /**
         * Reset is accepted only here and in SuspendedState, and it leaves the state unchanged.
         */
        @Override
        public void onReset(SessionFsm fsm, CompletionListener listener) {
            logw(fsm, "onReset");
            fsm.doReset(listener);
        }

        @Override
        public void onNetworkLost(SessionFsm fsm) {
            log(fsm, "onNetworkLost");
            // The session is kept but suspended; onNetworkAvailable in SuspendedState moves it
            // back to CONNECTED.
            fsm.setState(SUSPENDED_STATE);
            fsm.doSuspendSession();
        }
    }

    public static class SuspendedState extends SessionState {
        @Override
        public void onDisconnect(SessionFsm fsm, boolean cancel) {
            // From the suspended state, a disconnect ignores the cancel flag and cleans up
            // directly without calling doLogout.
            log(fsm, "onDisconnect");
            fsm.setLastSessionError(null);
            fsm.setState(DISCONNECTED_STATE);
            fsm.doCleanupSession(null, true);
        }

        @Override
        public void onReset(SessionFsm fsm, CompletionListener listener) {
            logw(fsm, "onReset");
            fsm.doReset(listener);
        }

        @Override
        public void onNetworkAvailable(SessionFsm fsm) {
            log(fsm, "onNetworkAvailable");
            fsm.setState(CONNECTED_STATE);
            fsm.doResumeSession();
        }
    }

    /**
     * While waiting for the logout result, a logout, a session error and a network loss all end in
     * the same disconnect with no recorded error.
     */
    public static class DisconnectingState extends SessionState {
        private void setDisconnected(SessionFsm fsm) {
            fsm.setLastSessionError(null);
            fsm.setState(DISCONNECTED_STATE);
            fsm.doCleanupSession(null, true);
        }

        @Override
        public void onLoggedOut(SessionFsm fsm) {
            log(fsm, "onLoggedOut");
            setDisconnected(fsm);
        }

        @Override
        public void onSessionError(SessionFsm fsm, BellenorError error) {
            log(fsm, "onSessionError: " + error);
            setDisconnected(fsm);
        }

        @Override
        public void onNetworkLost(SessionFsm fsm) {
            log(fsm, "onNetworkLost");
            setDisconnected(fsm);
        }
    }
}
