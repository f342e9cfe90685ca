/*
 * Captures a chip's leading icon, colors, enabled flag and content. A ChipKt composable entry can
 * then be replayed later as a Compose Function2 that takes the Composer and an int change mask.
 */
package unnamed;

import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipComposeContent implements Function2 {
    public final int type;
    public final Function2 leadingIcon;
    public final ChipColors colors;
    public final boolean enabled;
    public final Function3 content;

    public ChipComposeContent(Function2 function2, ChipColors chipColors, boolean enabled, Function3 function3, int type) {
        this.type = type;
        this.leadingIcon = function2;
        this.colors = chipColors;
        this.enabled = enabled;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Tag 0 goes to ChipKt.h and any other value to ChipKt.b, each with the same captured
        // arguments. changed is unboxed with intValue, so it must be a non-null Integer.
        switch (this.type) {
            case 0:
                return ChipKt.h(this.leadingIcon, this.colors, this.enabled, this.content, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ChipKt.b(this.leadingIcon, this.colors, this.enabled, this.content, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
