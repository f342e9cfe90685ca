/*
 * Wraps a NavDeepLink as a Function1 from a String to a Boolean. The answer comes from one of two
 * NavDestinationImpl functions, chosen by the variant: 0 or any other value.
 */
package unnamed;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class DeepLinkMatcher implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final NavDeepLink deepLink;

    public DeepLinkMatcher(NavDeepLink navDeepLink, int i) {
        this.variant = i;
        this.deepLink = navDeepLink;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NavDeepLink navDeepLink = this.deepLink;
        // A non-String argument throws ClassCastException here; the result is boxed because
        // Function1 returns Object.
        String uri = (String) obj;
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(NavDestinationImpl.d(navDeepLink, uri));
            default:
                return Boolean.valueOf(NavDestinationImpl.c(navDeepLink, uri));
        }
    }
}
