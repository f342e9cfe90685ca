/*
 * Routes one value into a held SimpleTextFieldController through a Function1. Cases 0 and 1 take a
 * String and call two different helpers, and any other case takes a TextFieldState.
 */
package unnamed;

import com.stripe.android.uicore.elements.SimpleTextFieldController;
import com.stripe.android.uicore.elements.TextFieldState;

import kotlin.jvm.functions.Function1;

public final class TextFieldControllerCallback
    implements Function1 {
  public final int caseIndex;
  public final SimpleTextFieldController controller;

  public TextFieldControllerCallback(SimpleTextFieldController controller, int caseIndex) {
    this.caseIndex = caseIndex;
    this.controller = controller;
  }

  @Override
  public final Object invoke(Object value) {
    String text;
    // Case 0 falls through its empty label to the call after the switch; both String cases cast
    // value, so a non-String argument throws ClassCastException there.
    switch (this.caseIndex) {
      default: {
        return SimpleTextFieldController.b(this.controller, (TextFieldState)value);
      }
      case 1: {
        text = (String)value;
        return SimpleTextFieldController.a(this.controller, text);
      }
      case 0:
    }
    text = (String)value;
    return SimpleTextFieldController.f(this.controller, text);
  }
}
