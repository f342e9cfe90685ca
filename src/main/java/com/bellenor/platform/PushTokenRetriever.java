/*
 * Base for one provider's token fetch. retrievePushToken lets only one fetch run at a time, and
 * subclasses do the work in onRetrievePushToken and report through the callback.
 */
package com.bellenor.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PushTokenRetriever {

    interface RetrieveCallback {

        void onTokenRetrieved(Push.Type type, String pushToken);
    }

    private final AtomicBoolean retrievingToken = new AtomicBoolean();

    private final Push.Type type;

    public PushTokenRetriever(Push.Type type) {
        this.type = type;
    }

    public final Push.Type getType() {
        return type;
    }

    public final void retrievePushToken(RetrieveCallback callback) {
        // A call made while a fetch is in flight is dropped and its callback never runs. The flag
        // clears only after the wrapped callback returns.
        if (retrievingToken.compareAndSet(false, true)) {
            onRetrievePushToken((type, pushToken) -> {
                callback.onTokenRetrieved(type, pushToken);
                retrievingToken.set(false);
            });
        }
    }

    public final String tag() {
        return type.name();
    }

    protected abstract void onRetrievePushToken(RetrieveCallback callback);
}
