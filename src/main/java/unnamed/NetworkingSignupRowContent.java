/*
 * Captures a signup state payload and exposes it as a three-argument function. Compose calls it
 * with a RowScope, the Composer and an Integer, and all three plus the payload go to one of two
 * composable bodies on NetworkingLinkSignupScreenKt. Variant 0 selects one, and any other value
 * selects the other.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;

import kotlin.jvm.functions.Function3;

public final class NetworkingSignupRowContent implements Function3 {
    public final int variant;
    public final NetworkingLinkSignupState.Payload payload;

    public NetworkingSignupRowContent(NetworkingLinkSignupState.Payload payload, int i) {
        this.variant = i;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // obj3 is unboxed before the call, so it must be a non-null Integer or a
                // NullPointerException follows.
                return NetworkingLinkSignupScreenKt.j(this.payload, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return NetworkingLinkSignupScreenKt.c(this.payload, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
