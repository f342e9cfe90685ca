/*
 * Holds a fragment and, when invoked with no arguments, passes it to one of three factory calls
 * picked by kind, returning what that call returns.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.stripe.android.customersheet.CustomerSheet;
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory;

import kotlin.jvm.functions.Function0;

public final class PaymentSheetFragmentAction implements Function0 {
  @Override
  public Object invoke() {
      switch(kind) {
          case 0:
              return ((CustomerSheet.Companion) null).a(fragment);

          case 1:
              return ((CustomerSheet.Companion) null).c(fragment);

          case 2:
          // Kind 2 and every value outside 0 to 2 create the result through the flow controller
          // factory.
          default:
              return FlowControllerFactory.b(fragment);
      }
  }

  // Selects which factory is called with the fragment.
  public final int kind;
  public final Fragment fragment;

  public PaymentSheetFragmentAction(final Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
  }
}
