/*
 * Captures a consent view model and an int and, when invoked with a Composer and an Integer,
 * forwards all four values to OAuthConsentScreenKt.j for variant 0 or to OAuthConsentScreenKt.k
 * for any other variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.oauth.OAuthConsentViewModel;

import kotlin.jvm.functions.Function2;

public final class OAuthConsentContent implements Function2 {
    // Selects which screen body invoke() renders.
    public final int variant;
    public final OAuthConsentViewModel model;
    /**
     * Captured once and passed second; the Integer supplied on each call is passed last, so the
     * two ints are separate values.
     */
    public final int flags;

    public OAuthConsentContent(OAuthConsentViewModel model, int flags, int variant) {
        this.variant = variant;
        this.model = model;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                OAuthConsentViewModel model = this.model;
                int flags = this.flags;
                Composer composer = (Composer) p1;
                // Unboxing throws NullPointerException on a null p2 and ClassCastException if p2
                // is not an Integer.
                int content = (Integer) p2;
                return OAuthConsentScreenKt.j(model, flags, composer, content);
            }
        }
        OAuthConsentViewModel model = this.model;
        int flags = this.flags;
        Composer composer = (Composer) p1;
        int content = (Integer) p2;
        return OAuthConsentScreenKt.k(model, flags, composer, content);
    }
}
