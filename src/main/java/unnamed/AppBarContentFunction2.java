/*
 * Holds the arguments of an app bar call so Compose can run it later as a two-argument function of
 * a Composer and a boxed Integer. Each call goes either to the material3 AppBarKt.H or to the
 * material AppBarKt.d. The two constructors differ in parameter order and in the kind they fix:
 * the one taking WindowInsets first sets kind 1, and the one taking Modifier first sets kind 0.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentFunction2 implements Function2 {
    public final int kind;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public AppBarContentFunction2(WindowInsets windowInsets, Modifier modifier, long j2, long j3, float f2, PaddingValues paddingValues, Function3 function3, int i2, int i3) {
        // Kind 1 sends invoke to its default branch, the material AppBarKt.d call.
        this.kind = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.backgroundColor = j2;
        this.contentColor = j3;
        this.elevation = f2;
        this.contentPadding = paddingValues;
        this.content = function3;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed with intValue, so a null or non-Integer value throws
        // before either call; every stored field is passed through unchanged.
        switch (this.kind) {
            case 0:
                return AppBarKt.H(this.windowInsets, this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.contentPadding, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material.AppBarKt.d(this.windowInsets, this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.contentPadding, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public AppBarContentFunction2(Modifier modifier, long j2, long j3, float f2, PaddingValues paddingValues, WindowInsets windowInsets, Function3 function3, int i2, int i3) {
        // Same fields as the other constructor but in a different parameter order, so callers must
        // match each argument to its position; kind 0 selects the material3 AppBarKt.H call.
        this.kind = 0;
        this.modifier = modifier;
        this.backgroundColor = j2;
        this.contentColor = j3;
        this.elevation = f2;
        this.contentPadding = paddingValues;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.changed = i2;
        this.defaults = i3;
    }
}
