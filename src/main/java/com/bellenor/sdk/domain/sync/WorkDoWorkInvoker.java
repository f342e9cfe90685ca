/*
 * Stores a key, a work UUID and a mode so one Kotlin Function0 can call one of three static
 * WorkScheduler$doWork$2 builders with that same pair.
 */
package com.bellenor.sdk.domain.sync;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class WorkDoWorkInvoker implements Function0<Object> {
    public final String key;
    public final UUID workId;
    public final int mode;
    public WorkDoWorkInvoker(String key, UUID workId, int mode) {
        this.key = key;
        this.workId = workId;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 pick the first two builders; every other value gives the ignored-work one.
        switch (mode) {
            case 0:
                return WorkScheduler$doWork$2.doWorkMessage(key, workId);
            case 1:
                return WorkScheduler$doWork$2.workFailedMessage(key, workId);
            default:
                return WorkScheduler$doWork$2.ignoredWorkMessage(key, workId);
        }
    }
}
