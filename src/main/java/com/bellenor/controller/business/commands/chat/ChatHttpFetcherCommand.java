/*
 * Runs one chat HTTP request for a fetcher: subclasses build the request and parse the response,
 * and may watch errors and results through two hooks that do nothing by default. On success the
 * parsed result goes to handleResponse, then the fetcher callback, then notifySuccess; on failure
 * handleError runs before notifyFailure.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;

import org.jetbrains.annotations.NotNull;

public abstract class ChatHttpFetcherCommand<T> extends ChatFetcherCommand<T> {

    public ChatHttpFetcherCommand(SessionController controller) {
        super(controller);
    }

    protected abstract HttpRequest.Builder buildHttpRequest();
    /**
     * May throw; the exception is logged, the result stays null, and that null still passes
     * through the hook, the callback and success.
     */
    protected abstract T parseResponse(@NotNull HttpResponse response);

    protected void handleError(BellenorError error) {
        // Do nothing
    }

    protected void handleResponse(HttpResponse response, T result) {
        // Do nothing
    }

    @Override
    protected void onExecute(String baseUrl, String sessionAuth) {
        sendChatRequest(buildHttpRequest(), baseUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                // Runs before notifyFailure, so a subclass sees the error before onFailed hands it
                // to the fetcher callback.
                handleError(error);
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                T result = null;
                try {
                    result = parseResponse(response);
                } catch (Exception ex) {
                    loge("fail to parse response: " + response, ex);
                    // Continue for notification.
                }
                handleResponse(response, result);
                notifyCallback(result);
                notifySuccess(result);
            }
        });
    }
}
