/*
 * Defers one of two static BellenorAnalytics calls behind a Function0, so the analytics object can
 * be passed around and the call run later.
 */
package unnamed;

import com.bellenor.app.BellenorAnalytics;

import kotlin.jvm.functions.Function0;

public final class BellenorAnalyticsSupplier implements Function0 {
    public final BellenorAnalytics analytics;
    public final int mode;

    public BellenorAnalyticsSupplier(BellenorAnalytics analytics, int mode) {
        this.mode = mode;
        this.analytics = analytics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only mode 0 runs trackCreatedGroupNewUser; every other mode value runs
        // initSingularMessage.
        switch (this.mode) {
            case 0:
                return BellenorAnalytics.trackCreatedGroupNewUser(this.analytics);
            default:
                return BellenorAnalytics.initSingularMessage(this.analytics);
        }
    }
}
