/*
 * Captures every argument of an icon call, including a tint held as a long and two int masks. On
 * invoke with a Composer and a boxed Integer, it passes them into IconKt.b from either the
 * Material or the Material 3 package. Variant 0 selects Material, and any other value selects
 * Material 3.
 */
package unnamed;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

public final class IconComposableLambda implements Function2 {
    public final int variant;
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    public final int changed;
    public final int defaults;

    /**
     * The variant is the last parameter. The changed and defaults masks are adjacent ints, so
     * swapping them compiles but passes the wrong masks.
     */
    public IconComposableLambda(Painter painter, String str, Modifier modifier, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.painter = painter;
        this.contentDescription = str;
        this.modifier = modifier;
        this.tint = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return IconKt.b(this.painter, this.contentDescription, this.modifier, this.tint, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material3.IconKt.b(this.painter, this.contentDescription, this.modifier, this.tint, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
