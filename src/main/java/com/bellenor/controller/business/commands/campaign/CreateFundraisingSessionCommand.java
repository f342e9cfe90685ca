/*
 * Fetches a fundraising session auth with a GET request, sharing one in-flight request among
 * overlapping commands. A creator, looked up on the controller by its class, queues each listener
 * and sends the request only when it is not already creating. On a response whose JSON object has
 * a non-empty "value", that value is stored under "fundraising_session_auth" and every queued
 * listener gets it. Any other outcome stores null and fails every queued listener. The queue is
 * then cleared and the flag reset. The command itself wraps its optional listener, records the
 * auth, and completes through `notifySuccess` or `notifyFailure`.
 */
package com.bellenor.controller.business.commands.campaign;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.InstanceHolder;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Create a fundraising session whose auth will be used to interact with the fundraising server.
 *
 * The session auth is retrieved via the GetFundraisingAuthToken request and the
 * retrieved session auth will be saved locally and delivered to all pending listeners.
 */
@Deprecated
public class CreateFundraisingSessionCommand extends BaseCommand<Void> {

    /**
     * Holds the shared state: `mCreating` marks a request in flight, and `mListeners` collects
     * everyone waiting for its result.
     */
    private static class FundraisingSessionCreator {
        private boolean mCreating;
        private final LinkedList<FundraisingSessionListener> mListeners;

        public FundraisingSessionCreator() {
            mListeners = new LinkedList<>();
        }

        /**
         * Stores null under the session key, then fails every waiter. Clearing the list and
         * resetting the flag lets the next `create` send a new request instead of joining a
         * finished one.
         */
        private void handleError(BellenorError error) {
            saveResult(null);
            Iterator<FundraisingSessionListener> listeners = mListeners.iterator();
            while (listeners.hasNext()) {
                listeners.next().onCreateFundraisingSessionFailure(error);
            }
            mListeners.clear();
            mCreating = false;
        }

        private void handleResponse(HttpResponse response) {
            String auth = null;
            // A body that is not a JSON object, or a parse exception (which is logged), leaves
            // `auth` null and falls through to the error branch.
            if (response.json() instanceof JsonObject) {
                try {
                    auth = JsonUtils.parseStringProperty(response.json().getAsJsonObject(), "value");
                } catch (Exception e) {
                    Logger.getDefault().loge(e);
                }
            }
            // Example: {"value":"abc"} notifies everyone with "abc", while {"value":""} or a
            // missing "value" ends in error code 8, "unknown error".
            if (!TextUtils.isEmpty(auth)) {
                saveResult(auth);
                Iterator<FundraisingSessionListener> listeners = mListeners.iterator();
                while (listeners.hasNext()) {
                    listeners.next().onCreateFundraisingSessionSuccess(auth);
                }
                mListeners.clear();
                mCreating = false;
            } else {
                handleError(new BellenorError(8, "unknown error"));
            }
        }

        private void saveResult(String auth) {
            DaoManager.getSessionPropertyDao().save("fundraising_session_auth", auth);
        }

        /**
         * Example: command A calls `create`, so the list is [A], the flag is set and the request
         * is sent. B calls before the response, so the list becomes [A, B] and B returns at once.
         * The single response then notifies A and B.
         */
        public void create(SessionController controller, FundraisingSessionListener listener) {
            mListeners.add(listener);
            if (mCreating) {
                return;
            }
            mCreating = true;
            HttpRequest request = controller
                    .httpGet("GetFundraisingAuthToken", "core/v1/profile/fundraisingToken").build();
            // The callbacks are dispatched through the controller's work-thread dispatcher.
            controller.deliver(request,
                    new SessionController.RequestCallback() {
                        @Override
                        public void onFailure(BellenorError error) {
                            handleError(error);
                        }

                        @Override
                        public void onResponse(HttpResponse response) {
                            handleResponse(response);
                        }
                    }, controller.getWorkThreadDispatcher(), false);
        }

        public boolean isCreating() {
            return mCreating;
        }
    }

    /**
     * Passed to `getInstance`, which uses it to build the creator when the controller supplies
     * one.
     */
    private static final InstanceHolder.InstanceFactory<FundraisingSessionCreator> sCreatorFactory =
            () -> new FundraisingSessionCreator();

    /**
     * The callback for this command.
     */
    private final FundraisingSessionListener mListener;

    /**
     * The result.
     */
    private volatile String mResultSessionAuth;

    /**
     * The listener may be null, in which case the command only reports through its own success and
     * failure notifications.
     */
    public CreateFundraisingSessionCommand(SessionController controller, FundraisingSessionListener listener) {
        super(controller);
        mListener = listener;
    }

    public String getResultSessionAuth() {
        return mResultSessionAuth;
    }

    @Override
    protected void onExecute() {
        // Commands that receive the same creator instance share its pending list and its one
        // request.
        FundraisingSessionCreator creator = getController().getInstance(FundraisingSessionCreator.class,
                sCreatorFactory);
        creator.create(getController(), new FundraisingSessionListener() {

            @Override
            public void onCreateFundraisingSessionSuccess(String auth) {
                // Set before any notification, so `getResultSessionAuth` already returns the auth
                // inside the listener and after success.
                mResultSessionAuth = auth;
                if (mListener != null) {
                    mListener.onCreateFundraisingSessionSuccess(auth);
                }
                notifySuccess();
            }

            @Override
            public void onCreateFundraisingSessionFailure(BellenorError error) {
                if (mListener != null) {
                    mListener.onCreateFundraisingSessionFailure(error);
                }
                // Failure leaves `mResultSessionAuth` unset.
                notifyFailure(error);
            }

        });
    }

    public interface FundraisingSessionListener {

        public void onCreateFundraisingSessionSuccess(String result);

        public void onCreateFundraisingSessionFailure(BellenorError bellenorError);
    }
}
