/*
 * Stores twenty-seven text field values in final fields so the field can be drawn again by a
 * callback that receives only a Composer and an int. invoke casts those two parameters, appends
 * them after every stored value in declaration order, and calls one of two SecureTextFieldKt
 * functions chosen by the index. Since nothing stored can change, repeated calls differ only in
 * the composer and the changed value.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Captures all arguments of a secure text field and forwards them when recomposed.
public final class SecureTextFieldContent implements Function2 {

    /**
     * Index 0 selects SecureTextFieldKt.b and every other value SecureTextFieldKt.a; both calls
     * take identical argument lists.
     */
    public final int index;
    public final TextFieldState textFieldState;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition textFieldLabelPosition;
    public final Function3 labelContent;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final Function2 fifthSlot;
    public final Function2 sixthSlot;
    public final boolean secondFlag;
    public final InputTransformation inputTransformation;
    /**
     * firstInt and character sit between inputTransformation and keyboardOptions and are forwarded
     * as given, with no range check here.
     */
    public final int firstInt;
    public final char character;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final Function2 seventhSlot;
    public final Shape shape;
    public final TextFieldColors textFieldColors;
    public final PaddingValues paddingValues;
    public final MutableInteractionSource mutableInteractionSource;
    /**
     * The four trailing ints are passed straight through after the interaction source and before
     * the composer, so their order must match the target's parameter list exactly; a swap would
     * compile but misassign them.
     */
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;
    public final int fifthInt;

    /**
     * The index comes last, right after four other ints, so swapping adjacent int arguments at a
     * call site compiles and changes both values, possibly the branch taken.
     */
    public SecureTextFieldContent(TextFieldState textFieldState, Modifier modifier, boolean firstFlag, TextStyle textStyle, TextFieldLabelPosition textFieldLabelPosition, Function3 labelContent, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, Function2 sixthSlot, boolean secondFlag, InputTransformation inputTransformation, int firstInt, char character, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 seventhSlot, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int secondInt, int thirdInt, int fourthInt, int fifthInt, int index) {
        this.index = index;
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.textStyle = textStyle;
        this.textFieldLabelPosition = textFieldLabelPosition;
        this.labelContent = labelContent;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
        this.secondFlag = secondFlag;
        this.inputTransformation = inputTransformation;
        this.firstInt = firstInt;
        this.character = character;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.seventhSlot = seventhSlot;
        this.shape = shape;
        this.textFieldColors = textFieldColors;
        this.paddingValues = paddingValues;
        this.mutableInteractionSource = mutableInteractionSource;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.index) {
            case 0:
                // Example: an instance built with index 0 and invoked with (composer, 1) calls b
                // with the twenty-seven stored values, then the composer, then 1.
                return SecureTextFieldKt.b(this.textFieldState, this.modifier, this.firstFlag, this.textStyle, this.textFieldLabelPosition, this.labelContent, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.secondFlag, this.inputTransformation, this.firstInt, this.character, this.keyboardOptions, this.keyboardActionHandler, this.seventhSlot, this.shape, this.textFieldColors, this.paddingValues, this.mutableInteractionSource, this.secondInt, this.thirdInt, this.fourthInt, this.fifthInt, (Composer) composer, ((Integer) changed).intValue());
            // Any index other than 0 forwards the identical arguments to SecureTextFieldKt.a.
            default:
                return SecureTextFieldKt.a(this.textFieldState, this.modifier, this.firstFlag, this.textStyle, this.textFieldLabelPosition, this.labelContent, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.secondFlag, this.inputTransformation, this.firstInt, this.character, this.keyboardOptions, this.keyboardActionHandler, this.seventhSlot, this.shape, this.textFieldColors, this.paddingValues, this.mutableInteractionSource, this.secondInt, this.thirdInt, this.fourthInt, this.fifthInt, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
