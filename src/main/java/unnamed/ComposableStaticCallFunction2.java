/*
 * Stores an argument, a boolean, an int and a selector, then on invoke chooses one of nine static
 * calls by the selector. It forwards the cast argument, the boolean, the int, the Composer and the
 * unboxed Integer flags. Two constructors accept the boolean and the argument in either order and
 * store identical state. This lets call sites whose parameter order differs share the class.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.verify.VerifyCodeHeaderKt;
import com.stripe.android.common.taptoadd.TapToAddCardDetailsAction;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthScreenKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;
import com.stripe.android.lpmfoundations.FormHeaderInformation;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.ui.PromoBadgeKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;

import kotlin.jvm.functions.Function2;

public final class ComposableStaticCallFunction2 implements Function2 {
  public final int changed;

  public final Object arg;

  public final boolean flag;

  public final int kind;

  /**
   * Fills the same four fields as the other constructor, so which constructor was used makes no
   * difference to invoke.
   */
  public ComposableStaticCallFunction2(boolean flag, Object arg, int changed, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.arg = arg;
    this.changed = changed;
  }

  public ComposableStaticCallFunction2(Object arg, boolean flag, int changed, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.flag = flag;
    this.changed = changed;
  }

  /**
   * In each forwarded call, the boolean and the argument follow the order of that target's
   * signature. The default, kind 5 and kind 4 branches pass the boolean first; all the others pass
   * the argument first.
   */
  @Override
  public final Object invoke(Object composer, Object flags) {
    int kind = this.kind, changed = this.changed;
    Object arg = this.arg;
    boolean flag = this.flag;
    switch (kind) {
      // Any kind other than 0 to 7 lands here and needs a FormHeaderInformation argument.
      default:
        return VerticalModeFormUIKt.a(flag, (FormHeaderInformation)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 7:
        // Kind 7 needs a String argument; a null one passes the cast unchanged.
        return VerifyCodeHeaderKt.recomposeTfaVerifyCodeHeader((String)arg, flag, changed, (Composer)composer, ((Integer)flags).intValue());
      case 6:
        return TapToAddCardDetailsAction.b((TapToAddCardDetailsAction)arg, flag, changed, (Composer)composer, ((Integer)flags).intValue());
      case 5:
        // Here the argument is itself a Function2; it is passed on without being invoked at this
        // point.
        return PromoBadgeKt.c(flag, (Function2)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 4:
        return PaymentMethodEmbeddedLayoutUIKt.m(flag, (ResolvableString)arg, changed, (Composer)composer, ((Integer)flags).intValue());
      case 3:
        return PartnerAuthScreenKt.a((FinancialConnectionsSessionManifest.Pane)arg, flag, changed, (Composer)composer, ((Integer)flags).intValue());
      case 2:
        return ManageScreenUIKt.e((DisplayableSavedPaymentMethod)arg, flag, changed, (Composer)composer, ((Integer)flags).intValue());
      case 1:
        return ExposedDropdownMenuDefaults.a((ExposedDropdownMenuDefaults)arg, flag, changed, (Composer)composer, ((Integer)flags).intValue());
      case 0:
        break;
    } 
    // Only kind 0 reaches this call.
    return CoreTextFieldKt.s((TextFieldSelectionManager)arg, flag, changed, (Composer)composer, ((Integer)flags).intValue());
  }
}
