/*
 * Wraps a CardDetailsElement as a one-argument function. It takes a form field entry and hands it,
 * together with the element, to one of three static CardDetailsElement methods picked by the
 * selector stored at construction.
 */
package unnamed;

import com.stripe.android.ui.core.elements.CardDetailsElement;
import com.stripe.android.uicore.forms.FormFieldEntry;

import kotlin.jvm.functions.Function1;

public final class CardDetailsEntryFunction1
implements Function1 {
    // selects which element handler receives the entry
    public final int classId;
    public final CardDetailsElement element;

    public CardDetailsEntryFunction1(CardDetailsElement cardDetailsElement, int classId) {
        this.classId = classId;
        this.element = cardDetailsElement;
    }

    @Override
    public final Object invoke(Object object) {
        int classId = this.classId;
        CardDetailsElement cardDetailsElement = this.element;
        // The cast throws ClassCastException if the caller passes anything other than a
        // FormFieldEntry, while null passes through to the chosen method.
        FormFieldEntry formFieldEntry = (FormFieldEntry)object;
        // Selector 0 falls through to g below, 1 goes to d, and any other value goes to a.
        switch (classId) {
            default: {
                return CardDetailsElement.a(cardDetailsElement, formFieldEntry);
            }
            case 1: {
                return CardDetailsElement.d(cardDetailsElement, formFieldEntry);
            }
            case 0: 
        }
        return CardDetailsElement.g(cardDetailsElement, formFieldEntry);
    }
}
