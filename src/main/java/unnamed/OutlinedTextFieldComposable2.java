/*
 * Captures the full argument list of a text-field composable at construction and replays it
 * whenever the function is invoked with a Composer and a boxed int. invoke forwards the identical
 * list to OutlinedTextFieldKt.c for selector 0 and to TextFieldKt.c otherwise, so both targets
 * share one parameter order. The fields are final, so repeated invokes pass the same captured
 * values.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldComposable2 implements Function2 {
    public final ScrollState scrollState;
    public final OutputTransformation outputTransformation;
    public final PaddingValues contentPadding;
    /**
     * 0 picks the outlined call; every other value, including negative ones, picks TextFieldKt.c.
     */
    public final int selector;
    public final Function2 prefixContent;
    public final Shape shape;
    /**
     * singleLine and lineLimits are stored and passed on separately, and nothing here checks that
     * they agree.
     */
    public final boolean singleLine;
    public final MutableInteractionSource interactionSource;
    public final Function2 labelContent;
    public final Function2 suffixContent;
    public final TextFieldState textFieldState;
    public final KeyboardOptions keyboardOptions;
    public final Function2 supportingContent;
    public final boolean readOnly;
    public final int changedFlags2;
    public final Function2 leadingContent;
    public final TextFieldLineLimits lineLimits;
    public final KeyboardActionHandler keyboardActionHandler;
    /**
     * enabled comes from z1 and readOnly from z2. The two booleans sit side by side in the call,
     * so swapping them would compile silently.
     */
    public final boolean enabled;
    public final Function2 trailingContent;
    public final TextStyle textStyle;
    public final TextFieldColors colors;
    public final int changedFlags3;
    /**
     * content is the only Function3 slot. It and the Function2 slots are stored without null
     * checks.
     */
    public final Function3 content;
    public final Modifier modifier;
    public final InputTransformation inputTransformation;
    /**
     * changedFlags0 to changedFlags3 come from f0 to f3 in order and are passed on unchanged after
     * interactionSource. The callee reads each one by its position.
     */
    public final int changedFlags1;

    /**
     * Parameter order differs from field declaration order, so each argument is matched to its
     * field by name. For example, pos goes to labelPosition, which is declared below invoke.
     */
    public OutlinedTextFieldComposable2(TextFieldState t, Modifier m, boolean z1, boolean z2, TextStyle styleA, TextFieldLabelPosition pos, Function3 content, Function2 label, Function2 placeholder, Function2 leading, Function2 trailing, Function2 prefix, Function2 suffix, boolean singleLine, InputTransformation it, OutputTransformation ot, KeyboardOptions kbOpts, KeyboardActionHandler kbHandler, TextFieldLineLimits lineLimits, Function2 supporting, ScrollState scroll, Shape shape, TextFieldColors colors, PaddingValues padding, MutableInteractionSource mis, int f0, int f1, int f2, int f3, int s) { this.selector = s; this.textFieldState = t; this.modifier = m; this.enabled = z1; this.readOnly = z2; this.textStyle = styleA; this.labelPosition = pos; this.content = content; this.labelContent = label; this.placeholderContent = placeholder; this.leadingContent = leading; this.trailingContent = trailing; this.prefixContent = prefix; this.suffixContent = suffix; this.singleLine = singleLine; this.inputTransformation = it; this.outputTransformation = ot; this.keyboardOptions = kbOpts; this.keyboardActionHandler = kbHandler; this.lineLimits = lineLimits; this.supportingContent = supporting; this.scrollState = scroll; this.shape = shape; this.colors = colors; this.contentPadding = padding; this.interactionSource = mis; this.changedFlags0 = f0; this.changedFlags1 = f1; this.changedFlags2 = f2; this.changedFlags3 = f3; }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // obj1 must be a Composer and obj2 a non-null Integer. A wrong type throws
        // ClassCastException, and a null obj2 throws NullPointerException on unboxing, before
        // either target is called.
        switch (selector) {
            case 0 -> { return OutlinedTextFieldKt.c(textFieldState, modifier, enabled, readOnly,
                            textStyle, labelPosition, content, labelContent,
                            placeholderContent, leadingContent, trailingContent,
                            prefixContent, suffixContent, singleLine,
                            inputTransformation, outputTransformation,
                            keyboardOptions, keyboardActionHandler,
                            lineLimits, supportingContent,
                            scrollState, shape, colors,
                            contentPadding, interactionSource, changedFlags0,
                            changedFlags1, changedFlags2,
                            changedFlags3, (Composer) obj1, ((Integer) obj2).intValue()); }
            // Same argument list as the outlined branch; a change to one list must be mirrored in
            // the other.
            default -> { return TextFieldKt.c(textFieldState, modifier, enabled, readOnly,
                            textStyle, labelPosition, content, labelContent,
                            placeholderContent, leadingContent, trailingContent,
                            prefixContent, suffixContent, singleLine,
                            inputTransformation, outputTransformation,
                            keyboardOptions, keyboardActionHandler,
                            lineLimits, supportingContent,
                            scrollState, shape, colors,
                            contentPadding, interactionSource, changedFlags0,
                            changedFlags1, changedFlags2,
                            changedFlags3, (Composer) obj1, ((Integer) obj2).intValue()); }
        }
    }

    /**
     * Declared after invoke but still assigned in the constructor. A final field must be set
     * exactly once, so removing that assignment would not compile.
     */
    public final TextFieldLabelPosition labelPosition;
    public final Function2 placeholderContent;
    public final int changedFlags0;
}
