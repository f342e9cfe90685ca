/*
 * Hooks into AndroidX App Startup to give the Facebook SDK a shared thread pool for its background
 * work, built lazily on the first getExecutor call. A separate static switch turns the SDK's
 * automatic event logging and advertiser ID collection on or off together.
 */
package com.bellenor.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.facebook.FacebookSdk;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FacebookInitializer implements Initializer<Void> {
    private static Executor executor;

    /**
     * Both SDK flags follow the same consent value, so passing false turns off automatic app-event
     * logging and advertiser ID collection in one call.
     */
    public static void consent(boolean enabled) {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled);
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled);
    }

    /**
     * Synchronized so that concurrent first calls build only one pool; the pool keeps one core
     * thread, and idle threads beyond it end after five seconds.
     */
    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 2, 5, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<>(),
                    new FacebookThreadFactory());
        }
        return executor;
    }

    public static void init(Application application) {
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No other initializer has to run first, so App Startup may run this one at any point in
        // its order.
        return new ArrayList<>();
    }

    @Override
    public @NonNull
    Void create(@NonNull Context context) {
        // Any failure while handing over the executor is logged and swallowed, so app startup goes
        // on.
        try {
            FacebookSdk.setExecutor(getExecutor());
        } catch (Throwable throwable) {
            Logger.getDefault().loge(throwable);
        }
        return null;
    }

    private static class FacebookThreadFactory implements ThreadFactory {
        /**
         * Starts at 1 so threads are named Facebook #1, Facebook #2 and so on, with unique numbers
         * across threads.
         */
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "Facebook #" + mCount.getAndIncrement());
        }
    }
}
