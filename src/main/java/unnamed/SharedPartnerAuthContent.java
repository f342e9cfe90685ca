/*
 * Composable content slot for shared partner authorization. It stores a prepane model and, when
 * run with a scope, a Composer and an int, passes them on to one of two rendering functions.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.model.OauthPrepane;

import kotlin.jvm.functions.Function3;

public final class SharedPartnerAuthContent implements Function3 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final OauthPrepane prepane;

    public SharedPartnerAuthContent(OauthPrepane oauthPrepane, int i) {
        this.type = i;
        this.prepane = oauthPrepane;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.type;
        OauthPrepane oauthPrepane = this.prepane;
        // Type 0 expects a LazyItemScope and calls t, while other types expect a RowScope and call
        // E. The third argument is unboxed from an Integer, so null there throws.
        switch (i) {
            case 0:
                return SharedPartnerAuthKt.t(oauthPrepane, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SharedPartnerAuthKt.E(oauthPrepane, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
