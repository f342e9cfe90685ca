/*
 * Runs a single HTTP request. The subclass builds it, handleResponse turns the response into the
 * result, and that result, possibly null, completes the command successfully. A null request fails
 * the command before anything is sent. A transport failure goes to handleError and then fails the
 * command with the same error.
 */
package com.bellenor.controller.business.commands;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SimpleHttpCommand<T> extends BaseCommand<T> {

    public SimpleHttpCommand(SessionController c) {
        super(c);
    }

    /**
     * A no-op hook for side effects on failure; it cannot change the reported error.
     */
    protected void handleError(@NotNull BellenorError error) {

    }

    @Nullable
    protected abstract T handleResponse(@NotNull HttpResponse response);

    protected abstract HttpRequest buildHttpRequest();

    @Override
    protected void onExecute() {
        HttpRequest request = buildHttpRequest();
        if (request == null) {
            notifyFailure(12, "fail to build http request");
            return;
        }

        enqueue(request, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                SimpleHttpCommand.this.handleError(error);
                SimpleHttpCommand.this.notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                SimpleHttpCommand.this.notifySuccess(SimpleHttpCommand.this.handleResponse(response));
            }
        });
    }
}
