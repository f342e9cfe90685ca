/*
 * Stores a Modifier and a variant. Given three arguments, it forwards the Modifier, a scope or
 * brush, a Composer and an unboxed Integer to one of nine static composable functions. Which type
 * the first argument must be depends on the case: BoxWithConstraintsScope for most variants, and
 * Brush for variants 2 and 4.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.stripe.android.financialconnections.features.common.InstitutionIconKt;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;

import kotlin.jvm.functions.Function3;

public final class FinancialConnectionsComposableLambda implements Function3 {
    /**
     * Besides the Modifier, this is the only input, and it alone decides the target.
     */
    public final int variant;
    public final Modifier modifier;

    public FinancialConnectionsComposableLambda(Modifier modifier, int i) {
        this.variant = i;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Casts run in each case. Passing a Brush to a scope-expecting variant, or the
                // reverse, throws ClassCastException, and a null third argument throws
                // NullPointerException on intValue.
                return InstitutionIconKt.c(this.modifier, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return InstitutionIconKt.d(this.modifier, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Variants 2 and 4 are the only cases whose first argument is a Brush.
                return InstitutionPickerScreenKt.w(this.modifier, (Brush) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ListItemKt.b(this.modifier, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ListItemKt.e(this.modifier, (Brush) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return OAuthConsentScreenKt.s(this.modifier, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return OAuthConsentScreenKt.m(this.modifier, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return OAuthConsentScreenKt.q(this.modifier, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Variant 8 and any value outside 0 to 7 reach this call.
            default:
                return OAuthConsentScreenKt.g(this.modifier, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
