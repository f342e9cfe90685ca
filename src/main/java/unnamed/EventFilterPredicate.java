package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;
import com.bellenor.sdk.util.eventbus.EventBusEvent;

import kotlin.jvm.functions.Function1;

import kotlinx.atomicfu.AtomicRef;

public final class EventFilterPredicate implements Function1 {
    // selects which repository filter invoke() forwards to
    public final int kind;
    public final String key;
    public final AtomicRef reference;

    public EventFilterPredicate(String key, AtomicRef reference, int kind) {
        this.kind = kind;
        this.key = key;
        this.reference = reference;
    }

    @Override
    public final Object invoke(Object input) {
        boolean matches;
        // The default label comes first but only catches kinds other than 0. Case 0 has no body
        // and leaves the switch for the PostRepositoryImpl filter below. Every other kind uses the
        // BellenorRepositoryImpl filter. The input must be an EventBusEvent.
        switch (this.kind) {
            default: {
                matches = BellenorRepositoryImpl.matchesCommentThreadEvent(this.key, this.reference, (EventBusEvent)input);
                return matches;
            }
            case 0: 
        }
        matches = PostRepositoryImpl.commentThreadEventFilter(this.key, this.reference, (EventBusEvent)input);
        return matches;
    }
}
