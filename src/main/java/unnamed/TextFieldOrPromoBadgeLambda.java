/*
 * Function2 that draws either a PromoBadgeKt badge or a TextFieldDefaults element, with the
 * variant fixed by which constructor built it. Two boolean fields and two Object fields hold the
 * captured values. On invoke, the Object fields are cast back to whatever types that variant's
 * constructor stored.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.PromoBadgeKt;

import kotlin.jvm.functions.Function2;

public final class TextFieldOrPromoBadgeLambda implements Function2 {
    public final int variant;
    public final boolean firstFlag;
    public final Object modifierOrSource;
    public final boolean secondFlag;
    public final Object textOrColors;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts the shared Object fields back to its own types. These casts succeed
        // only because each constructor stores matching types alongside its own fixed variant.
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.modifierOrSource;
                String str = (String) this.textOrColors;
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                // The badge receives firstFlag, the Modifier, secondFlag and the String, in that
                // order, followed by the Composer and the unboxed Integer.
                return PromoBadgeKt.b(this.firstFlag, modifier, this.secondFlag, str, composer, intValue);
            default:
                InteractionSource interactionSource = (InteractionSource) this.modifierOrSource;
                TextFieldColors textFieldColors = (TextFieldColors) this.textOrColors;
                Composer composer2 = (Composer) p0;
                int intValue2 = ((Integer) p1).intValue();
                // TextFieldDefaults.e receives both flags before the InteractionSource and the
                // colors. In the badge branch, by contrast, the Modifier sits between the two
                // flags.
                return TextFieldDefaults.e(this.firstFlag, this.secondFlag, interactionSource, textFieldColors, composer2, intValue2);
        }
    }

    /**
     * Always sets variant 0, storing the Modifier and the String in the shared Object fields.
     */
    public TextFieldOrPromoBadgeLambda(boolean firstFlag, Modifier modifier, boolean secondFlag, String str) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.modifierOrSource = modifier;
        this.secondFlag = secondFlag;
        this.textOrColors = str;
    }

    /**
     * Always sets variant 1. The colors come first in the parameter list but go into textOrColors,
     * and the InteractionSource goes into modifierOrSource.
     */
    public TextFieldOrPromoBadgeLambda(TextFieldColors textFieldColors, boolean firstFlag, boolean secondFlag, InteractionSource interactionSource) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifierOrSource = interactionSource;
        this.textOrColors = textFieldColors;
    }
}
