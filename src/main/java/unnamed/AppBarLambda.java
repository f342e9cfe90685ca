/*
 * Captures every argument of a composable app bar call so it can be run later as a Function2 of
 * composer and changed value. Three constructors fill the same shared fields, and the kind fixed
 * by the constructor that ran decides how invoke casts the two slots. It also picks which AppBarKt
 * function receives them: one from compose.material and two from compose.material3.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {
    /**
     * Fixed by the constructor that ran: 0, 1 or 2.
     */
    public final int kind;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    /**
     * Untyped because its type depends on kind: a Function2 for kinds 0 and 1, a PaddingValues for
     * kind 2.
     */
    public final Object primarySlot;
    public final WindowInsets windowInsets;
    /**
     * Also depends on kind: a Function2 for kind 0, a PaddingValues for kind 1, a
     * BottomAppBarScrollBehavior for kind 2.
     */
    public final Object secondarySlot;
    public final Function3 content;
    /**
     * changedFlags and defaultFlags go to the target function unchanged, next to the changed value
     * that arrives in invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AppBarLambda(Function2 primarySlot, WindowInsets windowInsets, Modifier modifier, Function2 secondarySlot, Function3 content, long containerColor, long contentColor, float elevation, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.primarySlot = primarySlot;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.secondarySlot = secondarySlot;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 keeps its padding in secondarySlot, not primarySlot, which is why case 1 in invoke
     * reads its PaddingValues from there.
     */
    public AppBarLambda(Function3 content, Modifier modifier, Function2 primarySlot, long containerColor, long contentColor, float elevation, PaddingValues secondarySlot, WindowInsets windowInsets, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.primarySlot = primarySlot;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.secondarySlot = secondarySlot;
        this.windowInsets = windowInsets;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 keeps padding in primarySlot and the scroll behaviour in secondarySlot; swapping them
     * would fail both casts in the default branch.
     */
    public AppBarLambda(Modifier modifier, long containerColor, long contentColor, float elevation, PaddingValues primarySlot, WindowInsets windowInsets, BottomAppBarScrollBehavior secondarySlot, Function3 content, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.primarySlot = primarySlot;
        this.windowInsets = windowInsets;
        this.secondarySlot = secondarySlot;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function2 primary = (Function2) this.primarySlot;
                Function2 secondary = (Function2) this.secondarySlot;
                // obj must be a Composer and obj2 a boxed Integer; unboxing a null obj2 throws
                // NullPointerException.
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Kind 0 calls compose.material's AppBarKt.h with both slots as Function2, in the
                // same order the first constructor took them.
                return AppBarKt.h(primary, windowInsets, modifier, secondary, content, containerColor, contentColor, elevation, changedFlags, defaultFlags, composer, changed);
            }
            case 1: {
                Function2 primary = (Function2) this.primarySlot;
                PaddingValues padding = (PaddingValues) this.secondarySlot;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return androidx.compose.material3.AppBarKt.F(content, modifier, primary, containerColor, contentColor, elevation, padding, windowInsets, changedFlags, defaultFlags, composer, changed);
            }
            default: {
                // Any kind other than 0 and 1 lands here and calls material3's AppBarKt.G, reading
                // padding from primarySlot and the scroll behaviour from secondarySlot.
                PaddingValues padding = (PaddingValues) this.primarySlot;
                BottomAppBarScrollBehavior scrollBehavior = (BottomAppBarScrollBehavior) this.secondarySlot;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return androidx.compose.material3.AppBarKt.G(modifier, containerColor, contentColor, elevation, padding, windowInsets, scrollBehavior, content, changedFlags, defaultFlags, composer, changed);
            }
        }
    }
}
