/*
 * Serves as both the success and failure callback for one membership request action. The Object
 * overload of invoke routes a successful result to one of two handlers chosen by caseIndex. The
 * Throwable overload ignores caseIndex and always passes the error to the same handler.
 */
package unnamed;

import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.MembershipRequestAction;

import kotlin.Unit;

public final class MembershipRequestCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
   // Selects which success handler is called.
   public final int caseIndex;
   public final MembershipRequestAction action;

   public MembershipRequestCallback(MembershipRequestAction action, int caseIndex) {
      this.caseIndex = caseIndex;
      this.action = action;
   }

   @Override
   public void invoke(Object result) {
      switch (this.caseIndex) {
         case 0:
            MembershipRequestAction.b(this.action, (Unit)result);
            break;
         default:
            // Any caseIndex other than 0 expects a MembershipAndMissingSponds result; a Unit here
            // would throw ClassCastException.
            MembershipRequestAction.f(this.action, (MembershipAndMissingSponds) result);
      }

   }

   @Override
   public void invoke(Throwable error) {
      MembershipRequestAction.e(this.action, error);
   }
}
