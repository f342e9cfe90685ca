/*
 * Captures every argument of a Material3 card call so the Compose runtime can re-invoke it later
 * as a function of a Composer and an Integer. The selector picks CardKt.c for 0 and CardKt.a for
 * any other value. Both receive identical captured values, followed by the composer and the
 * unboxed integer.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposableAdapter implements Function2 {
    public final BorderStroke border;
    public final Function3 content;
    public final CardColors colors;
    public final int changed;
    public final int changed1;
    public final CardElevation elevation;
    public final Modifier modifier;
    public final Shape shape;
    public final int switching_field;

    public CardComposableAdapter(Modifier modifier, Shape shape, CardColors cardColors, CardElevation cardElevation, BorderStroke borderStroke, Function3 function3, int i, int i2, int i3) {
        this.switching_field = i3;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = cardColors;
        this.elevation = cardElevation;
        this.border = borderStroke;
        this.content = function3;
        // changed1 comes from the seventh constructor argument and changed from the eighth. They
        // reach the callee in that same order, changed1 first.
        this.changed1 = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return CardKt.c(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, this.changed1, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CardKt.a(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, this.changed1, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
