/*
 * Wraps a static call as a Kotlin Function0, so code that takes a no-argument function can run it;
 * invoke returns its result unchanged.
 */
package com.bellenor.sdk.data.service;

import kotlin.jvm.functions.Function0;

// Adapter — invokes ChatSessionImpl$pullNewMessages$1.failureMessage()
public final class PullNewMessagesInvoker implements Function0<Object> {
    @Override
    public final Object invoke() {
        return ChatSessionImpl$pullNewMessages$1.failureMessage();
    }
}
