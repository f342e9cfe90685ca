/*
 * Captures every chip styling parameter so a chip body can be invoked later with only a Composer
 * and an int, the two arguments a two-parameter composable lambda receives. The variant chooses
 * between two chip helpers that take the same eleven captured values in the same order, followed
 * by the Composer and the int. Nothing is computed here; fields are stored once and forwarded as
 * they are on each call.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ChipFunction2Dispatcher implements Function2 {
    public final int variant;
    public final Function2 label;
    public final TextStyle textStyle;
    public final long containerColor;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 content;
    public final long contentColor;
    public final long borderColor;
    public final float borderWidth;
    public final PaddingValues contentPadding;
    /**
     * Holds the constructor's first int argument; the second int becomes the variant, so swapping
     * them at a call site silently changes which helper runs.
     */
    public final int changed;

    public ChipFunction2Dispatcher(Function2 label, TextStyle textStyle, long containerColor, Function2 leadingIcon, Function2 trailingIcon, Function2 content, long contentColor, long borderColor, float borderWidth, PaddingValues contentPadding, int i, int i2) {
        this.variant = i2;
        this.label = label;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.contentPadding = contentPadding;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ChipKt.b(this.label, this.textStyle, this.containerColor, this.leadingIcon, this.trailingIcon, this.content, this.contentColor, this.borderColor, this.borderWidth, this.contentPadding, this.changed, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                return ChipKt.e(this.label, this.textStyle, this.containerColor, this.leadingIcon, this.trailingIcon, this.content, this.contentColor, this.borderColor, this.borderWidth, this.contentPadding, this.changed, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
        }
    }
}
