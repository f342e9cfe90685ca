/*
 * Packs a modifier, two longs and two ints into one two-argument function object, which a Compose
 * caller can invoke later with a Composer and a changed-flags integer. The constructor fixes the
 * captured values and caseIndex. invoke forwards the values unchanged, in the same order, to one
 * of three functions chosen by caseIndex.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSizeDispatcher implements Function2 {
   // Selects which composable the invoke call is routed to.
   public final int caseIndex;
   public final long firstLong;
   public final int firstInt;
   public final Modifier modifier;
   public final int secondInt;
   public final long secondLong;

   /**
    * All six values are final and set once here, so repeated invocations of one instance always
    * replay identical arguments.
    */
   public ComposeSizeDispatcher(Modifier modifier, long firstLong, long secondLong, int firstInt, int secondInt, int caseIndex) {
      this.caseIndex = caseIndex;
      this.modifier = modifier;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Each branch unboxes the second argument through an Integer cast, so it must be a non-null
      // Integer; null throws NullPointerException and any other type throws ClassCastException.
      switch (this.caseIndex) {
         case 0:
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return ConsentLogoHeaderKt.b(this.modifier, this.firstLong, this.secondLong, this.firstInt, this.secondInt, composer, changed);
         case 1:
            composer = (Composer)composerArg;
            changed = (Integer)changedArg;
            return ProgressIndicatorKt.o(this.modifier, this.firstLong, this.secondLong, this.firstInt, this.secondInt, composer, changed);
         // Any caseIndex other than 0 or 1, including negatives, lands here and calls the
         // material3 progress indicator function instead of failing.
         default:
            composer = (Composer)composerArg;
            changed = (Integer)changedArg;
            return androidx.compose.material3.ProgressIndicatorKt.A(this.modifier, this.firstLong, this.secondLong, this.firstInt, this.secondInt, composer, changed);
      }
   }
}
