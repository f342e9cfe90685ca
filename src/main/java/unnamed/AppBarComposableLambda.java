/*
 * Captures every argument of a top app bar call so the call can be run later as a two-argument
 * function that takes a Composer and an int. The mode chosen at construction picks which of two
 * AppBarKt entry points receives the stored values. Both targets get the same values in the same
 * order, so the mode decides only the target, never the data. All fields are final, so repeated
 * invocations forward the same references each time.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposableLambda implements Function2 {
    public final int mode;
    public final Function2 title;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final float expandedHeight;
    public final float collapsedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * These two ints are forwarded untouched, ahead of the Composer. The int that arrives in
     * invoke is a separate value supplied by the caller.
     */
    public final int changed;
    public final int changedDefaults;

    public AppBarComposableLambda(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, float f, float f2, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2, int i3) {
        // mode is the last constructor parameter. 0 selects AppBarKt.j and any other value selects
        // AppBarKt.z.
        mode = i3;
        title = function2;
        this.modifier = modifier;
        navigationIcon = function22;
        actions = function3;
        expandedHeight = f;
        collapsedHeight = f2;
        this.windowInsets = windowInsets;
        colors = topAppBarColors;
        scrollBehavior = topAppBarScrollBehavior;
        changed = i;
        changedDefaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 is unboxed from Integer, so a null or non-Integer second argument throws
                // here before anything is forwarded.
                int intValue = (Integer) obj2;
                return AppBarKt.j(title, modifier, navigationIcon, actions, expandedHeight, collapsedHeight, windowInsets, colors, scrollBehavior, changed, changedDefaults, composer, intValue);
            // Every mode other than 0 lands here, including negative values.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return AppBarKt.z(title, modifier, navigationIcon, actions, expandedHeight, collapsedHeight, windowInsets, colors, scrollBehavior, changed, changedDefaults, composer2, intValue2);
        }
    }
}
