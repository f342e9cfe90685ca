/*
 * Supplies segmented-button row content for one of two screens and passes the MutableState
 * captured at construction on every call. Compose calls invoke with the row scope, a Composer and
 * an int.
 */
package unnamed;

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;

import kotlin.jvm.functions.Function3;

public final class SegmentedButtonComposable
implements Function3 {
    public final int kind;
    public final MutableState state;

    public SegmentedButtonComposable(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.kind;
        SingleChoiceSegmentedButtonRowScope singleChoiceSegmentedButtonRowScope = (SingleChoiceSegmentedButtonRowScope)object;
        Composer composer = (Composer)object2;
        int n2 = (Integer)object3;
        MutableState mutableState = this.state;
        // Kind 0 falls out of the switch to ForgotPasswordScreenKt; any other kind calls
        // LoginScreenKt. All three invoke arguments are cast before the switch, so a wrong type
        // fails for either kind.
        switch (n) {
            default: {
                return LoginScreenKt.segmentedButtonRowContent(mutableState, singleChoiceSegmentedButtonRowScope, composer, n2);
            }
            case 0: 
        }
        return ForgotPasswordScreenKt.segmentedButtonRowContent(mutableState, singleChoiceSegmentedButtonRowScope, composer, n2);
    }
}
