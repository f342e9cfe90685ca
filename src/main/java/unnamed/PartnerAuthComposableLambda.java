/*
 * Binds a SharedPartnerAuthState and an int to one of two SharedPartnerAuthKt functions, supplying
 * the Composer and int received by invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;

import kotlin.jvm.functions.Function2;

public final class PartnerAuthComposableLambda implements Function2 {
    // Chooses which composable is invoked.
    public final int lambdaId;
    public final SharedPartnerAuthState state;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Id 0 calls g and any other id calls o; both get state, changedFlags, the Composer and
        // the unboxed int.
        switch (this.lambdaId) {
            case 0:
                return SharedPartnerAuthKt.g(this.state, this.changedFlags, composer, intValue);
            default:
                return SharedPartnerAuthKt.o(this.state, this.changedFlags, composer, intValue);
        }
    }

    /**
     * changedFlags is the second argument and the id the third, so the two ints are easy to swap
     * by mistake.
     */
    public PartnerAuthComposableLambda(SharedPartnerAuthState sharedPartnerAuthState, int i, int i2) {
        this.lambdaId = i2;
        this.state = sharedPartnerAuthState;
        this.changedFlags = i;
    }
}
