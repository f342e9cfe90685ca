/*
 * Captures every argument of a tooltip call in final fields and replays them through a Function2
 * whose arguments are a Composer and an Integer. caseIndex 0 sends them to TooltipKt.k and any
 * other value sends the identical argument list to Tooltip_androidKt.d.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TooltipContentFunction implements Function2 {
    // Selects which tooltip implementation is recomposed.
    public final int caseIndex;
    public final TooltipScope scope;
    public final Modifier modifier;
    /**
     * The colors are held as primitive long and the sizes as float, so invoke passes them on
     * without boxing.
     */
    public final long containerColor;
    public final float elevation;
    public final Shape shape;
    public final long contentColor;
    public final long borderColor;
    public final float borderWidth;
    public final float gap;
    /**
     * The nested content lambda is passed through as is and is not invoked here.
     */
    public final Function2 content;
    /**
     * Both flag fields go to the target just before the Composer and Integer supplied to invoke.
     */
    public final int changedFlags;
    public final int extraFlags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Apart from the casts of p1 to Composer and p2 to Integer, both branches pass the same
        // fields in the same order.
        switch (this.caseIndex) {
            case 0 -> {
                return TooltipKt.k(this.scope, this.modifier, this.containerColor, this.elevation, this.shape, this.contentColor, this.borderColor, this.borderWidth, this.gap, this.content, this.changedFlags, this.extraFlags, (Composer)p1, (Integer)p2);
            }
            default -> {
                return Tooltip_androidKt.d(this.scope, this.modifier, this.containerColor, this.elevation, this.shape, this.contentColor, this.borderColor, this.borderWidth, this.gap, this.content, this.changedFlags, this.extraFlags, (Composer)p1, (Integer)p2);
            }
        }
    }


    /**
     * The selector is the trailing parameter; every other parameter is stored in the field of the
     * same position and never changes afterwards.
     */
    public TooltipContentFunction(TooltipScope scope, Modifier modifier, long containerColor, float elevation, Shape shape, long contentColor, long borderColor, float borderWidth, float gap, Function2 content, int changedFlags, int extraFlags, int i) {
        this.caseIndex = i;
        this.scope = scope;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.shape = shape;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.gap = gap;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
