/*
 * Stores the full argument set of a material text field call and replays it when invoked with a
 * Composer and an int. Mode 0 forwards to OutlinedTextFieldKt.c, and every other mode forwards to
 * TextFieldKt.d. Both targets get the same 22 stored values in the same order, followed by the
 * Composer and the unboxed int. The field declaration order differs from the call order, so the
 * call sites in invoke, not the declarations, show each value's position.
 */
package unnamed;

public final class TextFieldComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Not forwarded to either target. It only chooses between the two calls.
     */
    public final int mode;
    /**
     * Passed fourth, right after modifier.
     */
    public final boolean firstFlag;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final androidx.compose.ui.graphics.Shape shape;
    public final androidx.compose.material.TextFieldColors colors;
    /**
     * The three masks are passed last among the stored values, as the 20th to 22nd arguments,
     * unchanged.
     */
    public final int firstMask;
    public final int secondMask;
    public final int thirdMask;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.TextStyle textStyle;
    /**
     * The four Function2 slots are passed 7th to 10th, in first-to-fourth order.
     */
    public final kotlin.jvm.functions.Function2 firstSlot;
    public final kotlin.jvm.functions.Function2 secondSlot;
    public final kotlin.jvm.functions.Function2 thirdSlot;
    public final kotlin.jvm.functions.Function2 fourthSlot;
    public final androidx.compose.ui.text.input.TextFieldValue value;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * secondFlag is passed fifth and thirdFlag eleventh, separated by textStyle and the four
     * slots.
     */
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final androidx.compose.ui.text.input.VisualTransformation visualTransformation;
    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardActions keyboardActions;
    /**
     * Passed 15th, just before count.
     */
    public final boolean fourthFlag;
    /**
     * Passed 16th, between fourthFlag and interactionSource.
     */
    public final int count;

    /**
     * Parameter order matches the argument order used in invoke, except mode, which comes last and
     * is not forwarded. Adding or moving a parameter means changing both calls in invoke to keep
     * positions aligned.
     */
    public TextFieldComposable(androidx.compose.ui.text.input.TextFieldValue textFieldValue, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.Modifier modifier, boolean firstFlag, boolean secondFlag, androidx.compose.ui.text.TextStyle textStyle, kotlin.jvm.functions.Function2 firstSlot, kotlin.jvm.functions.Function2 secondSlot, kotlin.jvm.functions.Function2 thirdSlot, kotlin.jvm.functions.Function2 fourthSlot, boolean thirdFlag, androidx.compose.ui.text.input.VisualTransformation visualTransformation, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean fourthFlag, int count, androidx.compose.foundation.interaction.MutableInteractionSource mutableInteractionSource, androidx.compose.ui.graphics.Shape shape, androidx.compose.material.TextFieldColors textFieldColors, int firstMask, int secondMask, int thirdMask, int mode) {
        this.mode = mode;
        this.value = textFieldValue;
        this.callback = callback;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.textStyle = textStyle;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.thirdFlag = thirdFlag;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.fourthFlag = fourthFlag;
        this.count = count;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.colors = textFieldColors;
        this.firstMask = firstMask;
        this.secondMask = secondMask;
        this.thirdMask = thirdMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // p1 is cast to Composer and p2 unboxed from Integer. A null p2 throws
        // NullPointerException before either target runs.
        switch (this.mode) {
            case 0:
                return androidx.compose.material.OutlinedTextFieldKt.c(this.value, this.callback, this.modifier, this.firstFlag, this.secondFlag, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.thirdFlag, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.fourthFlag, this.count, this.interactionSource, this.shape, this.colors, this.firstMask, this.secondMask, this.thirdMask, (androidx.compose.runtime.Composer) p1, ((java.lang.Integer) p2).intValue());
            default:
                // Any mode other than 0, including negative values, uses this call.
                return androidx.compose.material.TextFieldKt.d(this.value, this.callback, this.modifier, this.firstFlag, this.secondFlag, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.thirdFlag, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.fourthFlag, this.count, this.interactionSource, this.shape, this.colors, this.firstMask, this.secondMask, this.thirdMask, (androidx.compose.runtime.Composer) p1, ((java.lang.Integer) p2).intValue());
        }
    }
}
