/*
 * Captures every argument of one of three NavigationDrawerKt calls except the Composer and the
 * changed flags, which arrive at invoke(). invoke() passes the nine stored values in constructor
 * order, followed by the composer and changed, to t for kind 0, l for kind 1 and k for any other
 * value. The stored values are final, so every call through the same instance forwards identical
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition callback for a navigation drawer sheet; the variant is selected by {@code kind}.
 */
public final class NavigationDrawerContentLambda
implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * The two longs and the float are forwarded by position, so their meaning comes from the
     * target's parameter order; swapping them changes which parameter receives which value.
     */
    public final long firstLong;
    public final long secondLong;
    public final float floatValue;
    public final WindowInsets insets;
    public final Function3 content;
    /**
     * Two int flag words forwarded unchanged just before the composer. This class never reads them
     * itself.
     */
    public final int firstFlags;
    public final int secondFlags;

    public NavigationDrawerContentLambda(Modifier modifier, Shape shape, long firstLong, long secondLong, float floatValue, WindowInsets windowInsets, Function3 function3, int firstFlags, int secondFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.shape = shape;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.floatValue = floatValue;
        this.insets = windowInsets;
        this.content = function3;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer)composerObject;
        // Unboxed from the Integer argument, so a null value throws NullPointerException before
        // any target is called.
        int changed = (Integer)changedObject;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        long firstLong = this.firstLong;
        long secondLong = this.secondLong;
        float floatValue = this.floatValue;
        WindowInsets windowInsets = this.insets;
        Function3 function3 = this.content;
        int firstFlags = this.firstFlags;
        int secondFlags = this.secondFlags;
        switch (kind) {
            default: {
                return NavigationDrawerKt.k(modifier, shape, firstLong, secondLong, floatValue, windowInsets, function3, firstFlags, secondFlags, composer, changed);
            }
            case 1: {
                return NavigationDrawerKt.l(modifier, shape, firstLong, secondLong, floatValue, windowInsets, function3, firstFlags, secondFlags, composer, changed);
            }
            // Kind 0 has no body and falls through to the call after the switch.
            case 0: 
        }
        return NavigationDrawerKt.t(modifier, shape, firstLong, secondLong, floatValue, windowInsets, function3, firstFlags, secondFlags, composer, changed);
    }
}
