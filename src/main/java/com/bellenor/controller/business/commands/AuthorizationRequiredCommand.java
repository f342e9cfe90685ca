/*
 * Runs an action request that needs an authorization token, fetching that token first when none is
 * stored. The token is read from preferences under `getTokenId()`. When it is null or empty, the
 * auth request is posted, the token is parsed from the response and saved, and the action request
 * is then built with it. Otherwise the action runs straight away. Subclasses supply the action
 * request and the parsing of its response, and may override the filters, the timeout and the error
 * hooks. An HTTP 401 on the action drops the stored token, so the next execution fetches a new
 * one.
 */
package com.bellenor.controller.business.commands;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.HttpTimeout;
import com.bellenor.controller.engine.SessionErrorFilter;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.persist.AuthTokenPreferences;

import org.jetbrains.annotations.NotNull;

import java.net.HttpURLConnection;

/**
 * A command which obtains an authorization token before performing the actual action.
 */
@Deprecated
public abstract class AuthorizationRequiredCommand<T> extends BaseCommand<T> {

    public AuthorizationRequiredCommand(SessionController controller) {
        super(controller);
    }

    @Override
    protected void onExecute() {
        // `TextUtils.isEmpty` is true for both null and "", so a missing preference and an empty
        // stored value both lead to the auth round trip.
        String token = getActiveToken();
        if (TextUtils.isEmpty(token)) {
            final HttpRequest request = buildAuthRequest();
            if (request == null) {
                // Code 12 is the failure code for not being able to build either the auth request
                // or the action request.
                notifyFailure(12, "fail to build auth request");
                return;
            }
            // This overload takes no timeout, unlike the action call, so the auth request is sent
            // without the subclass timeout.
            deliverRequest(request, getAuthSessionErrorFilter(request), new SessionController.RequestCallback() {
                @Override
                public void onFailure(BellenorError error) {
                    // The hook runs before the listener hears of the failure, so subclasses can
                    // react to the error first.
                    handleAuthError(error);
                    notifyFailure(error);
                }

                @Override
                public void onResponse(HttpResponse response) {
                    try {
                        // The whole chain is caught as Throwable, so a missing
                        // "remoteAuthorizationToken", a non-object body, or a synchronous
                        // exception from `executeAction` becomes a failure. The token is saved
                        // before the action runs, so it stays stored even if the action later
                        // fails for a reason other than 401.
                        String token = handleAuthResponse(response);
                        saveActiveToken(token);
                        executeAction(token);
                    } catch (Throwable t) {
                        notifyFailure(BellenorError.from(t));
                    }
                }
            });
        } else {
            executeAction(token);
        }
    }

    /**
     * Both paths meet here: the fresh token from the auth response, or the stored one.
     */
    private void executeAction(final String token) {
        HttpRequest request = buildActionRequest(token);
        if (request == null) {
            notifyFailure(12, "fail to build action request");
            return;
        }

        // `getActionTimeout()` and `getActionSessionErrorFilter()` are overridable, with defaults
        // of null and a filter that returns false for every error.
        deliverRequest(request, getActionTimeout(), getActionSessionErrorFilter(request), new SessionController.RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                handleActionError(error);
                notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                // Unlike the auth response, this parsing is not wrapped in a try block here.
                T result = handleActionResponse(response);
                notifySuccess(result);
            }
        });
    }

    /**
     * @return The token id to be used in persistence.
     */
    protected String getTokenId() {
        // Every subclass that keeps this default reads, saves and drops the same stored token.
        return "profile";
    }

    /**
     * @return The request to be used to retrieve the authorization token.
     */
    protected HttpRequest buildAuthRequest() {
        return httpPost("GetAuthorizationToken", "core/v1/profile/authorize")
                .body(new JsonObject()).build();
    }

    /**
     * @param response The auth response.
     *
     * @return The authorization token.
     */
    @NotNull
    protected String handleAuthResponse(@NotNull HttpResponse response) {
        // Expects a top-level JSON object. A missing field makes `get` return null, and the
        // resulting exception is caught in `onExecute`'s response callback.
        return response.json().getAsJsonObject().get("remoteAuthorizationToken").getAsString();
    }

    /**
     * @param token The authorization token to be used.
     *
     * @return The request for the actual action to be executed.
     */
    protected abstract HttpRequest buildActionRequest(@NotNull String token);

    /**
     * @param response The action response.
     *
     * @return The actual data to be notified to listener.
     */
    protected abstract T handleActionResponse(@NotNull HttpResponse response);

    /**
     * By default the auth request gets no filter, while the action request gets one that rejects
     * nothing.
     */
    protected SessionErrorFilter getAuthSessionErrorFilter(HttpRequest request) {
        return null;
    }

    protected SessionErrorFilter getActionSessionErrorFilter(HttpRequest request) {
        return error -> false;
    }

    /**
     * @return The timeout setting for the action request.
     */
    protected HttpTimeout getActionTimeout() {
        return null;
    }

    /**
     * Empty by default, so auth failures only reach the listener.
     */
    protected void handleAuthError(BellenorError error) {

    }

    protected void handleActionError(BellenorError error) {
        // Only 401 discards the token. Any other action error keeps it for the next execution.
        if (error.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            dropActiveToken();
        }
    }

    /**
     * All three token helpers key the preferences by `getTokenId()`, so overriding that method
     * separates token storage.
     */
    protected void saveActiveToken(@NotNull String token) {
        AuthTokenPreferences.getInstance().saveToken(getTokenId(), token);
    }

    protected void dropActiveToken() {
        AuthTokenPreferences.getInstance().dropToken(getTokenId());
    }

    protected String getActiveToken() {
        return AuthTokenPreferences.getInstance().getToken(getTokenId());
    }

}
