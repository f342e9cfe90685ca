/*
 * Holds four captured values plus a kind so that one Function4 class can act as the content lambda
 * for seven different Compose screens. invoke receives a BoxScope, a second argument, the Composer
 * and the changed mask as an Integer. It then forwards all eight values to the screen function
 * chosen by the kind. The captured slots are positional and untyped: each constructor stores its
 * arguments in whichever slots the matching switch case later reads, so what a slot means depends
 * entirely on the kind.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.onboarding.OnboardingMethodScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.model.ui.GroupCalendarSettings;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.location.TimeZoneSearchViewModel;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.GroupActivityViewModel;
import com.bellenor.vm.GroupPushSettingsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposeScreenContent4 implements Function4 {
    public final int switching_field;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor, where the caller supplies the kind and must place values in the slot
     * order that case reads. For example, kind 1 expects first=String, second=CurrencyViewModel,
     * third=PaymentReceiptsViewModel and fourth=Function1. Kinds 0, 1 and 4 are reachable only
     * through this constructor.
     */
    public ComposeScreenContent4(int kind, Object first, Object second, Object third, Object fourth) {
        this.switching_field = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 2. The callback goes into first and the two strings into second and fourth,
     * matching the cast order in case 2 rather than this parameter order.
     */
    public ComposeScreenContent4(String text, GroupPushSettingsViewModel viewModel, Function2 callback, String otherText) {
        this.switching_field = 2;
        this.second = text;
        this.third = viewModel;
        this.first = callback;
        this.fourth = otherText;
    }

    /**
     * Fixes kind 5. The list sits in fourth and the callback in first, and case 5 passes them as
     * the screen's first two arguments.
     */
    public ComposeScreenContent4(Context context, MutableState mutableState, List list, Function1 callback) {
        this.switching_field = 5;
        this.fourth = list;
        this.first = callback;
        this.second = context;
        this.third = mutableState;
    }

    /**
     * Fixes kind 3, the only case whose second invoke argument is cast to SessionState instead of
     * StartStopCallback.
     */
    public ComposeScreenContent4(State state, Function0 firstAction, Function0 secondAction, Function0 thirdAction) {
        this.switching_field = 3;
        this.third = state;
        this.first = firstAction;
        this.second = secondAction;
        this.fourth = thirdAction;
    }

    /**
     * Fixes kind 6. firstState is stored in third and secondState in second, and the default case
     * reads third before second, so the screen still receives firstState, secondState, thirdState
     * in order.
     */
    public ComposeScreenContent4(TimeZoneSearchViewModel viewModel, State firstState, State secondState, State thirdState) {
        this.switching_field = 6;
        this.first = viewModel;
        this.third = firstState;
        this.second = secondState;
        this.fourth = thirdState;
    }

    /**
     * changed arrives boxed and is unboxed with intValue, so a null there throws
     * NullPointerException. A wrong type in any slot for the chosen kind throws ClassCastException
     * at the cast.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object boxScope, Object callbackOrSession, Object composer, Object changed) {
        int kind = this.switching_field;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 5 falls through to the timezone case, which is the kind the last
        // constructor sets.
        switch (kind) {
            case 0:
                return GroupCalendarSettingsScreenKt.groupCalendarSettingsContent((Function2) first, (GroupCalendarSettings) second, (State) third, (List) fourth, (BoxScope) boxScope, (StartStopCallback) callbackOrSession, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return GroupPaymentReceiptsScreenKt.groupPaymentReceiptsContent((String) first, (CurrencyViewModel) second, (PaymentReceiptsViewModel) third, (Function1) fourth, (BoxScope) boxScope, (StartStopCallback) callbackOrSession, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return GroupPushSettingsDetailScreenKt.groupPushSettingsDetailContent((String) second, (GroupPushSettingsViewModel) third, (Function2) first, (String) fourth, (BoxScope) boxScope, (StartStopCallback) callbackOrSession, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return OnboardingMethodScreenKt.onboardingMethodContent((State) third, (Function0) first, (Function0) second, (Function0) fourth, (BoxScope) boxScope, (SessionState) callbackOrSession, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return SelectGroupActivityTypeScreenKt.selectGroupActivityTypeContent((GroupActivityViewModel) first, (Function0) second, (BellenorRoute.SelectGroupActivity) third, (Function1) fourth, (BoxScope) boxScope, (StartStopCallback) callbackOrSession, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return SelectPayoutCountryScreenKt.selectPayoutCountryContent((List) fourth, (Function1) first, (Context) second, (MutableState) third, (BoxScope) boxScope, (StartStopCallback) callbackOrSession, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SelectTimezoneScreenKt.selectTimezoneContent((TimeZoneSearchViewModel) first, (State) third, (State) second, (State) fourth, (BoxScope) boxScope, (StartStopCallback) callbackOrSession, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
