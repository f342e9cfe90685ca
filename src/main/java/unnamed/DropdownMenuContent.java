/*
 * Captures the arguments of an exposed dropdown menu call and replays them as a two-argument
 * function of a Composer and an Integer. Id 0 sends them to the Material3 version and every other
 * id to the Material version. Both targets receive the same eight arguments in the same order: the
 * six stored values first, then the Composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuContent implements Function2 {
    // Selects the delegate called by invoke.
    public final int classId;
    public final Modifier $modifier;
    public final Function3 $content;
    public final boolean $expanded;
    public final int $flags;
    public final int $defaultFlags;
    public final Function1 $onExpandedChange;

    /**
     * classId is the final parameter and the two ints come just before it. For example, (true, cb,
     * mod, content, 3, 0, 0) sets flags 3 and default flags 0 and picks Material3.
     */
    public DropdownMenuContent(boolean z, Function1 function1, Modifier modifier, Function3 function3, int i, int i2, int i3) {
        this.classId = i3;
        this.$expanded = z;
        this.$onExpandedChange = function1;
        this.$modifier = modifier;
        this.$content = function3;
        this.$flags = i;
        this.$defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only id 0 is matched explicitly; any other value, negative ones included, takes the
        // Material branch.
        switch (this.classId) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the cast or the unboxing
                // throws before the target runs.
                return ExposedDropdownMenuKt.c(this.$expanded, this.$onExpandedChange, this.$modifier, this.$content, this.$flags, this.$defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ExposedDropdownMenu_androidKt.b(this.$expanded, this.$onExpandedChange, this.$modifier, this.$content, this.$flags, this.$defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
