/*
 * Defers one of five OnrampKYCRefreshScreenKt functions as a Function0. Each receives the same
 * callback, CoroutineScope and StripeBottomSheetState, so the mode fixed at construction alone
 * decides which runs. Its result is returned unchanged.
 */
package unnamed;

import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class OnrampKycRefreshAction implements Function0 {
    public final int mode;
    public final Function0 callback;
    public final CoroutineScope scope;
    public final StripeBottomSheetState bottomSheetState;

    public OnrampKycRefreshAction(Function0 callback, CoroutineScope scope, StripeBottomSheetState bottomSheetState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.scope = scope;
        this.bottomSheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        StripeBottomSheetState stripeBottomSheetState = this.bottomSheetState;
        Function0 callback = this.callback;
        // Mode 0 calls f, 1 calls d, 2 calls i and 3 calls h. 4 and any other value call e. The
        // fields are read before the switch because every branch passes all three in the same
        // order.
        switch (this.mode) {
            case 0:
                return OnrampKYCRefreshScreenKt.f(callback, coroutineScope, stripeBottomSheetState);
            case 1:
                return OnrampKYCRefreshScreenKt.d(callback, coroutineScope, stripeBottomSheetState);
            case 2:
                return OnrampKYCRefreshScreenKt.i(callback, coroutineScope, stripeBottomSheetState);
            case 3:
                return OnrampKYCRefreshScreenKt.h(callback, coroutineScope, stripeBottomSheetState);
            default:
                return OnrampKYCRefreshScreenKt.e(callback, coroutineScope, stripeBottomSheetState);
        }
    }
}
