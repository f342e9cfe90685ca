/*
 * Defers one of eight static NavDeepLink helpers on a stored deep link. The id fixed at
 * construction selects the helper, and each invoke calls it again with the same instance and
 * returns its result.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkFunction implements Function0 {
    public final int id;
    public final NavDeepLink deepLink;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NavDeepLink.d(this.deepLink);
            case 1:
                return NavDeepLink.c(this.deepLink);
            case 2:
                return NavDeepLink.a(this.deepLink);
            case 3:
                return NavDeepLink.i(this.deepLink);
            case 4:
                return NavDeepLink.g(this.deepLink);
            case 5:
                return NavDeepLink.b(this.deepLink);
            case 6:
                return NavDeepLink.f(this.deepLink);
            // Id 7 and any value outside 0 to 6 land here.
            default:
                return NavDeepLink.e(this.deepLink);
        }
    }

    public NavDeepLinkFunction(NavDeepLink navDeepLink, int id) {
        this.id = id;
        this.deepLink = navDeepLink;
    }
}
