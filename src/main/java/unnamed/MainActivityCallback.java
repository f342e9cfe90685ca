/*
 * Routes observed values into MainActivity. Mode 0 forwards a SessionState to the session handler,
 * and any other mode forwards a FundraisingAvailability to the fundraising handler. The stored
 * activity is passed to each handler along with the value.
 */
package unnamed;

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.view.activities.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1 {

    public final int mode;
    /**
     * Kept for the callback's whole lifetime, so the activity stays reachable for as long as
     * something holds this callback.
     */
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int mode1 = this.mode;
        final MainActivity activity = this.activity;
        switch (mode1) {
            case 0: {
                return MainActivity.onSessionStateChanged(activity, (SessionState) p0);
            }
            default: {
                return MainActivity.onFundraisingAvailabilityChanged(activity, (FundraisingAvailability) p0);
            }
        }
    }
}
