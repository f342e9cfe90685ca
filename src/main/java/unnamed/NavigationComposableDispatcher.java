/*
 * Defers a navigation item composable until Compose supplies the composer and an Integer. Each
 * branch passes the same eight stored values in the same order. Mode 0 routes them to
 * NavigationBarKt.f, and any other mode routes them to NavigationRailKt.i.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationComposableDispatcher implements Function2 {

    public final int mode;
    public final Function0 onSelectedClick;
    public final Function0 onLongClick;
    public final int flags;
    public final Function2 itemsContent;
    public final Function2 labelContent;
    public final Function2 iconContent;
    public final Function2 badgeContent;
    public final boolean selected;

    /**
     * Constructor order differs from field order. Mode comes last and the int flags just before
     * it, so swapping those two int arguments still compiles but picks the wrong branch and passes
     * the wrong flags.
     */
    public NavigationComposableDispatcher(Function2 itemsContent, Function2 labelContent, Function2 iconContent, Function2 badgeContent, boolean selected, Function0 onSelectedClick, Function0 onLongClick, int flags, int mode) {
        this.mode = mode;
        this.itemsContent = itemsContent;
        this.labelContent = labelContent;
        this.iconContent = iconContent;
        this.badgeContent = badgeContent;
        this.selected = selected;
        this.onSelectedClick = onSelectedClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return NavigationRailKt.i(this.itemsContent, this.labelContent, this.iconContent, this.badgeContent, this.selected, this.onSelectedClick, this.onLongClick, this.flags, composer, changed);
            }
            case 0: 
        }
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        return NavigationBarKt.f(this.itemsContent, this.labelContent, this.iconContent, this.badgeContent, this.selected, this.onSelectedClick, this.onLongClick, this.flags, composer, changed);
    }
}
