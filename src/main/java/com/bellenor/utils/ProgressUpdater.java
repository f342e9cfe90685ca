/*
 * Batches progress reports, keyed by string, for one listener. updateProgress stores the latest
 * current and total for a key while holding the map's lock, flags the entry as changed and
 * triggers the delayer. When the delayer runs refreshInContext, each flagged entry is copied into
 * a reused list and unflagged, and the copies are reported to the listener after the lock is
 * released. Only the last values set for a key since the previous refresh reach the listener.
 * setComplete removes a key, so any pending change for it is never reported, and then posts its
 * callback through the delayer's handler.
 */
package com.bellenor.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ProgressUpdater {

    public interface ProgressListener {
        void onProgressUpdate(String key, int current, int total);
    }

    /**
     * Every read and write of the entries happens while synchronized on this map.
     */
    private HashMap<String, Progress> progressMap = new HashMap<>();

    private int changedProgressListSize;
    /**
     * Scratch list that is reused on each refresh. Only the first changedProgressListSize entries
     * belong to the current refresh; later slots are leftovers kept so they need not be
     * reallocated.
     */
    private ArrayList<Progress> changedProgressList = new ArrayList<>();

    private ProgressListener listener;

    private Delayer delayer = new Delayer(100, new Runnable() {
        @Override
        public void run() {
            refreshInContext();
        }
    });

    /**
     * Copies the fields instead of keeping the map entry, so the listener gets a snapshot that
     * updateProgress cannot change during dispatch. Example: with 3 slots allocated and a size of
     * 1, the slot at index 1 is overwritten; at a size of 3, a fourth slot is appended.
     */
    private void addChangedProgress(Progress progress) {
        Progress np;
        if (changedProgressListSize >= changedProgressList.size()) {
            np = new Progress();
            changedProgressList.add(np);
        } else {
            np = changedProgressList.get(changedProgressListSize);
        }
        np.key = progress.key;
        np.current = progress.current;
        np.total = progress.total;
        ++changedProgressListSize;
    }

    private void refreshInContext() {
        // Resetting the count reuses the previous run's slots without clearing the list.
        changedProgressListSize = 0;
        //Find out changed progresses first.
        synchronized (progressMap) {
            for (Progress progress : progressMap.values()) {
                if (progress.changed) {
                    addChangedProgress(progress);
                    progress.changed = false;
                }
            }
        }

        // The listener is read once into a local, so a concurrent setListener cannot swap it
        // between the null check and the calls.
        ProgressListener listener = this.listener;
        if (listener != null) {
            for (int i = 0; i < changedProgressListSize; ++i) {
                final Progress progress = changedProgressList.get(i);
                listener.onProgressUpdate(progress.key, progress.current, progress.total);
            }
        }
    }

    public void setComplete(String key, Runnable onComplete) {
        synchronized (progressMap) {
            // Any change for this key that has not been dispatched yet is dropped with the entry.
            progressMap.remove(key);
        }
        if (onComplete != null) {
            delayer.getHandler().post(onComplete);
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void updateProgress(String key, int current, int total) {
        Progress progress;
        synchronized (progressMap) {
            progress = progressMap.get(key);
            if (progress == null) {
                progress = new Progress();
                progressMap.put(key, progress);
            }
            progress.key = key;
            progress.current = current;
            progress.total = total;
            // Repeated updates before the next refresh overwrite each other, so only the last
            // values are reported.
            progress.changed = true;
        }
        delayer.trigger();
    }

    private static class Progress {
        boolean changed;
        String key;
        int current;
        int total;
    }
}
