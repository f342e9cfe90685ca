/*
 * Composable content callback bound to a SharedPartnerAuthState. invoke unboxes its Composer and
 * Integer arguments, then calls SharedPartnerAuthKt.m when switching_field is 0 or
 * SharedPartnerAuthKt.l for any other value. Each call receives the state, the composer and the
 * int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;

import kotlin.jvm.functions.Function2;

public final class SharedPartnerAuthFunction2 implements Function2 {
    public final int switching_field;
    public final SharedPartnerAuthState state;

    public SharedPartnerAuthFunction2(SharedPartnerAuthState sharedPartnerAuthState, int i) {
        this.switching_field = i;
        this.state = sharedPartnerAuthState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Done ahead of the switch, so a null or non-Integer second argument throws whichever
        // branch would have been chosen.
        int intValue = ((Integer) obj2).intValue();
        switch (this.switching_field) {
            case 0:
                return SharedPartnerAuthKt.m(this.state, composer, intValue);
            default:
                return SharedPartnerAuthKt.l(this.state, composer, intValue);
        }
    }
}
