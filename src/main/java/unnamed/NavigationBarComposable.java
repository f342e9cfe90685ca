/*
 * Keeps two colors, a selected flag, a Function3 content and an int. invoke passes them, with a
 * Composer and an int, to BottomNavigationKt.e for kind 0 or NavigationRailKt.b for any other
 * kind.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationBarComposable implements Function2 {

    public final int kind;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    public final Function3 content;
    public final int changed;

    /**
     * kind is the last parameter; the colors are raw longs, passed through unchanged in the same
     * order.
     */
    public NavigationBarComposable(long activeColor, long inactiveColor, boolean selected, Function3 content, int changed, int kind) {
        this.kind = kind;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both branches forward the same arguments in the same order; only the target function
        // differs.
        switch (this.kind) {
            case 0:
                Composer it = (Composer) composerArg;
                int it2 = ((Integer) flagsArg).intValue();
                return BottomNavigationKt.e(this.activeColor, this.inactiveColor, this.selected, this.content, this.changed, it, it2);
            default:
                Composer it3 = (Composer) composerArg;
                int it4 = ((Integer) flagsArg).intValue();
                return NavigationRailKt.b(this.activeColor, this.inactiveColor, this.selected, this.content, this.changed, it3, it4);
        }
    }
}
