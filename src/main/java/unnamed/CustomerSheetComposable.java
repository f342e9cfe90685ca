/*
 * Binds a CustomerSheetActivity to a two-argument function that takes a Composer and an Integer.
 * The function passes the activity and both arguments to one of three CustomerSheetActivity
 * methods, picked by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.customersheet.CustomerSheetActivity;

import kotlin.jvm.functions.Function2;

public final class CustomerSheetComposable implements Function2 {
  // Selects which target the call is forwarded to.
  public final int kind;
  public final CustomerSheetActivity activity;

  public CustomerSheetComposable(CustomerSheetActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch (kind) {
      case 0: return CustomerSheetActivity.y(activity, (Composer) arg0, (Integer) arg1);
      case 1: return CustomerSheetActivity.t(activity, (Composer) arg0, (Integer) arg1);
      // Every kind other than 0 and 1 selects method s.
      default: return CustomerSheetActivity.s(activity, (Composer) arg0, (Integer) arg1);
    }
  }
}
