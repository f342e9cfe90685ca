/*
 * Turns one of fourteen color lookups into a java.util.function.Function that maps a DynamicScheme
 * to a result, using the MaterialDynamicColors instance captured at construction. caseIndex, set
 * once, picks the lookup. Thirteen branches call static helpers that receive the instance and the
 * scheme; the last calls highestSurface on the instance directly.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
   // Selects which color lookup is applied to the scheme.
   public final int caseIndex;
   public final MaterialDynamicColors colors;

   public DynamicColorFunction2(MaterialDynamicColors colors, int caseIndex) {
      this.caseIndex = caseIndex;
      this.colors = colors;
   }

   @Override
   public final Object apply(Object scheme) {
      switch (this.caseIndex) {
         case 0:
            return MaterialDynamicColors.e1(this.colors, (DynamicScheme)scheme);
         case 1:
            return MaterialDynamicColors.I(this.colors, (DynamicScheme)scheme);
         case 2:
            return MaterialDynamicColors.p1(this.colors, (DynamicScheme)scheme);
         case 3:
            return MaterialDynamicColors.u1(this.colors, (DynamicScheme)scheme);
         case 4:
            return MaterialDynamicColors.h(this.colors, (DynamicScheme)scheme);
         case 5:
            return MaterialDynamicColors.J1(this.colors, (DynamicScheme)scheme);
         case 6:
            return MaterialDynamicColors.B0(this.colors, (DynamicScheme)scheme);
         case 7:
            return MaterialDynamicColors.f1(this.colors, (DynamicScheme)scheme);
         case 8:
            return MaterialDynamicColors.t0(this.colors, (DynamicScheme)scheme);
         case 9:
            return MaterialDynamicColors.a(this.colors, (DynamicScheme)scheme);
         case 10:
            return MaterialDynamicColors.f(this.colors, (DynamicScheme)scheme);
         case 11:
            return MaterialDynamicColors.Q(this.colors, (DynamicScheme)scheme);
         case 12:
            return MaterialDynamicColors.z0(this.colors, (DynamicScheme)scheme);
         // Any caseIndex above 12 or below 0 resolves to highestSurface rather than failing.
         default:
            return this.colors.highestSurface((DynamicScheme)scheme);
      }
   }
}
