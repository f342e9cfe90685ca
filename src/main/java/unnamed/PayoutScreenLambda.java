/*
 * Packs a one-argument callback and a zero-argument action into a single no-argument function for
 * the payout-account screens and the wallet screen. Invoke passes both functions, callback first,
 * to one of five static helpers chosen by the index.
 */
package unnamed;

import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PayoutScreenLambda implements Function0 {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ int index;

    public /* synthetic */ PayoutScreenLambda(Function1 function1, int index, Function0 function0) {
        this.index = index;
        this.callback = function1;
        this.action = function0;
    }

    public final Object invoke() {
        // Indexes 0 and 1 use the step-2 screen helpers and 2 and 3 the step-3 helpers; any index
        // above 3 or below 0 goes to WalletScreenKt.N.
        switch (this.index) {
            case 0:
                return CreatePayoutAccountFlow2ScreenKt.runCallbackWithAction(this.callback, this.action);
            case 1:
                return CreatePayoutAccountFlow2ScreenKt.runActionWithCallback(this.callback, this.action);
            case 2:
                return CreatePayoutAccountFlow3ScreenKt.runCallbackWithAction(this.callback, this.action);
            case 3:
                return CreatePayoutAccountFlow3ScreenKt.runActionWithCallback(this.callback, this.action);
            default:
                return WalletScreenKt.N(this.callback, this.action);
        }
    }
}
