/*
 * Captures every argument of a NavigationEventHandlerKt call except the Composer and the trailing
 * int, and replays them on invoke. Kind 0 forwards to m and any other kind forwards to n. Both
 * receive the nine stored values in constructor order, followed by the Composer and the unboxed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationEventHandlerFunction2 implements Function2 {
  public final Function0 callbackA;

  public final Function0 callbackB;

  public final Function0 callbackC;

  public final Function0 callbackD;

  public final boolean enabled;

  public final boolean enabledSecondary;

  public final int kind;

  public final NavigationEventState state;

  public final int changed;

  public final int changedSecond;

  /**
   * The parameter order matches the order both targets take. Swapping two Function0 or two boolean
   * arguments at a call site would still compile but would wire them into the wrong slots.
   */
  public NavigationEventHandlerFunction2(NavigationEventState state, boolean enabled, Function0 callbackA, Function0 callbackB, boolean enabledSecondary, Function0 callbackC, Function0 callbackD, int changed, int changedSecond, int kind) {
    this.kind = kind;
    this.state = state;
    this.enabled = enabled;
    this.callbackA = callbackA;
    this.callbackB = callbackB;
    this.enabledSecondary = enabledSecondary;
    this.callbackC = callbackC;
    this.callbackD = callbackD;
    this.changed = changed;
    this.changedSecond = changedSecond;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    // The four callbacks are handed on, not invoked here.
    switch (this.kind) {
      default:
        return NavigationEventHandlerKt.n(this.state, this.enabled, this.callbackA, this.callbackB, this.enabledSecondary, this.callbackC, this.callbackD, this.changed, this.changedSecond, (Composer)composer, ((Integer)flags).intValue());
      case 0:
        break;
    } 
    return NavigationEventHandlerKt.m(this.state, this.enabled, this.callbackA, this.callbackB, this.enabledSecondary, this.callbackC, this.callbackD, this.changed, this.changedSecond, (Composer)composer, ((Integer)flags).intValue());
  }
}
