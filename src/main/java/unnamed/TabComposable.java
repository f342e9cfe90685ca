/*
 * Records every parameter of a tab composable so that Compose can call it again with just a
 * Composer and an int. Id 0 calls material3 TabKt.e and id 1 calls the older material TabKt.f. The
 * two constructors differ only in where the interaction source sits relative to the two long color
 * values. That position alone decides the id, and so which library's tab is drawn.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabComposable implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final Function0 onClick;
    /**
     * The two long values are passed fifth and sixth to both targets, in the order selectedColor
     * then unselectedColor.
     */
    public final long selectedColor;
    public final boolean enabled;
    public final Modifier modifier;
    public final long unselectedColor;
    /**
     * changedFlags and defaultFlags are forwarded unchanged, just before the Composer.
     */
    public final int changedFlags;
    public final MutableInteractionSource interactionSource;
    public final int defaultFlags;
    public final boolean selected;
    public final Function3 content;

    /**
     * Interaction source after the two longs, which sets id 0 and selects the material3 tab.
     */
    public TabComposable(boolean z, Function0 function0, Modifier modifier, boolean z2, long j, long j2, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2) {
        this.id = 0;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.selectedColor = j;
        this.unselectedColor = j2;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the stored fields in the same order. Only the parameter order of the
        // constructor differs between the two ids.
        switch (this.id) {
            case 0:
                // Example: an instance built with the first constructor, invoked with (composer,
                // 1), returns material3 TabKt.e with the stored values followed by composer and 1.
                return TabKt.e(this.selected, this.onClick, this.modifier, this.enabled, this.selectedColor, this.unselectedColor, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Only the constructors set id, and they set only 0 or 1, so this default means id
                // 1.
                return androidx.compose.material.TabKt.f(this.selected, this.onClick, this.modifier, this.enabled, this.selectedColor, this.unselectedColor, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Interaction source before the two longs, which sets id 1. The values land in the same fields
     * as with the other constructor, so invoke needs no reordering.
     */
    public TabComposable(boolean z, Function0 function0, Modifier modifier, boolean z2, MutableInteractionSource mutableInteractionSource, long j, long j2, Function3 function3, int i, int i2) {
        this.id = 1;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.interactionSource = mutableInteractionSource;
        this.selectedColor = j;
        this.unselectedColor = j2;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
