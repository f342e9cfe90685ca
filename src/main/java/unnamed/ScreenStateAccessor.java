/*
 * Computes a value from two MutableState holders on demand. The pair and a selector are captured
 * at construction, and invoke passes both states, primary first, to the valueFromStates function
 * of one of seven screen or menu files. Only the holders are stored, not their contents, so each
 * call works with whatever the states hold at that moment.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.menus.InviteBellenorMenuKt;
import com.bellenor.compose.components.menus.BellenorRespondentOptionMenuKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.onboarding.AcceptTermsScreenKt;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ScreenStateAccessor implements Function0 {

    public final /* synthetic */ MutableState state;
    public final /* synthetic */ MutableState secondaryState;
    public final /* synthetic */ int index;

    public /* synthetic */ ScreenStateAccessor(MutableState mutableState, MutableState mutableState2, int i) {
        this.index = i;
        this.state = mutableState;
        this.secondaryState = mutableState2;
    }

    public final Object invoke() {
        int i = this.index;
        // Both states are loaded into locals before the switch, so every branch passes the same
        // pair in the same order.
        MutableState secondaryState = this.secondaryState;
        MutableState state = this.state;
        // Index 0 goes to the accept-terms screen, 1 and 2 to the two payout-account steps, 3 to
        // group-code entry, 4 to the invite menu and 5 to the post-recipients detail screen; 6 and
        // any other value go to the respondent option menu.
        switch (i) {
            case 0:
                return AcceptTermsScreenKt.valueFromStates(state, secondaryState);
            case 1:
                return CreatePayoutAccountFlow2ScreenKt.valueFromStates(state, secondaryState);
            case 2:
                return CreatePayoutAccountFlow3ScreenKt.valueFromStates(state, secondaryState);
            case 3:
                return EnterGroupCodeScreenKt.valueFromStates(state, secondaryState);
            case 4:
                return InviteBellenorMenuKt.valueFromStates(state, secondaryState);
            case 5:
                return PostRecipientsDetailScreenKt.valueFromStates(state, secondaryState);
            default:
                return BellenorRespondentOptionMenuKt.valueFromStates(state, secondaryState);
        }
    }
}
