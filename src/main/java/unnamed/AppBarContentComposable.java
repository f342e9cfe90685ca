/*
 * Stores the arguments for one of two app bar layout calls and replays them when Compose invokes
 * it with a Composer and an int. Kind picks the target, so one class serves both the column and
 * the row variant. The constructor only stores values, and invoke passes the fields in a fixed
 * order, followed by the composer and the int.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentComposable
implements Function2 {
    public final int kind;
    public final Function3 index;
    public final Modifier modifier;
    public final int styleA;
    public final Function1 onAction;
    public final int styleB;
    public final int style;

    /**
     * Arguments land in fields out of their declared order: n becomes style, n2 styleA, n3 styleB,
     * and the last int n4 becomes kind, so callers pass the selector last.
     */
    public AppBarContentComposable(Function3 function3, Modifier modifier, int n, Function1 function1, int n2, int n3, int n4) {
        this.kind = n4;
        this.index = function3;
        this.modifier = modifier;
        this.style = n;
        this.onAction = function1;
        this.styleA = n2;
        this.styleB = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        int n2 = (Integer)object2;
        // Kind 0 breaks out of the switch and calls AppBarColumnKt.a; any other value, for example
        // 1 or -5, takes the default branch to AppBarRowKt.a.
        switch (n) {
            default: {
                return AppBarRowKt.a(this.index, this.modifier, this.style, this.onAction, this.styleA, this.styleB, composer, n2);
            }
            case 0: 
        }
        return AppBarColumnKt.a(this.index, this.modifier, this.style, this.onAction, this.styleA, this.styleB, composer, n2);
    }
}
