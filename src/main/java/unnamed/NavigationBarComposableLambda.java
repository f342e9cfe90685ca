/*
 * Binds a MainNavigationBar to Kotlin's Function2 so Compose can invoke it with a Composer and an
 * Integer. Variant 0 forwards to composeContent and every other value to composeTabs, each
 * receiving the bar plus both arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.view.widgets.MainNavigationBar;

import kotlin.jvm.functions.Function2;

public final class NavigationBarComposableLambda implements Function2 {
    public final int variant;
    public final MainNavigationBar navigationBar;

    public NavigationBarComposableLambda(MainNavigationBar navigationBar, int variant) {
        this.variant = variant;
        this.navigationBar = navigationBar;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return MainNavigationBar.composeContent(this.navigationBar, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainNavigationBar.composeTabs(this.navigationBar, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
