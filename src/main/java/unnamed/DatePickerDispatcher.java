/*
 * Holds the arguments for one of three composable calls, two picker-defaults helpers and a polling
 * screen, and replays them with a Composer and a changed value. The shared fields carry a target
 * object, an int, a Modifier, a long and two flag ints. The variant picks which callee reads them
 * and what type the target must be.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatePickerDispatcher implements Function2 {
  public final Object target;
  public final int number;
  public final Modifier modifier;
  public final long timeValue;
  public final int changedFlags;
  public final int defaultFlags;
  public final int variant;

  /**
   * The caller chooses the variant. Variant 0 expects a DatePickerDefaults target and 1 a
   * DateRangePickerDefaults, while any other value makes target a Function0 for the polling call.
   */
  public DatePickerDispatcher(Object target, int number, Modifier modifier, long timeValue, int changedFlags, int defaultFlags, int variant) {
    this.variant = variant;
    this.target = target;
    this.number = number;
    this.modifier = modifier;
    this.timeValue = timeValue;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Always sets variant 2, where the long is the callee's first argument and target holds the
   * action.
   */
  public DatePickerDispatcher(long timeValue, Function0 action, Modifier modifier, int number, int changedFlags, int defaultFlags) {
    this.variant = 2;
    this.timeValue = timeValue;
    this.target = action;
    this.modifier = modifier;
    this.number = number;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Values other than 0 and 1, including negatives, all reach the polling call.
    switch(variant) {
      case 0:
        return DatePickerDefaults.c((DatePickerDefaults)this.target, this.number, this.modifier, this.timeValue, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      case 1:
        return DateRangePickerDefaults.a((DateRangePickerDefaults)this.target, this.number, this.modifier, this.timeValue, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      default:
        return PollingScreenKt.d(this.timeValue, (Function0)this.target, this.modifier, this.number, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
    }
  }
}
