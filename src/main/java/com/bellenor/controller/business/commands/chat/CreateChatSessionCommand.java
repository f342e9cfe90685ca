/*
 * Creates a chat session on the server and hands the returned url and auth values to an optional
 * caller listener and to the command's own success or failure notification. Every command goes
 * through a ChatSessionCreator that the controller returns for that class, with sCreatorFactory as
 * the factory. While one POST is in flight, later calls only queue their listener, and the single
 * outcome is fanned out to every queued listener. On success the url and auth are saved through
 * the session property DAO and kept for the getters; on failure both stored properties are saved
 * as null.
 */
package com.bellenor.controller.business.commands.chat;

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

import java.util.LinkedList;

public class CreateChatSessionCommand extends BaseCommand<Void> {

    /**
     * Factory given to getInstance so the controller can construct the creator when it has none
     * for ChatSessionCreator.class.
     */
    private static final InstanceHolder.InstanceFactory<ChatSessionCreator> sCreatorFactory
            = CreateChatSessionCommand::newChatSessionCreator;

    /**
     * Written inside the success callback; volatile so threads that later call the getters see the
     * written values.
     */
    private volatile String mResultSessionUrl;
    private volatile String mResultSessionAuth;

    /**
     * May be null, so both callbacks check it before forwarding.
     */
    private final ChatSessionListener mListener;

    public CreateChatSessionCommand(SessionController controller, ChatSessionListener listener) {
        super(controller);
        mListener = listener;
    }

    private static ChatSessionCreator newChatSessionCreator() {
        return new ChatSessionCreator();
    }

    public String getResultSessionAuth() {
        return mResultSessionAuth;
    }

    public String getResultSessionUrl() {
        return mResultSessionUrl;
    }

    @Override
    protected void onExecute() {
        // The wrapper listener forwards to mListener first and only then calls notifySuccess or
        // notifyFailure, so the caller's listener always sees the outcome before the command
        // completes.
        getController().getInstance(ChatSessionCreator.class, sCreatorFactory)
                .create(getController(), new ChatSessionListener() {

                    @Override
                    public void onCreateChatSessionFailure(BellenorError error) {
                        if (mListener != null) {
                            mListener.onCreateChatSessionFailure(error);
                        }
                        notifyFailure(error);
                    }

                    @Override
                    public void onCreateChatSessionSuccess(String sessionUrl, String sessionAuth) {
                        // Results are stored before notifySuccess so the getters already return
                        // them when success is reported.
                        mResultSessionUrl = sessionUrl;
                        mResultSessionAuth = sessionAuth;
                        if (mListener != null) {
                            mListener.onCreateChatSessionSuccess(sessionUrl, sessionAuth);
                        }
                        notifySuccess();
                    }
                });
    }

    public static interface ChatSessionListener {

        void onCreateChatSessionFailure(BellenorError error);

        void onCreateChatSessionSuccess(String sessionUrl, String sessionAuth);
    }

    /**
     * Shared creator: concurrent requests are merged into a single server call
     * and every waiting listener is notified with its result.
     */
    private static class ChatSessionCreator {

        /**
         * Listeners waiting on the current request, in arrival order; emptied after each outcome
         * so none is notified twice.
         */
        private final LinkedList<ChatSessionListener> mListeners;
        /**
         * True from the first create until its response or failure is handled; while it is true,
         * create only enqueues.
         */
        private boolean mCreating;

        public ChatSessionCreator() {
            mListeners = new LinkedList<>();
        }

        /**
         * Overwrites the stored url and auth with null, notifies every waiting listener, then
         * resets the flag so the next create sends a fresh request.
         */
        private void handleError(BellenorError error) {
            saveResult(null, null);
            for (ChatSessionListener listener : mListeners) {
                listener.onCreateChatSessionFailure(error);
            }
            mListeners.clear();
            mCreating = false;
        }

        private void handleResponse(HttpResponse response) {
            String url = null;
            String auth = null;
            // Only a JSON object is parsed; any other body leaves url and auth null and falls into
            // the error branch.
            if (response.json() instanceof JsonObject) {
                try {

                    final JsonObject jobject = response.json().getAsJsonObject();
                    url = JsonUtils.parseStringProperty(jobject, "url");
                    auth = JsonUtils.parseStringProperty(jobject, "auth");
                } catch (Exception e) {
                    // Parse errors are logged and swallowed; the missing values then produce the
                    // error-8 result below.
                    Logger.getDefault().loge(e);
                }
            }
            // Both values must be non-empty: a body with a url but no auth yields error 8 and
            // nulls are saved.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(auth)) {
                saveResult(url, auth);
                for (ChatSessionListener listener : mListeners) {
                    listener.onCreateChatSessionSuccess(url, auth);
                }
                mListeners.clear();
                mCreating = false;
            } else {
                handleError(new BellenorError(8, "unknown error"));
            }
        }

        private void saveResult(String url, String auth) {
            DaoManager.getSessionPropertyDao().save("chat_session_url", url);
            DaoManager.getSessionPropertyDao().save("chat_session_auth", auth);
        }

        public void create(SessionController controller, ChatSessionListener listener) {
            // The listener is added before the flag check, so a caller joining an in-flight
            // request is still notified by it.
            mListeners.add(listener);
            if (mCreating) {
                return;
            }
            mCreating = true;
            final HttpRequest request
                    = controller.httpPost("CreateChatSession", "core/v1/chat/").body(new JsonObject()).build();
            // The callback runs on the controller's work thread dispatcher, which is where
            // handleResponse and handleError modify the listener list.
            controller.deliver(request, new SessionController.RequestCallback() {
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

}
