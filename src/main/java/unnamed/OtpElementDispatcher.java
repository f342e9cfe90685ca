/*
 * Binds one OTPElement to a one-argument function that passes the element and its argument to one
 * of three static methods. Variant 0 takes a String, 1 an AnnotatedString, and any other value a
 * SemanticsPropertyReceiver.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import kotlin.jvm.functions.Function1;

public final class OtpElementDispatcher implements Function1 {
    public final int variant;
    public final OTPElement element;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type of the selected branch, so a wrong kind throws
        // ClassCastException here.
        switch (this.variant) {
            case 0:
                return OTPElement.a(this.element, (String) obj);
            case 1:
                return OTPElementUIKt.d(this.element, (AnnotatedString) obj);
            default:
                return OTPElementUIKt.l(this.element, (SemanticsPropertyReceiver) obj);
        }
    }

    public OtpElementDispatcher(OTPElement element, int i) {
        this.variant = i;
        this.element = element;
    }
}
