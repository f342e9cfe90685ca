/*
 * Binds a PickTimePollActivity to a no-argument action that calls one of two static methods on
 * that activity class.
 */
package unnamed;

import com.bellenor.view.activities.PickTimePollActivity;

import kotlin.jvm.functions.Function0;

public final class PickTimePollAction
implements Function0 {
    public final int kind;
    public final PickTimePollActivity activity;

    public PickTimePollAction(PickTimePollActivity pickTimePollActivity, int n) {
        this.kind = n;
        this.activity = pickTimePollActivity;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        PickTimePollActivity pickTimePollActivity = this.activity;
        // Kind 0 falls out of the switch to invokeFirst; every other kind returns the result of
        // invokeSecond.
        switch (n) {
            default: {
                return PickTimePollActivity.invokeSecond(pickTimePollActivity);
            }
            case 0: 
        }
        return PickTimePollActivity.invokeFirst(pickTimePollActivity);
    }
}
