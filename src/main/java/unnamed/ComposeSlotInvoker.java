/*
 * Captures the full argument list of one of four Material composables so it can be replayed as a
 * Compose function of the Composer and an int. Each constructor fixes kind and files its arguments
 * into shared fields. slotA, slotB and slotC are reused for whatever object each target needs, and
 * invoke casts them back according to kind. The two long fields and the float are passed through
 * as raw values in the positions each target expects.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotInvoker implements Function2 {
    /**
     * A Function2 for kinds 0 and 3, a Shape for kind 1 and a WindowInsets for kind 2.
     */
    public final Object slotA;
    public final Modifier modifier;
    /**
     * Passed as the second, third or fifth argument depending on the target, and always directly
     * before colorB.
     */
    public final long colorA;
    public final long colorB;
    public final float elevation;
    public final Object slotC;
    public final Object slotB;
    /**
     * flagsA and flagsB are forwarded to every target in this order, just before the Composer.
     */
    public final int flagsA;
    public final int flagsB;
    public final int kind;

    /**
     * Sets kind 0 for AppBarKt.j, storing the two Function2 values in slotA and slotB and the
     * Function3 in slotC.
     */
    public ComposeSlotInvoker(final Function2 slotA, final Modifier modifier, final Function2 slotB, final Function3 slotC, final long colorA, final long colorB, final float elevation, final int flagsA, final int flagsB) {
        this.kind = 0;
        this.slotA = slotA;
        this.modifier = modifier;
        this.slotB = slotB;
        this.slotC = slotC;
        this.colorA = colorA;
        this.colorB = colorB;
        this.elevation = elevation;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Sets kind 3, which no explicit case matches, so invoke takes the default branch to
     * SurfaceKt.d. The shape goes into slotB and the border stroke into slotC.
     */
    public ComposeSlotInvoker(final Modifier modifier, final Shape shape, final long colorA, final long colorB, final BorderStroke borderStroke, final float elevation, final Function2 slotA, final int flagsA, final int flagsB) {
        this.kind = 3;
        this.modifier = modifier;
        this.slotB = shape;
        this.colorA = colorA;
        this.colorB = colorB;
        this.slotC = borderStroke;
        this.elevation = elevation;
        this.slotA = slotA;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Sets kind 1 for AppBarKt.f, with the shape in slotA, the padding in slotB and the Function3
     * in slotC.
     */
    public ComposeSlotInvoker(final Modifier modifier, final long colorA, final long colorB, final Shape slotA, final float elevation, final PaddingValues slotB, final Function3 slotC, final int flagsA, final int flagsB) {
        this.kind = 1;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.slotA = slotA;
        this.elevation = elevation;
        this.slotB = slotB;
        this.slotC = slotC;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Sets kind 2 for NavigationRailKt.h. The two Function3 arguments arrive as slotC and then
     * slotB, and are passed to the target in that same order.
     */
    public ComposeSlotInvoker(final WindowInsets slotA, final Modifier modifier, final long colorA, final long colorB, final float elevation, final Function3 slotC, final Function3 slotB, final int flagsA, final int flagsB) {
        this.kind = 2;
        this.slotA = slotA;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.elevation = elevation;
        this.slotC = slotC;
        this.slotB = slotB;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Only the kind 3 constructor leads here, since the others set 0, 1 or 2. The o2 cast
            // unboxes an Integer, so o2 must not be null.
            default: {
                return SurfaceKt.d(this.modifier, (Shape)this.slotB, this.colorA, this.colorB, (BorderStroke)this.slotC, this.elevation, (Function2)this.slotA, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
            case 2: {
                return NavigationRailKt.h((WindowInsets)this.slotA, this.modifier, this.colorA, this.colorB, this.elevation, (Function3)this.slotC, (Function3)this.slotB, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
            case 1: {
                return AppBarKt.f(this.modifier, this.colorA, this.colorB, (Shape)this.slotA, this.elevation, (PaddingValues)this.slotB, (Function3)this.slotC, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
            case 0: {
                return AppBarKt.j((Function2)this.slotA, this.modifier, (Function2)this.slotB, (Function3)this.slotC, this.colorA, this.colorB, this.elevation, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
        }
    }
}
