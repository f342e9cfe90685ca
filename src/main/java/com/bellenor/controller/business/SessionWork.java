/*
 * Runs one unit of session work and reports a single outcome. execute() runs the shared runnable
 * either on the caller's thread or in the controller context. The runnable skips cancelled work,
 * claims the running flag and calls onExecute unless the controller is inactive and the work is
 * not outbound. Requests go through deliverRequest, which tracks their cancel handles so cancel()
 * can stop them. The work ends through notifySuccess, notifyFailure or notifyCancelled; each first
 * releases the running flag, so only the first of them takes effect, and success and failure are
 * passed to the callback, on the main thread for UI callbacks.
 */
package com.bellenor.controller.business;

import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.business.SessionController.RequestCallback;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.ThreadDispatcher;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.Nullable;

/**
 * The base class of all works underlying API methods.<br>
 * A subclass overrides the {@link #onExecute()} method.<br>
 * <p>Derived classes should take special care of thread safety issue. By default, this work will be executed in controller context.<br>
 * Please override {@link #canExecuteOnCallbackThread()}, {@link #canExecuteOnCallerThread()} to alter this behavior.</p>
 */
@Deprecated
public abstract class SessionWork<T>  implements CancelHandle {
    
    /**
     * Marks a work that is executed on the caller's thread and receives request callbacks on the delivering thread.
     */
    public static interface Lightweight {
    }
    
    /**
     * Holds the callback weakly, so once the callback is garbage collected, results are dropped
     * without error.
     */
    private static abstract class CallbackWeakReference<T> {
        
        private final WeakReference<CompletionCallback<T>> reference;
        
        public CallbackWeakReference(CompletionCallback<T> callback) {
            reference = new WeakReference<>(callback);
        }
        
        public void onFailure(@NonNull BellenorError error) {
            CompletionCallback<T> callback = reference.get();
            if (null != callback) {
                callback.onFailure(error);
            }
        }
        
        public void onSuccess(@Nullable T result) {
            CompletionCallback<T> callback = reference.get();
            if (null != callback) {
                callback.onSuccess(result);
            }
        }
    }

    /**
     * Tracks the cancel handle of a request and reports exceptions thrown by the delegate as failures of the work.
     */
    private class InnerRequestCallback implements RequestCallback {
        
        /**
         * Kept only so the log names the request whose callback threw.
         */
        private final HttpRequest request;
        private final RequestCallback delegate;
        
        /**
         * Written by bind on the delivering thread and read by onDone on the callback thread,
         * hence volatile.
         */
        private volatile CancelHandle cancelHandle;
        private volatile boolean done;
        
        public InnerRequestCallback(HttpRequest request, @NonNull RequestCallback delegate) {
            this.request = request;
            this.delegate = delegate;
        }
        
        /**
         * Removes the request's handle from the work's managed list once the request has ended, so
         * a later cancel() does not touch it.
         */
        private void onDone() {
            detachCancelHandle(SessionWork.this, cancelHandle);
            done = true;
        }
        
        public void bind(@Nullable CancelHandle handle) {
            // If the request already completed, perhaps during deliver itself, attaching the
            // returned handle is skipped so no finished handle stays in the managed list.
            if (!done) {
                attachCancelHandle(SessionWork.this, handle);
                cancelHandle = handle;
            }
        }

        @Override
        public void onFailure(BellenorError error) {
            onDone();
            // A throw from the delegate would otherwise leave the work running forever. It is
            // logged and turned into a failure of the work with code 8.
            try {
                delegate.onFailure(error);
            } catch (Throwable t) {
                loge("callback from: " + request, t);
                notifyFailure(8, "unhandled exception");
            }
        }

        @Override
        public void onResponse(HttpResponse response) {
            onDone();
            try {
                delegate.onResponse(response);
            } catch (Throwable t) {
                loge("callback from: " + request, t);
                notifyFailure(8, "unhandled exception");
            }
        }
    }

    @Deprecated
    public abstract class SessionTransaction {
    
        private final HttpRequest request;
        
        public SessionTransaction(HttpRequest request) {
            this.request = request;
        }
        
