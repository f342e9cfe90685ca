/*
 * Captures a text, a long value and changed flags so they can be replayed with a composer and an
 * int supplied at call time. Variant 0 sends them to a checkbox field helper, and any other
 * variant sends them to a color theme helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.ui.theme.ColorKt;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;

import kotlin.jvm.functions.Function2;

public final class CheckboxOrColorComposable implements Function2 {
    public final int variant;
    public final String text;
    public final long value;
    public final int changedFlags;

    /**
     * Constructor parameter order differs from field order: changedFlags comes first and text
     * comes last, so callers must follow this signature rather than the field list.
     */
    public CheckboxOrColorComposable(int changedFlags, int variant, long value, String text) {
        this.variant = variant;
        this.text = text;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object forceObject) {
        switch (this.variant) {
            case 0:
                Composer checkboxComposer = (Composer) composerObject;
                int checkboxForce = (Integer) forceObject;
                return CheckboxFieldUIKt.d(this.text, this.value, this.changedFlags, checkboxComposer, checkboxForce);
            default:
                Composer colorComposer = (Composer) composerObject;
                int colorForce = (Integer) forceObject;
                return ColorKt.b(this.text, this.value, this.changedFlags, colorComposer, colorForce);
        }
    }
}
