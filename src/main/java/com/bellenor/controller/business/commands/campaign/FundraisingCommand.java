/*
 * Base for commands that must send a fundraising session auth with their requests. The final
 * `onExecute` reads the stored auth and, if it is non-empty, runs the subclass's
 * `onExecute(auth)`. Otherwise it first delegates a `CreateFundraisingSessionCommand` and then
 * runs the subclass with the new auth. Subclasses send through `sendFundraisingRequest`, which
 * puts the auth in a header. On 404 or 401, it deletes the stored auth, creates a new session and
 * resends once. `mResetTimes` counts completed recreations for each command instance and limits
 * them to one.
 */
package com.bellenor.controller.business.commands.campaign;

import android.text.TextUtils;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.HttpTimeout;
import com.bellenor.controller.engine.SessionErrorFilter;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base for commands which need a valid fundraising session auth.
 * The session auth is created when missing and recreated once when the server reports it as expired.
 */
@Deprecated
public abstract class FundraisingCommand<T> extends BaseCommand<T> {

    protected static final String HEADER_AUTH = "auth";

    /**
     * A single filter shared by all instances. It returns false for every error.
     */
    private static final SessionErrorFilter sessionErrorFilter = error -> false;

    /**
     * Counts recreations per command instance, not globally. Each new command may retry once.
     */
    private final AtomicInteger mResetTimes = new AtomicInteger();

    public FundraisingCommand(SessionController controller) {
        super(controller);
    }

    /**
     * Any Throwable from the subclass becomes a command failure, logged together with the auth it
     * ran with.
     */
    private void callOnExecute(String auth) {
        try {
            onExecute(auth);
        } catch (Throwable e) {
            loge("auth: " + auth, e);
            notifyFailure(BellenorError.from(e));
        }
    }

    protected void sendFundraisingRequest(HttpRequest.Builder requestBuilder, String auth, RequestCallback callback) {
        // Sends with no timeout.
        sendFundraisingRequest(requestBuilder, null, auth, callback);
    }

    private boolean isSessionExpired(int errCode) {
        // Both 404 and 401 are taken to mean the session auth is no longer accepted.
        return errCode == HttpURLConnection.HTTP_NOT_FOUND || errCode == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    private boolean isSessionExpired(BellenorError error) {
        // A null error is never treated as expiry.
        return error != null && isSessionExpired(error.getCode());
    }

    private boolean isValidSession(String auth) {
        return !TextUtils.isEmpty(auth);
    }

    protected void sendFundraisingRequest(final HttpRequest.Builder requestBuilder, HttpTimeout timeout,
                                          final String auth, final RequestCallback callback) {
        // A resend passes the same builder back in, so the request is rebuilt with the new auth in
        // this header.
        requestBuilder.header(FundraisingCommand.HEADER_AUTH, auth);
        HttpRequest request = requestBuilder.build();
        deliverRequest(request, timeout, sessionErrorFilter, new SessionController.RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                //lazy reset fundraising session auth
                if (isSessionExpired(error) && mResetTimes.get() < 1) {
                    // Example: the first send gets 401 with the count at 0, so the session is
                    // recreated, the count becomes 1, and the request is resent. A second 401
                    // finds the count at 1 and goes to `callback.onFailure`.
                    recreateSession(requestBuilder, timeout, callback);
                } else {
                    callback.onFailure(error);
                }
            }

            @Override
            public void onResponse(HttpResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    private void recreateSession(final HttpRequest.Builder requestBuilder, final RequestCallback callback) {
        recreateSession(requestBuilder, null, callback);
    }

    private void recreateSession(final HttpRequest.Builder requestBuilder, final HttpTimeout timeout,
                                 final RequestCallback callback) {
        // Removing the stored auth first means any command that reads the key meanwhile finds none
        // and requests creation itself, instead of using the rejected value.
        DaoManager.getSessionPropertyDao().delete("fundraising_session_auth");
        //lazy reset fundraising session auth
        delegate(new CreateFundraisingSessionCommand(getController(),
                new CreateFundraisingSessionCommand.FundraisingSessionListener() {
                    @Override
                    public void onCreateFundraisingSessionSuccess(String auth) {
                        // Incremented before the resend, so the resend's own failure check already
                        // sees the retry as used.
                        mResetTimes.incrementAndGet();
                        sendFundraisingRequest(requestBuilder, timeout, auth, callback);
                    }

                    @Override
                    public void onCreateFundraisingSessionFailure(BellenorError error) {
                        // A failed recreation goes to the subclass's callback, not to
                        // `notifyFailure`, so the subclass decides how the command ends.
                        callback.onFailure(error);
                    }
                }));
    }

    protected abstract void onExecute(String auth);

    @Override
    protected final void onExecute() {
        // The same key that `CreateFundraisingSessionCommand` writes and `recreateSession`
        // deletes.
        String sessionAuth = DaoManager.getSessionPropertyDao().getString("fundraising_session_auth");
        if (isValidSession(sessionAuth)) {
            callOnExecute(sessionAuth);
        } else {
            delegate(new CreateFundraisingSessionCommand(getController(),
                    new CreateFundraisingSessionCommand.FundraisingSessionListener() {

                        @Override
                        public void onCreateFundraisingSessionSuccess(String auth) {
                            // Runs through `callOnExecute`, so exceptions on this path are also
                            // turned into failures.
                            callOnExecute(auth);
                        }

                        @Override
                        public void onCreateFundraisingSessionFailure(BellenorError error) {
                            // If no session can be created, the subclass is never run.
                            notifyFailure(error);
                        }
                    }));
        }
    }

    /**
     * The subclass-facing callback. Expired-session errors reach `onFailure` only after the single
     * retry is used or recreation fails.
     */
    protected interface RequestCallback {
        void onSuccess(HttpResponse response);

        void onFailure(BellenorError error);
    }
}