        /**
         * Delivers the request through deliverRequest, so its cancel handle is managed like any
         * other request, and maps the two outcomes to the abstract hooks.
         */
        public void deliver() {
            deliverRequest(request, new RequestCallback() {
                
                @Override
                public void onFailure(BellenorError error) {
                    onResponseError(error);
                }
                
                @Override
                public void onResponse(HttpResponse response) {
                    onResponseOk(response);
                }
            });
        }

        /**
         * Invoked with the response of the delivered request.
         */
        protected abstract void onResponseOk(HttpResponse response);

        /**
         * Invoked when delivering the request fails.
         * <p>This is the same with {@link RequestCallback#onFailure(BellenorError)}</p>
         */
        protected abstract void onResponseError(BellenorError error);
    }

    /**
     * The two subclasses differ only in type. Keeping UiCompletionCallback on the wrapper lets the
     * notify methods still detect it and switch to the main thread.
     */
    private static class WeakReferencedCallback<T> extends CallbackWeakReference<T> implements CompletionCallback<T> {
        
        public WeakReferencedCallback(CompletionCallback<T> delegate) {
            super(delegate);
        }
    }
    
    private static class WeakReferencedUiCallback<T> extends CallbackWeakReference<T> implements UiCompletionCallback<T> {
        
        public WeakReferencedUiCallback(UiCompletionCallback<T> delegate) {
            super(delegate);
        }
    }

    private final SessionController mController;
    private final Runnable mRunnable;

    /**
     * True from beginWork until the first notify call. Both transitions are compare-and-set, so
     * concurrent starts or endings resolve to a single winner.
     */
    private final AtomicBoolean mRunning = new AtomicBoolean(false);

    /**
     * Holds the success result and is cleared to null on failure or cancellation.
     */
    private volatile T mResult;
    /**
     * May be replaced at any time by the setters; the notify methods read it once into a local.
     */
    private volatile CompletionCallback<T> mCallback;

    /**
     * A LinkedList guarded by its own monitor, because handles are added and removed from callback
     * threads while cancel() may run elsewhere.
     */
    private final List<CancelHandle> mManagedCancelHandles = new LinkedList<>();

    public SessionWork(SessionController controller) {
        mController = controller;
        // The same runnable serves call() and the controller-context path, so the checks below
        // apply however the work starts.
        mRunnable = () -> {
            if (isCancelled()) {
                return;
            }
            // A second start while the work is running does nothing, so onExecute runs at most
            // once per run.
            if (beginWork()) {
                // Outbound work runs even when the controller is inactive. Other work fails with
                // code 2 and does not call onExecute.
                if (isOutbound() || getController().isActive()) {
                    try {
                        onExecute();
                    } catch (Throwable t) {
                        loge("onExecute", t);
                        // The running flag was already claimed, so the failure ends the work and
                        // reaches the callback instead of leaving it running.
                        notifyFailure(8, "unhandled exception");
                    }
                } else {
                    notifyFailure(2, "controller is not active");
                }
            }
        };
    }

    private void addCancelHandle(@Nullable CancelHandle handle) {
        if (null != handle) {
            synchronized (mManagedCancelHandles) {
                mManagedCancelHandles.add(handle);
            }
        }
    }

    /**
     * Marks the work as running.
     *
     * @return false if the work is already running
     */
    private boolean beginWork() {
        return mRunning.compareAndSet(false, true);
    }

    private void clearCancelHandles() {
        synchronized (mManagedCancelHandles) {
            mManagedCancelHandles.clear();
        }
    }

    /**
     * Returns false when the work was not running, which is how repeated or racing notify calls
     * become no-ops.
     */
    private boolean endWork() {
        return mRunning.compareAndSet(true, false);
    }

    private void removeCancelHandle(@Nullable CancelHandle handle) {
        if (null != handle) {
            synchronized (mManagedCancelHandles) {
                mManagedCancelHandles.remove(handle);
            }
        }
    }

