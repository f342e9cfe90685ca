/*
 * Supplies a value chosen purely by a kind number, which is the only stored field. Kinds 0 to 8
 * return the value of one of nine RoutingMap_ktKt route accessors. Every other kind returns a
 * boolean from one of twenty-one static checks on SafeActivityEmbeddingComponentProvider, and that
 * boolean is boxed on return. Two instances with the same kind therefore make the same call.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.bellenor.router.RoutingMap_ktKt;

import kotlin.jvm.functions.Function0;

public final class RouteFlagSupplier implements Function0 {
    public final int kind;

    public RouteFlagSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only the boolean branches assign this variable, and the route branches return directly
        // from the switch, so result is always assigned before the final return reads it.
        boolean result;
        switch (this.kind) {
            case 0:
                // Route values come back typed only as Object, so a caller must know which kind it
                // built to cast the result correctly.
                return RoutingMap_ktKt.firstRoute();
            case 1:
                return RoutingMap_ktKt.secondRoute();
            case 2:
                return RoutingMap_ktKt.thirdRoute();
            case 3:
                return RoutingMap_ktKt.fourthRoute();
            case 4:
                return RoutingMap_ktKt.fifthRoute();
            case 5:
                return RoutingMap_ktKt.sixthRoute();
            case 6:
                return RoutingMap_ktKt.seventhRoute();
            case 7:
                return RoutingMap_ktKt.eighthRoute();
            case 8:
                return RoutingMap_ktKt.ninthRoute();
            case 9:
                // From here on, each branch stores a primitive boolean and breaks out of the
                // switch instead of returning.
                result = SafeActivityEmbeddingComponentProvider.I();
                break;
            case 10:
                result = SafeActivityEmbeddingComponentProvider.i();
                break;
            case 11:
                result = SafeActivityEmbeddingComponentProvider.j();
                break;
            case 12:
                result = SafeActivityEmbeddingComponentProvider.O();
                break;
            case 13:
                result = SafeActivityEmbeddingComponentProvider.k();
                break;
            case 14:
                result = SafeActivityEmbeddingComponentProvider.h();
                break;
            case 15:
                result = SafeActivityEmbeddingComponentProvider.N();
                break;
            case 16:
                result = SafeActivityEmbeddingComponentProvider.S();
                break;
            case 17:
                result = SafeActivityEmbeddingComponentProvider.f0();
                break;
            case 18:
                result = SafeActivityEmbeddingComponentProvider.V();
                break;
            case 19:
                result = SafeActivityEmbeddingComponentProvider.H();
                break;
            case 20:
                result = SafeActivityEmbeddingComponentProvider.g();
                break;
            case 21:
                result = SafeActivityEmbeddingComponentProvider.x();
                break;
            case 22:
                result = SafeActivityEmbeddingComponentProvider.e0();
                break;
            case 23:
                result = SafeActivityEmbeddingComponentProvider.t();
                break;
            case 24:
                result = SafeActivityEmbeddingComponentProvider.R();
                break;
            case 25:
                result = SafeActivityEmbeddingComponentProvider.d0();
                break;
            case 26:
                result = SafeActivityEmbeddingComponentProvider.b0();
                break;
            case 27:
                result = SafeActivityEmbeddingComponentProvider.y();
                break;
            case 28:
                result = SafeActivityEmbeddingComponentProvider.c();
                break;
            // Any kind outside 0 to 28, including negative values, ends here and calls u.
            default:
                result = SafeActivityEmbeddingComponentProvider.u();
                break;
        }
        // Returning the boolean as Object autoboxes it through Boolean.valueOf, which yields the
        // cached Boolean.TRUE or Boolean.FALSE.
        return result;
    }
}
