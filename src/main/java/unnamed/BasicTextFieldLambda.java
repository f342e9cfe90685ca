/*
 * Holds every argument of one of two composable calls so the Compose runtime can run that call
 * again later as a Function2 of a Composer and an int of flags. The kind field picks the target.
 * The first constructor sets kind 0 and stores a TextFieldState plus text field settings for
 * BasicTextFieldKt.q. The second sets kind 1 and stores a List plus callbacks for MessageListKt.d.
 * Both constructors write into the same loosely typed fields, so what a field holds depends on
 * kind, and invoke casts each field back to the type its target expects.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldLambda implements Function2 {
    /**
     * Chooses the branch in invoke. The first constructor sets it to 0, for the text field call,
     * and the second sets it to 1, which falls to the default branch.
     */
    public final int kind;
    /**
     * Typed as Object because it holds a TextFieldState when kind is 0 and a List when kind is 1.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * This field and the Object fields after it are named for kind 0. With kind 1 the same slots
     * carry Function1 or Function0 callbacks, which are matched by position to MessageListKt.d's
     * parameters and not by field name.
     */
    public final Object inputTransformation;
    public final Object textStyle;
    public final Object keyboardOptions;
    public final Object keyboardActionHandler;
    public final Object lineLimits;
    public final Function2 content;
    public final Object interactionSource;
    public final Object brush;
    public final Object outputTransformation;
    public final Object decorator;
    public final ScrollState scrollState;
    /**
     * Both kinds pass minLines and maxLines through unchanged, and no range check happens here.
     */
    public final int minLines;
    public final int maxLines;
    /**
     * Passed as the argument just before the Composer in both calls, and invoke never alters it.
     */
    public final int changedFlags;

    public BasicTextFieldLambda(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 content, MutableInteractionSource mutableInteractionSource, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState, int minLines, int maxLines, int changedFlags) {
        this.kind = 0;
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.content = content;
        this.interactionSource = mutableInteractionSource;
        this.brush = brush;
        this.outputTransformation = outputTransformation;
        this.decorator = textFieldDecorator;
        this.scrollState = scrollState;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
    }

    /**
     * The argument order here differs from the field order: the list goes into state and the
     * callbacks go into the slots named for the text field. Any change here must keep the kind 1
     * casts in invoke matching.
     */
    public BasicTextFieldLambda(Modifier modifier, List items, ScrollState scrollState, Function1 inputTransformation, Function1 textStyle, Function1 keyboardOptions, Function1 keyboardActionHandler, Function1 lineLimits, Function0 interactionSource, Function1 brush, boolean enabled, Function1 outputTransformation, Function2 content, boolean readOnly, Function0 decorator, int minLines, int maxLines, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = items;
        this.scrollState = scrollState;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = lineLimits;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.enabled = enabled;
        this.outputTransformation = outputTransformation;
        this.content = content;
        this.readOnly = readOnly;
        this.decorator = decorator;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // Appends the Composer and the unboxed flags after the stored values. Unboxing
                // throws NullPointerException if flags is null, and the cast throws
                // ClassCastException if flags is not an Integer.
                return BasicTextFieldKt.q((TextFieldState) this.state, this.modifier, this.enabled, this.readOnly, (InputTransformation) this.inputTransformation, (TextStyle) this.textStyle, (KeyboardOptions) this.keyboardOptions, (KeyboardActionHandler) this.keyboardActionHandler, (TextFieldLineLimits) this.lineLimits, this.content, (MutableInteractionSource) this.interactionSource, (Brush) this.brush, (OutputTransformation) this.outputTransformation, (TextFieldDecorator) this.decorator, this.scrollState, this.minLines, this.maxLines, this.changedFlags, (Composer) composer, ((Integer) flags).intValue());
            default:
                // Used for kind 1. Each cast mirrors the type the second constructor stored in
                // that slot, so the value order here follows the MessageListKt.d parameter list
                // and not the constructor's assignment order.
                return MessageListKt.d(this.modifier, (List) this.state, this.scrollState, (Function1) this.inputTransformation, (Function1) this.textStyle, (Function1) this.keyboardOptions, (Function1) this.keyboardActionHandler, (Function1) this.lineLimits, (Function0) this.interactionSource, (Function1) this.brush, this.enabled, (Function1) this.outputTransformation, this.content, this.readOnly, (Function0) this.decorator, this.minLines, this.maxLines, this.changedFlags, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
