/*
 * Lets Compose run again one of four text-and-modifier composables from Stripe's UI modules. It
 * stores a string, a Modifier, a boolean and two int flag values with a type code. invoke passes
 * them unchanged, along with the Composer and boxed flags it receives, to the function the code
 * picks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.common.InstitutionIconKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.uicore.elements.H6TextKt;
import com.stripe.android.uicore.elements.PlaceHolderKt;

import kotlin.jvm.functions.Function2;

// Recomposes one of several text composables, chosen by type.
public final class TextIconComposable implements Function2 {
    public final int type;
    public final String text;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * Both int fields go to the target ahead of the Composer, in the same positions for every
     * case.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public TextIconComposable(String text, Modifier modifier, boolean flag, int changedFlags, int defaultFlags, int type) {
        this.type = type;
        this.text = text;
        this.modifier = modifier;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int type = this.type;
        int intValue = ((Integer) flagsArg).intValue();
        // Codes 0, 1 and 2 select BacsMandateConfirmationFormKt.g, H6TextKt.a and
        // InstitutionIconKt.b; 3 and any other code select PlaceHolderKt.a.
        switch (type) {
            case 0:
                return BacsMandateConfirmationFormKt.g(this.text, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
            case 1:
                return H6TextKt.a(this.text, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
            case 2:
                return InstitutionIconKt.b(this.text, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
            default:
                return PlaceHolderKt.a(this.text, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
        }
    }
}
