/*
 * Lets a chat command serve as a RemoteDataFetcher: loadData stores the event source and callback,
 * then starts asynchronous execution and keeps the handle that cancel uses. Subclasses hand
 * results to the callback through notifyCallback, while failures reach it through onFailed.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.BellenorException;
import com.bellenor.loader.RemoteDataFetcher;

public abstract class ChatFetcherCommand<T> extends ChatCommand<T> implements RemoteDataFetcher<T> {

    /**
     * Volatile so values written in loadData are visible to whichever thread later runs the
     * callbacks.
     */
    private volatile RemoteDataFetcher.Callback<T> mCallback;

    private volatile CancelHandle mCancelHandle;

    public ChatFetcherCommand(SessionController controller) {
        super(controller);
    }

    @Override
    public void loadData(Object eventSource, RemoteDataFetcher.Callback<T> callback) {
        setEventSource(eventSource);
        // The callback is stored before execution starts, so a fast result cannot arrive before it
        // is in place.
        mCallback = callback;
        mCancelHandle = asyncExecute();
    }

    @Override
    public void cancel() {
        CancelHandle.cancel(mCancelHandle);
    }

    /**
     * Defaults to the current server time; subclasses may derive it from the data.
     */
    protected Long getFetchTimestamp(T data) {
        return com.bellenor.Runtime.serverTimeMillis();
    }

    protected void notifyCallback(T data) {
        RemoteDataFetcher.Callback<T> callback = mCallback;
        // Without a callback, as when the command runs without loadData, the result is not
        // delivered here.
        if (callback != null) {
            callback.onDataLoaded(data, getFetchTimestamp(data));
        }
    }

    /**
     * After the base handling, the failure is also passed to the fetcher callback, wrapped in
     * BellenorException.
     */
    @Override
    protected void onFailed(BellenorError error) {
        super.onFailed(error);
        RemoteDataFetcher.Callback<T> callback = mCallback;
        if (callback != null) {
            callback.onLoadFailed(new BellenorException(error));
        }
    }

}
