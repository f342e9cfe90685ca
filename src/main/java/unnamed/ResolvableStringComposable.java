/*
 * Captures a ResolvableString and an int so that one of four calls can run later with a Composer
 * and a second int. The caller supplies caseIndex to choose the target, and invoke forwards text
 * and flags first, then the Composer and the unboxed p2.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.uicore.elements.SectionUIKt;
import com.stripe.android.uicore.elements.SelectorKt;

import kotlin.jvm.functions.Function2;

public final class ResolvableStringComposable implements Function2 {
    public final ResolvableString text;
    public final int flags;
    public final int caseIndex;

    /**
     * caseIndex is stored as passed with no range check. Values 0 to 2 each have their own branch,
     * and every other value, including negatives, falls to WalletScreenKt.Q.
     */
    public ResolvableStringComposable(ResolvableString resolvableString, int intValue, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = resolvableString;
        this.flags = intValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) p1;
        // Unboxing happens before the switch, so a null p2 throws NullPointerException whatever
        // the case.
        int intValue = ((Integer) p2).intValue();
        switch (caseIndex) {
            case 0:
                return OAuthConsentScreenKt.i(this.text, this.flags, composer, intValue);
            case 1:
                return SectionUIKt.e(this.text, this.flags, composer, intValue);
            case 2:
                return SelectorKt.a(this.text, this.flags, composer, intValue);
            default:
                return WalletScreenKt.Q(this.text, this.flags, composer, intValue);
        }
    }
}
