/*
 * Turns a DynamicScheme into a result of one of thirty static MaterialDynamicColors methods,
 * acting as a java.util.function.Function so it can be passed where that interface is expected.
 * The MaterialDynamicColors instance and the selector are fixed at construction, and each apply
 * forwards both that instance and the given scheme to the chosen method. Nothing is cached, so
 * each apply recomputes through the target method.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialDynamicColorsMapper implements Function {

    /**
     * Picks the target method; 0 to 28 are explicit and anything else reaches the default branch.
     */
    public final int switching_field;
    public final MaterialDynamicColors materialDynamicColors;

    /**
     * Both values are stored as given with no check, so a null MaterialDynamicColors is only
     * passed along when apply runs.
     */
    public MaterialDynamicColorsMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.switching_field = i;
        this.materialDynamicColors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object dynamicScheme) {
        // The cast runs before the switch, so an argument that is not a DynamicScheme throws
        // ClassCastException for every selector, while a null argument passes the cast and reaches
        // the target as null.
        DynamicScheme scheme = (DynamicScheme) dynamicScheme;
        // Every case passes the same two arguments, stored instance first and scheme second; only
        // the static method differs.
        switch (this.switching_field) {
            case 0:
                return MaterialDynamicColors.Z1(this.materialDynamicColors, scheme);
            case 1:
                return MaterialDynamicColors.B(this.materialDynamicColors, scheme);
            case 2:
                return MaterialDynamicColors.z1(this.materialDynamicColors, scheme);
            case 3:
                return MaterialDynamicColors.Q1(this.materialDynamicColors, scheme);
            case 4:
                return MaterialDynamicColors.L1(this.materialDynamicColors, scheme);
            case 5:
                return MaterialDynamicColors.g1(this.materialDynamicColors, scheme);
            case 6:
                return MaterialDynamicColors.j0(this.materialDynamicColors, scheme);
            case 7:
                return MaterialDynamicColors.l(this.materialDynamicColors, scheme);
            case 8:
                return MaterialDynamicColors.K1(this.materialDynamicColors, scheme);
            case 9:
                return MaterialDynamicColors.C0(this.materialDynamicColors, scheme);
            case 10:
                return MaterialDynamicColors.V0(this.materialDynamicColors, scheme);
            case 11:
                return MaterialDynamicColors.C(this.materialDynamicColors, scheme);
            case 12:
                return MaterialDynamicColors.A(this.materialDynamicColors, scheme);
            case 13:
                return MaterialDynamicColors.p0(this.materialDynamicColors, scheme);
            case 14:
                return MaterialDynamicColors.X1(this.materialDynamicColors, scheme);
            case 15:
                return MaterialDynamicColors.l1(this.materialDynamicColors, scheme);
            case 16:
                return MaterialDynamicColors.I0(this.materialDynamicColors, scheme);
            case 17:
                return MaterialDynamicColors.x(this.materialDynamicColors, scheme);
            case 18:
                return MaterialDynamicColors.y1(this.materialDynamicColors, scheme);
            case 19:
                return MaterialDynamicColors.S(this.materialDynamicColors, scheme);
            case 20:
                return MaterialDynamicColors.n(this.materialDynamicColors, scheme);
            case 21:
                return MaterialDynamicColors.a0(this.materialDynamicColors, scheme);
            case 22:
                return MaterialDynamicColors.Z0(this.materialDynamicColors, scheme);
            case 23:
                return MaterialDynamicColors.D1(this.materialDynamicColors, scheme);
            case 24:
                return MaterialDynamicColors.P(this.materialDynamicColors, scheme);
            case 25:
                return MaterialDynamicColors.G1(this.materialDynamicColors, scheme);
            case 26:
                return MaterialDynamicColors.t(this.materialDynamicColors, scheme);
            case 27:
                return MaterialDynamicColors.S1(this.materialDynamicColors, scheme);
            case 28:
                return MaterialDynamicColors.g0(this.materialDynamicColors, scheme);
            // Covers selector 29 and every unlisted value, for example -1 or 30, all of which call
            // w.
            default:
                return MaterialDynamicColors.w(this.materialDynamicColors, scheme);
        }
    }
}
