/*
 * Captures one EventBusListener so a Kotlin Function1 can pass it, with each ListenerWrapper given
 * to invoke, to EventBus.isWrapperOf and return that result.
 */
package com.bellenor.sdk.util.eventbus;

import kotlin.jvm.functions.Function1;

// Adapter — invokes EventBus.isWrapperOf(listener, wrapper)
public final class EventBusListenerInvoker implements Function1<Object, Object> {
    public final EventBusListener listener;
    public EventBusListenerInvoker(EventBusListener listener) {
        this.listener = listener;
    }
    @Override
    public final Object invoke(Object param) {
        return EventBus.isWrapperOf(listener, (EventBus.ListenerWrapper) param);
    }
}
