/*
 * Packs the arguments of one of two composable bodies into a single Function4 object. Either body
 * can then be passed where a BoxScope content function is expected, one taking a scope, a
 * StartStopCallback, a Composer and a changed-flags value. Each constructor fixes caseIndex and
 * fills the shared fields. invoke then casts those fields back to the types the chosen body needs
 * and forwards the four call-time arguments after them.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.TipMembersStep1ScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class BoxScopeContentLambda
    implements Function4 {
  /**
   * Chooses the target in invoke: 0 for the name-fields column, 1 for the tip-members body; only
   * the constructors set it, the first to 0 and the second to 1.
   */
  public final int caseIndex;
  /**
   * The generic fields hold different types per case, e.g. primary is a FocusRequester in case 0
   * and a Group in case 1, so each constructor must store its values where the matching call in
   * invoke casts them.
   */
  public final Object primary;
  public final Object secondary;
  public final Function1 transform;
  public final Object tertiary;
  public final Object quaternary;
  public final Function1 onChange;
  public final boolean enabled;

  public BoxScopeContentLambda(FocusRequester focusRequester, String secondary, Function1 transform, Function0 tertiary, String quaternary, Function1 onChange, boolean enabled) {
    this.caseIndex = 0;
    this.primary = focusRequester;
    this.secondary = secondary;
    this.transform = transform;
    this.tertiary = tertiary;
    this.quaternary = quaternary;
    this.onChange = onChange;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke(Object scope, Object callback, Object composer, Object changed) {
    // Any value other than 0 takes the default branch; case 0 falls through its empty label to the
    // nameFieldsColumn call after the switch.
    switch (this.caseIndex) {
      default: {
        // tertiary is cast to State here because the second constructor stores secondState in it;
        // a field holding another type would make this cast throw ClassCastException.
        return TipMembersStep1ScreenKt.tipMembersStep1Body(this.transform, this.onChange, (Group)this.primary, (State)this.secondary, (BellenorRoute.TipMembersStep1)this.quaternary, this.enabled, (State)this.tertiary, (BoxScope)scope, (StartStopCallback)callback, (Composer)composer, (int)changed);
      }
      case 0:
    }
    return SignupGroupFlowEditNameScreenKt.nameFieldsColumn((FocusRequester)this.primary, (String)this.secondary, this.transform, (Function0)this.tertiary, (String)this.quaternary, this.onChange, this.enabled, (BoxScope)scope, (StartStopCallback)callback, (Composer)composer, (int)changed);
  }

  /**
   * Builds case 1; secondary and tertiary carry the two State values, and quaternary carries the
   * route.
   */
  public BoxScopeContentLambda(Function1 transform, Function1 onChange, Group group, State state, BellenorRoute.TipMembersStep1 route, boolean enabled, State secondState) {
    this.caseIndex = 1;
    this.transform = transform;
    this.onChange = onChange;
    this.primary = group;
    this.secondary = state;
    this.quaternary = route;
    this.enabled = enabled;
    this.tertiary = secondState;
  }
}
