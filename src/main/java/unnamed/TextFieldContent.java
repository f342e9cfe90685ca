/*
 * Captures every input of a text field layout so it can be recomposed later as a two-argument
 * lambda over a Composer and an int. Each invoke forwards the modifier, the text field, label,
 * placeholder, leading and trailing lambdas, the single-line flag, the animation progress, the
 * padding and the captured change int, then the new Composer and unboxed int, to TextFieldKt.a
 * from Compose Material for kind 0 or TextFieldLayoutKt.a from the Stripe UI core otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.uicore.elements.compat.TextFieldLayoutKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContent implements Function2 {
    // Selects which text field layout is composed.
    public final int kind;
    public final Modifier modifier;
    public final Function2 textField;
    public final Function2 label;
    /**
     * Unlike the other slot lambdas, the placeholder is a three-argument function.
     */
    public final Function3 placeholder;
    public final Function2 leading;
    public final Function2 trailing;
    public final boolean singleLine;
    public final float animationProgress;
    public final PaddingValues paddingValues;
    public final int changed;

    /**
     * The constructor takes the selector last, after the change int, so callers must keep the two
     * trailing ints in that order; swapping them would select the wrong layout and forward the
     * wrong change value.
     */
    public TextFieldContent(Modifier modifier, Function2 function2, Function2 function22, Function3 function3, Function2 function23, Function2 function24, boolean z, float f, PaddingValues paddingValues, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.textField = function2;
        this.label = function22;
        this.placeholder = function3;
        this.leading = function23;
        this.trailing = function24;
        this.singleLine = z;
        this.animationProgress = f;
        this.paddingValues = paddingValues;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both targets get the same argument list in the same order, so the captured fields must
        // fit the signature of each.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return TextFieldKt.a(this.modifier, this.textField, this.label, this.placeholder, this.leading, this.trailing, this.singleLine, this.animationProgress, this.paddingValues, this.changed, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return TextFieldLayoutKt.a(this.modifier, this.textField, this.label, this.placeholder, this.leading, this.trailing, this.singleLine, this.animationProgress, this.paddingValues, this.changed, composer2, iIntValue2);
        }
    }
}
