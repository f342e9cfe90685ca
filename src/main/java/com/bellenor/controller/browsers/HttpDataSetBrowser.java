/*
 * Loads pages of T over HTTP and feeds them into DataSetBrowser. Subclasses build the load-more
 * and refresh requests and parse each response. The two start methods enqueue the request on the
 * session's sender. Each request is tied to an AsyncHandle, and failure or success goes to the
 * matching DataSetBrowser callback. No cancellation check or thread switch is done here, so the
 * callbacks and parseResponse run on whatever thread the sender calls back on.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class HttpDataSetBrowser<T> extends DataSetBrowser<T> {

    private final SessionController mSession;

    @MainThread
    public HttpDataSetBrowser(int loadingSize,
                              @Nullable BrowserObserver observer,
                              @Nullable DataSetObserver<T> dataSetObserver,
                              @NonNull SessionController session) {
        super(loadingSize, observer, dataSetObserver);
        mSession = session;
    }

    public SessionController getSession() {
        return mSession;
    }

    @MainThread
    @Override
    protected CancelHandle startLoadingMoreAsync() {
        // A null request means there is nothing to load: no request is sent, and null is returned
        // in place of a handle.
        HttpRequest request = buildLoadingMoreRequest();
        if (request == null) {
            return null;
        }
        // The handle is created before enqueue so the callbacks can pass it along. bind then
        // attaches whatever enqueue returns.
        final AsyncHandle handle = new AsyncHandle();
        handle.bind(mSession.getHttpSender().enqueue(request, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(@NotNull BellenorError error) {
                onLoadingMoreFailed(handle, error);
            }

            @Override
            public void onResponse(@NotNull HttpResponse response) {
                onLoadingMoreSucceeded(handle, response, parseResponse(response));
            }
        }));
        return handle;
    }

    @MainThread
    @Override
    protected CancelHandle startRefreshingAsync() {
        // As with load-more, a null request returns null and sends nothing.
        HttpRequest request = buildRefreshingRequest();
        if (request == null) {
            return null;
        }
        final AsyncHandle handle = new AsyncHandle();
        handle.bind(mSession.getHttpSender().enqueue(request, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(@NotNull BellenorError error) {
                // No local fallback list exists at this level, so null goes in the third argument.
                onRefreshingFailed(handle, error, null);
            }

            @Override
            public void onResponse(@NotNull HttpResponse response) {
                onRefreshingSucceeded(handle, response, parseResponse(response));
            }
        }));
        return handle;
    }

    protected abstract HttpRequest buildLoadingMoreRequest();

    protected abstract HttpRequest buildRefreshingRequest();

    /**
     * Called on the callback thread for each successful response. Its list is passed as the items
     * to the success callbacks.
     */
    protected abstract ArrayList<T> parseResponse(@NonNull HttpResponse response);
}
