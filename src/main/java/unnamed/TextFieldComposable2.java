/*
 * Records the arguments of one of two text-field composable calls so Compose can rerun the call as
 * a Function2 of Composer and an Integer. The first constructor sets index 0 and captures a call
 * to the Stripe compat text field. The second sets index 1 and captures a call on a
 * TextFieldDefaults instance. Two Object fields change type with the index, and invoke casts them
 * back. The other fields keep one meaning in both cases but are passed in a different order.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function2;

public final class TextFieldComposable2 implements Function2 {
    /**
     * The index is set by the constructor used and never by the caller. In invoke, 0 means the
     * compat text field and every other value means the TextFieldDefaults call.
     */
    public final int index;
    // MutableInteractionSource for index 0, TextFieldDefaults otherwise
    public final Object sourceOrDefaults;
    public final String value;
    public final Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    // Shape for index 0, InteractionSource otherwise
    public final Object shapeOrSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    /**
     * Colors and content padding sit at the same position in both calls, just before the three int
     * flags.
     */
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * In the index 0 form, label, placeholder and icons come before singleLine, and the
     * interaction source and shape come after isError.
     */
    public TextFieldComposable2(String str, Function2 function2, boolean z, Function2 function22, Function2 function23, Function2 function24, Function2 function25, boolean z2, VisualTransformation visualTransformation, boolean z3, MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, int i, int i2, int i3) {
        this.index = 0;
        this.value = str;
        this.innerTextField = function2;
        this.enabled = z;
        this.label = function22;
        this.placeholder = function23;
        this.leadingIcon = function24;
        this.trailingIcon = function25;
        this.singleLine = z2;
        this.visualTransformation = visualTransformation;
        this.isError = z3;
        this.sourceOrDefaults = mutableInteractionSource;
        this.shapeOrSource = shape;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    /**
     * In the index 1 form, the TextFieldDefaults receiver comes first, singleLine follows enabled
     * directly, and the slot lambdas come after isError.
     */
    public TextFieldComposable2(TextFieldDefaults textFieldDefaults, String str, Function2 function2, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z3, Function2 function22, Function2 function23, Function2 function24, Function2 function25, TextFieldColors textFieldColors, PaddingValues paddingValues, int i, int i2, int i3) {
        this.index = 1;
        this.sourceOrDefaults = textFieldDefaults;
        this.value = str;
        this.innerTextField = function2;
        this.enabled = z;
        this.singleLine = z2;
        this.visualTransformation = visualTransformation;
        this.shapeOrSource = interactionSource;
        this.isError = z3;
        this.label = function22;
        this.placeholder = function23;
        this.leadingIcon = function24;
        this.trailingIcon = function25;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // This replays the compat call with arguments in the first constructor's parameter
                // order, then appends the Composer and the unboxed Integer; a null Integer would
                // throw on intValue.
                return CompatTextFieldKt.m(this.value, this.innerTextField, this.enabled, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.singleLine, this.visualTransformation, this.isError, (MutableInteractionSource) this.sourceOrDefaults, (Shape) this.shapeOrSource, this.colors, this.contentPadding, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The stored TextFieldDefaults instance goes first, followed by the fields in the
                // second constructor's parameter order.
                return TextFieldDefaults.g((TextFieldDefaults) this.sourceOrDefaults, this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, (InteractionSource) this.shapeOrSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
