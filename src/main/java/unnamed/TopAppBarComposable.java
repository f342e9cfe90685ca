/*
 * Holds a full set of top app bar arguments and replays them into one of four AppBarKt functions
 * when Compose invokes it with a Composer and an int. The kind, passed last to the constructor,
 * selects the function. All four targets receive the same nine stored values in the same order,
 * followed by the call arguments. Every field is final, so the same instance makes the same call
 * each time it is invoked.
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

public final class TopAppBarComposable implements Function2 {
    public final TopAppBarColors colors;
    /**
     * Passed straight through after flags, like flags itself; this class never reads either int.
     */
    public final int extraFlags;
    public final int kind;
    public final Function3 actions;
    public final int flags;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function2 title;
    public final WindowInsets windowInsets;

    /**
     * Arguments come in this order: title, modifier, navigation icon, actions, insets, colors,
     * scroll behaviour, the two flag ints, and kind last. For example, passing 2 as the last
     * argument makes invoke call AppBarKt.h.
     */
    public TopAppBarComposable(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2, int i3) {
        this.kind = i3;
        this.title = function2;
        this.modifier = modifier;
        this.navigationIcon = function22;
        this.actions = function3;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the composer and unboxes the int on its own, and a null second
        // argument throws NullPointerException during unboxing.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AppBarKt.s(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flags, this.extraFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AppBarKt.c(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flags, this.extraFlags, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return AppBarKt.h(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flags, this.extraFlags, composer3, intValue3);
            // Kind 3 and any value outside 0 to 2 go to AppBarKt.k.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return AppBarKt.k(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flags, this.extraFlags, composer4, intValue4);
        }
    }
}
