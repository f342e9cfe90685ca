/*
 * Holds an ArrayList and exposes it as a no-argument function. Variants 0, 1 and 2 pass the list
 * to three PushManager handleBatch helpers. Any other value passes it to
 * SystemCalendarGatewayImpl.lambda$requestLoadDeviceCalendars$2.
 */
package unnamed;

import com.bellenor.sdk.domain.push.PushManager;
import com.bellenor.sdk.platform.SystemCalendarGatewayImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PushManagerSupplier implements Function0 {
    public final int variant;
    /**
     * The caller's own list rather than a copy, so elements added after construction are what the
     * target receives.
     */
    public final ArrayList items;

    public PushManagerSupplier(ArrayList items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PushManager.lambda$handleBatch$4(this.items);
            case 1:
                return PushManager.lambda$handleBatch$6(this.items);
            case 2:
                return PushManager.lambda$handleBatch$9(this.items);
            default:
                return SystemCalendarGatewayImpl.lambda$requestLoadDeviceCalendars$2(this.items);
        }
    }
}
