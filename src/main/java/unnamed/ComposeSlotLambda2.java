/*
 * Holds a float, a Modifier, a content Function2 and two int flag words, and replays them into a
 * composable once Compose supplies a Composer and an int. The two constructors take the same
 * values in a different order, and that order alone sets the id. (float, Modifier, ...) gives id
 * 0, which calls ListItemKt.e. (Modifier, float, ...) gives id 1, which calls TimePickerKt.w.
 */
package unnamed;

import androidx.compose.material.ListItemKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda2 implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final float value;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * changedFlags and defaultFlags are passed through unchanged, just before the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeSlotLambda2(float f, Modifier modifier, Function2 function2, int i, int i2) {
        this.id = 0;
        this.value = f;
        this.modifier = modifier;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public ComposeSlotLambda2(Modifier modifier, float f, Function2 function2, int i, int i2) {
        this.id = 1;
        this.modifier = modifier;
        this.value = f;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set id, and they set only 0 or 1, so the default branch in
        // practice means id 1.
        switch (this.id) {
            case 0:
                return ListItemKt.e(this.value, this.modifier, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TimePickerKt.w(this.value, this.modifier, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
