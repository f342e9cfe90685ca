/*
 * Stores a source and a mode so one Kotlin Function0 can call one of three static message
 * builders, two taking a SyncFlow.Task and one a String.
 */
package com.bellenor.sdk.domain.sync;

import kotlin.jvm.functions.Function0;

// Adapter — single class serving three sync/scheduler methods, selected by `mode`.
public final class SyncTaskInvoker implements Function0<Object> {
    public final Object source;
    public final int mode;

    public SyncTaskInvoker(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 need a SyncFlow.Task source; any other mode casts it to String.
        switch (mode) {
            case 0:
                return SyncFlow.cancelRetryMessage((SyncFlow.Task) source);
            case 1:
                return SyncFlow$startTask$1.rerunTaskMessage((SyncFlow.Task) source);
            default:
                return CoroutineScheduler$schedule$job$1.jobCancelledMessage((String) source);
        }
    }
}
