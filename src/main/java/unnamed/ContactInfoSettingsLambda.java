/*
 * Adapts a two-argument callback (a value and a StartStopCallback) into a handler call that also
 * receives a captured group view model, a read-only State and a MutableState. Selector 0 forwards
 * a Boolean to the contact-info settings handler. Any other selector forwards a String to the
 * contact-person picker handler. The same three captured objects are passed on every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function2;

public final class ContactInfoSettingsLambda implements Function2 {
    public final int variant;
    public final GroupViewModel viewModel;
    public final State state;
    public final MutableState mutableState;

    public ContactInfoSettingsLambda(GroupViewModel groupViewModel, State state, MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = groupViewModel;
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                // p0 must be a Boolean in this branch and a String in the other; the wrong type
                // throws ClassCastException.
                return GroupOverallContactInfoSettingsScreenKt.onSettingChanged(this.viewModel, this.state, this.mutableState, (Boolean) p0, (StartStopCallback) p1);
            default:
                return PickContactPersonScreenKt.onContactSelected(this.viewModel, this.state, this.mutableState, (String) p0, (StartStopCallback) p1);
        }
    }
}
