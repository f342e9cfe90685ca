/*
 * Forwards each value given to this one-argument function, together with the captured
 * MediatorLiveData, to one of two Transformations helpers chosen by the variant.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.Transformations$switchMap$2;

import kotlin.jvm.functions.Function1;

public final class LiveDataSwitchMapFunction implements Function1 {
  public final MediatorLiveData mediator;
  public final int variant;

  public LiveDataSwitchMapFunction(MediatorLiveData mediator, int variant) {
    this.variant = variant;
    this.mediator = mediator;
  }

  @Override
  public final Object invoke(Object value) {
    // Variant 0 calls Transformations.e and every other variant calls the switchMap helper. Both
    // receive the same mediator.
    switch(variant) {
      case 0:
        return Transformations.e(this.mediator, value);
      default:
        return Transformations$switchMap$2.a(this.mediator, value);
    }
  }
}
