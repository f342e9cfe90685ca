/*
 * Defers a call on a String array to one of five Routing builders chosen by variant: 0 calls
 * buildActions, 1 buildTypes, 2 buildSchemes, 3 buildHosts, and any other value buildPaths. Only
 * the array reference is stored, so the builder sees the array's contents as they are when invoke
 * runs.
 */
package unnamed;

import com.bellenor.router.Routing;

import kotlin.jvm.functions.Function0;

public final class RoutingSupplier implements Function0 {
    public final int variant;
    public final String[] values;

    public RoutingSupplier(String[] strArr, int i2) {
        this.variant = i2;
        this.values = strArr;
    }

    @Override
    public final Object invoke() {
        int i2 = this.variant;
        String[] strArr = this.values;
        switch (i2) {
            case 0:
                return Routing.buildActions(strArr);
            case 1:
                return Routing.buildTypes(strArr);
            case 2:
                return Routing.buildSchemes(strArr);
            case 3:
                return Routing.buildHosts(strArr);
            default:
                return Routing.buildPaths(strArr);
        }
    }
}
