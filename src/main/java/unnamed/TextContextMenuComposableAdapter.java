/*
 * Captures an int, a long and an int so a context-menu composable from
 * DefaultTextContextMenuDropdownProvider_androidKt can be called later as a Function2 of composer
 * and changed flags. Selector 0 calls l and anything else calls a. Both get the three stored
 * values in constructor order.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuComposableAdapter implements Function2 {
    // Chooses which composable invoke() calls.
    public final int selector;
    public final int first;
    public final long second;
    public final int third;

    public TextContextMenuComposableAdapter(int first, long second, int third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches cast composer to Composer and changed to Integer, so arguments of other
        // types throw ClassCastException.
        switch (selector) {
            case 0: {
                return DefaultTextContextMenuDropdownProvider_androidKt.l(
                        first, second, third, (Composer) composer, (Integer) changed
                );
            }
            default: {
                return DefaultTextContextMenuDropdownProvider_androidKt.a(
                        first, second, third, (Composer) composer, (Integer) changed
                );
            }
        }
    }
}
