/*
 * Schedules a callback on an Android Handler after a delay, merging repeated triggers into one run
 * and holding runs back while paused. A single timeout Runnable is posted and removed. When it
 * runs, it clears the delaying flag before calling either the given runnable or runDelayed. The
 * delaying, paused and outdated flags are guarded by the instance lock, while the callback itself
 * runs outside it. Delegate forwards calls to a Delayer that may be set later, and Registry
 * creates Delayers, tracks them and cancels them all in clear.
 */
package com.bellenor.utils;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;


public class Delayer {

    /**
     * True while a delayed timeout is posted and has neither fired nor been removed.
     */
    private boolean delaying;

    private final Handler handler;

    /**
     * When set, each trigger during a pending delay restarts the wait, so the run follows the last
     * trigger; otherwise the first schedule stands. With a 200 ms delay and triggers at 0, 100 and
     * 150 ms, it fires at 350 ms if set and at 200 ms if not.
     */
    private final boolean lastPrior;

    /**
     * Records that a run was requested or cut short while paused, so resume owes one run.
     */
    private boolean outdated;

    private boolean paused;

    private final Runnable runnable;

    // Dispatches back to handleTimeout(this)
    private final Runnable timeout = this::onTimeout;

    private final int timeDelay;


    public Delayer(int timeDelay, Runnable runnable) {
        this(timeDelay, false, runnable);
    }

    public Delayer(int timeDelay, boolean lastPrior, Runnable runnable) {
        this(new Handler(), timeDelay, lastPrior, runnable);
    }

    public Delayer(Handler handler, int timeDelay) {
        this(handler, timeDelay, false);
    }

    public Delayer(Handler handler, int timeDelay, boolean lastPrior) {
        this(handler, timeDelay, lastPrior, null);
    }

    private Delayer(Handler handler, int timeDelay, boolean lastPrior, Runnable runnable) {
        this.timeDelay = timeDelay;
        this.lastPrior = lastPrior;
        this.handler = handler;
        this.runnable = runnable;
    }

    public static void handleTimeout(Delayer instance) {
        instance.onTimeout();
    }

    /**
     * The runnable is read under the lock but run outside it. Because delaying is cleared first, a
     * trigger from inside the callback schedules a fresh run.
     */
    private void onTimeout() {
        Runnable runnable;
        synchronized (this) {
            delaying = false;
            runnable = this.runnable;
        }
        if (runnable != null) {
            runnable.run();
            return;
        }
        runDelayed();
    }


    public Handler getHandler() {
        return handler;
    }

    /**
     * Removing the shared timeout also drops an immediate run already posted. Clearing outdated
     * means a later resume runs nothing.
     */
    public synchronized void cancel() {
        paused = false;
        outdated = false;
        delaying = false;
        handler.removeCallbacks(timeout);
    }

    /**
     * A pending delay is removed and marked outdated, so resume runs it at once rather than
     * waiting out the rest of the delay.
     */
    public synchronized void pause() {
        paused = true;
        if (delaying) {
            outdated = true;
            delaying = false;
            handler.removeCallbacks(timeout);
        }
    }

    public synchronized void resume() {
        paused = false;
        if (outdated) {
            outdated = false;
            // The owed run is posted without delay, so it happens on the next handler turn.
            handler.post(timeout);
        }
    }

    /**
     * Called by onTimeout only when no runnable was given. The body here does nothing, so Delayers
     * built with the Handler-only constructors do nothing unless this is overridden.
     */
    public void runDelayed() {
    }


    public void trigger() {
        trigger(false);
    }

    /**
     * While paused, a trigger only marks the run as owed. An immediate trigger replaces any
     * pending delay with a run on the next handler turn.
     */
    public void trigger(boolean immediate) {
        synchronized (this) {
            if (paused) {
                outdated = true;
            } else if (immediate) {
                if (delaying) {
                    delaying = false;
                    handler.removeCallbacks(timeout);
                }
                handler.post(timeout);
            } else if (delaying) {
                if (lastPrior) {
                    handler.removeCallbacks(timeout);
                    handler.postDelayed(timeout, timeDelay);
                }
            } else {
                delaying = true;
                handler.postDelayed(timeout, timeDelay);
            }
        }
    }


    public static class Delegate {

        private Delayer delayer;

        public void cancel() {
            if (delayer != null) {
                delayer.cancel();
            }
        }

        public void pause() {
            if (delayer != null) {
                delayer.pause();
            }
        }

        public void resume() {
            if (delayer != null) {
                delayer.resume();
            }
        }

        public void setDelayer(Delayer delayer) {
            this.delayer = delayer;
        }

        public void trigger() {
            if (delayer != null) {
                delayer.trigger();
            }
        }

        public void trigger(boolean immediate) {
            if (delayer != null) {
                delayer.trigger(immediate);
            }
        }
    }


    public static class Registry {

        private final List<Delayer> delayers = new ArrayList<>();

        private final Handler handler;

        private final LifecycleOwner lifecycleOwner;


        public Registry(@NotNull Handler handler, @NotNull LifecycleOwner lifecycleOwner) {
            this.handler = handler;
            this.lifecycleOwner = lifecycleOwner;
        }


        /**
         * Each Delayer is cancelled before the list is emptied, so none of them fires after clear.
         */
        public final void clear() {
            if (!delayers.isEmpty()) {
                for (Delayer delayer : delayers) {
                    delayer.cancel();
                }
                delayers.clear();
            }
        }


        public final <T> void
        register(Delegate delegate, int timeDelay, AsyncTaskCallback.Factory<T> factory) {
            delegate.setDelayer(register(timeDelay, factory));
        }

        public final <T> void register(Delegate delegate, int timeDelay, AsyncTaskCallback<T> callback) {
            delegate.setDelayer(register(timeDelay, callback));
        }

        /**
         * The Runnable overloads build a Delayer with its own new Handler; only the
         * AsyncTaskCallback overloads pass the registry's handler and lifecycle owner.
         */
        public final void register(Delegate delegate, int timeDelay, Runnable runnable) {
            delegate.setDelayer(register(new Delayer(timeDelay, runnable)));
        }

        /**
         * Overloads without a delay argument use 200 ms.
         */
        public final <T> void register(Delegate delegate, AsyncTaskCallback.Factory<T> factory) {
            register(delegate, 200, factory);
        }

        public final <T> void register(Delegate delegate, AsyncTaskCallback<T> callback) {
            register(delegate, 200, callback);
        }

        public final void register(Delegate delegate, Runnable runnable) {
            register(delegate, 200, runnable);
        }

        public final <T> Delayer register(int timeDelay, AsyncTaskCallback.Factory<T> factory) {
            AsyncTaskDelayer delayer = new AsyncTaskDelayer<T>(handler, timeDelay, factory);
            delayer.setLifecycleOwner(lifecycleOwner);
            return register(delayer);
        }

        public final <T> Delayer register(int timeDelay, AsyncTaskCallback<T> callback) {
            AsyncTaskDelayer delayer = new AsyncTaskDelayer<T>(handler, timeDelay, callback);
            delayer.setLifecycleOwner(lifecycleOwner);
            return register(delayer);
        }

        public final Delayer register(int timeDelay, Runnable runnable) {
            return register(new Delayer(timeDelay, runnable));
        }

        private Delayer register(Delayer delayer) {
            if (delayer != null) {
                delayers.add(delayer);
            }
            return delayer;
        }
    }
}
