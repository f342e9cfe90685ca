package unnamed;

import com.bellenor.controller.business.EventDispatcher;
import com.bellenor.sdk.data.cache.ManagedCache;
import com.bellenor.sdk.domain.service.BellenorSeenTracker;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.sdk.util.eventbus.EventBusListener;

/**
 * Holds no receiver, and each kind forwards to a static onBusEvent. Kind 0 goes to
 * EventDispatcher, 1 to ManagedCache, and any other value to BellenorSeenTracker.
 */
public final class EventBusDispatchListener implements EventBusListener {
    /** Selects which receiver this listener forwards events to. */
    public final int kind;

    public EventBusDispatchListener(int kind) {
        this.kind = kind;
    }

    @Override // com.bellenor.sdk.util.eventbus.EventBusListener
    public final void onEvent(EventBusEvent eventBusEvent) {
        switch (this.kind) {
            case 0:
                EventDispatcher.onBusEvent(eventBusEvent);
                return;
            case 1:
                ManagedCache.onBusEvent(eventBusEvent);
                return;
            default:
                BellenorSeenTracker.onBusEvent(eventBusEvent);
                return;
        }
    }
}
