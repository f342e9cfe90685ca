/*
 * Binds an Uploader and a TransportContext into a critical section whose execute calls one of two
 * static Uploader methods, chosen by selector, and returns that method's result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int selector;
    public final TransportContext context;

    public UploaderCriticalSection(Uploader u, TransportContext c, int s) { this.selector = s; this.uploader = u; this.context = c; }

    public final Uploader uploader;

    @Override
    public final Object execute() {
        switch (selector) {
            case 0 -> { return Uploader.d(uploader, context); }
            // Every selector other than 0 takes this branch.
            default -> { return Uploader.a(uploader, context); }
        }
    }
}
