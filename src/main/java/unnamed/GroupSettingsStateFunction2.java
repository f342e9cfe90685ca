/*
 * Binds a GroupViewModel and a Compose State into a two-argument callback. It forwards a chosen
 * value and a StartStopCallback to one of two group settings screen handlers, and the selector,
 * given last to the constructor, picks the screen.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.GroupDefaultEventVisibilityScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function2;

public final class GroupSettingsStateFunction2
implements Function2 {
    // selects which screen handler receives the arguments
    public final int classId;
    public final State state;
    public final GroupViewModel viewModel;

    public GroupSettingsStateFunction2(GroupViewModel groupViewModel, State state, int classId) {
        this.classId = classId;
        this.viewModel = groupViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int classId = this.classId;
        State state = this.state;
        GroupViewModel groupViewModel = this.viewModel;
        // Selector 0 exits the switch through its empty case and treats the first argument as an
        // EventVisibility. Any other value treats it as a Boolean for the contact-info screen.
        switch (classId) {
            default: {
                // A null first argument passes the Boolean cast, but a non-Boolean one throws
                // ClassCastException before the handler runs.
                return GroupPersonalContactInfoSettingsScreenKt.GroupPersonalContactInfoSettingsScreen$lambda$7$lambda$5(groupViewModel, state, (Boolean)first, (StartStopCallback)second);
            }
            case 0: 
        }
        return GroupDefaultEventVisibilityScreenKt.GroupDefaultEventVisibilityScreen$lambda$7$lambda$5(groupViewModel, state, (EventVisibility)first, (StartStopCallback)second);
    }
}
