package unnamed;

import com.bellenor.view.activities.EventPaymentEditActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy reader over the activity. Variant 0 returns the group gid, and any other value returns the
 * direct-save bellenor id.
 */
public final class EventPaymentEditSupplier implements Function0 {
    public final int variant;
    public final EventPaymentEditActivity activity;

    public EventPaymentEditSupplier(EventPaymentEditActivity eventPaymentEditActivity, int i) {
        this.variant = i;
        this.activity = eventPaymentEditActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        EventPaymentEditActivity eventPaymentEditActivity = this.activity;
        switch (i) {
            case 0:
                return EventPaymentEditActivity.readGroupGid(eventPaymentEditActivity);
            default:
                return EventPaymentEditActivity.readDirectSaveBellenorId(eventPaymentEditActivity);
        }
    }
}
