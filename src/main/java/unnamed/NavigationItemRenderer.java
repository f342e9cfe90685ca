/*
 * Lets one Function3 supply a navigation item's content for either of two layouts. On invoke it
 * unboxes a Float progress and an Integer of flags. It then passes the stored enabled flag, both
 * content lambdas, the progress and the Composer to BottomNavigationKt.b when classId is 0, or to
 * NavigationRailKt.f for any other id.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationItemRenderer implements Function3 {
    public final int classId;
    public final boolean enabled;
    public final Function2 inactiveContent;
    public final Function2 content;

    /**
     * The content parameter is declared as a ComposableLambda but stored in a Function2 field, so
     * only its Function2 type is relied on when it is passed on.
     */
    public NavigationItemRenderer(boolean enabled, Function2 inactiveContent, ComposableLambda content, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.inactiveContent = inactiveContent;
        this.content = content;
    }

    @Override
    public final Object invoke(Object progressArg, Object composerArg, Object flagsArg) {
        int id = this.classId;
        // The progress and flags arguments must both be non-null boxed values of exactly these
        // types; otherwise the cast or unboxing throws.
        float progress = ((Float)progressArg).floatValue();
        Composer composer = (Composer)composerArg;
        int flags = ((Integer)flagsArg).intValue();
        Function2 inactiveContent = this.inactiveContent;
        boolean enabled = this.enabled;
        switch (id) {
            default: {
                return NavigationRailKt.f(enabled, inactiveContent, this.content, progress, composer, flags);
            }
            case 0: 
        }
        return BottomNavigationKt.b(enabled, inactiveContent, this.content, progress, composer, flags);
    }
}
