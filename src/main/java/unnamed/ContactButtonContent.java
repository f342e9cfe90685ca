/*
 * Binds one ContactButton to a two-argument composable lambda over a Composer and an int; each
 * invoke unboxes the int and composes either the button content or its label for that button,
 * depending on the kind fixed when the object was built.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ContactButton;

import kotlin.jvm.functions.Function2;

public final class ContactButtonContent implements Function2 {
    // Selects which part of the button is composed.
    public final int kind;
    public final ContactButton contactButton;

    public ContactButtonContent(ContactButton contactButton, int i) {
        this.kind = i;
        this.contactButton = contactButton;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 selects buttonContent; every other kind value selects buttonLabel.
        switch (this.kind) {
            case 0:
                return ContactButton.buttonContent(this.contactButton, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ContactButton.buttonLabel(this.contactButton, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
