package com.bellenor.utils;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public class AsyncTaskDelayer<T> extends Delayer {

    private LifecycleOwner lifecycleOwner;
    private final AsyncTaskCallback.Factory<T> callbackFactory;
    private AsyncTaskCallback<T> callback;

    /**
     * Set from onPreExecute until onPostExecute or cancel(). While it is set, runDelayed() starts
     * no new task.
     */
    private MyAsyncTask<T> runningTask;

    private AsyncTaskDelayer(Handler handler, int delayMillis, AsyncTaskCallback<T> callback,
            AsyncTaskCallback.Factory<T> callbackFactory) {
        super(handler, delayMillis);
        this.callback = callback;
        this.callbackFactory = callbackFactory;
    }

    private T doInBackground() {
        // Read the field once, it may be cleared concurrently by cancel()
        AsyncTaskCallback<T> callback = this.callback;
        return callback != null ? callback.doInBackground() : null;
    }

    /**
     * A factory-made callback is dropped after delivering its result. A callback passed to the
     * constructor is kept and reused for every run.
     */
    private void onPostExecute(T result) {
        if (callback != null) {
            callback.onPostExecute(result);
            if (callbackFactory != null) {
                callback = null;
            }
        }
    }

    /**
     * The cancelled flag is reset because a reused callback may have been cancelled in an earlier
     * run.
     */
    private void onPreExecute() {
        if (callbackFactory != null) {
            callback = callbackFactory.createCallback();
        }
        if (callback != null) {
            callback.setCancelled(false);
            callback.onPreExecute();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Marks the callback cancelled so doInBackground() can check isCancelled(). A factory-made
        // callback is also dropped, so a later onPostExecute() finds nothing to deliver to.
        if (callback != null) {
            callback.setCancelled(true);
            if (callbackFactory != null) {
                callback = null;
            }
        }
        if (runningTask != null) {
            runningTask.cancel();
            runningTask = null;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public void runDelayed() {
        if (runningTask == null) {
            // lifecycleOwner is read when the delay fires, so setLifecycleOwner() must be called
            // before then.
            new MyAsyncTask<>(this).execute(lifecycleOwner);
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static class MyAsyncTask<R> extends AsyncTaskCompat<R> {

        private final AsyncTaskDelayer<R> delayer;

        public MyAsyncTask(AsyncTaskDelayer<R> delayer) {
            this.delayer = delayer;
        }

        @Override
        public R doInBackground() {
            return delayer.doInBackground();
        }

        @Override
        public void onPostExecute(R result) {
            delayer.onPostExecute(result);
            // runningTask is cleared before resume(), so a run scheduled by the resumed delayer
            // can start a new task.
            delayer.runningTask = null;
            delayer.resume();
        }

        @Override
        public void onPreExecute() {
            // The delayer is paused while the task runs and resumed in onPostExecute, so runs do
            // not overlap.
            delayer.runningTask = this;
            delayer.pause();
            delayer.onPreExecute();
        }
    }

    /**
     * Constructor. Creates a delayer with the passed <code>callback</code>
     * instance.
     *
     * @param handler     Handler to communicate between threads
     * @param delayMillis Delay passed to the {@link Delayer}
     * @param callback    Callback to run after the delay
     */
    public AsyncTaskDelayer(Handler handler, int delayMillis, AsyncTaskCallback<T> callback) {
        this(handler, delayMillis, callback, null);
    }

    /**
     * Constructor. Creates a delayer with the passed <code>callbackFactory</code> instance.
     *
     * @param handler         Handler to communicate between threads
     * @param delayMillis     Delay passed to the {@link Delayer}
     * @param callbackFactory Factory for the callback to run after the delay
     */
    public AsyncTaskDelayer(Handler handler, int delayMillis, AsyncTaskCallback.Factory<T> callbackFactory) {
        this(handler, delayMillis, null, callbackFactory);
    }
}
