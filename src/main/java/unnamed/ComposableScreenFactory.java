/*
 * Supplies composable content as a three-argument function that passes a stored label and a
 * Function0 to one of three screen-building functions, chosen by index. The untyped arguments are
 * cast to a scope, a Composer and an int before the call, and the expected scope type depends on
 * the branch.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.groups.GroupInviteItemViewKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenFactory implements Function3 {
    public final int index;
    public final String label;
    public final Function0 function;

    /**
     * This two-argument constructor always sets index 1, so its instances always call
     * InstitutionPickerScreenKt.i.
     */
    public ComposableScreenFactory(Function0 function0, String str) {
        this.index = 1;
        this.function = function0;
        this.label = str;
    }

    public ComposableScreenFactory(int i, String str, Function0 function0) {
        this.index = i;
        this.label = str;
        this.function = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 expects a ColumnScope as its first argument, while case 1 and the default expect
        // a LazyItemScope; the wrong scope fails at the cast. Any index other than 0 or 1 goes to
        // InstitutionPickerScreenKt.r.
        switch (this.index) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return GroupInviteItemViewKt.invitationContent(this.label, this.function, columnScope, composer, intValue);
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return InstitutionPickerScreenKt.i(this.label, this.function, lazyItemScope, composer2, intValue2);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return InstitutionPickerScreenKt.r(this.label, this.function, lazyItemScope2, composer3, intValue3);
        }
    }
}
