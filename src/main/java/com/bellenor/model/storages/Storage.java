package com.bellenor.model.storages;

import android.os.Looper;

import framework.core.AppContext;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base class for storages. Tracks storage changes.
 */
public abstract class Storage {

    public interface StorageChangedListener {
        void onStorageChanged(Storage storage);
    }

    /**
     * Copy-on-write lets listeners add or remove themselves during notification without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<StorageChangedListener> listeners = new CopyOnWriteArrayList<>();

    private Runnable changeNotifier = this::notifyListeners;

    private void notifyListeners() {
        for (StorageChangedListener listener : listeners) {
            listener.onStorageChanged(this);
        }
    }

    public void addListener(StorageChangedListener listener) {
        listeners.add(listener);
    }

    protected void dispatchChanged() {
        if (listeners.isEmpty()) {
            // if nobody listens on the changes, simply ignores these changes.
            return;
        }

        // Main thread is detected by comparing thread ids. On it, listeners run synchronously
        // before dispatchChanged returns.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            changeNotifier.run();
        } else {
            // listeners are notified on the main thread
            AppContext.getMainHandler().post(changeNotifier);
        }
    }

    public void removeListener(StorageChangedListener listener) {
        listeners.remove(listener);
    }
}
