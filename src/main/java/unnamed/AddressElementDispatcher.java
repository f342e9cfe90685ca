/*
 * Binds a NavHostController and an AddressElementActivity into a composable callback that takes a
 * Composer and changed flags. The variant fixed at construction selects which of two static
 * AddressElementActivity routines gets them when the callback runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.jvm.functions.Function2;

public final class AddressElementDispatcher implements Function2 {
  public final NavHostController navController;
  public final AddressElementActivity activity;
  public final int variant;

  public AddressElementDispatcher(NavHostController navController, AddressElementActivity activity, int variant) {
    this.variant = variant;
    this.navController = navController;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Variant 0 goes to y, and any other value, not only 1, falls to q. Both receive the same
    // controller and activity.
    switch(variant) {
      case 0:
        return AddressElementActivity.y(this.navController, this.activity, (Composer)composer, (int)changed);
      default:
        return AddressElementActivity.q(this.navController, this.activity, (Composer)composer, (int)changed);
    }
  }
}
