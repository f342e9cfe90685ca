/*
 * Captures every parameter of a Material 3 top app bar call, so the composable can be invoked
 * again later as a Function2 taking a Composer and a changed-flags integer, the shape Compose uses
 * for restartable content. invoke copies the fields to locals, unboxes the second argument, and
 * passes everything, along with the captured changed, changed1 and defaults integers, to one of
 * three AppBarKt functions. The three differ in parameter order and lambda arity. Variants 0 and 1
 * expect two-argument slot and extra lambdas, while variant 2 expects three-argument ones and puts
 * rowContent first.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarContent implements Function2 {
    public final int variant;
    public final Function2 mainContent;
    public final Modifier modifier;
    /**
     * Declared as the common kotlin Function supertype because its arity depends on the variant: a
     * Function2 for variants 0 and 1 and a Function3 for variant 2. invoke casts it to match.
     */
    public final Function slotContent;
    /**
     * Same arity rule as slotContent: a Function2 under variants 0 and 1, a Function3 under
     * variant 2.
     */
    public final Function extraContent;
    public final Function3 rowContent;
    public final Alignment.Horizontal horizontalAlignment;
    public final float collapsedHeight;
    public final float expandedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * changed, changed1 and defaults are stored once and replayed unchanged on every invoke. The
     * Composer's current flags come separately, as invoke's second argument.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Always sets variant 2 and takes three-argument slot and extra lambdas, so the Function3
     * casts in invoke's default branch succeed for instances built here. Its parameter order
     * matches the order of that branch's AppBarKt.K call.
     */
    public TopAppBarContent(Function3 rowContent, Modifier modifier, Function3 slotContent, Function2 mainContent, Function3 extraContent, Alignment.Horizontal horizontalAlignment, float collapsedHeight, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaults) {
        this.variant = 2;
        this.rowContent = rowContent;
        this.modifier = modifier;
        this.slotContent = slotContent;
        this.mainContent = mainContent;
        this.extraContent = extraContent;
        this.horizontalAlignment = horizontalAlignment;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Takes two-argument slot and extra lambdas plus an explicit variant. With variant 2, invoke
     * would cast these Function2 values to Function3, which throws ClassCastException unless the
     * objects also implement Function3.
     */
    public TopAppBarContent(Function2 mainContent, Modifier modifier, Function2 slotContent, Function2 extraContent, Function3 rowContent, Alignment.Horizontal horizontalAlignment, float collapsedHeight, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.mainContent = mainContent;
        this.modifier = modifier;
        this.slotContent = slotContent;
        this.extraContent = extraContent;
        this.rowContent = rowContent;
        this.horizontalAlignment = horizontalAlignment;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Function2 mainContent = this.mainContent;
        Modifier modifier = this.modifier;
        Function slotContent = this.slotContent;
        Function extraContent = this.extraContent;
        Function3 rowContent = this.rowContent;
        Alignment.Horizontal horizontalAlignment = this.horizontalAlignment;
        float collapsedHeight = this.collapsedHeight;
        float expandedHeight = this.expandedHeight;
        WindowInsets windowInsets = this.windowInsets;
        TopAppBarColors colors = this.colors;
        TopAppBarScrollBehavior scrollBehavior = this.scrollBehavior;
        // The Composer arrives as the first argument; the second is a boxed Integer that each
        // branch unboxes, so it must be non-null.
        Composer composer = (Composer) composerObject;
        int changed = this.changed;
        int changed1 = this.changed1;
        switch (this.variant) {
            case 0:
                return AppBarKt.J(mainContent, modifier, (Function2) slotContent, (Function2) extraContent, rowContent, horizontalAlignment, collapsedHeight, expandedHeight, windowInsets, colors, scrollBehavior, changed, changed1, this.defaults, composer, ((Integer) changedObject).intValue());
            case 1:
                return AppBarKt.l(mainContent, modifier, (Function2) slotContent, (Function2) extraContent, rowContent, horizontalAlignment, collapsedHeight, expandedHeight, windowInsets, colors, scrollBehavior, changed, changed1, this.defaults, composer, ((Integer) changedObject).intValue());
            // Here rowContent goes first and mainContent fourth, the reverse of their positions in
            // the variant 0 and 1 calls.
            default:
                int defaults = this.defaults;
                return AppBarKt.K(rowContent, modifier, (Function3) slotContent, mainContent, (Function3) extraContent, horizontalAlignment, collapsedHeight, expandedHeight, windowInsets, colors, scrollBehavior, changed, changed1, defaults, composer, ((Integer) changedObject).intValue());
        }
    }
}
