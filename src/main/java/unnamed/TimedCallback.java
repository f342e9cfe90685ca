/*
 * Captures two objects and a long, and serves two unrelated interfaces, with no kind to choose
 * between them. As a critical section it runs an uploader step for a transport context with the
 * long. As a listener set event it reports to each analytics listener with an event time, a second
 * value and the long. The interface through which a caller invokes it decides which use applies,
 * and the field types must match that use.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class TimedCallback implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final long value;

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // first must be an Uploader and second a TransportContext, otherwise the guard's run fails
        // with ClassCastException.
        return Uploader.g((Uploader) this.first, (TransportContext) this.second, this.value);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Here first must be an EventTime, while second is passed uncast; obj is the listener the
        // set supplies for that call.
        DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.first, this.second, this.value, (AnalyticsListener) obj);
    }

    /**
     * The constructor takes no kind or type check, so a mismatch shows up only when one of the two
     * methods runs.
     */
    public TimedCallback(Object obj, Object obj2, long j) {
        this.first = obj;
        this.second = obj2;
        this.value = j;
    }
}
