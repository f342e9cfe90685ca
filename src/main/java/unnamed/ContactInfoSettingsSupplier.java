/*
 * Defers a call from a settings or onboarding screen until it is invoked, holding a two-argument
 * function, a StartStopCallback and a MutableState. invoke passes the three held values unchanged
 * to one of four screen-level routines selected by kind and returns whatever that routine returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactInfoSettingsSupplier implements Function0 {
    public final Function2 function;
    public final int kind;
    public final StartStopCallback callback;
    public final MutableState state;

    public ContactInfoSettingsSupplier(Function2 function, StartStopCallback callback, MutableState state, int kind) {
        this.kind = kind;
        this.function = function;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 go to the overall contact-info screen, and kind 2 goes to the personal
        // one. Any other kind goes to group type confirmation on the age selection screen.
        switch(this.kind){
            case 0: return GroupOverallContactInfoSettingsScreenKt.requestFirstChange(this.function, this.callback, this.state);
            case 1: return GroupOverallContactInfoSettingsScreenKt.requestSecondChange(this.function, this.callback, this.state);
            case 2: return GroupPersonalContactInfoSettingsScreenKt.requestVisibleChange(this.function, this.callback, this.state);
            default: return SelectGroupAgeScreenKt.confirmGroupTypeSelection(this.function, this.callback, this.state);
        }
    }

}
