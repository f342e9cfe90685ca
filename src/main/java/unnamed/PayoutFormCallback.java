/*
 * Adapts pairs of MutableState holders into one-argument callbacks for several screens: payout
 * account fields, group role toggles, payout export, login, media permission and child contact
 * fields. The variant fixed at construction picks the screen handler, and invoke casts the
 * incoming value to the type that handler takes. Both states are passed to each handler in the
 * same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayoutFormCallback implements Function1 {
  public final MutableState firstState;
  public final MutableState secondState;
  public final int variant;

  public PayoutFormCallback(MutableState firstState, MutableState secondState, int variant) {
    this.variant = variant;
    this.firstState = firstState;
    this.secondState = secondState;
  }

  /**
   * The value type must match the variant: 5 and 6 need a Boolean, which is unboxed and so must
   * not be null, 7 a Unit, 10 a Set, and all the others a String. Any other type makes the cast
   * throw ClassCastException.
   */
  @Override
  public final Object invoke(Object value) {
    // Values of 12 and above, and negatives, fall through to the email handler.
    switch(variant) {
      case 0:
        return CreatePayoutAccountFlow3ScreenKt.onAccountNumberChanged(this.firstState, this.secondState, (String)value);
      case 1:
        return CreatePayoutAccountFlow3ScreenKt.onSortCodeEntered(this.firstState, this.secondState, (String)value);
      case 2:
        return CreatePayoutAccountFlow3ScreenKt.onBsbChanged(this.firstState, this.secondState, (String)value);
      case 3:
        return CreatePayoutAccountFlow3ScreenKt.onTransitNumberChanged(this.firstState, this.secondState, (String)value);
      case 4:
        return CreatePayoutAccountFlow3ScreenKt.onInstitutionNumberChanged(this.firstState, this.secondState, (String)value);
      case 5:
        return EditGroupRoleScreenKt.setManageMembers(this.firstState, this.secondState, ((Boolean)value).booleanValue());
      case 6:
        return EditGroupRoleScreenKt.setManageAdmins(this.firstState, this.secondState, ((Boolean)value).booleanValue());
      case 7:
        return ExportPayoutsScreenKt.onExportSuccess(this.firstState, this.secondState, (Unit)value);
      case 8:
        return LoginScreenKt.onPasswordChanged(this.firstState, this.secondState, (String)value);
      case 9:
        return LoginScreenKt.onCallingCodeInput(this.firstState, this.secondState, (String)value);
      case 10:
        return SelectMediaLauncherKt.onCameraPermissionResult(this.firstState, this.secondState, (Set)value);
      case 11:
        return SignupGroupFlowEditChildContactScreenKt.onPhoneChanged(this.firstState, this.secondState, (String)value);
      default:
        return SignupGroupFlowEditChildContactScreenKt.onEmailChanged(this.firstState, this.secondState, (String)value);
    }
  }
}
