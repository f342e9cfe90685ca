/*
 * Runs keyed commands no more often than a requested interval, driven by messages on a dispatcher
 * built from the controller's work thread dispatcher. schedule() posts MSG_SCHEDULE, and
 * onSchedule records in pendingExpiredMap when the key may next run: its last finish time plus the
 * interval, or 0 if it never finished. scheduleTimeout posts one MSG_TIMEOUT for the nearest due
 * time. onTimeout builds each due command through the factory and marks it running.
 * onCommandFinished stores the finish time and, for a positive interval requested during the run,
 * queues the key again.
 */
package com.bellenor.controller.business;

import android.util.Log;

import com.bellenor.controller.engine.ThreadDispatcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CommandScheduler {
    public interface CommandFactory {
        BaseCommand<?> createCommand(SessionController controller, String key);
    }

    private static final boolean DEBUG = false;
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_TIMEOUT = 2;

    private final SessionController controller;
    private final CommandFactory factory;
    private final ThreadDispatcher threadDispatcher;

    private final Map<String, Long> finishedTimeMap = new HashMap<>();
    private final Map<String, Long> pendingExpiredMap = new HashMap<>();
    /**
     * Per running key, the smallest interval requested while it ran; Integer.MAX_VALUE means no
     * repeat was asked for, so onCommandFinished does not queue the key again.
     */
    private final Map<String, Integer> runningMap = new HashMap<>();

    private class ScheduleMessage {
        final String key;
        final int interval;

        ScheduleMessage(String k, int i) {
            key = k;
            interval = i;
        }
    }

    public CommandScheduler(SessionController controller, CommandFactory factory) {
        this.controller = controller;
        this.factory = factory;

        threadDispatcher = controller.getWorkThreadDispatcher()
                .newFactory().create((what, msg) -> handleMessage(what, msg));
    }

    private static long currentTimestamp() {
        // Milliseconds from nanoTime have no fixed origin; they are only compared with each other,
        // never with wall-clock time.
        return TimeUnit.MILLISECONDS.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    private boolean handleMessage(int what, Object msg) {
        switch (what) {
        case MSG_TIMEOUT:
            onTimeout();
            return true;
        case MSG_SCHEDULE:
            ScheduleMessage m = (ScheduleMessage) msg;
            onSchedule(m.key, m.interval);
            return true;
        default:
            return false;
        }
    }

    private static void log(String msg) {
        Log.i("CommandScheduler", msg);
    }

    private void onCommandFinished(String key) {
        long timestamp = currentTimestamp();
        Integer interval = runningMap.remove(key);
        finishedTimeMap.put(key, timestamp);

        // Example: schedule(k, 60000) arrives while k runs; k finishes at 1000, so k becomes due
        // at 61000.
        if (interval != null && interval > 0 && interval != Integer.MAX_VALUE) {
            pendingExpiredMap.put(key, (long)(timestamp + interval));
            rescheduleTimeout();
        }
    }

    private void onSchedule(String key, int interval) {
        Integer v = runningMap.get(key);
        if (v != null) {
            // A shorter interval replaces the stored one: stored MAX_VALUE and schedule(k, 5000)
            // give 5000, so k repeats 5000 ms after it finishes.
            if (interval < v) {
                runningMap.put(key, interval);
            }
            return;
        }

        Long finished = finishedTimeMap.get(key);
        // A key that never finished gets due time 0, which is already past, so it runs on the next
        // timeout; finished at 10000 with interval 3000 gives 13000.
        long expired  = finished != null ? finished + interval : 0;
        Long pending = pendingExpiredMap.get(key);
        // Only an earlier due time replaces a pending one, so repeated schedule calls cannot push
        // a key later.
        if (pending == null || pending > expired) {
            pendingExpiredMap.put(key, expired);
            rescheduleTimeout();
        }
    }

    private void onTimeout() {
        long timestamp = currentTimestamp();
        Iterator<Map.Entry<String, Long>> iterator = pendingExpiredMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            String key = entry.getKey();
            if (entry.getValue() > timestamp) {
                continue;
            }

            // The entry is removed before the factory is asked, so a null command simply drops the
            // key.
            iterator.remove();
            SessionWork work = factory.createCommand(controller, key);

            if (work != null) {
                runningMap.put(key, Integer.MAX_VALUE);
                work.setCompletionListener(e -> onCommandFinished(key));
                work.execute();
            }
        }

        // This timeout message has already been consumed, so a new one is posted without removing
        // others.
        scheduleTimeout();
    }

    private void rescheduleTimeout() {
        threadDispatcher.removeMessages(MSG_TIMEOUT);
        scheduleTimeout();
    }

    private void scheduleTimeout() {
        if (pendingExpiredMap.isEmpty()) {
            return;
        }

        long smallest = Long.MAX_VALUE;
        String smallestKey = null;
        long timestamp = currentTimestamp();

        for (Map.Entry<String, Long> entry : pendingExpiredMap.entrySet()) {
            // The extra 100 ms lets the timeout land just after the due time, so onTimeout's due
            // check passes; due 5000 at now 4000 gives a delay of 1100.
            long diff = entry.getValue() - timestamp + 100;
            if (smallest > diff) {
                smallestKey = entry.getKey();
                smallest = diff;
            }
        }

        if (smallestKey != null) {
            threadDispatcher.sendMessage(MSG_TIMEOUT, null, smallest);
        }
    }

    public void schedule(String key, int interval) {
        // Zero delay; all map updates from scheduling happen in handleMessage, in posting order.
        threadDispatcher.sendMessage(MSG_SCHEDULE, new ScheduleMessage(key, interval), 0);
    }
}
