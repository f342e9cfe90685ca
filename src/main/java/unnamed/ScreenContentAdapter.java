/*
 * Captures six values for one of five screen content functions. When invoked with a scope, a
 * second per-call value, a Composer and an Integer, it calls the chosen function with the six
 * values followed by those four. Two constructors fix the mode at 3 and 4 and name their parameter
 * types. A third takes six Objects and a mode from the caller. The fields are typed Object and
 * hold different things per mode, so each branch's casts define what a field must hold.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.DeleteAccountViewModel;
import com.bellenor.vm.SelectCountryViewModel;
import com.stripe.android.link.ui.LinkContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentAdapter
implements Function4 {
    public final int mode;
    public final Object viewModel;
    public final Object dataSource;
    public final Object onAction;
    public final Object pagerState;
    public final Object listState;
    public final Object pendingDeletion;

    /**
     * Mode 3. The Function0 goes to onAction and the MutableState to pagerState, matching the
     * casts after the switch.
     */
    public ScreenContentAdapter(CalendarViewModel calendarViewModel, List list, Function0 function0, MutableState mutableState, State state, State state2) {
        this.mode = 3;
        this.viewModel = calendarViewModel;
        this.dataSource = list;
        this.onAction = function0;
        this.pagerState = mutableState;
        this.listState = state;
        this.pendingDeletion = state2;
    }

    /**
     * Stores its third argument in pagerState and its fourth in onAction. Callers must order them
     * to match the casts of the branch their mode selects. In mode 2, for example, the third must
     * be a CoroutineScope and the fourth a PaymentReceiptsViewModel.
     */
    public ScreenContentAdapter(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, int n) {
        this.mode = n;
        this.viewModel = object;
        this.dataSource = object2;
        this.pagerState = object3;
        this.onAction = object4;
        this.listState = object5;
        this.pendingDeletion = object6;
    }

    /**
     * Mode 4 has no case label and is served by the default branch. The Function2 goes to
     * listState and the second MutableState to onAction, matching that branch's casts.
     */
    public ScreenContentAdapter(SelectCountryViewModel selectCountryViewModel, State state, Function2 function2, State state2, MutableState mutableState, MutableState mutableState2) {
        this.mode = 4;
        this.viewModel = selectCountryViewModel;
        this.dataSource = state;
        this.listState = function2;
        this.pendingDeletion = state2;
        this.pagerState = mutableState;
        this.onAction = mutableState2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (this.mode) {
            // Although listed first, this branch runs only when no case matches: mode 4, or any
            // value outside 0 to 3 from the generic constructor.
            default: {
                return SelectCountryScreenKt.selectCountryContent((SelectCountryViewModel)this.viewModel, (State)this.dataSource, (Function2)this.listState, (State)this.pendingDeletion, (MutableState)this.pagerState, (MutableState)this.onAction, (BoxScope)object, (StartStopCallback)object2, (Composer)object3, (int)((Integer)object4).intValue());
            }
            case 0: {
                return DeleteAccountConfirmScreenKt.deleteAccountConfirmContent((DeleteAccountViewModel)this.viewModel, (Context)this.dataSource, (MutableState)this.pagerState, (MutableState)this.onAction, (MutableState)this.listState, (MutableState)this.pendingDeletion, (BoxScope)object, (StartStopCallback)object2, (Composer)object3, (int)((Integer)object4).intValue());
            }
            // Mode 1 is the only branch whose first two invoke arguments are an
            // AnimatedContentScope and a NavBackStackEntry rather than a BoxScope and a
            // StartStopCallback.
            case 1: {
                return LinkContentKt.o((Function0)this.viewModel, (Function1)this.dataSource, (Function1)this.pagerState, (Function1)this.onAction, (Function1)this.listState, (Function0)this.pendingDeletion, (AnimatedContentScope)object, (NavBackStackEntry)object2, (Composer)object3, (int)((Integer)object4).intValue());
            }
            case 2: {
                return PaymentHistoryScreenKt.paymentHistoryContent((PagerState)this.viewModel, (List)this.dataSource, (CoroutineScope)this.pagerState, (PaymentReceiptsViewModel)this.onAction, (CurrencyViewModel)this.listState, (Function2)this.pendingDeletion, (BoxScope)object, (StartStopCallback)object2, (Composer)object3, (int)((Integer)object4).intValue());
            }
            // Mode 3's case is empty and leaves the switch, so control reaches the
            // selectCalendarContent call below.
            case 3: 
        }
        return SelectCalendarScreenKt.selectCalendarContent((CalendarViewModel)this.viewModel, (List)this.dataSource, (Function0)this.onAction, (MutableState)this.pagerState, (State)this.listState, (State)this.pendingDeletion, (BoxScope)object, (StartStopCallback)object2, (Composer)object3, (int)((Integer)object4).intValue());
    }
}
