/*
 * Maps a DynamicScheme to one MaterialDynamicColors result, picked by an id fixed when the
 * instance is built. Ids 0 to 28 each name a helper and every other id uses s. The instance holds
 * no scheme of its own, so the same mapper can be applied to any number of schemes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    /**
     * Not range-checked. An id outside 0 to 28, such as 29 or -1, quietly selects the default
     * helper rather than failing.
     */
    public final int id;

    public DynamicColorMapper(int i) {
        this.id = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The cast runs before the switch, so an input that is not a DynamicScheme throws
        // ClassCastException whatever the id. A null input passes the cast and reaches the helper.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.id) {
            case 0:
                // Example: new DynamicColorMapper(0).apply(scheme) returns
                // MaterialDynamicColors.U0(scheme).
                return MaterialDynamicColors.U0(dynamicScheme);
            case 1:
                // The helpers do not follow the id order by name. Moving or inserting a case
                // changes the color that every existing id returns.
                return MaterialDynamicColors.T(dynamicScheme);
            case 2:
                return MaterialDynamicColors.U1(dynamicScheme);
            case 3:
                return MaterialDynamicColors.W(dynamicScheme);
            case 4:
                return MaterialDynamicColors.q(dynamicScheme);
            case 5:
                return MaterialDynamicColors.C1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.e0(dynamicScheme);
            case 7:
                return MaterialDynamicColors.l0(dynamicScheme);
            case 8:
                return MaterialDynamicColors.v0(dynamicScheme);
            case 9:
                return MaterialDynamicColors.N(dynamicScheme);
            case 10:
                return MaterialDynamicColors.y0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.r0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.b1(dynamicScheme);
            case 13:
                return MaterialDynamicColors.K0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.D(dynamicScheme);
            case 15:
                return MaterialDynamicColors.w1(dynamicScheme);
            case 16:
                return MaterialDynamicColors.f2(dynamicScheme);
            case 17:
                return MaterialDynamicColors.O1(dynamicScheme);
            case 18:
                return MaterialDynamicColors.c1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.H0(dynamicScheme);
            case 20:
                return MaterialDynamicColors.j(dynamicScheme);
            case 21:
                return MaterialDynamicColors.r1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.c2(dynamicScheme);
            case 23:
                return MaterialDynamicColors.u(dynamicScheme);
            case 24:
                return MaterialDynamicColors.Z(dynamicScheme);
            case 25:
                return MaterialDynamicColors.n0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.F1(dynamicScheme);
            case 27:
                return MaterialDynamicColors.q1(dynamicScheme);
            case 28:
                return MaterialDynamicColors.V1(dynamicScheme);
            // Id 29 and any unlisted id reach s.
            default:
                return MaterialDynamicColors.s(dynamicScheme);
        }
    }
}
