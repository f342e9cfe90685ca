/*
 * Turns a DrawerState and a CoroutineScope into a no-argument callback that passes both to one of
 * two static NavigationDrawerKt routines, chosen by the variant.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerStateAction implements Function0 {
  public final DrawerState drawerState;
  public final CoroutineScope scope;
  public final int variant;

  public DrawerStateAction(DrawerState drawerState, CoroutineScope scope, int variant) {
    this.variant = variant;
    this.drawerState = drawerState;
    this.scope = scope;
  }

  @Override
  public final Object invoke() {
    // Variant 0 selects r and any other value selects v. Both receive the same drawer state and
    // scope, and their result is returned unchanged.
    switch(variant) {
      case 0:
        return NavigationDrawerKt.r(this.drawerState, this.scope);
      default:
        return NavigationDrawerKt.v(this.drawerState, this.scope);
    }
  }
}
