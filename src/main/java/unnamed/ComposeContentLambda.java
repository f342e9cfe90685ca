/*
 * Captures the arguments of one of four calls into ChipKt, CommonTextFieldKt or SegmentedButtonKt,
 * and replays them when invoked with a Composer and a boxed int. Each constructor fixes kind at 0,
 * 1, 2 or 3 and spreads its parameters across a shared set of loosely typed fields, so one field
 * holds different types depending on kind. invoke switches on kind, casts every field back and
 * passes the values in the order that constructor received them. The three stored ints and the two
 * call arguments follow.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.ChipKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import com.stripe.android.paymentsheet.ui.CommonTextFieldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function2 {
    /**
     * Its type depends on kind: SelectableChipColors for 0, VisualTransformation for 1, the
     * Function1 check callback for 2, and the single-choice row scope for 3.
     */
    public final Object onValueChange;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Holds the Function0 for kind 0, the first String for kind 1, the multi-choice row scope for
     * kind 2 and the Function0 click callback for kind 3.
     */
    public final Object primary;
    /**
     * Holds a MutableInteractionSource for kinds 0, 2 and 3, but the second String for kind 1.
     */
    public final Object interactionSource;
    public final Modifier modifier;
    /**
     * Holds a BorderStroke for kinds 0, 2 and 3, but the Function1 callback for kind 1.
     */
    public final Object border;
    /**
     * Holds the content Function2 for kind 0, KeyboardActions for kind 1 and SegmentedButtonColors
     * for kinds 2 and 3.
     */
    public final Object colors;
    /**
     * Holds the Function3 delete button for kind 0, TextFieldColors for kind 1 and PaddingValues
     * for kinds 2 and 3.
     */
    public final Object padding;
    /**
     * Always a Function2. For kind 0 it carries the leading-icon lambda, not the main content,
     * which sits in colors.
     */
    public final Function2 content;
    /**
     * Holds the trailing-icon Function2 for kind 0, KeyboardOptions for kind 1 and the second
     * Function2 for kinds 2 and 3.
     */
    public final Object secondaryContent;
    public final Shape shape;
    /**
     * These three ints are stored as given and passed on unchanged after the captured arguments in
     * every branch.
     */
    public final int changed;
    public final int changed1;
    public final int defaultBits;
    public final int kind;

    /**
     * Kind 0 layout: the chip colors go into onValueChange, the leading and trailing icons into
     * content and secondaryContent, the content lambda into colors and the delete button into
     * padding.
     */
    public ComposeContentLambda(boolean selected, Function0 primary, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Shape shape, BorderStroke chipBorderStroke, SelectableChipColors colors, Function2 leadingIconContent, Function2 trailingIconContent, Function2 content, Function3 deleteButton, int changed, int changed1, int defaultBits) {
        this.kind = 0;
        this.selected = selected;
        this.primary = primary;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.border = chipBorderStroke;
        this.onValueChange = colors;
        this.content = leadingIconContent;
        this.secondaryContent = trailingIconContent;
        this.colors = content;
        this.padding = deleteButton;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 1 layout: the two strings go into primary and interactionSource, and the Function1 into
     * border. The visual transformation goes into onValueChange, keyboard options and actions into
     * secondaryContent and colors, and the text-field colors into padding.
     */
    public ComposeContentLambda(String text, String otherText, Modifier modifier, Function1 callback, Function2 content, boolean selected, boolean enabled, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Shape shape, TextFieldColors textFieldColors, int changed, int changed1, int defaultBits) {
        this.kind = 1;
        this.primary = text;
        this.interactionSource = otherText;
        this.modifier = modifier;
        this.border = callback;
        this.content = content;
        this.selected = selected;
        this.enabled = enabled;
        this.onValueChange = visualTransformation;
        this.secondaryContent = keyboardOptions;
        this.colors = keyboardActions;
        this.shape = shape;
        this.padding = textFieldColors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 2 layout: the multi-choice scope goes into primary and the check callback into
     * onValueChange. The remaining fields hold what their names suggest.
     */
    public ComposeContentLambda(MultiChoiceSegmentedButtonRowScope scope, boolean selected, Function1 onCheckedChange, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 content, Function2 secondaryContent, int changed, int changed1, int defaultBits) {
        this.kind = 2;
        this.primary = scope;
        this.selected = selected;
        this.onValueChange = onCheckedChange;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = segmentedButtonColors;
        this.border = borderStroke;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.secondaryContent = secondaryContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 3 mirrors kind 2 but swaps two fields: the single-choice scope goes into onValueChange
     * and the click Function0 into primary. Editing either branch must keep that swap.
     */
    public ComposeContentLambda(SingleChoiceSegmentedButtonRowScope scope, boolean selected, Function0 onClick, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 content, Function2 secondaryContent, int changed, int changed1, int defaultBits) {
        this.kind = 3;
        this.onValueChange = scope;
        this.selected = selected;
        this.primary = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = segmentedButtonColors;
        this.border = borderStroke;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.secondaryContent = secondaryContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object firstArg, Object secArg) {
        // kind is set only by the four constructors, so it lies in 0 to 3 and the default branch
        // serves only kind 3. firstArg must be a Composer and secArg a non-null Integer.
        switch (this.kind) {
            case 0:
                // The arguments go out in the kind 0 constructor's parameter order. For example,
                // onValueChange returns to the eighth position as SelectableChipColors and colors
                // to the eleventh as Function2.
                return ChipKt.d(this.selected, (Function0) this.primary, this.modifier, this.enabled, (MutableInteractionSource) this.interactionSource, this.shape, (BorderStroke) this.border, (SelectableChipColors) this.onValueChange, this.content, (Function2) this.secondaryContent, (Function2) this.colors, (Function3) this.padding, this.changed, this.changed1, this.defaultBits, (Composer) firstArg, ((Integer) secArg).intValue());
            case 1:
                return CommonTextFieldKt.a((String) this.primary, (String) this.interactionSource, this.modifier, (Function1) this.border, this.content, this.selected, this.enabled, (VisualTransformation) this.onValueChange, (KeyboardOptions) this.secondaryContent, (KeyboardActions) this.colors, this.shape, (TextFieldColors) this.padding, this.changed, this.changed1, this.defaultBits, (Composer) firstArg, ((Integer) secArg).intValue());
            case 2:
                return SegmentedButtonKt.c((MultiChoiceSegmentedButtonRowScope) this.primary, this.selected, (Function1) this.onValueChange, this.shape, this.modifier, this.enabled, (SegmentedButtonColors) this.colors, (BorderStroke) this.border, (PaddingValues) this.padding, (MutableInteractionSource) this.interactionSource, this.content, (Function2) this.secondaryContent, this.changed, this.changed1, this.defaultBits, (Composer) firstArg, ((Integer) secArg).intValue());
            default:
                return SegmentedButtonKt.h((SingleChoiceSegmentedButtonRowScope) this.onValueChange, this.selected, (Function0) this.primary, this.shape, this.modifier, this.enabled, (SegmentedButtonColors) this.colors, (BorderStroke) this.border, (PaddingValues) this.padding, (MutableInteractionSource) this.interactionSource, this.content, (Function2) this.secondaryContent, this.changed, this.changed1, this.defaultBits, (Composer) firstArg, ((Integer) secArg).intValue());
        }
    }
}
