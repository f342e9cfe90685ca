/*
 * Compose content callback that captures bar styling (a modifier, two colours and an elevation)
 * plus content and two int arguments. On invoke it forwards them, with the Composer and flags it
 * receives, to AppBarKt.l or NavigationRailKt.c. Each of the two constructors hard-codes its
 * variant, so the type held in extra always matches the branch that reads it.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeBarContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    // PaddingValues for variant 0, Function3 for variant 1
    public final Object extra;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Only the values 0 and 1 are ever set by the constructors, so the default branch is
        // reached only by instances built with the second constructor.
        switch (this.variant) {
            case 0:
                // changedFlags arrives as an Object and is unboxed here, so a null or non-Integer
                // value fails with NullPointerException or ClassCastException at this call.
                return AppBarKt.l(this.modifier, this.backgroundColor, this.contentColor, this.elevation, (PaddingValues) this.extra, this.content, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                // Argument order differs from variant 0: content comes before the extra Function3
                // here, while the PaddingValues extra precedes content in variant 0.
                return NavigationRailKt.c(this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.content, (Function3) this.extra, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }

    /**
     * Sets variant 0; this overload is picked by passing PaddingValues in the fifth position.
     */
    public ComposeBarContent(Modifier modifier, long backgroundColor, long contentColor, float elevation, PaddingValues paddingValues, Function3 content, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.extra = paddingValues;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 1; both Function3 parameters are kept, and the second one is stored in extra.
     */
    public ComposeBarContent(Modifier modifier, long backgroundColor, long contentColor, float elevation, Function3 content, Function3 extraContent, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.extra = extraContent;
        this.changed = changed;
        this.defaults = defaults;
    }
}
