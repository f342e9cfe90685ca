/*
 * Bundles nine unrelated no-argument actions into one Function0. Up to seven captured values sit
 * in positionally named Object slots, and when invoked they are cast back and handed to the static
 * function chosen by mode. The slot names carry no fixed meaning: which slot holds which value
 * depends on the constructor. invoke reads the slots in a per-mode order so that each callee gets
 * its arguments in its own parameter order. Modes 2, 3, 4 and 6 have dedicated constructors that
 * fix the mode, while the two generic constructors take the mode as an argument.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaFormat;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelStoreOwner;

import com.otaliastudios.transcoder.internal.Codecs;
import com.otaliastudios.transcoder.internal.pipeline.PipelinesKt;
import com.otaliastudios.transcoder.resample.AudioResampler;
import com.otaliastudios.transcoder.sink.DataSink;
import com.otaliastudios.transcoder.source.DataSource;
import com.otaliastudios.transcoder.stretch.AudioStretcher;
import com.otaliastudios.transcoder.time.TimeInterpolator;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.DeleteAccountViewModel;
import com.bellenor.vm.validate.BaseVerifyCodeViewModel;
import com.stripe.android.uicore.utils.StateFlowsKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.flow.StateFlow;

public final class DeferredScreenThunk implements Function0 {
  /**
   * The slots are untyped because one slot holds a view model in one mode, a function in another
   * and a DataSource in a third. A value of the wrong runtime type for the mode fails with
   * ClassCastException only when invoke runs, not at construction.
   */
  public final Object first;
  public final Object fifth;
  public final Object fourth;
  public final int mode;
  public final Object second;
  public final Object seventh;
  public final Object sixth;
  public final Object third;

  /**
   * The parameter order first, fourth, fifth, third, sixth, seventh, second matches the argument
   * order invoke uses in mode 1 and in modes above 7, so callee arguments pass straight through.
   * The last value must be a MutableState.
   */
  public DeferredScreenThunk(Object first, Object fourth, Object fifth, Object third, Object sixth, Object seventh, MutableState second, int mode) {
    this.mode = mode;
    this.first = first;
    this.fourth = fourth;
    this.fifth = fifth;
    this.third = third;
    this.sixth = sixth;
    this.seventh = seventh;
    this.second = second;
  }

  /**
   * Fixes mode 2. The six MutableState arguments go into second through seventh in order, and
   * invoke passes them back in that same order after the route.
   */
  public DeferredScreenThunk(BellenorRoute.CreateAccountStep1 createAccountStep1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
    this.mode = 2;
    this.first = createAccountStep1;
    this.second = mutableState;
    this.third = mutableState2;
    this.fourth = mutableState3;
    this.fifth = mutableState4;
    this.sixth = mutableState5;
    this.seventh = mutableState6;
  }

  /**
   * Fixes mode 3. The StartStopCallback goes into fifth and the Context into sixth. invoke reads
   * first, fifth, second, third, fourth, sixth, seventh, which restores exactly this parameter
   * order for onConfirmDeleteClicked.
   */
  public DeferredScreenThunk(DeleteAccountViewModel deleteAccountViewModel, StartStopCallback startStopCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Context context, MutableState mutableState4) {
    this.mode = 3;
    this.first = deleteAccountViewModel;
    this.fifth = startStopCallback;
    this.second = mutableState;
    this.third = mutableState2;
    this.fourth = mutableState3;
    this.sixth = context;
    this.seventh = mutableState4;
  }

  /**
   * Fixes mode 4. The State is stored in sixth and the last MutableState in seventh, and invoke
   * passes seventh before sixth, so the callee still gets all MutableStates first and the State
   * last.
   */
  public DeferredScreenThunk(EditableCustomMemberFieldDef editableCustomMemberFieldDef, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, State state) {
    this.mode = 4;
    this.first = editableCustomMemberFieldDef;
    this.second = mutableState;
    this.third = mutableState2;
    this.fourth = mutableState3;
    this.fifth = mutableState4;
    this.seventh = mutableState5;
    this.sixth = state;
  }

  /**
   * Fixes mode 6. The String goes to fourth and the Function1 to third. invoke reads first,
   * fourth, third, seventh, fifth, second, sixth, which gives applyPayoutSchedule the schedule,
   * string, function, view model, callback, MutableState and State in this constructor's order.
   */
  public DeferredScreenThunk(PayoutSchedule payoutSchedule, String str, Function1 function1, PrivatePayoutAccountViewModel privatePayoutAccountViewModel, StartStopCallback startStopCallback, MutableState mutableState, State state) {
    this.mode = 6;
    this.first = payoutSchedule;
    this.fourth = str;
    this.third = function1;
    this.seventh = privatePayoutAccountViewModel;
    this.fifth = startStopCallback;
    this.second = mutableState;
    this.sixth = state;
  }

  /**
   * The parameter order first, fourth, fifth, second, third, sixth, seventh matches the argument
   * order invoke uses in modes 0, 5 and 7. Unlike the other generic constructor, it accepts any
   * type for second.
   */
  public DeferredScreenThunk(Object first, Object fourth, Object fifth, Object second, Object third, Object sixth, Object seventh, int mode) {
    this.mode = mode;
    this.first = first;
    this.fourth = fourth;
    this.fifth = fifth;
    this.second = second;
    this.third = third;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int mode = this.mode;
    Object second = this.second;
    Object seventh = this.seventh;
    Object sixth = this.sixth;
    Object third = this.third;
    Object fifth = this.fifth;
    Object fourth = this.fourth;
    Object first = this.first;
    switch (mode) {
      case 0:
        return BaseVerifyCodeScreenKt.verifyCode((BaseVerifyCodeViewModel) first, (UserIdentifier) fourth, (StartStopCallback) fifth, (MutableState) second, (MutableState) third, (State) sixth, (State) seventh);
      case 1:
        return CameraInputButtonKt.e((Function0) first, (Context) fourth, (ManagedActivityResultLauncher) fifth, (CameraInputType) third, (String) sixth, (ManagedActivityResultLauncher) seventh, (MutableState) second);
      case 2:
        return CreateAccountStep1ScreenKt.updateRequiredFieldsValid((BellenorRoute.CreateAccountStep1) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, (MutableState) sixth, (MutableState) seventh);
      case 3:
        return DeleteAccountConfirmScreenKt.onConfirmDeleteClicked((DeleteAccountViewModel) first, (StartStopCallback) fifth, (MutableState) second, (MutableState) third, (MutableState) fourth, (Context) sixth, (MutableState) seventh);
      case 4:
        return EditCustomMemberFieldScreenKt.handleBackPressed((EditableCustomMemberFieldDef) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, (MutableState) seventh, (State) sixth);
      case 5:
        return PipelinesKt.a((DataSource) first, (TimeInterpolator) fourth, (AudioStretcher) fifth, (AudioResampler) second, (MediaFormat) third, (Codecs) sixth, (DataSink) seventh);
      case 6:
        return SelectPayoutScheduleScreenKt.applyPayoutSchedule((PayoutSchedule) first, (String) fourth, (Function1) third, (PrivatePayoutAccountViewModel) seventh, (StartStopCallback) fifth, (MutableState) second, (State) sixth);
      case 7:
        return StateFlowsKt.c((Function6) first, (StateFlow) fourth, (StateFlow) fifth, (StateFlow) second, (StateFlow) third, (StateFlow) sixth, (StateFlow) seventh);
      // Every mode above 7, and any negative mode, ends up in generateSignupLink.
      default:
        return ViewMembershipProfileScreenKt.generateSignupLink((String) first, (ViewModelStoreOwner) fourth, (StartStopCallback) fifth, (Resources) third, (Context) sixth, (String) seventh, (MutableState) second);
    }
  }
}
