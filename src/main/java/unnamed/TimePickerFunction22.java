/*
 * Holds the arguments for one of two TimePickerKt calls and replays them when invoked with a
 * Composer and a boxed Integer. Kind 0 selects J and any other kind selects I. Both receive state,
 * modifier, colors, enabled and the two stored ints in that order, then the Composer and the
 * unboxed flags; the stored values never change between calls.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerFunction22 implements Function2 {
  public final TimePickerColors colors;

  public final boolean enabled;

  public final int kind;

  public final Modifier modifier;

  public final AnalogTimePickerState state;

  public final int changedFirst;

  public final int changedSecond;

  /**
   * The parameter order, rather than the field declaration order, is the order in which both
   * targets take these values.
   */
  public TimePickerFunction22(AnalogTimePickerState state, Modifier modifier, TimePickerColors colors, boolean enabled, int changedFirst, int changedSecond, int kind) {
    this.kind = kind;
    this.state = state;
    this.modifier = modifier;
    this.colors = colors;
    this.enabled = enabled;
    this.changedFirst = changedFirst;
    this.changedSecond = changedSecond;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    switch (this.kind) {
      default:
        return TimePickerKt.I(this.state, this.modifier, this.colors, this.enabled, this.changedFirst, this.changedSecond, (Composer)composer, ((Integer)flags).intValue());
      case 0:
        break;
    } 
    return TimePickerKt.J(this.state, this.modifier, this.colors, this.enabled, this.changedFirst, this.changedSecond, (Composer)composer, ((Integer)flags).intValue());
  }
}
