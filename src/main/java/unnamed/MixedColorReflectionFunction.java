/*
 * Serves as a java.util.function.Function whose behaviour is picked by a case number. Cases 0 to
 * 13 take a DynamicScheme and return the result of a MaterialDynamicColors member, while the
 * remaining cases handle reflection and table building. The reflection cases fit together by type:
 * case 14 turns a Class into its declared Method array, case 15 streams such an array, and case 17
 * accepts each Method in that stream.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.function.Function;

import org.apache.commons.lang3.reflect.MethodUtils;

public final class MixedColorReflectionFunction implements Function {
    public final int caseId;

    public MixedColorReflectionFunction(int i) {
        this.caseId = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                return MaterialDynamicColors.R((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.u0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.w0((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.K((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.O((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.J((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.S0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.q0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
            case 14:
                // getDeclaredMethods lists only the methods declared on the class itself, not
                // inherited ones.
                return ((Class) obj).getDeclaredMethods();
            case 15:
                return Arrays.stream((Method[]) obj);
            case 16:
                // String.valueOf yields the text "null" for a null Class instead of throwing. Case
                // 17, by contrast, throws NullPointerException on a null Method.
                return String.valueOf((Class) obj);
            case 17:
                return ((Method) obj).toString();
            case 18:
                return MethodUtils.a((Integer) obj);
            // Case 19 and any unmatched number build the given ImmutableTable.Builder.
            default:
                return ((ImmutableTable.Builder) obj).build();
        }
    }
}
