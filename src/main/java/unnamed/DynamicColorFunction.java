/*
 * Maps a DynamicScheme to one of thirty Material dynamic colors, chosen by an integer id given at
 * construction. apply casts its argument to DynamicScheme before it even looks at the id, then
 * returns the static MaterialDynamicColors call for that id as an Object. This gives a
 * java.util.function.Function that can be stored wherever a scheme-to-color lookup is needed.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * The id is the only state, so equal ids give instances that return the same lookup.
 */
public final class DynamicColorFunction implements Function {

    /**
     * Values 0 to 28 select their own color, and every other value gives the default one.
     */
    public final int id;

    public DynamicColorFunction(int id) {
        this.id = id;
    }

    /**
     * The cast comes before the switch, so a non-DynamicScheme argument throws a
     * ClassCastException for every id, including the default.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.id;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // For example, id 4 returns MaterialDynamicColors.o(scheme), and id 16 returns
        // MaterialDynamicColors.R0(scheme).
        switch (i) {
            case 0:
                return MaterialDynamicColors.D0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.V(dynamicScheme);
            case 2:
                return MaterialDynamicColors.a2(dynamicScheme);
            case 3:
                return MaterialDynamicColors.s0(dynamicScheme);
            case 4:
                return MaterialDynamicColors.o(dynamicScheme);
            case 5:
                return MaterialDynamicColors.s1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.T1(dynamicScheme);
            case 7:
                return MaterialDynamicColors.h0(dynamicScheme);
            case 8:
                return MaterialDynamicColors.A0(dynamicScheme);
            case 9:
                return MaterialDynamicColors.Y(dynamicScheme);
            case 10:
                return MaterialDynamicColors.W0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.H(dynamicScheme);
            case 12:
                return MaterialDynamicColors.G(dynamicScheme);
            case 13:
                return MaterialDynamicColors.v(dynamicScheme);
            case 14:
                return MaterialDynamicColors.I1(dynamicScheme);
            case 15:
                return MaterialDynamicColors.x1(dynamicScheme);
            case 16:
                return MaterialDynamicColors.R0(dynamicScheme);
            case 17:
                return MaterialDynamicColors.E0(dynamicScheme);
            case 18:
                return MaterialDynamicColors.h1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.p(dynamicScheme);
            case 20:
                return MaterialDynamicColors.y(dynamicScheme);
            case 21:
                return MaterialDynamicColors.M1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.n1(dynamicScheme);
            case 23:
                return MaterialDynamicColors.k1(dynamicScheme);
            case 24:
                return MaterialDynamicColors.N0(dynamicScheme);
            case 25:
                return MaterialDynamicColors.i1(dynamicScheme);
            case 26:
                return MaterialDynamicColors.j1(dynamicScheme);
            case 27:
                return MaterialDynamicColors.z(dynamicScheme);
            case 28:
                return MaterialDynamicColors.J0(dynamicScheme);
            // Serves id 29 and any unlisted id.
            default:
                return MaterialDynamicColors.O0(dynamicScheme);
        }
    }
}
