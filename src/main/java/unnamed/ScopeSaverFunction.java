/*
 * Routes one two-argument function slot to a fixed target, picked by an integer set at
 * construction. The targets include providers that take an injection Scope and parameters, savers
 * that take a SaverScope and a value, coroutine context functions, and callbacks that take
 * strings. invoke casts both arguments to the types the chosen branch needs and returns the
 * target's result, so the caller must pass arguments that match the kind. Kinds 25 and up, and
 * negative kinds, all reach the window insets branch.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.di.module.SyncModuleKt;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.activities.TestAdapterActivity;
import com.bellenor.view.adapters.ChoiceRecyclerAdapter;
import com.stripe.android.paymentsheet.utils.TestMetadataKt;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.m5.utils.TextFieldSaver;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScopeSaverFunction implements Function2 {
    // Selects which two-argument function this instance forwards to.
    public final int kind;

    /**
     * No check ties kind to argument types; a wrong pairing fails with ClassCastException only
     * when invoke runs.
     */
    public ScopeSaverFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            // Kinds 0 and 1 take a Scope and a ParametersHolder and return whatever the sync
            // module provides for them.
            case 0:
                return SyncModuleKt.provideSyncInitialActivitiesTask((Scope) o1, (ParametersHolder) o2);
            case 1:
                return SyncModuleKt.provideSyncNewActivitiesTask((Scope) o1, (ParametersHolder) o2);
            case 2:
                return TestAdapterActivity.updateItemState((Profile) o1, (ChoiceRecyclerAdapter.ItemState) o2);
            case 3:
                return TestMetadataKt.a((String) o1, (String) o2);
            // Kinds 4, 5, 6, 10 and 22 take a SaverScope plus the value to save, the argument
            // shape of a Compose Saver's save step.
            case 4:
                return TextFieldSaver.b((SaverScope) o1, (TextFieldValue) o2);
            case 5:
                return TextFieldScrollerPosition.a((SaverScope) o1, (TextFieldScrollerPosition) o2);
            case 6:
                return TextFieldValue.a((SaverScope) o1, (TextFieldValue) o2);
            // Kind 7 passes o1 through uncast, so it accepts any object; kind 8 requires o1 to be
            // a ThreadContextElement.
            case 7:
                return ThreadContextKt.b(o1, (CoroutineContext.Element) o2);
            case 8:
                return ThreadContextKt.a((ThreadContextElement) o1, (CoroutineContext.Element) o2);
            case 9:
                return TicketDetailDestinationKt.o((String) o1, (Boolean) o2);
            case 10:
                return TopAppBarState.a((SaverScope) o1, (TopAppBarState) o2);
            case 11:
                return ViewContactProfileScreenKt.previewEditAction((String) o1, (String) o2);
            case 12:
                return ViewContactProfileScreenKt.previewRemoveAction((String) o1, (String) o2);
            case 13:
                return ViewGuardianProfileScreenKt.ignoreConnectCallback((String) o1, (StartStopCallback) o2);
            case 14:
                return ViewGuardianProfileScreenKt.ignoreDisconnectArguments((String) o1, (String) o2);
            case 15:
                return ViewGuardianProfileScreenKt.verifyNonNull((String) o1, (String) o2);
            case 16:
                return ViewMembershipProfileScreenKt.ignoreStringPair((String) o1, (String) o2);
            case 17:
                return ViewMembershipProfileScreenKt.ignoreStrings((String) o1, (String) o2);
            case 18:
                return ViewPayoutAccountScreenKt.acceptScheduleChange((String) o1, (PayoutSchedule) o2);
            case 19:
                return ViewPayoutAccountScreenKt.ignoreScheduleSelection((String) o1, (PayoutSchedule) o2);
            // Kinds 20 and 21 reverse the argument order: o2, cast to Integer, goes first and the
            // string o1 goes second. For example, invoke("abc", 3) calls consumeQuery(3, "abc").
            case 20: {
                String query = (String) o1;
                return ViewSubgroupsScreenKt.consumeQuery((Integer) o2, query);
            }
            case 21: {
                String title = (String) o1;
                return ViewSubgroupsScreenKt.consumeTitleChange((Integer) o2, title);
            }
            case 22:
                return ((WideNavigationRailStateImpl.Companion) null).a((SaverScope) o1, (WideNavigationRailState) o2);
            // Kind 23 and the default both take WindowInsets and a Density but call different
            // functions of WindowInsetsSizeKt.
            case 23:
                return WindowInsetsSizeKt.c((WindowInsets) o1, (Density) o2);
            // Default catches kind 24 and any unlisted value.
            default:
                return WindowInsetsSizeKt.b((WindowInsets) o1, (Density) o2);
        }
    }
}
