/*
 * Captures arguments for one of three text field composables and replays them when invoked with a
 * Composer and a boxed int. The first constructor serves cases 0 and 1, the outlined and filled
 * material text fields on a TextFieldState, and takes the case index as its last argument. The
 * second constructor fixes case 2, the material3 TextFieldDefaults routine, and reuses the same
 * fields for unrelated types. Field names therefore describe only cases 0 and 1, and invoke casts
 * each Object field back to what its case expects.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;

public final class TextFieldComposable4 implements Function2 {
    /**
     * The first constructor must receive 0 or 1 here. Any other value routes invoke to case 2,
     * which casts receiver to TextFieldDefaults and throws ClassCastException on a TextFieldState.
     */
    public final int switching_field;
    /**
     * Holds a TextFieldState in cases 0 and 1, and a TextFieldDefaults in case 2.
     */
    public final Object receiver;
    /**
     * Holds a Modifier in cases 0 and 1, and a String in case 2.
     */
    public final Object modifier;
    /**
     * Holds an InteractionSource in case 2.
     */
    public final Object inputTransformation;
    /**
     * In case 2, this field and the next three hold four Function2 slots in their parameter order,
     * and scrollState holds the material3 TextFieldColors.
     */
    public final Object outputTransformation;
    public final Object keyboardOptions;
    public final Object keyboardActionHandler;
    public final Object lineLimits;
    public final Object scrollState;
    public final Shape shape;
    /**
     * Holds the material TextFieldColors in cases 0 and 1, and PaddingValues in case 2.
     */
    public final Object colors;
    /**
     * Holds a MutableInteractionSource in cases 0 and 1, and the last Function2 in case 2.
     */
    public final Object interactionSource;
    /**
     * Holds a TextStyle in cases 0 and 1, and a VisualTransformation in case 2.
     */
    public final Object textStyle;
    /**
     * The three flag ints pass unchanged to every target, just before the Composer and the int.
     */
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Case 2 passes label as its third argument, ahead of enabled and readOnly, while cases 0 and
     * 1 pass it after the text style.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;

    /**
     * Nothing is checked here; a wrong argument type only shows up later as a ClassCastException
     * in invoke.
     */
    public TextFieldComposable4(TextFieldState textFieldState, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, boolean z3, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.switching_field = i4;
        this.receiver = textFieldState;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.isError = z3;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.extraChangedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Object receiver = this.receiver;
        Object modifier = this.modifier;
        Object textStyle = this.textStyle;
        Object inputTransformation = this.inputTransformation;
        Object outputTransformation = this.outputTransformation;
        Object keyboardOptions = this.keyboardOptions;
        Object keyboardActionHandler = this.keyboardActionHandler;
        Object textFieldLineLimits = this.lineLimits;
        Object scrollState = this.scrollState;
        Object textFieldColors = this.colors;
        Object mutableInteractionSource = this.interactionSource;
        switch (i) {
            case 0:
                return OutlinedTextFieldKt.k((TextFieldState) receiver, (Modifier) modifier, this.enabled, this.readOnly, (TextStyle) textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, (InputTransformation) inputTransformation, (OutputTransformation) outputTransformation, (KeyboardOptions) keyboardOptions, (KeyboardActionHandler) keyboardActionHandler, (TextFieldLineLimits) textFieldLineLimits, (ScrollState) scrollState, this.shape, (TextFieldColors) textFieldColors, (MutableInteractionSource) mutableInteractionSource, this.changedFlags, this.extraChangedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TextFieldKt.e((TextFieldState) receiver, (Modifier) modifier, this.enabled, this.readOnly, (TextStyle) textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, (InputTransformation) inputTransformation, (OutputTransformation) outputTransformation, (KeyboardOptions) keyboardOptions, (KeyboardActionHandler) keyboardActionHandler, (TextFieldLineLimits) textFieldLineLimits, (ScrollState) scrollState, this.shape, (TextFieldColors) textFieldColors, (MutableInteractionSource) mutableInteractionSource, this.changedFlags, this.extraChangedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            // This argument order mirrors the second constructor's parameter list exactly; for
            // example, shape follows the four Function2 slots.
            default:
                return TextFieldDefaults.b((TextFieldDefaults) receiver, (String) modifier, this.label, this.enabled, this.readOnly, (VisualTransformation) textStyle, (InteractionSource) inputTransformation, this.isError, this.placeholder, this.leadingIcon, this.trailingIcon, (Function2) outputTransformation, (Function2) keyboardOptions, (Function2) keyboardActionHandler, (Function2) textFieldLineLimits, this.shape, (androidx.compose.material3.TextFieldColors) scrollState, (PaddingValues) textFieldColors, (Function2) mutableInteractionSource, this.changedFlags, this.extraChangedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes the index at 2 and maps parameters onto shared fields, for example the String into
     * modifier and PaddingValues into colors. Case 2 in invoke reverses exactly this mapping, so
     * changing one side requires changing the other.
     */
    public TextFieldComposable4(TextFieldDefaults textFieldDefaults, String str, Function2 function2, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z3, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Function2 function28, Shape shape, androidx.compose.material3.TextFieldColors textFieldColors, PaddingValues paddingValues, Function2 function29, int i, int i2, int i3) {
        this.switching_field = 2;
        this.receiver = textFieldDefaults;
        this.modifier = str;
        this.label = function2;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = visualTransformation;
        this.inputTransformation = interactionSource;
        this.isError = z3;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.outputTransformation = function25;
        this.keyboardOptions = function26;
        this.keyboardActionHandler = function27;
        this.lineLimits = function28;
        this.shape = shape;
        this.scrollState = textFieldColors;
        this.colors = paddingValues;
        this.interactionSource = function29;
        this.changedFlags = i;
        this.extraChangedFlags = i2;
        this.defaultFlags = i3;
    }
}
