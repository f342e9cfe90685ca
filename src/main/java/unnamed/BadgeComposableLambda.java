/*
 * Defers a badge call until a Composer and an int arrive, holding two three-argument content
 * functions, a modifier and two ints. Mode 0 routes to the material3 BadgeKt entry point and any
 * other mode to the androidx.compose.material one, with identical argument order.
 */
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BadgeComposableLambda implements Function2 {
    public final int mode;
    public final Function3 content;
    public final Modifier modifier;
    public final Function3 trailingContent;
    public final int changed;
    public final int changedDefaults;

    public BadgeComposableLambda(Function3 function3, Modifier modifier, Function3 function32, int i, int i2, int i3) {
        mode = i3;
        content = function3;
        this.modifier = modifier;
        trailingContent = function32;
        changed = i;
        changedDefaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BadgeKt.b(content, modifier, trailingContent, changed, changedDefaults, composer, intValue);
            // Any nonzero mode uses the androidx.compose.material version, which takes the same
            // arguments.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return androidx.compose.material.BadgeKt.b(content, modifier, trailingContent, changed, changedDefaults, composer2, intValue2);
        }
    }
}