    private void runOnUiThread(@NonNull Runnable runnable) {
        // Runs at once when already on the main thread and otherwise posts through the
        // controller's main-thread dispatcher, so the callback may run later than the notify call
        // returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mController.getMainThreadDispatcher().post(runnable);
        }
    }

    /**
     * Runs the work directly on the current thread, bypassing canExecuteOnCallerThread.
     */
    final public void call() {
        mRunnable.run();
    }

    /**
     * By default, this is only true when this instance is a {@link Lightweight} work.
     *
     * @return true if the runnable can be invoked in the current context, which is completion callback context
     */
    protected boolean canExecuteOnCallbackThread() {
        return (this instanceof Lightweight);
    }

    /**
     * By default, this is only true when this instance is a {@link Lightweight} work.
     *
     * @return true if the runnable can be invoked in the current context, which is the caller's thread
     */
    protected boolean canExecuteOnCallerThread() {
        return (this instanceof Lightweight);
    }

    /**
     * This work is cancelled through {@link CancelHandle} instead of controller.
     */
    @Override
    final public void cancel() {
        // Only a running work can be cancelled. Its request handles are cancelled at once, while
        // ending the work is queued to the controller context. notifyCancelled does not call the
        // completion callback.
        if (isRunning()) {
            onCancel();
            getController().runInContext(this::notifyCancelled);
        }
    }
    
    /**
     * This serves as a central point to handle http requests, as the cancel handles are unified.
     */
    protected final void deliverRequest(@NonNull HttpRequest request, @NonNull RequestCallback callback) {
        // Passes a null dispatcher when the work may run on the callback thread, and otherwise the
        // controller's work-thread dispatcher.
        ThreadDispatcher callbackThread =  canExecuteOnCallbackThread() ? null : mController.getWorkThreadDispatcher();
        InnerRequestCallback proxy = new InnerRequestCallback(request, callback);
        CancelHandle cancelHandle = mController.deliver(request, proxy, callbackThread, isOutbound());
        // Binding happens after deliver returns; if the proxy already finished by then, bind does
        // nothing.
        proxy.bind(cancelHandle);
    }

    /**
     * Dispatches the event through {@link EventDispatcher}.
     */
    protected void dispatchEvent(@NonNull Event event) {
        EventDispatcher.getInstance().dispatchEvent(event);
    }

    /**
     * Sets the completion callback and executes the work via {@link #execute()}.
     *
     * @return this work as cancel handle
     */
    final public CancelHandle execute(@NonNull CompletionCallback<T> callback) {
        // The callback is set before execute because a caller-thread work can finish inside
        // execute().
        setCompletionCallback(callback);
        execute();
        return this;
    }

    final public void execute() {
        // Lightweight works run synchronously here; others are queued to the controller context.
        if (canExecuteOnCallerThread()) {
            call();
        } else {
            getController().runInContext(mRunnable);
        }
    }

    /**
     * The actual entrance of the work logic.
     */
    protected abstract void onExecute();

    public final CompletionCallback<T> getCompletionCallback() {
        return mCallback;
    }

    public SessionController getController() {
        return mController;
    }

    /**
     * Null until success, and null again after a failure or cancellation.
     */
    public T getResult() {
        return mResult;
    }

    public final HttpRequest.Builder httpDelete(final String path, final String query) {
        return getController().httpDelete(path, query);
    }

    public final HttpRequest.Builder httpGet(final String path, final String query) {
        return getController().httpGet(path, query);
    }

    public final HttpRequest.Builder httpPost(final String path, final String query) {
        return getController().httpPost(path, query);
    }

    public final HttpRequest.Builder httpPut(final String path, final String query) {
        return getController().httpPut(path, query);
    }

    public final boolean isRunning() {
        return mRunning.get();
    }

    /**
     * Override and return true for works that may run while the controller is not active.
     *
     * @return boolean
     */
    protected boolean isOutbound() {
        // Checked both when the runnable starts and when requests are delivered.
        return false;
    }

    protected void logd(String xxx) {
        Logger.logd(getClass().getSimpleName(), xxx);
    }

    protected void loge(String name) {
        Logger.loge(getClass().getSimpleName(), name);
    }

    protected void logi(String name) {
        Logger.logi(getClass().getSimpleName(), name);
    }

    protected void loge(String name, Throwable t) {
        Logger.loge(getClass().getSimpleName(), name, t);
    }

    protected void logw(String name) {
        Logger.logw(getClass().getSimpleName(), name);
    }

    /**
     * Cancels all managed cancel handles. Override the implementation if there is anything else to do.
     */
    @CallSuper
    protected void onCancel() {
        List<CancelHandle> handles;
        synchronized (mManagedCancelHandles) {
            // Handles are copied under the lock and cancelled outside it, so a handle detached
            // while being cancelled cannot disturb the loop, and no external cancel code runs
            // while the lock is held.
            handles =  new ArrayList<>(mManagedCancelHandles);
        }
        for (CancelHandle handle : handles) {
            handle.cancel();
        }
    }

    @CallSuper
    protected void onNotifyCancelled() {
        // Every ending clears the managed handles so a finished work keeps no request handles.
        clearCancelHandles();
    }

    @CallSuper
    protected void onNotifyFailure(BellenorError error) {
        clearCancelHandles();
    }

    @CallSuper
    protected void onNotifySuccess(T result) {
        clearCancelHandles();
    }

    final protected boolean notifyCancelled() {
        // Only the first ending wins. After a success or failure this returns false and changes
        // nothing.
        if (endWork()) {
            mResult = null;
            onNotifyCancelled();
            return true;
        }
        return false;
    }

    final protected boolean notifyFailure(int code, String message) {
        return notifyFailure(new BellenorError(code, message));
    }

    final protected boolean notifyFailure(BellenorError error) {
        if (endWork()) {
            mResult = null;
            onNotifyFailure(error);
            // Reading the volatile field once keeps a concurrent setter from changing which
            // callback receives this outcome.
            CompletionCallback<T> callback = mCallback;
            if (null != callback) {
                // UI callbacks are moved to the main thread; others run on the thread that calls
                // notify.
                if (callback instanceof UiCompletionCallback) {
                    runOnUiThread(() -> callback.onFailure(error));
                } else {
                    callback.onFailure(error);
                }
            }
            return true;
        }
        return false;
    }

    final protected boolean notifySuccess() {
        return notifySuccess(null);
    }

    final protected boolean notifySuccess(T result) {
        if (endWork()) {
            mResult = result;
            onNotifySuccess(result);
            CompletionCallback<T> callback = mCallback;
            if (null != callback) {
                if (callback instanceof UiCompletionCallback) {
                    runOnUiThread(() -> callback.onSuccess(result));
                } else {
                    callback.onSuccess(result);
                }
            }
            return true;
        }
        return false;
    }

    final public void setCompletionCallback(CompletionCallback<T> callback) {
        // Only callbacks marked WeakReferencable are wrapped, so the work does not keep them
        // alive; all others are held strongly.
        if (callback instanceof CompletionCallback.WeakReferencable) {
            CompletionCallback<T> weakReference;
            if (callback instanceof UiCompletionCallback) {
                weakReference = new WeakReferencedUiCallback<>((UiCompletionCallback<T>) callback);
            } else {
                weakReference = new WeakReferencedCallback<>(callback);
            }
            mCallback = weakReference;
        } else {
            mCallback = callback;
        }
    }

    final public void setCompletionListener(CompletionListener listener) {
        // Replaces any earlier callback and reports only the error: null on success, and the
        // result is discarded.
        mCallback = new CompletionCallback<T>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                listener.onCompleted(error);
            }
            @Override
            public void onSuccess(T result) {
                listener.onCompleted(null);
            }
        };
    }

    /**
     * Static package-level entry points to the private handle list, used by InnerRequestCallback;
     * a null handle is ignored.
     */
    static void attachCancelHandle(@NonNull SessionWork work, @Nullable CancelHandle handle) {
        work.addCancelHandle(handle);
    }

    static void detachCancelHandle(@NonNull SessionWork work, @Nullable CancelHandle handle) {
        work.removeCancelHandle(handle);
    }
}
