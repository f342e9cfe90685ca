/*
 * Defers one of two static AppReviewService calls on a captured EventBusEvent until invoke runs,
 * with kind choosing which call.
 */
package unnamed;

import com.bellenor.sdk.domain.service.background.AppReviewService;
import com.bellenor.sdk.util.eventbus.EventBusEvent;

import kotlin.jvm.functions.Function0;

public final class AppReviewEventAction
implements Function0 {
    public final int kind;
    public final EventBusEvent event;

    public AppReviewEventAction(EventBusEvent eventBusEvent, int n) {
        this.kind = n;
        this.event = eventBusEvent;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        EventBusEvent eventBusEvent = this.event;
        // Kind 0 falls out of the switch to invokeFirst; every other value goes to invokeSecond,
        // and the call's result is returned.
        switch (n) {
            default: {
                return AppReviewService.invokeSecond(eventBusEvent);
            }
            case 0: 
        }
        return AppReviewService.invokeFirst(eventBusEvent);
    }
}
