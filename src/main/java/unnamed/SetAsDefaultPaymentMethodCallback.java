/*
 * Wraps a SetAsDefaultPaymentMethodElement in a Function1 that feeds one incoming value to one of
 * two static helpers on it. Case 0 expects a FormFieldEntry and any other case expects a Boolean.
 */
package unnamed;

import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement;
import com.stripe.android.uicore.forms.FormFieldEntry;

import kotlin.jvm.functions.Function1;

public final class SetAsDefaultPaymentMethodCallback
    implements Function1 {
  /**
   * Decides both the helper called and the cast applied to value, so pairing a case with the wrong
   * value type throws ClassCastException.
   */
  public final int caseIndex;
  public final SetAsDefaultPaymentMethodElement element;

  public SetAsDefaultPaymentMethodCallback(SetAsDefaultPaymentMethodElement element, int caseIndex) {
    this.caseIndex = caseIndex;
    this.element = element;
  }

  @Override
  public final Object invoke(Object value) {
    Boolean checked;
    switch (this.caseIndex) {
      default: {
        checked = (Boolean)value;
        return SetAsDefaultPaymentMethodElement.b(this.element, checked);
      }
      case 0:
    }
    return SetAsDefaultPaymentMethodElement.a(this.element, (FormFieldEntry)value);
  }
}
