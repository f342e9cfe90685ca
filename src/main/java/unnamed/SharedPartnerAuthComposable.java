/*
 * Captures the arguments of two shared partner-auth composables from the financial connections
 * library, so either can be called later as a Function2 with a Composer and an int. No kind
 * parameter exists. The constructor used decides the kind, and the two constructors take the same
 * argument types in different orders.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedPartnerAuthComposable implements Function2 {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;
    public final int changed;
    public final boolean flag;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 callback;
    public final SharedPartnerAuthState state;

    /**
     * Order here is state, flag, primary action, secondary action, callback, changed, and it sets
     * kind 0. Swapping the two Function0 arguments compiles, since they share a type.
     */
    public SharedPartnerAuthComposable(SharedPartnerAuthState sharedPartnerAuthState, boolean flag, Function0 primaryAction, Function0 secondaryAction, Function1 callback, int changed) {
        this.switchingField = 0;
        this.state = sharedPartnerAuthState;
        this.flag = flag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the fields in one fixed order, whichever constructor stored them:
        // state, flag, primary action, secondary action, callback, changed. Kind 0 calls C and
        // kind 1 calls q.
        switch (this.switchingField) {
            case 0:
                return SharedPartnerAuthKt.C(this.state, this.flag, this.primaryAction, this.secondaryAction, this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SharedPartnerAuthKt.q(this.state, this.flag, this.primaryAction, this.secondaryAction, this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes the same types as the first constructor but puts the callback before the two actions.
     * That different position of the Function1 is what lets Java tell the two overloads apart, and
     * this one sets kind 1.
     */
    public SharedPartnerAuthComposable(SharedPartnerAuthState sharedPartnerAuthState, boolean flag, Function1 callback, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.switchingField = 1;
        this.state = sharedPartnerAuthState;
        this.flag = flag;
        this.callback = callback;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }
}
