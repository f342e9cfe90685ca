/*
 * Defers a screen handler that needs a Compose State and a one-argument callback. invoke passes
 * both stored values to one of seven functions chosen by variant, spread across the calendar
 * settings, me, existing members, tip members and member request profile screens. Only the State
 * holder is kept, not a value read from it.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.compose.screens.TipMembersStep1ScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateActionInvoker implements Function0 {
    // Selects which screen handler receives the state and callback.
    public final int variant;
    public final Function1 callback;
    public final State state;

    /**
     * The two-argument constructor fixes variant 2, so such instances always target
     * MeScreenKt.dispatchMeState.
     */
    public StateActionInvoker(State state, Function1 callback) {
        this.variant = 2;
        this.state = state;
        this.callback = callback;
    }

    public StateActionInvoker(int variant, State state, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 5 map one to one to their handlers. Variant 6, and any other unlisted
        // value, reaches ViewMemberRequestProfileScreenKt.dispatchProfileState.
        switch (this.variant) {
            case 0:
                return CalendarSettingsScreenKt.dispatchCalendarState(this.state, this.callback);
            case 1:
                return CalendarSettingsScreenKt.dispatchCalendarSelection(this.state, this.callback);
            case 2:
                return MeScreenKt.dispatchMeState(this.state, this.callback);
            case 3:
                return SignupGroupFlowExistingMembersScreenKt.dispatchMembersState(this.state, this.callback);
            case 4:
                return TipMembersStep1ScreenKt.dispatchTipState(this.state, this.callback);
            case 5:
                return TipMembersStep1ScreenKt.dispatchTipSelection(this.state, this.callback);
            default:
                return ViewMemberRequestProfileScreenKt.dispatchProfileState(this.state, this.callback);
        }
    }
}
