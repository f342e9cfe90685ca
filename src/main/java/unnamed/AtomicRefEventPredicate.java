package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;
import com.bellenor.sdk.util.eventbus.EventBusEvent;

import kotlin.jvm.functions.Function1;

import kotlinx.atomicfu.AtomicRef;

// Event filter over a captured reference; the kind picks the repository check.
public final class AtomicRefEventPredicate implements Function1 {
    public final int kind;
    public final AtomicRef ref;

    public AtomicRefEventPredicate(AtomicRef ref, int kind) {
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public final Object invoke(Object i1) {
        // The cast runs before the switch, so input that is not an EventBusEvent throws
        // ClassCastException for every kind. Kind 3 and above, and negatives, go to
        // BellenorRepositoryImpl.
        EventBusEvent event = (EventBusEvent) i1;
        switch (kind) {
            case 0:
                return PostRepositoryImpl.observePost2(ref, event);
            case 1:
                return PostRepositoryImpl.unansweredPollRespondentsFilter(ref, event);
            case 2:
                return SeriesRepositoryImpl.matchesObservedSeries(ref, event);
            default:
                return BellenorRepositoryImpl.matchesObservedBellenor(ref, event);
        }
    }
}
