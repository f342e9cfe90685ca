/*
 * Turns the system screen-off and screen-on broadcasts into callbacks on registered ScreenListener
 * objects. getInstance builds one shared instance lazily from the application context. Its
 * constructor registers the inner receiver for both actions at that moment, so no callback fires
 * before the first getInstance call. Listeners live in a copy-on-write list that addListener,
 * removeListener and the receiver all share, so listeners can be added or removed from any thread,
 * even from inside a callback. Each broadcast calls the listeners present when it arrives, in the
 * order they were added.
 */
package com.bellenor.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.bellenor.utils.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class listens for screen broadcast messages and notifies all
 * listeners if screen is on/off.
 */
public class ScreenMonitor {
    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    //
    // Inner classes
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Private, so only the enclosing monitor creates the receiver; as an inner class it reads
         * the monitor's listener list directly.
         */
        private ScreenReceiver() {
        }

        /**
         * Runs on the main thread, because registerReceiver is called without a handler, so every
         * listener callback runs there too and a slow listener delays the ones after it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (Logger.isEnabled()) {
                    Log.d(LOG_TAG, "Screen Off");
                }
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that removes
                // itself here neither throws ConcurrentModificationException nor changes who is
                // called for this broadcast.
                for (ScreenListener listener : mListeners) {
                    listener.onScreenOff();
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                if (Logger.isEnabled()) {
                    Log.d(LOG_TAG, "Screen On");
                }
                for (ScreenListener listener : mListeners) {
                    listener.onScreenOn();
                }
            }
        }
    }

    private static final String LOG_TAG = "ScreenMonitor";
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built monitor once another
     * thread has published it.
     */
    private static volatile ScreenMonitor sInstance = null;
    private final CopyOnWriteArrayList<ScreenListener> mListeners = new CopyOnWriteArrayList<ScreenListener>();

    /**
     * Screen on/off broadcasts reach only receivers registered at run time, so the receiver is
     * registered here in code, once per monitor.
     */
    private ScreenMonitor(Context appContext) {
        ScreenReceiver receiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        appContext.registerReceiver(receiver, filter);
    }

    public static ScreenMonitor getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two racing threads from each building a monitor and registering a second
        // receiver.
        if (sInstance == null) {
            synchronized (ScreenMonitor.class) {
                if (sInstance == null) {
                    sInstance = new ScreenMonitor(com.bellenor.Runtime.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Duplicates are allowed: a listener added twice is called twice per broadcast until it is
     * removed twice.
     */
    public void addListener(ScreenListener listener) {
        mListeners.add(listener);
    }

    /**
     * Removes only the first equal entry; a listener that was never added is ignored.
     */
    public void removeListener(ScreenListener listener) {
        mListeners.remove(listener);
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    //
    // Public interface
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public static interface ScreenListener {
        void onScreenOff();

        void onScreenOn();
    }
}
