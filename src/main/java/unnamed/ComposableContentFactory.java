/*
 * Binds one State object to a two-argument function that, each time it is invoked, passes that
 * state to one of seven screen or form-element helpers chosen by kind. Most kinds read the two
 * arguments as a Composer and an Integer changed mask, the shape of a composable lambda, and
 * forward both after the state. Kind 4 reads its arguments differently and calls a share-link
 * helper. Every branch returns the helper's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.stripe.android.uicore.elements.AddressTextFieldUIKt;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import kotlin.jvm.functions.Function2;

public final class ComposableContentFactory implements Function2<Object, Object, Object> {
    /**
     * Picks the target helper in invoke; any value other than 0 to 5 runs the default basic-info
     * branch, so a new kind needs its own case above the default.
     */
    public final int kind;
    public final State state;

    public ComposableContentFactory(final int kind, final State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        switch (this.kind) {
            case 5: {
                final Composer composer = (Composer) firstArg;
                // Unboxing throws NullPointerException on a null mask and ClassCastException on a
                // non-Integer, because the casts trust the caller to match the kind.
                final int intValue = (Integer) secondArg;
                return PhoneNumberElementUIKt.d(this.state, composer, intValue);
            }
            case 4: {
                // 此分支的两个参数是字符串，而不是 Composer 和 changed 标志
                final String first = (String) firstArg;
                final String second = (String) secondArg;
                return GroupSettingsScreenKt.openShareGroupLink(this.state, first, second);
            }
            case 3: {
                final Composer composer = (Composer) firstArg;
                final int intValue = (Integer) secondArg;
                return EnterGroupCodeScreenKt.EnterGroupCodeTopBar(this.state, composer, intValue);
            }
            case 2: {
                final Composer composer = (Composer) firstArg;
                final int intValue = (Integer) secondArg;
                return CreatePayoutAccountFlow2ScreenKt.buildCheckbox(this.state, composer, intValue);
            }
            case 1: {
                final Composer composer = (Composer) firstArg;
                final int intValue = (Integer) secondArg;
                return CheckboxFieldUIKt.i(this.state, composer, intValue);
            }
            case 0: {
                final Composer composer = (Composer) firstArg;
                final int intValue = (Integer) secondArg;
                return AddressTextFieldUIKt.d(this.state, composer, intValue);
            }
            // The default branch uses the same Composer and mask unpacking as kinds 0 to 3 and 5.
            default: {
                final Composer composer = (Composer) firstArg;
                final int intValue = (Integer) secondArg;
                return SignupGroupFlowBasicInfoScreenKt.basicInfoContent(this.state, composer, intValue);
            }
        }
    }
}
