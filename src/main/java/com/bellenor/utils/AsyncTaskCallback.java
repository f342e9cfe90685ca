package com.bellenor.utils;

/**
 * Separate callbacks for a background task: doInBackground(), onPostExecute()
 * and onPreExecute(), together with a cancellation flag set through
 * {@link #setCancelled(boolean)} and read through {@link #isCancelled()}.
 */
@Deprecated
public abstract class AsyncTaskCallback<T> {

    /**
     * Volatile, so a cancellation set on one thread is seen by doInBackground() running on
     * another.
     */
    private volatile boolean mCancelled;

    public boolean isCancelled() {
        return mCancelled;
    }

    public abstract T doInBackground();

    public abstract void onPostExecute(T result);

    public void onPreExecute() {
    }

    public void setCancelled(boolean cancelled) {
        mCancelled = cancelled;
    }

    /**
     * Used by AsyncTaskDelayer to get a fresh callback for each run.
     */
    public interface Factory<T> {
        AsyncTaskCallback<T> createCallback();
    }
}
