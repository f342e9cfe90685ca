/*
 * Lets a single MutableState be handed to Compose as a two-argument function, with the integer
 * kind fixed at construction choosing which of thirty static calls receives that state. Two
 * argument shapes are in use: kinds 0, 1, 2, 12 and 13 read both arguments as IntRect values, and
 * every other kind reads a Composer and a boxed Integer. Each kind must be paired with the
 * matching shape, since invoke only casts and never checks.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenFunction implements Function2 {
    public final int kind;
    /**
     * The same state object is passed as the first argument of every branch; this class never
     * reads or writes its value itself.
     */
    public final MutableState state;

    /**
     * The kind is stored as given with no range check; values above 28 and negative values all
     * reach the default branch.
     */
    public ComposeScreenFunction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 2 take IntRect arguments, as do 12 and 13; passing a Composer here throws
            // ClassCastException on the cast.
            case 0:
                return AndroidMenuKt.b(this.state, (IntRect) obj, (IntRect) obj2);
            case 1:
                return AndroidMenu_androidKt.e(this.state, (IntRect) obj, (IntRect) obj2);
            case 2:
                return androidx.compose.material.AndroidMenu_androidKt.d(this.state, (IntRect) obj, (IntRect) obj2);
            // From kind 3 on, except 12 and 13, the second argument is unboxed with intValue, so a
            // null there throws NullPointerException before the call. For example, kind 19 invoked
            // with a composer and 0 calls LoginScreenKt.stateLabel(state, composer, 0).
            case 3:
                return CreateAccountStep1ScreenKt.stateLabel(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CreateAccountStep1ScreenKt.statePlaceholder(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CreateAccountStep1ScreenKt.stateTrailingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CreateAccountStep1ScreenKt.stateLeadingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CreateAccountStep1ScreenKt.stateSupportingText(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return CreatePayoutAccountFlow2ScreenKt.stateLabel(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return CreatePayoutAccountFlow2ScreenKt.statePlaceholder(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return CreatePayoutAccountFlow2ScreenKt.stateTrailingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return CreatePayoutAccountFlow2ScreenKt.stateSupportingText(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ExposedDropdownMenuBoxScope.c(this.state, (IntRect) obj, (IntRect) obj2);
            case 13:
                return androidx.compose.material3.ExposedDropdownMenuBoxScope.e(this.state, (IntRect) obj, (IntRect) obj2);
            case 14:
                return ForgotPasswordScreenKt.stateLabel(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ForgotPasswordScreenKt.statePlaceholder(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ForgotPasswordScreenKt.stateTrailingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ForgotPasswordScreenKt.stateLeadingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ForgotPasswordScreenKt.stateSupportingText(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return LoginScreenKt.stateLabel(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return LoginScreenKt.statePlaceholder(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return LoginScreenKt.stateTrailingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return LoginScreenKt.stateLeadingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return LoginScreenKt.stateSupportingText(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return LoginScreenKt.stateTitle(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return LoginScreenKt.stateContent(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return LoginScreenKt.stateAction(this.state, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 27 uses the same Composer-and-Integer shape as the screen branches but calls
            // PrimaryButtonNewKt.v with the stored state.
            case 27:
                return PrimaryButtonNewKt.v(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return SetNewPasswordScreenKt.stateLabel(this.state, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 29 lands here, and so does any value not listed, so a mistyped kind calls
            // SetNewPasswordScreenKt.stateTrailingIcon instead of failing.
            default:
                return SetNewPasswordScreenKt.stateTrailingIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
