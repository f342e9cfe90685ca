/*
 * Wraps a Bundle so that a later one-argument call can pass it, together with a String key, to
 * either NavDeepLink.h (caseId 0) or NavDestinationImpl.a (any other caseId).
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class DeepLinkArgumentCheck implements Function1 {

    public final int caseId;
    public final Bundle bundle;

    public DeepLinkArgumentCheck(int caseId, Bundle bundle) {
        this.caseId = caseId;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Bundle bundle = this.bundle;
        // The argument must be a String, or the cast throws ClassCastException.
        String str = (String) p1;
        switch (this.caseId) {
            case 0:
                return NavDeepLink.h(bundle, str);
            default:
                return NavDestinationImpl.a(bundle, str);
        }
    }
}
