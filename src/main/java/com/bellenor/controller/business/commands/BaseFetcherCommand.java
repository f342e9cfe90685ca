/*
 * Adapts an asynchronous command to the RemoteDataFetcher contract. loadData stores the caller's
 * callback and event source, then starts the command in a session coroutine scope and keeps the
 * returned handle for cancel. Subclasses report through notifyBeforeSave and notifyCallback, and a
 * failure reaches the callback through onFailed, wrapped in a BellenorException.
 */
package com.bellenor.controller.business.commands;

import androidx.annotation.NonNull;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.CompatAsyncCommand;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.BellenorException;
import com.bellenor.loader.RemoteDataFetcher;
import com.bellenor.sdk.domain.session.SessionManager;

public abstract class BaseFetcherCommand<TargetType> extends CompatAsyncCommand<TargetType> implements
        RemoteDataFetcher<TargetType> {

    /**
     * Set only by loadData, so cancel depends on loadData having run first.
     */
    private volatile CancelHandle cancelHandle;

    private volatile RemoteDataFetcher.Callback<TargetType> callback;

    public BaseFetcherCommand() {
    }

    @Override
    public void cancel() {
        cancelHandle.cancel();
    }

    public RemoteDataFetcher.Callback<TargetType> getCallback() {
        return callback;
    }

    /**
     * Stamps loaded data with the current server time by default; a subclass can override it to
     * take the time from the data.
     */
    protected Long getFetchTimestamp(TargetType data) {
        return com.bellenor.Runtime.serverTimeMillis();
    }

    @Override
    protected void onFailed(@NonNull BellenorError error) {
        super.onFailed(error);
        // Copies the volatile field once so the null check and the call see the same callback; the
        // other notifiers do the same.
        RemoteDataFetcher.Callback<TargetType> callback = this.callback;
        if (callback != null) {
            callback.onLoadFailed(new BellenorException(error));
        }
    }

    @Override
    public void loadData(Object eventSource, RemoteDataFetcher.Callback<TargetType> callback) {
        this.setEventSource(eventSource);
        this.callback = callback;
        // The scope is chosen by the negated isOutbound flag.
        this.cancelHandle = this.asyncExecute(SessionManager.INSTANCE.getCoroutineScope(!this.isOutbound()));
    }

    protected void notifyBeforeSave() {
        RemoteDataFetcher.Callback<TargetType> callback = this.callback;
        if (callback != null) {
            callback.onBeforeSave();
        }

    }

    protected void notifyCallback(TargetType data) {
        RemoteDataFetcher.Callback<TargetType> callback = this.callback;
        if (callback != null) {
            callback.onDataLoaded(data, this.getFetchTimestamp(data));
        }

    }
}
