/*
 * Implements ObserverHandle by keeping one target and, on dispose, handing it to one of three
 * release calls chosen by kind. Kind 0 expects a Function2, kind 1 a Function1, and any other kind
 * a SnapshotObserver.
 */
package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotObserverHandle implements ObserverHandle {
    public final int kind;
    public final Object target;

    public SnapshotObserverHandle(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // target is cast only here, so a mismatch between kind and the target's type shows up as a
        // ClassCastException at dispose time rather than at construction.
        switch (kind) {
            case 0:
                Snapshot.Companion.a((Function2) target);
                return;
            case 1:
                Snapshot.Companion.b((Function1) target);
                return;
            default:
                SnapshotObserverKt.a((SnapshotObserver) target);
        }
    }
}
