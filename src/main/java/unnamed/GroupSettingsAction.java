/*
 * Zero-argument action for the group settings screen that calls one of three open functions. It
 * passes the stored flag, group and Compose State to that function each time it runs.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function0;

public final class GroupSettingsAction implements Function0 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final boolean flag;
    public final Group group;
    public final State state;

    public GroupSettingsAction(boolean z, Group group, State state, int i) {
        this.type = i;
        this.flag = z;
        this.group = group;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Type 0 opens the overall contact info and 1 the group activity. Every other value opens
        // the age selector. All fields are final, so repeated calls pass identical arguments.
        switch (this.type) {
            case 0:
                return GroupSettingsScreenKt.openOverallContactInfo(this.flag, this.group, this.state);
            case 1:
                return GroupSettingsScreenKt.openGroupActivity(this.flag, this.group, this.state);
            default:
                return GroupSettingsScreenKt.openGroupAgeSelector(this.flag, this.group, this.state);
        }
    }
}
