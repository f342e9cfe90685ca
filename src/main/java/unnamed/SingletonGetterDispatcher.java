/*
 * Exposes a fixed set of no-argument static getters as Function0 instances, one getter per
 * caseIndex value. Thirty getters are spread over six holder classes: nine from four screen
 * holders (indices 0 to 8), ten from a button holder (9 to 18) and eleven from an icon-button
 * holder (19 onward, including the default). invoke takes no input and keeps no state besides
 * caseIndex, so each call returns whatever the chosen getter returns.
 */
package unnamed;

import com.bellenor.compose.components.button.ComposableSingletons$BellenorButtonKt;
import com.bellenor.compose.components.button.ComposableSingletons$BellenorIconButtonKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowStartScreenKt;

import kotlin.jvm.functions.Function0;

public final class SingletonGetterDispatcher implements Function0 {
   // Selects which singleton accessor the invoke call is routed to.
   public final int caseIndex;

   /**
    * The constructor does no validation, so out-of-range values are accepted here and resolved by
    * the default branch.
    */
   public SingletonGetterDispatcher(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke() {
      // Index order does not follow the getter letters; for example, index 1 calls c and index 2
      // calls b. An index must be looked up in this switch rather than derived from a getter name.
      switch (this.caseIndex) {
         case 0:
            return ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt.a();
         case 1:
            return ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt.c();
         case 2:
            return ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt.b();
         case 3:
            return ComposableSingletons$SignupGroupFlowEditNameScreenKt.c();
         case 4:
            return ComposableSingletons$SignupGroupFlowEditNameScreenKt.a();
         case 5:
            return ComposableSingletons$SignupGroupFlowExistingMembersScreenKt.a();
         case 6:
            return ComposableSingletons$SignupGroupFlowExistingMembersScreenKt.b();
         case 7:
            return ComposableSingletons$SignupGroupFlowStartScreenKt.b();
         case 8:
            return ComposableSingletons$SignupGroupFlowStartScreenKt.a();
         case 9:
            // Callers depend on these exact numbers, so a new getter needs a fresh index;
            // renumbering existing cases would send old callers to different getters.
            return ComposableSingletons$BellenorButtonKt.j();
         case 10:
            return ComposableSingletons$BellenorButtonKt.c();
         case 11:
            return ComposableSingletons$BellenorButtonKt.h();
         case 12:
            return ComposableSingletons$BellenorButtonKt.g();
         case 13:
            return ComposableSingletons$BellenorButtonKt.p();
         case 14:
            return ComposableSingletons$BellenorButtonKt.v();
         case 15:
            return ComposableSingletons$BellenorButtonKt.t();
         case 16:
            return ComposableSingletons$BellenorButtonKt.i();
         case 17:
            return ComposableSingletons$BellenorButtonKt.n();
         case 18:
            return ComposableSingletons$BellenorButtonKt.d();
         case 19:
            // Indices 19 to 28 and the default all belong to the icon-button holder, which
            // therefore supplies eleven getters in total.
            return ComposableSingletons$BellenorIconButtonKt.n();
         case 20:
            return ComposableSingletons$BellenorIconButtonKt.c();
         case 21:
            return ComposableSingletons$BellenorIconButtonKt.i();
         case 22:
            return ComposableSingletons$BellenorIconButtonKt.a();
         case 23:
            return ComposableSingletons$BellenorIconButtonKt.e();
         case 24:
            return ComposableSingletons$BellenorIconButtonKt.k();
         case 25:
            return ComposableSingletons$BellenorIconButtonKt.d();
         case 26:
            return ComposableSingletons$BellenorIconButtonKt.j();
         case 27:
            return ComposableSingletons$BellenorIconButtonKt.h();
         case 28:
            return ComposableSingletons$BellenorIconButtonKt.o();
         // Catches every value outside 0–28, including negatives, so a bad index returns
         // BellenorIconButtonKt.m instead of failing.
         default:
            return ComposableSingletons$BellenorIconButtonKt.m();
      }
   }
}
