/*
 * Defers one of two static actions on a CreateEventFlowSelectBellenorTypeActivity as a no-argument
 * callback, holding the activity until invoke runs.
 */
package unnamed;

import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity;

import kotlin.jvm.functions.Function0;

public final class BellenorTypeActivityAction implements Function0 {
  public final CreateEventFlowSelectBellenorTypeActivity activity;
  public final int variant;

  public BellenorTypeActivityAction(CreateEventFlowSelectBellenorTypeActivity activity, int variant) {
    this.variant = variant;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Variant 0 runs the primary action, and every other variant, negatives included, runs the
    // secondary one. The handler's return value is passed back unchanged.
    switch(variant) {
      case 0:
        return CreateEventFlowSelectBellenorTypeActivity.runPrimaryAction(this.activity);
      default:
        return CreateEventFlowSelectBellenorTypeActivity.runSecondaryAction(this.activity);
    }
  }
}
