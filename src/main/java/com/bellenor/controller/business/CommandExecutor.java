package com.bellenor.controller.business;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.engine.BellenorError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Used to avoid executing the same command repeatedly when the command can only be executed once at a time.
 * A later request with the same key is attached to the running command instead of executing again.
 * <p>To achieve this, the running commands are mapped by keys which should implement both equals() and hashCode().</p>
 */
public class CommandExecutor<K, P> {

    /**
     * Called while the map lock is held, once per key until that command completes.
     */
    public static interface CommandFactory<K, P> {
        BaseCommand<Void> create(SessionController controller, K key, P param);
    }
    
    private static class CommandObserver {
        private final CopyOnWriteArrayList<CompletionListener> listeners = new CopyOnWriteArrayList<>();
        public void addListener(@NonNull CompletionListener listener) {
            // A listener that is already attached for this key is notified once, not twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        public void notify(@Nullable BellenorError error) {
            for (CompletionListener listener : listeners) {
                listener.onCompleted(error);
            }
            // Listeners are cleared after notifying, so an observer never reports twice.
            listeners.clear();
        }
    }
    
    private final CommandFactory<K, P> mFactory;
    private final Map<K, CommandObserver> observerMap = new HashMap<>();
    
    public CommandExecutor(CommandFactory<K, P> factory) {
        mFactory = factory;
    }
    
    private void finish(K key, @Nullable BellenorError error) {
        CommandObserver observer;
        // The entry is removed under the lock but notified outside it. A listener that calls run()
        // with the same key then starts a new command instead of joining the finished one.
        synchronized (observerMap) {
            observer = observerMap.remove(key);
        }
        if (null != observer) {
            observer.notify(error);
        }
    }
    
    /**
     * The first caller for a key starts the command. Callers that arrive while it runs only add
     * their listener and receive the same error or success.
     */
    public void run(@NonNull SessionController controller, @NonNull K key, @Nullable P param, @NonNull CompletionListener listener) {
        synchronized (observerMap) {
            CommandObserver observer = observerMap.get(key);
            if (null == observer) {
                observer = new CommandObserver();
                observer.addListener(listener);
                // The observer is registered before execute(). A command that completes
                // synchronously finds it in finish(), which re-enters the same lock on this
                // thread.
                observerMap.put(key, observer);
                BaseCommand<Void> command = mFactory.create(controller, key, param);
                command.setCompletionListener(error -> finish(key, error));
                command.asyncExecute();
            } else {
                observer.addListener(listener);
            }
        }
    }
}
