/*
 * Keeps the arguments of one of two composable calls so the call can be replayed through
 * Function2. The two constructors store the same set of fields and differ in what they put into
 * the shared object slot. Each constructor also fixes kind, so for instances built through them
 * the slot's type and the branch invoke takes always agree.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.LpmSelectorTextKt;
import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts either the payment method selector text or the single choice dropdown, chosen by {@code kind}. */
public final class DropdownComposableLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. invoke treats any non-zero value the same as 1.
     */
    public final int kind;
    public final java.lang.Integer resId;
    public final java.lang.String text;
    public final long color;
    /** A {@link Modifier} for kind 0, otherwise a {@link Function0}. */
    public final java.lang.Object modifierOrAction;
    public final boolean selected;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Marks the instance for LpmSelectorTextKt.a, whose argument order, resId before text, this
     * parameter list mirrors.
     */
    public DropdownComposableLambda(final Integer resId, final String text, final long color, final Modifier modifier, final boolean selected, final boolean enabled, final int changedFlags, final int defaultFlags) {
        this.kind = 0;
        this.resId = resId;
        this.text = text;
        this.color = color;
        this.modifierOrAction = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes text before resId, the reverse of the other constructor, matching the argument order
     * of SingleChoiceDropdownUIKt.d. The Function0 here lands in the same slot that holds a
     * Modifier for kind 0.
     */
    public DropdownComposableLambda(final String text, final Integer resId, final boolean selected, final long color, final boolean enabled, final Function0 action, final int changedFlags, final int defaultFlags) {
        this.kind = 1;
        this.text = text;
        this.resId = resId;
        this.selected = selected;
        this.color = color;
        this.enabled = enabled;
        this.modifierOrAction = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (kind) {
            case 0: {
                final Modifier modifier = (Modifier)this.modifierOrAction;
                return LpmSelectorTextKt.a(this.resId, this.text, this.color, modifier, selected, enabled, changedFlags, defaultFlags, (Composer)composerObject, ((Integer)changedObject).intValue());
            }
            default: {
                final Function0 block = (Function0)this.modifierOrAction;
                return SingleChoiceDropdownUIKt.d(this.text, this.resId, this.selected, this.color, this.enabled, block, this.changedFlags, this.defaultFlags, (Composer)composerObject, ((Integer)changedObject).intValue());
            }
        }
    }
}
