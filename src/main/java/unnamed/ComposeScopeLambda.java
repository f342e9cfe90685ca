/*
 * Packs three unrelated three-argument callbacks into one Function3, each capturing a boolean and
 * two further values. Each constructor fixes its own mode, so only 0, 1 and 2 ever occur. Mode 0
 * calls bypassChatAgeLimitSection with a ColumnScope, mode 1 runs a measure step over a
 * MeasureScope, Measurable and Constraints, and mode 2 calls PaymentSheetScreenKt.i with an
 * AnimatedVisibilityScope. The state and mutableState fields are cast back per mode, so they must
 * still hold the types that the matching constructor stored.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposeScopeLambda implements Function3 {
  public final boolean flag;
  public final MutableState mutableState;
  /**
   * Holds a Group in mode 0, a MutableIntState in mode 1 and a State in mode 2; typing it as
   * Object lets one field serve all three.
   */
  public final Object state;
  public final int mode;

  public ComposeScopeLambda(MutableState mutableState, boolean flag, State state) {
    this.mode = 2;
    this.mutableState = mutableState;
    this.flag = flag;
    this.state = state;
  }

  public ComposeScopeLambda(Group group, boolean flag, MutableState mutableState) {
    this.mode = 0;
    this.state = group;
    this.flag = flag;
    this.mutableState = mutableState;
  }

  /**
   * Stores the second MutableIntState in the MutableState-typed field, and invoke casts it back to
   * MutableIntState for mode 1.
   */
  public ComposeScopeLambda(boolean flag, MutableIntState mutableIntState, MutableIntState mutableIntState2) {
    this.mode = 1;
    this.flag = flag;
    this.state = mutableIntState;
    this.mutableState = mutableIntState2;
  }

  @Override // kotlin.jvm.functions.Function3
  public final Object invoke(Object scopeArg, Object secondArg, Object thirdArg) {
    int mode = this.mode;
    Object captured = this.state;
    switch (mode) {
      case 0:
        Group group = (Group) captured;
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) secondArg;
        int intValue = ((Integer) thirdArg).intValue();
        return EditGroupRoleScreenKt.bypassChatAgeLimitSection(group, this.flag, this.mutableState, columnScope, composer, intValue);
      case 1:
        MutableIntState mutableIntState = (MutableIntState) captured;
        MutableIntState mutableIntState2 = (MutableIntState) this.mutableState;
        // In mode 1 the three arguments are measure inputs rather than a Composer and changed
        // flags, so the argument types differ from those of the other two modes.
        MeasureScope measureScope = (MeasureScope) scopeArg;
        Measurable measurable = (Measurable) secondArg;
        Constraints constraints = (Constraints) thirdArg;
        return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.h(this.flag, mutableIntState, mutableIntState2, measureScope, measurable, constraints);
      default:
        State state = (State) captured;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer2 = (Composer) secondArg;
        int intValue2 = ((Integer) thirdArg).intValue();
        return PaymentSheetScreenKt.i(this.mutableState, this.flag, state, animatedVisibilityScope, composer2, intValue2);
    }
  }
}
