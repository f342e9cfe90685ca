/*
 * Turns one of two static BottomSheetNavigator functions into a one-argument Function1 over a
 * NavBackStackEntry, capturing the navigator and a Compose State up front. The mode given at
 * construction picks d for 0 and f for any other value. The argument must be a NavBackStackEntry,
 * or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.financialconnections.navigation.bottomsheet.BottomSheetNavigator;

import kotlin.jvm.functions.Function1;

public final class BottomSheetNavigatorAction implements Function1 {
  public final BottomSheetNavigator navigator;
  public final int mode;
  public final State state;

  public BottomSheetNavigatorAction(BottomSheetNavigator bottomSheetNavigator, State state, int mode) {
    this.mode = mode;
    this.navigator = bottomSheetNavigator;
    this.state = state;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object entryArg) {
    int mode = this.mode;
    State state = this.state;
    BottomSheetNavigator bottomSheetNavigator = this.navigator;
    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
    switch (mode) {
      case 0:
        return BottomSheetNavigator.d(bottomSheetNavigator, state, navBackStackEntry);
      default:
        return BottomSheetNavigator.f(bottomSheetNavigator, state, navBackStackEntry);
    }
  }
}
