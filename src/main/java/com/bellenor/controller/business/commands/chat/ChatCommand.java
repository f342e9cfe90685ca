package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;

/**
 * Base for commands talking to the chat API. Requests are marked as chat API requests, and the
 * HTTP client sends them to the chat host with the chat auth of the session, so the session url
 * and auth handed to onExecute are not needed to build them.
 */
public abstract class ChatCommand<T> extends BaseCommand<T> {

    public ChatCommand(SessionController controller) {
        super(controller);
    }

    protected abstract void onExecute(String sessionUrl, String sessionAuth);

    @Override
    protected void onExecute() {
        onExecute(null, null);
    }

    private static HttpRequest.Builder chat(HttpRequest.Builder builder) {
        return builder.attribute(HttpRequest.ATTRIBUTE_API, HttpRequest.API_CHAT);
    }

    protected HttpRequest.Builder chatGet(String tag, String path) {
        return chat(httpGet(tag, path));
    }

    protected HttpRequest.Builder chatPost(String tag, String path) {
        return chat(httpPost(tag, path));
    }

    protected HttpRequest.Builder chatPut(String tag, String path) {
        return chat(httpPut(tag, path));
    }

    protected HttpRequest.Builder chatDelete(String tag, String path) {
        return chat(httpDelete(tag, path));
    }

    protected void sendChatRequest(HttpRequest.Builder builder, String sessionUrl, String sessionAuth, final RequestCallback callback) {
        enqueue(builder, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(BellenorError error) {
                callback.onFailure(error);
            }
        });
    }

    protected interface RequestCallback {
        void onSuccess(HttpResponse response);

        void onFailure(BellenorError error);
    }
}
