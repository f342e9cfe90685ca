/*
 * Stores a push source and a mode so one Kotlin Function0 can call one of two static describe
 * methods on either a single message or a list.
 */
package com.bellenor.sdk.domain.push;

import com.bellenor.sdk.domain.model.push.PushMessage;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Adapter — single class serving two PushManager methods, selected by `mode`.
public final class PushMessageInvoker implements Function0<Object> {
    public final Object source;
    public final int mode;

    public PushMessageInvoker(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 expects a PushMessage; any other mode casts source to a List.
        switch (mode) {
            case 0:
                return PushManager$1.describeFailedMessage((PushMessage) source);
            default:
                return PushManager$1.describeFailedBatch((List<?>) source);
        }
    }
}
