/*
 * Tracks whether any work is running by counting beginWork and endWork calls, and reports IDLE or
 * BUSY to listeners on the main thread. Notifications are delayed by 200 ms and merged: at most
 * one message is pending at a time, and it delivers whatever the state is when it runs. So a
 * change from IDLE to BUSY and back within that window tells listeners IDLE again.
 */
package com.bellenor.controller.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkState {
    public enum State {IDLE, BUSY}

    public interface Listener {
        void onStateChanged(State state);
    }

    private static final int MSG_STATE_CHANGED = 100;

    private volatile boolean mDisabled;
    /**
     * The state starts as null, so the first beginWork or endWork always counts as a change, and
     * getState returns null until then.
     */
    private volatile State mState;

    private int mRefCount;

    private final HashMap<Object, Long> mRunningWorks = new HashMap<>();

    private final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Because the handler uses the main looper, listeners always run on the main thread, whichever
     * thread changed the count.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STATE_CHANGED:
                    if (!mListeners.isEmpty()) {
                        // The state is read once, so every listener in one round sees the same
                        // value.
                        final State state = mState;
                        for (Listener listener : mListeners) {
                            listener.onStateChanged(state);
                        }
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * This is called only from the synchronized beginWork and endWork, which guard mRefCount.
     */
    private void updateState() {
        final State state = mRefCount == 0 ? State.IDLE : State.BUSY;
        if (state != mState) {
            mState = state;
            // While disabled, the state is still updated but no notification is posted for that
            // change.
            if (!mDisabled && !mHandler.hasMessages(MSG_STATE_CHANGED)) {
                mHandler.sendEmptyMessageDelayed(MSG_STATE_CHANGED, 200);
            }
        }
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public synchronized void beginWork(Object key) {
        mRefCount++;
        updateState();
    }

    public synchronized void endWork(Object key) {
        // An endWork without a matching beginWork is clamped at zero, so the count never goes
        // negative and the state stays IDLE.
        if (--mRefCount < 0) {
            mRefCount = 0;
        }
        updateState();
    }

    public State getState() {
        return mState;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }
}
