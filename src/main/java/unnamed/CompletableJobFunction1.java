/*
 * Adapts a coroutine CompletableJob into a one-argument function over a Throwable. It forwards the
 * job and the Throwable to one of two Ktor methods named a, picked by the stored selector.
 */
package unnamed;

import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.websocket.PingPongKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;

public final class CompletableJobFunction1
implements Function1 {
    // selects which completion handler receives the cause
    public final int classId;
    public final CompletableJob job;

    public CompletableJobFunction1(CompletableJob completableJob, int classId) {
        this.classId = classId;
        this.job = completableJob;
    }

    @Override
    public final Object invoke(Object object) {
        int classId = this.classId;
        CompletableJob completableJob = this.job;
        // A non-Throwable argument throws ClassCastException here, while null is cast without
        // error.
        Throwable throwable = (Throwable)object;
        // Selector 0 reaches HttpRequestLifecycleKt.a, and any other value uses PingPongKt.a.
        switch (classId) {
            default: {
                return PingPongKt.a(completableJob, throwable);
            }
            case 0: 
        }
        return HttpRequestLifecycleKt.a(completableJob, throwable);
    }
}
