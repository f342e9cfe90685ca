/*
 * Captures a long, a TextStyle, inner content and flags so that either
 * ProvideContentColorTextStyleKt.a (kind 0) or TextFieldImplKt.e (any other kind) can be called
 * later from a function of a Composer and an int. Both branches pass the same four captured values
 * in the same order, then the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextStyleComposable implements Function2 {
    public final int kind;
    public final Function2 content;
    public final int changedFlags;
    public final long value;
    public final TextStyle valueParam;

    /**
     * The long is stored as value and forwarded first, and the last constructor argument is the
     * kind, not a flag, so mixing up the two trailing ints changes which helper runs.
     */
    public TextStyleComposable(long j, TextStyle textStyle, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.value = j;
        this.valueParam = textStyle;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ProvideContentColorTextStyleKt.a(this.value, this.valueParam, this.content, this.changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return TextFieldImplKt.e(this.value, this.valueParam, this.content, this.changedFlags, composer2, intValue2);
        }
    }
}
