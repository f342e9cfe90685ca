/*
 * Bundles six captured values and a kind number into a three-argument function whose invoke
 * forwards them to one of eight composable-content functions, such as the payout account flow,
 * invite menu, recipients actions and calendar selection screens. The three invoke arguments, a
 * scope or callback object, the Composer and an Integer, always go last in every call. Four
 * constructors fill the six fields in different orders, and each branch reads the fields back in
 * the order its callee declares. The constructor used and the kind must agree, or the casts fail.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.menus.InviteBellenorMenuKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.uicore.elements.OTPElement;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeScreenLambda3 implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Typed Object, this slot holds the fifth argument of the first constructor, the last argument
     * of the second, and the first MutableState of the kind 1 and kind 5 constructors.
     */
    public final Object state;
    public final Object fifth;
    public final Object fourth;

    /**
     * Copies arguments one to four straight into first to fourth, but puts the fifth argument, a
     * MutableState, into state and the sixth into fifth. Branches 2 and 4 pass state before fifth,
     * so their callees receive the arguments in this constructor's order.
     */
    public ComposeScreenLambda3(Object obj, Object obj2, Object obj3, Object obj4, MutableState mutableState, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.state = mutableState;
        this.fifth = obj5;
    }

    /**
     * Maps the arguments one to one onto first, second, third, fourth, fifth and state. This fits
     * branches 0, 3, 6 and the default, which pass fifth before state.
     */
    public ComposeScreenLambda3(Object obj, Object obj2, Function function, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = function;
        this.fourth = obj3;
        this.fifth = obj4;
        this.state = obj5;
    }

    /**
     * Fixes kind to 5. The two State arguments land in fifth and fourth, and case 5 passes fifth
     * before fourth, so selectCalendarContent gets them in constructor order, after the
     * MutableState.
     */
    public ComposeScreenLambda3(CalendarViewModel calendarViewModel, List list, Function0 function0, MutableState mutableState, State state, State state2) {
        this.kind = 5;
        this.first = calendarViewModel;
        this.second = list;
        this.third = function0;
        this.state = mutableState;
        this.fifth = state;
        this.fourth = state2;
    }

    /**
     * Fixes kind to 1 and rotates the arguments. Case 1 passes state first and third fourth, so
     * payoutAccountFlowContent receives the MutableStates and view model in the order
     * (mutableState, mutableState2, mutableState3, viewModel, mutableState4, function0).
     */
    public ComposeScreenLambda3(EditingPayoutAccountViewModel editingPayoutAccountViewModel, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.state = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
        this.third = editingPayoutAccountViewModel;
        this.fourth = mutableState4;
        this.fifth = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each field is cast only inside its branch, so a mismatch between the constructor used
        // and kind shows up as ClassCastException when the function is invoked, not at
        // construction.
        int i = this.kind;
        Object obj4 = this.state;
        Object obj5 = this.fifth;
        Object obj6 = this.fourth;
        Object obj7 = this.third;
        Object obj8 = this.second;
        Object obj9 = this.first;
        // Any kind outside 0 to 6, including negative values, falls into the WalletScreenKt
        // branch.
        switch (i) {
            case 0:
                return ButtonKt.g((FinancialConnectionsButton.Size) obj9, (Density) obj8, (Function3) obj7, (Brush) obj6, (State) obj5, (MutableState) obj4, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return CreatePayoutAccountFlow1ScreenKt.payoutAccountFlowContent((MutableState) obj4, (MutableState) obj9, (MutableState) obj8, (EditingPayoutAccountViewModel) obj7, (MutableState) obj6, (Function0) obj5, (StartStopCallback) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return InviteBellenorMenuKt.inviteBellenorMenuContent((Bellenor) obj9, (Bellenor) obj8, (Function0) obj7, (Context) obj6, (MutableState) obj4, (MutableState) obj5, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return PaymentMethodScreenKt.d((PaymentMethodState) obj9, (FocusManager) obj8, (Function0) obj7, (Function0) obj6, (String) obj5, (Function1) obj4, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return PostRecipientsDetailScreenKt.postRecipientsActions((Context) obj9, (LifecycleOwner) obj8, (PaymentPost) obj7, (Function1) obj6, (MutableState) obj4, (Function1) obj5, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return SelectCalendarScreenKt.selectCalendarContent((CalendarViewModel) obj9, (List) obj8, (Function0) obj7, (MutableState) obj4, (State) obj5, (State) obj6, (PermissionState) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return VerificationBodyKt.k((VerificationViewState) obj9, (Function0) obj8, (Function0) obj7, (OTPElement) obj6, (FocusRequester) obj5, (Function0) obj4, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return WalletScreenKt.b((ConsumerPaymentDetails.PaymentDetails) obj9, (CoroutineScope) obj8, (Function1) obj7, (Function1) obj6, (Function1) obj5, (Function1) obj4, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
