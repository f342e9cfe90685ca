/*
 * Captures every argument of an icon toggle button so that a Compose composable can later be
 * re-invoked with a Composer and an int. The id picks which of four IconButtonKt statics receives
 * them. The two constructors store the same fields and differ only in parameter order, and every
 * branch passes the fields in one fixed order, whichever constructor was used.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonContent
implements Function2 {
    public final int id;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final IconToggleButtonColors colors;
    /**
     * Passed through untouched as the second-to-last captured int in every branch. It is never
     * combined with the int supplied at invoke time.
     */
    public final int changedFlags;
    /**
     * Like changedFlags, this is forwarded unchanged to the chosen target.
     */
    public final int defaultFlags;
    public final Function2 content;

    /**
     * This overload takes the shape before the colors and interaction source. The one below takes
     * colors and interaction source first, so call sites can pass arguments in either order.
     */
    public IconToggleButtonContent(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public IconToggleButtonContent(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Shape shape, Function2 content, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The first argument must be a Composer, and the second is unboxed as an Integer, so a null
     * second argument throws NullPointerException. Ids 0, 1 and 2 choose p, f and b, and any other
     * id chooses j.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.id) {
            case 0: {
                return IconButtonKt.p(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, (Composer)object, ((Integer)object2).intValue());
            }
            case 1: {
                return IconButtonKt.f(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, (Composer)object, ((Integer)object2).intValue());
            }
            case 2: {
                return IconButtonKt.b(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, (Composer)object, ((Integer)object2).intValue());
            }
        }
        return IconButtonKt.j(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, (Composer)object, ((Integer)object2).intValue());
    }
}
