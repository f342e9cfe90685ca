/*
 * Wraps a Transition so that one of two TransitionKt functions can be called later with a
 * DisposableEffectScope. Kind 0 selects i and any other value selects f.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionEffectFunction1 implements Function1 {
  public final int kind;

  public final Transition transition;

  public TransitionEffectFunction1(Transition transition, int kind) {
    this.kind = kind;
    this.transition = transition;
  }

  @Override
  public final Object invoke(Object scope) {
    // The test is against zero rather than a switch, so every nonzero kind, negatives included,
    // goes to f.
    if (this.kind != 0)
      return TransitionKt.f(this.transition, (DisposableEffectScope)scope); 
    return TransitionKt.i(this.transition, (DisposableEffectScope)scope);
  }
}
