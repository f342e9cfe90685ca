/*
 * Stores two booleans and two objects so a composable call can be replayed as a three-argument
 * function. Its arguments are a scope or modifier, a Composer and an int. The type chooses among
 * four targets, and the two object slots hold different classes per type, so each branch casts
 * them differently.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotDelegate implements Function3 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object secondValue;
    public final Object firstValue;

    /**
     * Fixes type 1. Unlike the general constructor, it stores the Role in secondValue and the
     * callback in firstValue, which is where branch 1 reads them.
     */
    public ComposeSlotDelegate(boolean firstFlag, boolean secondFlag, Role role, Function0 function0) {
        this.type = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondValue = role;
        this.firstValue = function0;
    }

    /**
     * General constructor in which the caller supplies type. The objects passed must match that
     * branch, for example a Function0 and a String for type 0, or a Role and a Function1 for type
     * 2.
     */
    public ComposeSlotDelegate(boolean firstFlag, boolean secondFlag, Object firstValue, Object secondValue, int type) {
        this.type = type;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every value above 2, or below 0, ends at the subgroup FAB call, which expects a Group in
        // firstValue and a Function2 in secondValue.
        switch (this.type) {
            case 0:
                return SavedPaymentMethodTabKt.m(this.firstFlag, this.secondFlag, (Function0) this.firstValue, (String) this.secondValue, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SelectableKt.a(this.firstFlag, this.secondFlag, (Role) this.secondValue, (Function0) this.firstValue, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ToggleableKt.b(this.firstFlag, this.secondFlag, (Role) this.firstValue, (Function1) this.secondValue, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ViewSubgroupsScreenKt.createSubgroupFab(this.firstFlag, this.secondFlag, (Group) this.firstValue, (Function2) this.secondValue, (StartStopCallback) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
