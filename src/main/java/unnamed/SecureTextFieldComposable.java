/*
 * Holds the full argument list of a secure text field composable so it can be called later as a
 * Function2 with the Composer and an Integer. invoke() passes every stored field, in a fixed
 * order, to one of two functions in SecureTextFieldKt chosen by classId. It then appends the
 * Composer and the unboxed integer. Both calls take identical arguments, so a new field must be
 * added to both call sites and to the constructor at the same position.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material.SecureTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class SecureTextFieldComposable implements Function2 {
    // Selects which composable invoke() renders
    public final int classId;
    public final boolean enabled;
    public final char maskCharacter;
    public final Shape shape;
    public final boolean readOnly;
    public final int lineLimit;
    /**
     * The three change-flag ints are passed and constructed in the order changedFlags0,
     * changedFlags1, changedFlags2, which differs from their declaration order here.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags0;
    public final KeyboardActionHandler keyboardActionHandler;
    public final TextFieldState state;

    public final Modifier modifier;
    /**
     * content0 to content3 are passed to the targets in ascending order, the reverse of their
     * declaration order here.
     */
    public final Function2 content3;
    public final Function2 content2;
    public final Function2 content1;
    public final Function2 content0;

    public final TextStyle textStyle;
    public final InputTransformation inputTransformation;
    public final KeyboardOptions keyboardOptions;

    public final TextFieldColors colors;
    public final MutableInteractionSource interactionSource;

    @Override
    public final Object invoke(Object p, Object p1) {
        int i = this.classId;
        switch (i) {
            // default is listed first but covers only non-zero values, so classId 1 or -1 calls
            // SecureTextFieldKt.a, while 0 calls c.
            default:
                return SecureTextFieldKt.a(state, modifier, enabled, textStyle, content0, content1, content2, content3, readOnly, inputTransformation, lineLimit, maskCharacter, keyboardOptions, this.keyboardActionHandler, shape, colors, interactionSource, changedFlags0, changedFlags1, changedFlags2, (Composer) p, ((Integer) p1).intValue());
            case 0:
                return SecureTextFieldKt.c(state, modifier, enabled, textStyle, content0, content1, content2, content3, readOnly, inputTransformation, lineLimit, maskCharacter, keyboardOptions, this.keyboardActionHandler, shape, colors, interactionSource, changedFlags0, changedFlags1, changedFlags2, (Composer) p, ((Integer) p1).intValue());
        }
    }

    /**
     * Each argument is stored as given, with no null checks; classId is the last parameter but
     * decides the target.
     */
    public SecureTextFieldComposable(TextFieldState state, Modifier modifier,
       boolean enabled, TextStyle textStyle, Function2 content0,
        Function2 content1, Function2 content2, Function2 content3,
        boolean readOnly, InputTransformation inputTransformation,
        int lineLimit, char maskCharacter, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler,
        Shape shape, TextFieldColors colors, MutableInteractionSource interactionSource,
        int changedFlags0, int changedFlags1, int changedFlags2, int classId) {
        this.classId = classId;
        this.state = state;
        this.modifier = modifier;

        this.enabled = enabled;

        this.textStyle = textStyle;
        this.content0 = content0;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.lineLimit = lineLimit;
        this.maskCharacter = maskCharacter;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changedFlags0 = changedFlags0;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }
}
