/*
 * Holds the arguments of the member request profile screen and replays them when Compose invokes
 * this function with a Composer and an Integer. Control 0 calls ViewMemberRequestProfileScreenKt.e
 * and any other value calls ViewMemberRequestProfileScreenKt.z. Both receive the same seven stored
 * values followed by the composer and the unboxed integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.vm.MembershipRequestsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingMembershipScreenFunction2 implements Function2 {
    public final int control;
    public final String requestId;
    public final MembershipRequestsViewModel viewModel;
    public final Function1 onEvent;
    public final Function1 onResult;
    /**
     * The three callbacks are stored as given and passed through untouched, so whatever the screen
     * function does with them happens on each recomposition call.
     */
    public final Function0 onBack;
    public final int changed;
    /**
     * changed and defaultFlags are passed on unchanged, ahead of the composer, in the same order
     * for both branches.
     */
    public final int defaultFlags;

    public DelegatingMembershipScreenFunction2(String requestId, MembershipRequestsViewModel membershipRequestsViewModel, Function1 onEvent, Function1 onResult, Function0 onBack, int changed, int defaultFlags, int control) {
        this.control = control;
        this.requestId = requestId;
        this.viewModel = membershipRequestsViewModel;
        this.onEvent = onEvent;
        this.onResult = onResult;
        this.onBack = onBack;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.control) {
            case 0: {
                Composer composer = (Composer) first;
                // A null second argument makes this unboxing throw NullPointerException.
                int intValue = ((Integer) second).intValue();
                return ViewMemberRequestProfileScreenKt.e(this.requestId, this.viewModel, this.onEvent, this.onResult, this.onBack, this.changed, this.defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return ViewMemberRequestProfileScreenKt.z(this.requestId, this.viewModel, this.onEvent, this.onResult, this.onBack, this.changed, this.defaultFlags, composer, intValue);
            }
        }
    }
}
