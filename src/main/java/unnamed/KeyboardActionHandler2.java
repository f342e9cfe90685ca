/*
 * Wraps a SoftwareKeyboardController as a one-argument function. When invoked with a
 * KeyboardActionScope, it hands the controller and scope to ExpiryTextFieldKt.c or GifGridKt.a,
 * depending on kind.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.stripe.android.paymentsheet.ui.ExpiryTextFieldKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;

import kotlin.jvm.functions.Function1;

public final class KeyboardActionHandler2 implements Function1 {
    public final SoftwareKeyboardController controller;

    public final int kind;

    public KeyboardActionHandler2(SoftwareKeyboardController softwareKeyboardController, int i) {
        this.kind = i;
        this.controller = softwareKeyboardController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SoftwareKeyboardController softwareKeyboardController = this.controller;
        // The scope is cast before the switch, so every kind needs a KeyboardActionScope argument.
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
        switch (i) {
            case 0:
                return ExpiryTextFieldKt.c(softwareKeyboardController, keyboardActionScope);
            // Any kind other than 0 goes to GifGridKt.a.
            default:
                return GifGridKt.a(softwareKeyboardController, keyboardActionScope);
        }
    }
}
