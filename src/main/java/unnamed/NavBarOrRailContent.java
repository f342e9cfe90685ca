/*
 * Captures an icon, a content lambda, a float and an integer so that a navigation item can be
 * composed later. Invoke passes them, with the composer and integer it receives, to the
 * bottom-navigation function when the selector is 0 and to the navigation-rail function otherwise.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composes either a bottom navigation item or a navigation rail item, chosen by variant.
public final class NavBarOrRailContent implements Function2 {

    public final int variant;
    public final Function2 icon;
    public final Function2 content;
    public final float dimension;
    public final int changed;

    /**
     * The float and the first integer come before the selector, which is the last parameter.
     */
    public NavBarOrRailContent(Function2 icon, Function2 content, float f, int i, int i2) {
        this.variant = i2;
        this.icon = icon;
        this.content = content;
        this.dimension = f;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        switch (this.variant) {
            case 0:
                return BottomNavigationKt.f(icon, content, dimension, changed, (Composer) obj, (Integer) obj2);
            default:
                return NavigationRailKt.j(icon, content, dimension, changed, (Composer) obj, (Integer) obj2);
        }
    }
}
