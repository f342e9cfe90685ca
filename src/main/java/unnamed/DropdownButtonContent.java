/*
 * Compose content callback with two fixed shapes: the first constructor sets variant 0 and feeds
 * DropdownFieldUIKt.q, and the second sets variant 1 and feeds PrimaryButtonKt.a. Both share the
 * text, colour, three flags and changed, and differ only in whether labelOrStyle holds a
 * ResolvableString or a TextStyle.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.common.ui.PrimaryButtonKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.jvm.functions.Function2;

public final class DropdownButtonContent implements Function2 {
    public final int variant;
    // ResolvableString for variant 0, TextStyle for variant 1
    public final Object labelOrStyle;
    /**
     * The three flags keep their relative order in both calls, but firstFlag comes before text in
     * variant 0 and after the style in variant 1.
     */
    public final boolean firstFlag;
    public final String text;
    public final long color;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Only the constructors set variant, so the cast of labelOrStyle in each branch always
        // matches the type that constructor stored.
        switch (this.variant) {
            case 0:
                // changedFlags is unboxed here, so passing null fails with NullPointerException.
                return DropdownFieldUIKt.q((ResolvableString) this.labelOrStyle, this.firstFlag, this.text, this.color, this.secondFlag, this.thirdFlag, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return PrimaryButtonKt.a(this.text, this.color, (TextStyle) this.labelOrStyle, this.firstFlag, this.secondFlag, this.thirdFlag, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }

    /**
     * Sets variant 0; the parameter order mirrors the DropdownFieldUIKt.q call.
     */
    public DropdownButtonContent(ResolvableString label, boolean firstFlag, String text, long color, boolean secondFlag, boolean thirdFlag, int changed) {
        this.variant = 0;
        this.labelOrStyle = label;
        this.firstFlag = firstFlag;
        this.text = text;
        this.color = color;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
    }

    /**
     * Sets variant 1; the parameter order mirrors the PrimaryButtonKt.a call.
     */
    public DropdownButtonContent(String text, long color, TextStyle textStyle, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int changed) {
        this.variant = 1;
        this.text = text;
        this.color = color;
        this.labelOrStyle = textStyle;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
    }
}
