/*
 * Stores the arguments for one of two composable calls, a text field on a networking signup screen
 * or an Intercom text attribute view, and runs that call when given a Composer and a changed
 * value. Each constructor fixes its variant and decides what the two Object slots hold, and invoke
 * casts them back.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.uicore.elements.TextFieldController;

import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldDispatcher implements Function2 {
  public final boolean firstFlag;
  public final Object first;
  public final boolean secondFlag;
  public final boolean thirdFlag;
  public final Object second;
  public final int changedFlags;
  public final int variant;

  /**
   * Variant 0 stores the TextFieldController in first and the FocusRequester in second, the order
   * case 0 passes them on.
   */
  public TextFieldDispatcher(boolean firstFlag, TextFieldController controller, boolean secondFlag, boolean thirdFlag, FocusRequester focusRequester, int changedFlags) {
    this.variant = 0;
    this.firstFlag = firstFlag;
    this.first = controller;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.second = focusRequester;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Only the two constructors set the variant, to 0 or 1, so the default branch always means
    // variant 1.
    switch(variant) {
      case 0:
        return NetworkingLinkSignupScreenKt.r(this.firstFlag, (TextFieldController)this.first, this.secondFlag, this.thirdFlag, (FocusRequester)this.second, changedFlags, (Composer)composer, (int)changed);
      default:
        return TextAttributeCollectorKt.a(this.firstFlag, this.secondFlag, this.thirdFlag, (CornerBasedShape)this.first, (Function0)this.second, changedFlags, (Composer)composer, (int)changed);
    }
  }

  /**
   * Variant 1 reuses first for a CornerBasedShape and second for a Function0, so the slot types
   * depend on which constructor built the object.
   */
  public TextFieldDispatcher(boolean firstFlag, boolean secondFlag, boolean thirdFlag, CornerBasedShape shape, Function0 action, int changedFlags) {
    this.variant = 1;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.first = shape;
    this.second = action;
    this.changedFlags = changedFlags;
  }
}
