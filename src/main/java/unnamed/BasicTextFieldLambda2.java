/*
 * Captures every argument of a basic text field call plus the Compose change and default masks,
 * then replays that call when invoked with a Composer and a change int. classId picks between two
 * static entry points that take identical argument lists and differ only in the type of value: a
 * String goes to l, a TextFieldValue to p. All fields are final, so repeated invocations pass the
 * same captured arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldLambda2 implements Function2 {
    public final int classId;
    public final int changed;
    public final int changed1;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final int defaultFlags;
    /**
     * Held as Object because its runtime type depends on classId; the cast in invoke throws
     * ClassCastException if the value and the id disagree.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        int classId = this.classId;
        // A nonzero classId casts value to String and calls l; zero casts it to TextFieldValue and
        // calls p. The Composer and boxed Integer from the caller are unboxed and appended after
        // the captured masks, so the argument order here must match both target signatures
        // exactly.
        return classId != 0 ? BasicTextFieldKt.l((String) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, (Composer) composer, ((Integer) changedArg).intValue()) : BasicTextFieldKt.p((TextFieldValue) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, (Composer) composer, ((Integer) changedArg).intValue());
    }

    /**
     * Stores every argument unchanged; changed, changed1 and defaultFlags are forwarded as-is to
     * the target, so the caller has to pass the masks computed for the call being captured.
     */
    public BasicTextFieldLambda2(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource mutableInteractionSource, Brush brush, Function3 decorationBox, int changed, int changed1, int defaultFlags, int classId) {
        this.classId = classId;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = brush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }
}
