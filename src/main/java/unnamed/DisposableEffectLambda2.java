/*
 * Stores a lifecycle owner and a mutable state. When run with a disposable effect scope, it passes
 * all three to one of two effect bodies chosen by kind and returns that body's result.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectLambda2 implements Function1 {
  @Override
  public Object invoke(final Object arg) {
      switch(kind) {
          case 0:
              return ActivitiesScreenKt.observeLifecycle(
                      owner,
                      state,
                      (DisposableEffectScope) arg
              );
          // Every kind other than 0, including negative values, runs the second body.
          default:
              return BackstackSafeContentKt.c(
                      owner,
                      state,
                      (DisposableEffectScope) arg
              );
      }
  }

  // Selects which disposable effect body is run.
  public final int kind;
  public final LifecycleOwner owner;
  public final MutableState state;

  public DisposableEffectLambda2(final LifecycleOwner owner, final MutableState state, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
  }

}
