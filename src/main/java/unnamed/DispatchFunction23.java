/*
 * Wraps one captured Function1 together with a kind, so that any of seven two-argument targets can
 * receive it. On invoke, the kind selects the target and the two call arguments are cast to the
 * types it needs. The captured function always goes first, ahead of the two call arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.material.DismissValue;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction23 implements Function2 {
    public final Function1 function;
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    public DispatchFunction23(Function1 function, int kind) {
        this.switchingField = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.switchingField;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                // Kind 0 treats the arguments as a Composer and a boxed int, and kind 1 as a grid
                // span scope and a boxed int. Both therefore need a non-null Integer second
                // argument.
                return InstitutionPickerScreenKt.v(function, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return LazyGridIntervalContent.h(function, (LazyGridItemSpanScope) obj, ((Integer) obj2).intValue());
            case 2:
                // Kinds 2 and 3 pass both arguments through uncast, so they accept any types, and
                // a swap between these two kinds is not caught by any cast.
                return SectionChoiceRecyclerAdapter.testSelectSection(function, obj, obj2);
            case 3:
                return SectionChoiceRecyclerAdapter.testUnselectSection(function, obj, obj2);
            case 4:
                return SwipeToDismissKt.g(function, (DismissValue) obj, (DismissValue) obj2);
            case 5:
                // Kind 5 and the default both cast the second argument to Unit and leave the first
                // uncast; any kind above 5 or below 0 reaches Updater.a.
                return Updater.b(function, obj, (Unit) obj2);
            default:
                return Updater.a(function, obj, (Unit) obj2);
        }
    }
}
