/*
 * Compose VisualTransformation that holds no state besides mode and uses it to pick a formatter.
 * Mode 0 delegates to BsbConfig.a, 1 to IbanConfig.b, 2 to PhoneNumberFormatter.UnknownRegion.a,
 * and any other value to VisualTransformation.Companion.a. The input AnnotatedString is passed
 * unchanged to the chosen call, and its TransformedText is returned directly.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.stripe.android.ui.core.elements.BsbConfig;
import com.stripe.android.ui.core.elements.IbanConfig;
import com.stripe.android.uicore.elements.PhoneNumberFormatter;

public final class VisualTransformationSelector implements VisualTransformation {
    public final int mode;

    public VisualTransformationSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {
        switch (mode) {
            case 0:
                return BsbConfig.a(text);
            case 1:
                return IbanConfig.b(text);
            case 2:
                return PhoneNumberFormatter.UnknownRegion.a(text);
            default:
                return VisualTransformation.Companion.a(text);
        }
    }
}
