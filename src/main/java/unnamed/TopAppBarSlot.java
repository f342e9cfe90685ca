/*
 * Captures the title, navigation icon, actions, height, window insets, colors and scroll behavior
 * of a Material3 top app bar so the Compose runtime can call it later as a Function2. The call
 * receives a Composer and a boxed int. Both branches of invoke pass the same ten stored values in
 * the same order, followed by the Composer and the unboxed int. They differ only in which AppBarKt
 * function is called: kind 0 calls D, and every other value calls i.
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

public final class TopAppBarSlot implements Function2 {
    /**
     * 0 selects AppBarKt.D, and every other value, negatives included, selects AppBarKt.i.
     */
    public final int kind;
    public final TopAppBarColors colors;
    /**
     * flags1 and actionFlags are passed as plain ints just before the Composer, with actionFlags
     * first, even though flags1 is declared earlier.
     */
    public final int flags1;
    public final float height;
    public final Modifier modifier;
    public final WindowInsets windowInsets;
    public final Function2 title;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int actionFlags;

    /**
     * Parameters arrive in the same order the targets receive them. Adding or reordering an
     * argument therefore means changing this constructor and both branches together.
     */
    public TopAppBarSlot(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float height, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int actionFlags, int flags1, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.height = height;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.actionFlags = actionFlags;
        this.flags1 = flags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Function2 title = this.title;
                    Modifier modifier = this.modifier;
                    Function2 navigationIcon = this.navigationIcon;
                    Function3 actions = this.actions;
                    float height = this.height;
                    WindowInsets windowInsets = this.windowInsets;
                    TopAppBarColors colors = this.colors;
                    TopAppBarScrollBehavior scrollBehavior = this.scrollBehavior;
                    int actionFlags = this.actionFlags;
                    int flags1 = this.flags1;
                    return AppBarKt.D(title, modifier, navigationIcon, actions, height, windowInsets, colors, scrollBehavior, actionFlags, flags1, (Composer) p1, ((Integer) p2).intValue());
                }
            // The default branch repeats the local copies of case 0 exactly. Only the called
            // function differs, so a change to the argument list must be made in both branches.
            default:
                {
                    Function2 title = this.title;
                    Modifier modifier = this.modifier;
                    Function2 navigationIcon = this.navigationIcon;
                    Function3 actions = this.actions;
                    float height = this.height;
                    WindowInsets windowInsets = this.windowInsets;
                    TopAppBarColors colors = this.colors;
                    TopAppBarScrollBehavior scrollBehavior = this.scrollBehavior;
                    int actionFlags = this.actionFlags;
                    int flags1 = this.flags1;
                    return AppBarKt.i(title, modifier, navigationIcon, actions, height, windowInsets, colors, scrollBehavior, actionFlags, flags1, (Composer) p1, ((Integer) p2).intValue());
                }
        }
    }
}
