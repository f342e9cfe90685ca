/*
 * Adapts thirty static MaterialDynamicColors accessors to java.util.function.Function. Each
 * instance holds one index fixed at construction, and apply casts its argument to DynamicScheme
 * and returns the result of the accessor that index selects. Because it is a standard Function, an
 * instance can be handed to any code that takes a function from a scheme to a value, and one class
 * serves all thirty accessors.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialSchemeFunction implements Function {
    /**
     * Cases 0 to 28 each name one accessor; 29 and every other value, negative ones included,
     * reach MaterialDynamicColors.B1.
     */
    public final int index;

    public MaterialSchemeFunction(int i) {
        // No bounds check is made here, so an index such as 35 behaves as 29.
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts to DynamicScheme, so the index never changes which argument type is
        // valid; any other type throws ClassCastException, and null is passed on unchanged.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.d2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.x0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.E1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.g((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.t1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            // Neighbouring indices are not ordered by method name, since 4 calls x0 while 10 and
            // 11 call L0 and M0, so the table must be read case by case before an index is
            // changed.
            case 10:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.M0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.o1((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.P0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.b((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.m0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.v1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.Q0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.X((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.B1((DynamicScheme) obj);
        }
    }
}
