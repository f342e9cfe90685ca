/*
 * Pairs two Compose State objects with a one-argument call selected by the variant. invoke always
 * passes firstState first and secondState second, followed by its argument cast to the type the
 * selected call needs.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.bellenor.feature.payout.onboarding.AccountOnboardingStateKt;

import kotlin.jvm.functions.Function1;

public final class StateMapper implements Function1 {

    public final int variant;
    public final State firstState;
    public final State secondState;

    public StateMapper(State state, State state2, int i) {
        this.variant = i;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The local names are swapped (state holds secondState and state2 holds firstState), but
        // the calls below still receive firstState first.
        State state = this.secondState;
        State state2 = this.firstState;
        switch (this.variant) {
            case 0:
                // Only variant 0 expects an ActivityResult. Variant 1 and every other value expect
                // a DrawScope and call the Material 3 or Material radio button function
                // respectively.
                return AccountOnboardingStateKt.handleActivityResult(state2, state, (ActivityResult) obj);
            case 1:
                return RadioButtonKt.a(state2, state, (DrawScope) obj);
            default:
                return androidx.compose.material.RadioButtonKt.b(state2, state, (DrawScope) obj);
        }
    }
}
