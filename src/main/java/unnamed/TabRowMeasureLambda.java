/*
 * Shares three tab-row content lambdas between a measuring step and a composing step. Mode 0
 * treats the arguments as a SubcomposeMeasureScope and Constraints and calls TabRowKt.l. Any other
 * mode treats them as a Composer and boxed Integer and calls TabRowKt.c. The three lambdas are
 * passed in the same order either way.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowMeasureLambda implements Function2 {

    public final int mode;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function3 tabsContent;

    public TabRowMeasureLambda(Function2 firstContent, Function2 secondContent, Function3 tabsContent, int mode) {
        this.mode = mode;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.tabsContent = tabsContent;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int mode1 = this.mode;
        // The argument types differ by mode, so an instance must only be handed to a slot of the
        // matching shape.
        if (mode1 == 0) {
            final SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) p0;
            return TabRowKt.l(this.firstContent, this.secondContent, this.tabsContent, subcomposeMeasureScope, (Constraints) p1);
        }
        final Composer composer = (Composer) p0;
        return TabRowKt.c(this.firstContent, this.secondContent, this.tabsContent, composer, ((Integer) (p1)).intValue());
    }
}
