/*
 * Captures WalletButtonsContent, its interactor state and an int, and replays them into one of two
 * WalletButtonsContent functions when invoked with a Composer and an int. Both targets receive the
 * same five arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.ui.WalletButtonsContent;
import com.stripe.android.paymentsheet.ui.WalletButtonsInteractor;

import kotlin.jvm.functions.Function2;

/** Composable callback for the wallet buttons; kind picks the target. */
public final class WalletButtonsComposable implements Function2 {
    public final int kind;
    public final WalletButtonsContent arg0;
    public final WalletButtonsInteractor.State arg1;
    public final int arg2;

    public WalletButtonsComposable(final WalletButtonsContent arg0, final WalletButtonsInteractor.State arg1, final int arg2, final int n) {
        this.kind = n;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 0 calls f; any other value, such as 1, calls d. The second invoke argument is
        // unboxed to int, so it must be a non-null Integer.
        switch (this.kind) {
            default: {
                return WalletButtonsContent.d(this.arg0, this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 0: {
                return WalletButtonsContent.f(this.arg0, this.arg1, this.arg2, (Composer)o, (int)o2);
            }
        }
    }
}
