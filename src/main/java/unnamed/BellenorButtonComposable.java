/*
 * Holds the full argument list for one of three checkable-button functions and makes that call
 * when Compose invokes this object with a Composer and an Integer. invoke forwards every captured
 * field, then the Composer and the unboxed int. The generic constructor takes kind explicitly, and
 * the other constructor always sets kind 0. Kind also decides how content is read back: as a
 * Function2 for kinds 0 and 1, and as an ImageVector for any other value.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.bellenor.compose.components.button.CheckableButtonKt;
import com.bellenor.compose.components.button.CheckableIconButtonKt;
import com.bellenor.compose.components.button.BellenorButtonSize;
import com.bellenor.compose.components.button.BellenorButtonType;
import com.bellenor.compose.components.button.BellenorButtonVariant;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BellenorButtonComposable implements Function2 {
    public final int kind;
    // Either a Function2 content lambda or an ImageVector icon, depending on kind
    public final Object content;
    public final boolean checked;
    public final String text;
    public final Modifier modifier;
    public final BellenorButtonType type;
    public final BellenorButtonVariant variant;
    public final BellenorButtonSize size;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long color;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    /**
     * changed, changed1 and defaults are kept as given and passed through untouched to the target,
     * ahead of the Composer and int supplied to invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The caller must keep content's runtime type consistent with kind, because invoke casts it
     * without checking, and a mismatch such as an ImageVector with kind 0 throws
     * ClassCastException.
     */
    public BellenorButtonComposable(Object content, boolean checked, String text, Modifier modifier, BellenorButtonType type,
            BellenorButtonVariant variant, BellenorButtonSize size, boolean firstFlag, boolean secondFlag, long color,
            MutableInteractionSource interactionSource, Function0 onClick, int changed, int changed1, int defaults,
            int kind) {
        this.kind = kind;
        this.content = content;
        this.checked = checked;
        this.text = text;
        this.modifier = modifier;
        this.type = type;
        this.variant = variant;
        this.size = size;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.color = color;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * This constructor fixes kind to 0, so content is read back as a Function2 and handed to
     * invokeCheckableButton. Its parameter order differs from the generic constructor: text,
     * checked and onClick come first.
     */
    public BellenorButtonComposable(String text, boolean checked, Function0 onClick, Modifier modifier,
            BellenorButtonType type, BellenorButtonVariant variant, BellenorButtonSize size, boolean firstFlag,
            boolean secondFlag, Function2 content, long color, MutableInteractionSource interactionSource,
            int changed, int changed1, int defaults) {
        this.kind = 0;
        this.text = text;
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.type = type;
        this.variant = variant;
        this.size = size;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = content;
        this.color = color;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects invokeCheckableButton, 1 selects invokeCheckableIconButton, and any other
        // value selects the vector variant. obj must be a Composer and obj2 a non-null Integer;
        // otherwise the cast or the unboxing throws before any button function runs.
        switch (this.kind) {
            case 0:
                return CheckableButtonKt.invokeCheckableButton(this.text, this.checked, this.onClick, this.modifier, this.type, this.variant, this.size, this.firstFlag, this.secondFlag, (Function2) this.content, this.color, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CheckableIconButtonKt.invokeCheckableIconButton(this.text, this.checked, this.onClick, this.modifier, this.type, this.variant, this.size, this.firstFlag, this.secondFlag, (Function2) this.content, this.color, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The vector variant takes a different argument order. The ImageVector comes
                // first, then checked and text, and onClick comes after interactionSource. It gets
                // no Function2 content.
                return CheckableIconButtonKt.invokeCheckableIconButtonWithVector((ImageVector) this.content, this.checked, this.text, this.modifier, this.type, this.variant, this.size, this.firstFlag, this.secondFlag, this.color, this.interactionSource, this.onClick, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
