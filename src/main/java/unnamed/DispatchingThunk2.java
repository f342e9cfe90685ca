/*
 * Gathers seventeen unrelated no-argument actions into a single Function0, each needing one
 * boolean and two further values. The boolean and the two Object slots are captured at
 * construction, and on invoke they are cast to the types that the mode's static target expects.
 * Most targets take the boolean first, but modes 8, 10, 11, 13, 14 and 15 take it last. The two
 * constructors mirror those two orders while storing the values in the same fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.data.database.model.DbPostWithRelations;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.UsBankAccountFormArgumentsKtxKt;
import com.stripe.android.uicore.elements.SelectorKt;
import com.stripe.android.uicore.elements.TextFieldIcon;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class DispatchingThunk2 implements Function0 {
  /**
   * first and second hold different types per mode, for example a BackdropScaffoldState and a
   * CoroutineScope in mode 0, or a repository and a String in mode 13. A mismatch only shows as
   * ClassCastException when invoke runs.
   */
  public final Object first;
  public final boolean flag;
  public final int mode;
  public final Object second;

  /**
   * The argument order matches the targets that take the boolean last. For example, mode 10 calls
   * runSaveApiPost with the repository, the post and then the flag.
   */
  public DispatchingThunk2(Object first, Object second, boolean flag, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.flag = flag;
  }

  /**
   * The argument order matches the targets that take the boolean first. The stored fields are the
   * same as with the other constructor, so either constructor yields the same behaviour for a
   * given mode.
   */
  public DispatchingThunk2(boolean flag, Object first, Object second, int mode) {
    this.mode = mode;
    this.flag = flag;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int mode = this.mode;
    Object second = this.second;
    Object first = this.first;
    boolean flag = this.flag;
    switch (mode) {
      case 0:
        return BackdropScaffoldKt.q(flag, (BackdropScaffoldState) first, (CoroutineScope) second);
      case 1:
        return BaseVerifyCodeScreenKt.tickCountdown(flag, (MutableIntState) first, (MutableState) second);
      case 2:
        return ButtonKt.h(flag, (View) first, (Function0) second);
      case 3:
        // Modes 3 and 4 both call DrawerKt, with a BottomDrawerState and an
        // androidx.compose.material DrawerState respectively. Mode 9 casts to the material3
        // DrawerState, a different type, so the slot's type must match the mode exactly.
        return DrawerKt.p(flag, (BottomDrawerState) first, (CoroutineScope) second);
      case 4:
        return DrawerKt.g(flag, (DrawerState) first, (CoroutineScope) second);
      case 5:
        return EditCustomMemberFieldScreenKt.updateFieldState(flag, (Context) first, (MutableState) second);
      case 6:
        return EditPayoutExtraOwnerScreenKt.dismissActiveOwner(flag, (EditingPayoutAccountViewModel) first, (Function0) second);
      case 7:
        return MultipleChoiceQuestionKt.b(flag, (Answer) first, (Function1) second);
      case 8:
        return NavController.NavControllerNavigatorState.b((NavController.NavControllerNavigatorState) first, (NavBackStackEntry) second, flag);
      case 9:
        return NavigationDrawerKt.a(flag, (androidx.compose.material3.DrawerState) first, (CoroutineScope) second);
      case 10:
        return PostRepositoryImpl.runSaveApiPost((PostRepositoryImpl) first, (DbPostWithRelations) second, flag);
      case 11:
        return SavedPaymentMethodMutator.c((SavedPaymentMethodMutator) first, (StateFlow) second, flag);
      case 12:
        return SelectorKt.d(flag, (Function1) first, (TextFieldIcon.Selector.Item) second);
      case 13:
        return SeriesRepositoryImpl.updateSeries((SeriesRepositoryImpl) first, (String) second, flag);
      case 14:
        return BellenorAnalytics.identifyMessage((String) first, (String) second, flag);
      case 15:
        return BellenorRecipientsDetailScreenKt.memberDetailsToggle((Function1) first, (MutableState) second, flag);
      // Mode 16 and every other unlisted value, negatives included, end up in
      // UsBankAccountFormArgumentsKtxKt.a.
      default:
        return UsBankAccountFormArgumentsKtxKt.a(flag, (USBankAccountFormArguments) first, (Function0) second);
    }
  }
}
