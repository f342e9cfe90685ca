/*
 * Function3 that supplies composable row or screen content. It keeps an action and a boolean flag,
 * and on invoke passes them with a first argument, the Composer and an Integer to one of seven
 * content functions chosen by index. The first argument's expected type depends on the index
 * (RowScope, Modifier or StartStopCallback), so each instance must receive the matching object.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.membership.ProfileGuardiansViewKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.paymentsheet.ui.AddressOptionsAppBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RowContentLambda3
implements Function3 {
    public final int index;
    public final Function0 action;
    public final boolean flag;

    public RowContentLambda3(Function0 function0, boolean bl, int n) {
        this.index = n;
        this.action = function0;
        this.flag = bl;
    }

    /**
     * Differs from the other constructor only in parameter order; both assign the same three
     * fields.
     */
    public RowContentLambda3(boolean bl, Function0 function0, int n) {
        this.index = n;
        this.flag = bl;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Index 0 falls through to AddressOptionsAppBarKt.a, and 1 to 5 have their own cases. Any
        // other value, such as 6, goes to ViewMembershipProfileScreenKt.content.
        switch (this.index) {
            default: {
                // This case and case 5 pass the flag before the action, while the others pass the
                // action first, matching each target's parameter order.
                return ViewMembershipProfileScreenKt.content(this.flag, this.action, (StartStopCallback)object, (Composer)object2, (Integer)object3);
            }
            case 5: {
                return ViewGuardianProfileScreenKt.content(this.flag, this.action, (StartStopCallback)object, (Composer)object2, (Integer)object3);
            }
            case 4: {
                return SelectGroupAgeScreenKt.actions(this.action, this.flag, (RowScope)object, (Composer)object2, (Integer)object3);
            }
            case 3: {
                return ProfileGuardiansViewKt.actions(this.action, this.flag, (RowScope)object, (Composer)object2, (Integer)object3);
            }
            case 2: {
                return PickContactPersonScreenKt.actions(this.action, this.flag, (RowScope)object, (Composer)object2, (Integer)object3);
            }
            case 1: {
                // Case 1 is the only one that casts its first argument to Modifier; passing a
                // RowScope here throws ClassCastException.
                return AndroidSelectionHandles_androidKt.f(this.action, this.flag, (Modifier)object, (Composer)object2, (Integer)object3);
            }
            case 0: 
        }
        return AddressOptionsAppBarKt.a(this.action, this.flag, (RowScope)object, (Composer)object2, (Integer)object3);
    }
}
