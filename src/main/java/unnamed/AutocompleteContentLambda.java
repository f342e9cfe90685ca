/*
 * Adapts one of two static AutocompleteActivity functions to the two-argument Function2 shape, so
 * that one class serves both. The activity and the appearance context are captured at
 * construction. They are passed on unchanged, together with the Composer and int supplied at call
 * time, and the mode alone picks the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;

import kotlin.jvm.functions.Function2;

public final class AutocompleteContentLambda implements Function2 {
  public final AutocompleteActivity activity;
  public final AutocompleteAppearanceContext appearanceContext;
  public final int mode;

  public AutocompleteContentLambda(AutocompleteActivity autocompleteActivity, AutocompleteAppearanceContext autocompleteAppearanceContext, int mode) {
    this.mode = mode;
    this.activity = autocompleteActivity;
    this.appearanceContext = autocompleteAppearanceContext;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    int mode = this.mode;
    AutocompleteAppearanceContext autocompleteAppearanceContext = this.appearanceContext;
    AutocompleteActivity autocompleteActivity = this.activity;
    Composer composer = (Composer) composerArg;
    // The second argument must be a non-null Integer: unboxing null throws NullPointerException,
    // and any other type throws ClassCastException.
    int intValue = ((Integer) changedArg).intValue();
    switch (mode) {
      case 0:
        return AutocompleteActivity.r(autocompleteActivity, autocompleteAppearanceContext, composer, intValue);
      // Any mode other than 0, negative values included, ends up in w.
      default:
        return AutocompleteActivity.w(autocompleteActivity, autocompleteAppearanceContext, composer, intValue);
    }
  }
}
