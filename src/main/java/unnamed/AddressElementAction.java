/*
 * Defers one of five static calls on an address element activity until invoke runs; kind picks the
 * call, and its result is returned unchanged.
 */
package unnamed;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.jvm.functions.Function0;

public final class AddressElementAction implements Function0 {
  @Override
  public Object invoke() {
      switch(kind) {
          case 0:
              return AddressElementActivity.v(activity);

          case 1:
              return AddressElementActivity.B(activity);

          case 2:
              return AddressElementActivity.o(activity);

          case 3:
              return AddressElementActivity.s(activity);

          case 4:
          // Kind 4 and any value not listed, such as -1 or 7, end here, so invoke always returns a
          // result.
          default:
              return AddressElementActivity.z(activity);
      }
  }

  // Selects which activity callback is run.
  public final int kind;
  public final AddressElementActivity activity;

  public AddressElementAction(final AddressElementActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;

  }

}
