/*
 * Captures the arguments of a TabRowKt function (modifier, two colors, indicator, divider, tabs
 * and an int) as a Function2 that takes a Composer and an Integer. Variant 0 forwards everything
 * to h, and any other value forwards it to f.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowInvoker implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final Function3 indicator;
    public final Function2 divider;
    public final Function2 tabs;
    /**
     * Passed on as the seventh argument of either target; the Integer given to invoke is passed
     * separately, as the last argument.
     */
    public final int changedFlags;

    public TabRowInvoker(Modifier modifier, long j, long j2, Function3 function3, Function2 function2, Function2 function22, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.indicator = function3;
        this.divider = function2;
        this.tabs = function22;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument must be a non-null Integer, or unboxing throws before either
        // target runs.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return TabRowKt.h(this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changedFlags, (Composer) obj, intValue);
            default:
                return TabRowKt.f(this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changedFlags, (Composer) obj, intValue);
        }
    }
}
