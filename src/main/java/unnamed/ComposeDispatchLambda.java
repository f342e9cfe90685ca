/*
 * Captures up to six values and a changed-flags int. When called with a Composer and an int, it
 * forwards them to one of eleven static functions picked by kind. The typed constructors set kind
 * themselves and place each argument in a slot, while the two generic constructors take kind from
 * the caller. Each case of invoke reads the slots in the same order its constructor filled them,
 * so the target receives the constructor's parameter order. Changing where a constructor stores a
 * value means changing the matching case too.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.CardFundingFilter;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.navigation.bottomsheet.SheetContentHostKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All kinds share the six untyped slots, and what a slot holds depends only on kind. The casts in
 * invoke are therefore the only type checks, and a mismatch shows up as ClassCastException when
 * invoke runs, not at construction.
 */
public final class ComposeDispatchLambda implements Function2 {

    /**
     * arg1 is cast to Composer and arg2 is unboxed from Integer to int. In every case both go
     * last, right after the captured changedFlags.
     */
    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        switch (kind) {
            case 0:
                // Kind 0 has no typed constructor. The first generic constructor's order (first,
                // second, third, fifth, sixth, fourth) matches this call, so the LazyListState
                // must be its third argument.
                return AccountPickerScreenKt.v(
                        (Async) first,
                        (AccountPickerState) second,
                        (LazyListState) third,
                        (Function1) fifth,
                        (Function1) sixth,
                        (Function0) fourth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 1:
                // Kind 1's typed constructor stores its four Function2 values in first, second,
                // third and fifth and the SheetState in sixth. That is why fourth, the Function0,
                // is read before sixth here.
                return BottomSheetScaffoldKt.f(
                        (Function2) first,
                        (Function2) second,
                        (Function2) third,
                        (Function2) fifth,
                        (Function0) fourth,
                        (SheetState) sixth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 2: {
                // The other five slots are passed without casts, so any value types are accepted
                // for them; only first must be a ComposableLambdaImpl.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) first;
                return ComposableLambdaImpl.g(
                        composableLambdaImpl,
                        second,
                        third,
                        fifth,
                        sixth,
                        fourth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);
            }

            case 3:
                // Kind 3 matches the second generic constructor, which puts its three Function0
                // parameters in fourth, second and third; this call repeats that order.
                return CreateTicketContentScreenKt.b(
                        (CreateTicketViewModel.CreateTicketFormUiState) first,
                        (Function0) fourth,
                        (Function0) second,
                        (Function0) third,
                        (Function1) fifth,
                        (Function1) sixth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 4:
                // The typed constructor for kind 4 fills first, fifth, sixth, fourth, second and
                // third in that sequence, the same sequence read here.
                return LinkAccountPickerScreenKt.v(
                        (LinkAccountPickerState) first,
                        (Function1) fifth,
                        (Function1) sixth,
                        (Function0) fourth,
                        (Function0) second,
                        (Function1) third,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 5:
                // Kind 5 follows the same pattern: the LinkAccount, four Function1 values and one
                // Function0 leave in the order the constructor took them.
                return LinkContentKt.e(
                        (LinkAccount) first,
                        (Function1) fifth,
                        (Function1) sixth,
                        (Function1) second,
                        (Function1) third,
                        (Function0) fourth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 6:
                // Kind 6 also fits the second generic constructor. Here fifth and sixth hold
                // filters rather than functions, so they must arrive through its Object
                // parameters.
                return PaymentSheetScreenKt.w(
                        (WalletsState) first,
                        (Function0) fourth,
                        (Function0) second,
                        (Function0) third,
                        (CardBrandFilter) fifth,
                        (CardFundingFilter) sixth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 7:
                // Kind 7 is the only typed constructor that fills the slots in plain order, first
                // through sixth.
                return SheetContentHostKt.a(
                        (ColumnScope) first,
                        (NavBackStackEntry) second,
                        (ModalBottomSheetState) third,
                        (SaveableStateHolder) fourth,
                        (Function1) fifth,
                        (Function1) sixth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 8:
                // For kind 8 the SignUpScreenState sits in sixth but is read fourth, before the
                // Function0 in fourth and the Function1 in fifth.
                return SignUpScreenKt.i(
                        (TextFieldController) first,
                        (PhoneNumberController) second,
                        (TextFieldController) third,
                        (SignUpScreenState) sixth,
                        (Function0) fourth,
                        (Function1) fifth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            case 9:
                // Kind 9 has no typed constructor. With the first generic one, a Modifier, the
                // state, the colors, a MeasurePolicy and two Shape values arrive in the order used
                // here.
                return TimePickerKt.h(
                        (Modifier) first,
                        (TimePickerState) second,
                        (TimePickerColors) third,
                        (MeasurePolicy) fifth,
                        (Shape) sixth,
                        (Shape) fourth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);

            default:
            // Default shares case 10, so a kind outside 0 to 9, such as 12 from a generic
            // constructor, is dispatched here and needs the slots to hold these types.
            case 10:
                return WideNavigationRail_androidKt.a(
                        (Function0) fourth,
                        (ModalWideNavigationRailProperties) first,
                        (Function1) fifth,
                        (Function0) second,
                        (RailPredictiveBackState) third,
                        (Function2) sixth,
                        changedFlags,
                        (Composer) arg1,
                        (int) arg2);
        }
    }

    // Selects which composable the captured values are forwarded to.
    public final int kind;
    /**
     * Captured at construction and passed unchanged, just before the call-time Composer and int.
     */
    public final int changedFlags;
    /**
     * Every kind except 10 passes this slot as its first argument; kind 10 passes fourth first.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds kind 10 with the Function0 in fourth and the properties in first. Case 10 reads
     * fourth, first, fifth, second, third, sixth, which restores the parameter order.
     */
    public ComposeDispatchLambda(
            final Function0 object,
            final ModalWideNavigationRailProperties modalWideNavigationRailProperties,
            final Function1 function1,
            final Function0 object2,
            final RailPredictiveBackState railPredictiveBackState,
            final Function2 function2,
            final int changedFlags) {
        kind = 10;
        fourth = object;
        first = modalWideNavigationRailProperties;
        fifth = function1;
        second = object2;
        third = railPredictiveBackState;
        sixth = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 7, with each parameter in the slot of the same position.
     */
    public ComposeDispatchLambda(
            final ColumnScope columnScope,
            final NavBackStackEntry navBackStackEntry,
            final ModalBottomSheetState modalBottomSheetState,
            final SaveableStateHolder saveableStateHolder,
            final Function1 function1,
            final Function1 function2,
            final int changedFlags) {
        kind = 7;
        first = columnScope;
        second = navBackStackEntry;
        third = modalBottomSheetState;
        fourth = saveableStateHolder;
        fifth = function1;
        sixth = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 4: the state goes in first, the two Function1 callbacks in fifth and sixth, the
     * two Function0 values in fourth and second, and the last Function1 in third.
     */
    public ComposeDispatchLambda(
            final LinkAccountPickerState linkAccountPickerState,
            final Function1 function1,
            final Function1 function2,
            final Function0 object,
            final Function0 object2,
            final Function1 function3,
            final int changedFlags) {
        kind = 4;
        first = linkAccountPickerState;
        fifth = function1;
        sixth = function2;
        fourth = object;
        second = object2;
        third = function3;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 5: fourth receives the only Function0, and the remaining Function1 values spread
     * over fifth, sixth, second and third.
     */
    public ComposeDispatchLambda(
            final LinkAccount linkAccount,
            final Function1 function1,
            final Function1 function2,
            final Function1 function3,
            final Function1 function4,
            final Function0 object,
            final int changedFlags) {
        kind = 5;
        first = linkAccount;
        fifth = function1;
        sixth = function2;
        second = function3;
        third = function4;
        fourth = object;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 1: the fourth Function2 lands in fifth, the Function0 in fourth and the
     * SheetState in sixth.
     */
    public ComposeDispatchLambda(
            final Function2 function2,
            final Function2 function21,
            final Function2 function22,
            final Function2 function23,
            final Function0 object,
            final SheetState sheetState,
            final int changedFlags) {
        kind = 1;
        first = function2;
        second = function21;
        third = function22;
        fifth = function23;
        fourth = object;
        sixth = sheetState;
        this.changedFlags = changedFlags;
    }

    /**
     * Generic constructor with kind supplied by the caller. Its parameters come in the order
     * first, second, third, fifth, sixth, fourth, which is the read order of kinds 0, 2 and 9.
     * Passing another kind still compiles, but the values then reach that case in the slots placed
     * here.
     */
    public ComposeDispatchLambda(
            final Object first,
            final Object second,
            final Object third,
            final Object fifth,
            final Object sixth,
            final Object fourth,
            final int changedFlags,
            final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Second generic constructor. Its three Function0 parameters go to fourth, second and third,
     * giving the read order of kinds 3 and 6; first, fifth and sixth are not type-checked here.
     */
    public ComposeDispatchLambda(
            final Object first,
            final Function0 object1,
            final Function0 object2,
            final Function0 object3,
            final Object fifth,
            final Object sixth,
            final int changedFlags,
            final int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = object1;
        this.second = object2;
        this.third = object3;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 8. The SignUpScreenState is the fourth parameter but lands in sixth, matching
     * where case 8 reads it.
     */
    public ComposeDispatchLambda(
            final TextFieldController textFieldController,
            final PhoneNumberController phoneNumberController,
            final TextFieldController textFieldController2,
            final SignUpScreenState signUpScreenState,
            final Function0 object,
            final Function1 function1,
            final int changedFlags) {
        kind = 8;
        first = textFieldController;
        second = phoneNumberController;
        third = textFieldController2;
        sixth = signUpScreenState;
        fourth = object;
        fifth = function1;
        this.changedFlags = changedFlags;
    }

}
