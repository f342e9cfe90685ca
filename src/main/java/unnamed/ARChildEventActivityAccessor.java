/*
 * Adapts one ARChildEventAddRecipientsFromARActivity to a Kotlin no-argument function, so a caller
 * holding only a Function0 can reach one of two static accessors on that activity. The int given
 * at construction fixes which accessor is used, and each invoke call forwards the stored activity
 * and returns that accessor's result.
 */
package unnamed;

import com.bellenor.view.activities.ARChildEventAddRecipientsFromARActivity;

import kotlin.jvm.functions.Function0;

public final class ARChildEventActivityAccessor implements Function0 {
    // Selects which activity accessor is invoked.
    public final int kind;
    public final ARChildEventAddRecipientsFromARActivity activity;

    public ARChildEventActivityAccessor(ARChildEventAddRecipientsFromARActivity aRChildEventAddRecipientsFromARActivity, int i) {
        this.kind = i;
        this.activity = aRChildEventAddRecipientsFromARActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ARChildEventAddRecipientsFromARActivity aRChildEventAddRecipientsFromARActivity = this.activity;
        // Only 0 picks lazyProvider; any other int, including negatives, falls to lazyFactory, so
        // no value of kind throws here.
        switch (i) {
            case 0:
                return ARChildEventAddRecipientsFromARActivity.lazyProvider(aRChildEventAddRecipientsFromARActivity);
            default:
                return ARChildEventAddRecipientsFromARActivity.lazyFactory(aRChildEventAddRecipientsFromARActivity);
        }
    }
}
