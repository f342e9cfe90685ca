/*
 * Pairs a Compose State with a captured String so a screen callback can be passed as a
 * one-argument function. invoke() casts its argument to the type the chosen screen expects (a
 * String, a PayoutAccount, a Token or Unit) and forwards it with the state and text.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.sdk.domain.model.auth.Token;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateBoundScreenCallback implements Function1 {
    // Selects which screen callback invoke() calls.
    public final int kind;
    public final State state;
    public final String text;

    /**
     * Text comes before state here, and kind comes last.
     */
    public StateBoundScreenCallback(String str, State state, int i) {
        this.kind = i;
        this.text = str;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BindPhoneNumberScreenKt.invokeOnBound(this.state, this.text, (String) obj);
            case 1:
                return ContactInformationScreenKt.invokeEmailChangeCallback(this.state, this.text, (String) obj);
            // From case 2 on, the text is passed before the state; cases 0 and 1 pass the state
            // first.
            case 2:
                return CreatePayoutAccountFlow3ScreenKt.onPayoutAccountSaved(this.text, this.state, (PayoutAccount) obj);
            case 3:
                return EditSecurityScreenKt.invokeTokenCallback(this.text, this.state, (Token) obj);
            case 4:
                return EnableTfaScreenKt.onEnableTfaSuccess(this.text, this.state, (Token) obj);
            // Kind 5 and any unlisted value land here and expect Unit as the argument.
            default:
                return PickContactPersonScreenKt.onContactPersonSaved(this.text, this.state, (Unit) obj);
        }
    }
}
