/*
 * Adapts one of six screen-level handlers to the single-argument Kotlin function interface,
 * choosing the handler by an integer fixed at construction. Each instance carries a MutableState
 * and a State, which are passed along with the call's argument. The argument is cast to the type
 * the chosen handler expects: Unit, Token, Throwable, or a Stripe button-container binding. Both
 * constructors store the same three fields and differ only in the order they take the two state
 * objects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.onboarding.AcceptTermsScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.domain.model.auth.Token;
import com.stripe.android.paymentsheet.databinding.StripeFragmentPrimaryButtonContainerBinding;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeStateCallback implements Function1 {
    /**
     * Selects the handler in invoke: values 0 to 4 map to the explicit cases, and any other value,
     * including negatives, falls through to the default.
     */
    public final int dispatchIndex;
    public final MutableState mutableState;
    public final State state;

    public ComposeStateCallback(MutableState mutableState, State state, int index) {
        this.dispatchIndex = index;
        this.mutableState = mutableState;
        this.state = state;
    }

    /**
     * Same fields as the other constructor with the state parameters swapped, so a caller holding
     * the State first can build an instance without reordering.
     */
    public ComposeStateCallback(State state, MutableState mutableState, int index) {
        this.dispatchIndex = index;
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        // A non-null argument of the wrong type for the chosen index fails with ClassCastException
        // at the cast, e.g. index 1 invoked with a Throwable.
        switch (this.dispatchIndex) {
            case 0: {
                return AcceptTermsScreenKt.onAcceptSuccess(this.mutableState, this.state, ((Unit)object));
            }
            case 1: {
                return AddEmailScreenKt.onTokenReceived(this.state, this.mutableState, ((Token)object));
            }
            case 2: {
                return BaseVerifyCodeScreenKt.handleVerifyError(this.mutableState, this.state, ((Throwable)object));
            }
            case 3: {
                return CommentPushNotificationsScreenKt.handleSaveError(this.mutableState, this.state, ((Throwable)object));
            }
            case 4: {
                return GlobalNotificationSettingScreenKt.onUpdateSettingsFailed(this.mutableState, this.state, ((Throwable)object));
            }
            // Index 5 and every value outside 0 to 4 end here.
            default: {
                return PaymentSheetScreenKt.e(this.mutableState, this.state, ((StripeFragmentPrimaryButtonContainerBinding)object));
            }
        }
    }
}
